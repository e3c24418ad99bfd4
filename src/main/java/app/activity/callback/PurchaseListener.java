/*
 * Billing callback for the result screen. On a successful purchase it clears ad state and closes
 * the ad and purchase dialogs. It then publishes a PurchaseResult event. After that it either
 * completes a pending save or restarts enhancement for the first version item in state 2, after
 * resetting every item to state 1. A pending save opens the share screen and recycles the save
 * dialog's bitmaps. Errors and user cancellation both clear dialogPending and reapply the
 * currently selected version.
 */
package app.activity.callback;

import android.view.View;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.util.Log;

import com.ads.control.admob.AppOpenManager;
import com.zenrarix.aigenerate.activity.ActivityResult;
import com.zenrarix.aigenerate.activity.EnhanceCallback;

import java.util.Iterator;

import app.dialog2.BaseDialog;
import billing.PurchaseCallback;
import app.ads.AdsState;
import app.dialog3.SavePhotoDialog;
import enhance.EnhanceVersion;
import model.EnhanceVersionWrapper;
import event.EventBus;
import billing.PurchaseResult;
import app.tracking.AdTracker;

public final class PurchaseListener implements PurchaseCallback {
    public final ActivityResult activity;
    public PurchaseListener(ActivityResult activity) {
        this.activity = activity;
    }

    @Override
    public final void onProductPurchased(String orderId, String skuId) {
        Log.i(ActivityResult.class.getName(), "PurchaseListioner onProductPurchased");
        AdsState.rewardAdActive = false;
        AppOpenManager.e().r = true;
        BaseDialog baseDialog = activity.adDialog;
        if (baseDialog != null) {
            baseDialog.dismiss();
        }
        Log.i("ActivityResultOption1", "onProductPurchased:");
        // Notifies EventBus.events subscribers before any dialog handling below.
        EventBus.events.publish(new PurchaseResult());
        // Purchase-dialog handling is skipped when there is no purchase dialog or the activity is
        // destroyed or finishing.
        if (activity.purchaseDialog != null && !activity.isDestroyed() && !activity.isFinishing()) {
            Dialog dialog = activity.purchaseDialog.loadingDialog();
            if (dialog != null && dialog.isShowing()) {
                activity.purchaseDialog.loadingDialog().dismiss();
            }
            // isRemoving keeps dismissDialog from running on a dialog fragment already being
            // removed.
            if (activity.purchaseDialog.getDialog() != null && activity.purchaseDialog.getDialog().isShowing() && !activity.purchaseDialog.isRemoving()) {
                activity.purchaseDialog.dismissDialog();
            }
        }
        // dialogPending marks a save that was waiting on the purchase; it is cleared before
        // acting, so a later purchase callback does not repeat the save.
        if (activity.dialogPending) {
            activity.dialogPending = false;
            ActivityResult.openShareScreen(activity, activity.getResultPath(activity.selectedVersion));
            SavePhotoDialog savePhotoDialog = activity.adDialog;
            if (savePhotoDialog != null) {
                // Once the share screen is opened with the result path of selectedVersion, both
                // bitmaps of the save dialog are recycled; scaledBitmap may be null and is then
                // skipped.
                AdTracker.recycleBitmap(savePhotoDialog.originalBitmap);
                Bitmap scaledBitmap = savePhotoDialog.scaledBitmap;
                if (scaledBitmap != null) {
                    AdTracker.recycleBitmap(scaledBitmap);
                }
            }
        } else {
            EnhanceVersionWrapper versionWrapper = null;
            // Finds the first item in state 2; the loop breaks on the first match, so any later
            // state-2 items are ignored.
            Iterator<EnhanceVersionWrapper> it = activity.adapter.items.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                EnhanceVersionWrapper
                        version = it.next();
                if (version.state == 2) {
                    versionWrapper = version;
                    break;
                }
            }
            if (versionWrapper != null && versionWrapper.state == 2) {
                // Every item is reset to state 1 before the call starts, including the one whose
                // enhancement is being restarted.
                for (EnhanceVersionWrapper version : activity.adapter.items) {
                    version.state = 1;
                }
                ActivityResult resultActivity = activity;
                EnhanceVersion version =
                        versionWrapper.version;
                resultActivity.startApiCall(new EnhanceCallback(resultActivity, version), versionWrapper.version);
            }
            // Image and logo are hidden on this branch whether or not an enhancement was
            // restarted.
            activity.binding.image.setVisibility(View.GONE);
            activity.binding.logo.setVisibility(View.GONE);
        }
    }

    @Override
    public final void displayErrorMessage(String error) {
        activity.dialogPending = false;
        Log.i(ActivityResult.class.getName(), "PurchaseListioner displayErrorMessage");
        // Calls setSelectedVersion with the version already selected; onUserCancelBilling does the
        // same after also clearing dialogPending.
        activity.setSelectedVersion(activity.selectedVersion);
    }

    @Override
    public final void onUserCancelBilling() {
        activity.dialogPending = false;
        Log.i(ActivityResult.class.getName(), "PurchaseListioner onUserCancelBilling");
        activity.setSelectedVersion(activity.selectedVersion);
    }
}
