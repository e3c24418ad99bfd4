/*
 * Receives the outcome of one enhancement request for the version given at construction, together
 * with the progress dialog shown for it. On error it shows a toast, passes the activity's current
 * version back to setCurrentVersion, closes the progress dialog and opens a retry dialog. That
 * dialog's retry button is wired with an ImpressionHandler built from this listener and the same
 * version, and its other button is wired with a DialogClickListener. On success the result is
 * applied only if showResult accepts the original and result paths. The progress dialog is closed
 * in both cases.
 */
package com.zenrarix.Intro.view;

import android.app.Dialog;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.devcraft.aiphotoeditor.R;

import logging.LogBuilder;

import app.ads.ImpressionHandler;
import app.listeners.DialogClickListener;
import app.listeners.DialogOptionClickListener;

import enhance.EnhanceVersion;

public final class UploadResultListener
implements IntroView.RetryListener {
    
    public final AibiActivity activity;
    public final EnhanceVersion version;
    
    public UploadResultListener(AibiActivity activity, EnhanceVersion version) {
        this.activity = activity;
        this.version = version;
    }
    
    @Override
    public final void onUploadError(@NonNull AlertDialog dialog, @NonNull Exception exception) {
        Toast.makeText(this.activity, this.activity.getString(R.string.is_not_detect), Toast.LENGTH_SHORT).show();
        this.activity.setCurrentVersion(this.activity.currentVersion);
        dialog.dismiss();
        // Built before the dialog so the retry button can be given this listener and the version
        // that failed.
        ImpressionHandler positiveListener = new ImpressionHandler(this, this.version, 1);
        Dialog retryDialog = new Dialog(this.activity);
        retryDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        retryDialog.setContentView(R.layout.dilaog_retry);
        retryDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        retryDialog.getWindow().getDecorView().setSystemUiVisibility(5894);
        // Full width and only as tall as its content.
        retryDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView btnRetry = retryDialog.findViewById(R.id.tvCancel);
        // Button labels and texts are set in code, so whatever the layout holds for these views is
        // replaced.
        btnRetry.setText(this.activity.getString(R.string.retry));
        TextView btnDiscard = retryDialog.findViewById(R.id.tvDiscard);
        btnDiscard.setText(this.activity.getString(R.string.cancel));
        TextView title = retryDialog.findViewById(R.id.areyousure);
        title.setText(this.activity.getString(R.string.title_retry_dialog));
        TextView message = retryDialog.findViewById(R.id.tv_comment);
        message.setText(this.activity.getString(R.string.des_retry_dialog));

        // Touches outside the dialog do not close it, so the user has to use one of the two
        // buttons or the back key.
        retryDialog.setCanceledOnTouchOutside(false);
        retryDialog.show();
        
        btnDiscard.setOnClickListener(new DialogClickListener(retryDialog,0));
        // Both listeners are attached after show(); this all runs on the main thread, so no click
        // can arrive before they are set.
        btnRetry.setOnClickListener(new DialogOptionClickListener(retryDialog,positiveListener,0));
    }  
    
  
    @Override
    public final void onUploadSuccess(@NonNull AlertDialog dialog, @NonNull String path) {
        LogBuilder.log("onSucess: ", path, "AibiActivity");
        // If showResult returns false, no path or version is stored, but the progress dialog is
        // still dismissed below.
        if (this.activity.showResult(this.activity.pathImage, path)) {
            Log.d("AibiActivity", "uploadingResultListener: Show Sucesss" + this.version);
            this.activity.setResultPath(this.version, path);
            // The stored path is recorded first, so the version passed to setCurrentVersion
            // already has its result.
            this.activity.setCurrentVersion(this.version);
            com.facebook.internal.e_2.d_3.v(this.version);
        }
        dialog.dismiss();
    }  
}
