/*
 * Click handler on the main screen: it fetches the Firebase Analytics instance, hands it to i_2.b,
 * calls a on it with "HOME_VIEW_ALL", then starts ChoosePhotoActivity.
 */
package app.main.callbacks;

import android.content.Intent;
import android.view.View;

import com.branovex.belbenor.ChoosePhotoActivity;
import com.branovex.belbenor.newmain.NewMainActivity;
import com.facebook.appevents.i_2;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class ChoosePhotoClickListener implements View.OnClickListener {
    public final NewMainActivity activity;

    public ChoosePhotoClickListener(NewMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(activity);
        i_2.b = analytics;
        // The analytics call is skipped when the instance is null, but navigation still happens.
        if (analytics != null) {
            analytics.a("HOME_VIEW_ALL", null);
        }
        final Intent intent = new Intent(activity, ChoosePhotoActivity.class);
        activity.startActivity(intent);
    }
}
