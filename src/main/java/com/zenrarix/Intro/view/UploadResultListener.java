package com.zenrarix.Intro.view;

import android.app.Dialog;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.devcraft.aiphotoeditor.R;

import logging.LogBuilder;

import app.ads.ImpressionHandler;
import app.listeners.DialogClickListener;
import app.listeners.DialogOptionClickListener;

import enhance.EnhanceVersion;

/**
 * Handles the enhancement result for one version; the progress dialog is dismissed on both
 * outcomes.
 */
public final class UploadResultListener
implements IntroView.RetryListener {
    
    public final AibiActivity activity;
    public final EnhanceVersion task;
    
    public UploadResultListener(AibiActivity activity2, EnhanceVersion enhanceVersion) {
        this.activity = activity2;
        this.task = enhanceVersion;
    }
    
    @Override
    public final void onUploadError(@NonNull AlertDialog dialog, @NonNull Exception exception) {
        Toast.makeText(this.activity, this.activity.getString(R.string.is_not_detect), 0).show();
        // Reverts to the version already shown before offering a retry for the failed one.
        this.activity.setCurrentVersion(this.activity.currentVersion);
        dialog.dismiss();
        AibiActivity desActivity = this.activity;
        EnhanceVersion currentLevel = this.task;
        // Handed to the Retry button, carrying the version that failed.
        ImpressionHandler positiveListener = new ImpressionHandler(this, currentLevel, 1);
        Dialog retryDialog = new Dialog(desActivity);
        retryDialog.requestWindowFeature(1);
        retryDialog.setContentView(R.layout.dilaog_retry);
        retryDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        retryDialog.getWindow().getDecorView().setSystemUiVisibility(5894);
        retryDialog.getWindow().setLayout(-1, -2);
        // The tvCancel view serves as Retry and tvDiscard as Cancel; both labels are set here.
        TextView btnRetry = retryDialog.findViewById(R.id.tvCancel);
        btnRetry.setText(desActivity.getString(R.string.retry));
        TextView btnDiscard = retryDialog.findViewById(R.id.tvDiscard);
        btnDiscard.setText(desActivity.getString(R.string.cancel));
        TextView tittle = retryDialog.findViewById(R.id.areyousure);
        tittle.setText(desActivity.getString(R.string.title_retry_dialog));
        TextView message = retryDialog.findViewById(R.id.tv_comment);
        message.setText(desActivity.getString(R.string.des_retry_dialog));

        // Outside taps do not dismiss it; back still does, since cancelable stays at its default.
        retryDialog.setCanceledOnTouchOutside(false);
        retryDialog.show();
        
        btnDiscard.setOnClickListener(new DialogClickListener(retryDialog,0));
        btnRetry.setOnClickListener(new DialogOptionClickListener(retryDialog,positiveListener,0));
    }  
    
  
    @Override
    public final void onUploadSuccess(@NonNull AlertDialog dialog, @NonNull String base64EnhancedImage) {
        LogBuilder.log("onSucess: ", base64EnhancedImage, "AibiActivity");
        // The result path and current version change only when showResult accepts the image;
        // otherwise the old version stays.
        if (this.activity.showResult(this.activity.pathImage, base64EnhancedImage)) {
            Log.d("AibiActivity", "uploadingResultListener: Show Sucesss" + this.task);
            this.activity.setResultPath(this.task, base64EnhancedImage);
            this.activity.setCurrentVersion(this.task);
            com.facebook.internal.e_2.d_3.v(this.task);
        }
        dialog.dismiss();
    }  
}
