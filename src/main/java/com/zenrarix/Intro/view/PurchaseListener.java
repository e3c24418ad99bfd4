/*
 * Reacts to billing outcomes for an AibiActivity. On success it sets the shared ad flags, hides
 * the ads frame, dismisses the helper and any open purchase or loading dialog, and publishes a
 * PurchaseResult on the event bus. If the activity was processing, it goes on to sharing;
 * otherwise it restarts enhancement for the task in state 2. On failure or cancellation it clears
 * isProcessing and passes the activity's current version back to setCurrentVersion.
 */
package com.zenrarix.Intro.view;

import android.util.Log;
import android.view.View;

import com.ads.control.admob.AppOpenManager;

import app.ads.AdsState;
import event.EventBus;
import billing.PurchaseResult;
import enhance.EnhanceVersion;
import entity.EnhanceTask;
import billing.PurchaseCallback;

public final class PurchaseListener implements PurchaseCallback {
    
    public final AibiActivity activity;
    
    public PurchaseListener(AibiActivity activity) {
        this.activity = activity;
    }
 
    @Override
    public final void onProductPurchased(String productId, String transactionDetails) {
        Log.i(AibiActivity.class.getName(), "PurchaseListioner onProductPurchased");
        AdsState.isShowingAd = false;
        AppOpenManager.e().r = true;
        this.activity.adsFrame.setVisibility(View.INVISIBLE);
        if(this.activity.helper != null) {
            this.activity.helper.dismiss();
        }
        Log.i("AibiActivity", "onProductPurchased:");
        
        PurchaseResult purchaseResult = new PurchaseResult();
        EventBus.bus.handleResult(purchaseResult);
        
        // Because of the ||, this block is skipped only when the activity reports both destroyed
        // and finishing.
        if (this.activity.purchaseDialog != null && (!this.activity.isDestroyed() || !this.activity.isFinishing())) {
            if (this.activity.purchaseDialog.loadingDialog() != null && this.activity.purchaseDialog.loadingDialog().isShowing()) {
                this.activity.purchaseDialog.loadingDialog().dismiss();
            }
            // The dialog is dismissed only when it exists, is showing and isRemoving reports
            // false.
            if (this.activity.purchaseDialog.getDialog() != null && this.activity.purchaseDialog.getDialog().isShowing() && !this.activity.purchaseDialog.isRemoving()) {
                this.activity.purchaseDialog.dismissDialog();
            }
        }
        
        if (this.activity.isProcessing) {
        
            // Clearing the flag first means a later success callback takes the else branch instead
            // of opening sharing again.
            this.activity.isProcessing = false;
            this.activity.goToShare();
            if(this.activity.helper != null) {
                this.activity.helper.release();
            }
        } else {
            // Restart the enhancement of the item in state 2, resetting all items to state 1
            EnhanceTask uploadingVersion = null;
            // Takes the first task in state 2. Example: states [1, 2, 1] select the second task;
            // if no task is in state 2, nothing is restarted.
            for (EnhanceTask task : this.activity.adapter.items) {
                if (task.state == 2) {
                    uploadingVersion = task;
                    break;
                }
            }
            if (uploadingVersion != null && uploadingVersion.state == 2) {
                // Every task, including the selected one, is set back to state 1 before the call,
                // so no task is left in state 2 while the request runs.
                for (EnhanceTask task : this.activity.adapter.items) {
                    task.state = 1;
                }
                AibiActivity desActivity = this.activity;
                EnhanceVersion currentLevel = uploadingVersion.version;
                // A new UploadResultListener bound to the selected version receives the outcome of
                // this enhancement call.
                desActivity.callEnhanceApi(new UploadResultListener(desActivity, currentLevel), uploadingVersion.version);
            }
        }
    }
    
    @Override
    public final void onPurchaseFailed(String message) {
        
        // Reset here as well, so a failed purchase never leads to goToShare on a later success.
        this.activity.isProcessing = false;
        Log.i(AibiActivity.class.getName(), "PurchaseListioner displayErrorMessage");
        this.activity.setCurrentVersion(this.activity.currentVersion);
    }
    
    @Override
    public final void onUserCancelBilling() {
       
        this.activity.isProcessing = false;
        Log.i(AibiActivity.class.getName(), "PurchaseListioner onUserCancelBilling");
        
        this.activity.setCurrentVersion(this.activity.currentVersion);
    }
}
