/*
 * Runs when the selected image has no face. It logs an analytics event if analytics has been set
 * up, then reveals the no-face layout inside rootView and makes noFaceText open
 * ButtonClickListener kind 7. The layout and the click listener are applied only while the
 * activity's selection dialog exists and is showing.
 */
package app.callbacks;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import app.purchase.ButtonClickListener;

import com.zenrarix.Intro.view.main.MainAibiActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Objects;
import kotlin.jvm.functions.Function0;

public final class ShowNoFaceLayoutAction implements Function0 {
    public final MainAibiActivity activity;
    public final View rootView;
    public final TextView noFaceText;

    public ShowNoFaceLayoutAction(MainAibiActivity activity, View rootView, TextView textView) {
        this.activity = activity;
        this.rootView = rootView;
        this.noFaceText = textView;
    }

    @Override
    public final Object invoke() {
        MainAibiActivity mainAibiActivity = this.activity;
        View view = this.rootView;
        // Held as a View because setting a click listener needs nothing specific to TextView.
        View view2 = this.noFaceText;
        Objects.requireNonNull(mainAibiActivity);
        FirebaseAnalytics firebaseAnalytics = com.facebook.appevents.i_2.b;
        if (firebaseAnalytics != null) {
            firebaseAnalytics.a("SELECT_IMAGE_NO_FACE", null);
        }
        Dialog dialog = mainAibiActivity.selectionDialog;
        // If the dialog is null or has already closed, only the analytics event is logged and the
        // views stay as they are.
        if (dialog != null && dialog.isShowing()) {
            view.findViewById(com.devcraft.aiphotoeditor.R.id.layout_no_face).setVisibility(View.VISIBLE);
            view2.setOnClickListener(new ButtonClickListener(mainAibiActivity, 7));
        }
        // Returns null because the caller expects no result from this action.
        return null;
    }

}
