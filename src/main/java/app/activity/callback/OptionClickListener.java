/*
 * Click handler for MainActivityOp3 whose mode selects the action. Mode 0 asks the activity to
 * request permissions. Any other mode opens the photo-type popup anchored on the binding's
 * ctnTypePhoto container. The activity's binding must be set before a click in a non-zero mode, or
 * an uninitialized-property exception is raised.
 */
package app.activity.callback;

import android.view.View;
import android.widget.LinearLayout;

import com.zenrarix.aigenerate.activity.MainActivityOp3;

import com.devcraft.aiphotoeditor.databinding.ActivityMainAibiOp3Binding;
import checks.NullChecks;
import logging.AppLog;

public final class OptionClickListener implements View.OnClickListener {
    public final MainActivityOp3 activity;
    public final int mode;


    public OptionClickListener(MainActivityOp3 activity, int mode) {
        this.mode = mode;
        this.activity = activity;

    }

    @Override
    public final void onClick(View view) {
        // Only 0 is special; every other mode value falls through to the popup branch.
        switch (mode) {
            case 0:
                MainActivityOp3 mainActivity = this.activity;
                NullChecks.checkNotNullParameter(mainActivity, "this$0");
                mainActivity.requestPermissions();
                return;
            default:
                MainActivityOp3 activity = this.activity;
                NullChecks.checkNotNullParameter(activity, "this$0");
                ActivityMainAibiOp3Binding progressListBinding = activity.binding;
                if (progressListBinding != null) {
                    LinearLayout linearLayout = progressListBinding.ctnTypePhoto;
                    NullChecks.checkNotNullExpressionValue(linearLayout, "binding.ctnTypePhoto");
                    PhotoTypePopupListener photoTypePopupListener = new PhotoTypePopupListener(activity);
                    // The popup is anchored on ctnTypePhoto, shows activity.listType, and reports
                    // through a new PhotoTypePopupListener.
                    AppLog.showPopup(activity, linearLayout, activity.listType, photoTypePopupListener);
                    return;
                }
                // Reached only when binding is still null, so no popup is shown for that click.
                NullChecks.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }
}
