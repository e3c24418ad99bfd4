/*
 * Reacts to main-screen events for MainActivityOp3, and mode picks the branch. Mode 0 takes a list
 * and only clears the activity's isScanNewest flag. Any other mode takes an AppEvent and runs two
 * checks on it in turn. A NewPhotoEvent adds its photo to choosePhotoAdapter and scrolls the list
 * to the top. A PurchaseResult whose purchased value is TRUE hides the ad area and the pro button.
 */
package app.activity.callback;

import android.view.View;

import com.zenrarix.aigenerate.activity.MainActivityOp3;

import com.devcraft.aiphotoeditor.databinding.ActivityMainAibiOp3Binding;
import app.function.ThrowingConsumer;
import enhance.EnhanceVersion;
import event.AppEvent;
import event.NewPhotoEvent;
import billing.PurchaseResult;
import ui.adapter.FaceAdapter;

import java.util.List;

public final class ChoosePhotoEventConsumer implements ThrowingConsumer {
    /**
     * Selects the branch in accept: 0 gives the list branch, and any other value gives the event
     * branch.
     */
    public final int mode;
    public final MainActivityOp3 activity;

    public ChoosePhotoEventConsumer(MainActivityOp3 activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void accept(Object object) {
        MainActivityOp3 mainActivityOp3;
        switch (this.mode) {
            case 0: {
                mainActivityOp3 = this.activity;
                // The list itself is never read; the cast only requires the argument to be a List,
                // otherwise it throws ClassCastException.
                List list = (List) object;
                Boolean scanning = false;
                mainActivityOp3.isScanNewest = scanning;
                break;
            }
            default: {
                mainActivityOp3 = this.activity;
                AppEvent appEvent = (AppEvent) object;
                if (appEvent instanceof NewPhotoEvent) {
                    FaceAdapter faceAdapter = mainActivityOp3.choosePhotoAdapter;
                    // The photo is added with true and ENHANCE_ART_V7, and the scroll that follows
                    // returns the list to position 0 after the adapter changes.
                    faceAdapter.addPhoto(((NewPhotoEvent) appEvent).photo, true, EnhanceVersion.ENHANCE_ART_V7);
                    ActivityMainAibiOp3Binding progressListBinding = mainActivityOp3.binding;
                    progressListBinding.list.smoothScrollToPosition(0);
                }
                boolean isPurchaseResult = appEvent instanceof PurchaseResult;
                // Boolean.TRUE.equals treats a null or false purchased value as not purchased, so
                // the views stay as they are.
                if (isPurchaseResult && Boolean.TRUE.equals(((PurchaseResult) appEvent).purchased)) {
                    // Hide the ad area and the pro button once the purchase is confirmed.
                    ActivityMainAibiOp3Binding progressListBinding = mainActivityOp3.binding;
                    View view = progressListBinding.lineSpace;
                    // GONE, so these views also stop taking layout space.
                    view.setVisibility(View.GONE);
                    ActivityMainAibiOp3Binding progressListBinding2 = mainActivityOp3.binding;
                    View view2 = progressListBinding2.frAds;
                    view2.setVisibility(View.GONE);
                    ActivityMainAibiOp3Binding progressListBinding3 = mainActivityOp3.binding;
                    View view3 = progressListBinding3.btnPro;
                    view3.setVisibility(View.GONE);
                }
            }
        }
    }
}
