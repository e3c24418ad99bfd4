package subscription;

import android.content.Intent;
import android.net.Uri;

import com.ads.control.admob.AppOpenManager;
import com.branovex.belbenor.SubscriptionActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The refund dialog's confirm button on the subscription screen: opens a mail to the developer
 * asking for a refund of this app's subscription.
 */
public final class RefundClickListener implements Function0<Unit> {
    public final SubscriptionActivity activity;

    public RefundClickListener(SubscriptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        // Leaving for the mail app: the resume ad is skipped on the way back.
        AppOpenManager.e().u = true;
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:feedback@mail.example?subject=" + Uri.encode("Refund")
                + "&body=" + Uri.encode("Refund request for " + activity.getPackageName())));
        activity.startActivity(Intent.createChooser(intent, null));
        return Unit.INSTANCE;
    }
}
