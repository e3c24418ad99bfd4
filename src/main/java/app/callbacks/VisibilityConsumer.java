package app.callbacks;

import android.view.View;
import com.zenrarix.Intro.view.main.MainAibiActivity;

import billing.PurchaseResult;

public final class VisibilityConsumer implements kg.b_2 {
    public final MainAibiActivity activity;

    public VisibilityConsumer(MainAibiActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object singleData) throws Throwable {
        PurchaseResult result = (PurchaseResult) singleData;
        // A null or false purchased leaves both views unchanged. Nothing here
        // shows the views again.
        if (Boolean.TRUE.equals(result.purchased)) {
            activity.adsLayout.setVisibility(View.GONE);
            activity.proButton.setVisibility(View.GONE);
        }
    }
}
