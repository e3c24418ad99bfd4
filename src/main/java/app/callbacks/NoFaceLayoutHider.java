package app.callbacks;

import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import kotlin.jvm.functions.Function0;

public final class NoFaceLayoutHider implements Function0 {
    public final View view;

    public NoFaceLayoutHider(View view) {
        this.view = view;
    }

    /**
     * Logs the face-found event only when analytics has been set up, then hides the no-face layout.
     */
    @Override
    public final Object invoke() {
        View view = this.view;
        FirebaseAnalytics firebaseAnalytics = com.facebook.appevents.i_2.b;
        if (firebaseAnalytics != null) {
            firebaseAnalytics.a("SELECT_IMAGE_HAS_FACE", null);
        }
        view.findViewById(com.devcraft.aiphotoeditor.R.id.layout_no_face).setVisibility(View.GONE);
        return null;
    }

}
