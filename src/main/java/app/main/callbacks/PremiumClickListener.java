/*
 * Click handler for the premium button. It records an analytics value, then opens
 * InappPurchaseDialog unless the shared AdsState.inAppDialogOpen flag says one is already showing.
 */
package app.main.callbacks;

import android.view.View;

import androidx.annotation.NonNull;

import com.ads.control.admob.AppOpenManager;
import com.branovex.belbenor.newmain.NewMainActivity;
import com.facebook.appevents.i_2;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.premium.InappPurchaseDialog;
import app.purchase.AppPurchaseManager;
import app.ads.AdsState;

public final class PremiumClickListener implements View.OnClickListener {
    public final NewMainActivity activity;

    public PremiumClickListener(NewMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(activity);
        i_2.b = analytics;
        if (analytics != null) {
            analytics.a("HOME_CLICK_PREMIUM", null);
        }
        // The flag is set before the dialog shows, so rapid repeated taps open only one dialog.
        // onCancel and PurchaseListener reset it.
        if (!AdsState.inAppDialogOpen) {
            AdsState.inAppDialogOpen = true;
            InappPurchaseDialog dialog = new InappPurchaseDialog();
            dialog.setListener(new InappPurchaseDialog.PurchaseListener() {
                @Override
                public final void onCancel() {
                    AdsState.inAppDialogOpen = false;
                }

                @Override
                public final void onPurchase(@NonNull String productId) {
                    if (productId == "WEEKLY_PACKAGE") {
                        AppPurchaseManager.getInstance().purchase(dialog.getActivity(), "aibi.weekly.sub");
                    }
                    // After a purchase choice the flag stays true. It is cleared later by the
                    // billing callbacks in PurchaseListener.
                    AdsState.inAppDialogOpen = true;
                    AppOpenManager.e().r = false;
                }
            });
            dialog.show(activity.getSupportFragmentManager(), "INAPP_PURCHASE_DIALOG");
        }
    }
}
