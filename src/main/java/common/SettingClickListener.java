/*
 * Each listener is bound to one screen and one row kind when it is built, and onClick chooses its
 * branch from that kind alone.
 */
package common;

import android.content.Intent;
import android.view.View;

import com.branovex.belbenor.SettingActivity;
import com.branovex.belbenor.SubscriptionActivity;

/** SettingActivity's rows: kind 0 (back) closes the screen, any other (subscription) opens SubscriptionActivity. */
public final class SettingClickListener implements View.OnClickListener {
    public final SettingActivity activity;
    public final int kind;

    public SettingClickListener(SettingActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Any kind other than 0, including negative values, opens SubscriptionActivity; for
        // example, kind 1 and kind 4 both do.
        if (kind == 0) {
            activity.finish();
        } else {
            activity.startActivity(new Intent(activity, SubscriptionActivity.class));
        }
    }
}
