package app.billing;

import android.app.Dialog;
import android.view.View;

import config.RemoteConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The subscription pop-up's continue button: closes the pop-up and hands the offered product (the
 * yearly trial when remote config "pop_up_sub_view" is "year", else the weekly one) to the
 * listener, which buys it.
 */
public final class PurchaseClickListener implements View.OnClickListener {
    private final Function1<Object, Unit> listener;
    private final Dialog dialog;

    public PurchaseClickListener(Function1<Object, Unit> listener, Dialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        String productId = "year".equals(RemoteConfig.getInstance().getValue("pop_up_sub_view", "week"))
                ? "year_new_op3_trial" : "week_new_op3";
        dialog.dismiss();
        listener.invoke(productId);
    }
}
