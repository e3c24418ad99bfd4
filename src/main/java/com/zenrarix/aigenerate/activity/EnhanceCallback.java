/*
 * Reports how one style's upload ended for the result screen. On success, the returned path is
 * stored for that style's version, and the version becomes the selected one only when the before
 * and after images load. On failure, a toast shows, the previous selection is kept and a retry
 * dialog opens. Both paths dismiss the upload dialog and animate the progress out.
 */
package com.zenrarix.aigenerate.activity;

import android.app.Dialog;
import android.widget.TextView;
import android.widget.Toast;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;

import com.devcraft.aiphotoeditor.R;
import com.zenrarix.Intro.view.EnhanceUploader;

import app.activity.callback.DialogClickListener;
import app.listeners.SettingsClickListener;
import enhance.EnhanceVersion;
import holder.ValueHolder;

/**
 * The result screen's upload outcome for one style: its result shows, or a retry dialog offers to
 * make the style again.
 */
public final class EnhanceCallback implements EnhanceUploader.Listener {
    public final ActivityResult activity;
    public final EnhanceVersion version;

    public EnhanceCallback(ActivityResult activity, EnhanceVersion version) {
        this.activity = activity;
        this.version = version;
    }

    @Override
    public void onSucess(AlertDialog dialog, String path) {
        dialog.dismiss();
        // The path is recorded before loading is tried, so it stays stored even when
        // loadBeforeAfterImages returns false and the selection stays as it was.
        activity.setResultPath(version, path);
        if (activity.loadBeforeAfterImages(activity.pathImage, path)) {
            activity.setSelectedVersion(version);
            com.facebook.internal.e_2.d_3.v(version);
        }
        activity.animateProgressOut();
    }

    @Override
    public void onFailure(AlertDialog dialog, Exception e) {
        dialog.dismiss();
        activity.animateProgressOut();
        Toast.makeText(activity, activity.getString(R.string.is_not_detect), Toast.LENGTH_SHORT).show();
        // The selection is set back to activity.selectedVersion, not to the version that failed.
        activity.setSelectedVersion(activity.selectedVersion);

        Dialog retryDialog = new Dialog(activity);
        retryDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        retryDialog.setContentView(R.layout.dilaog_retry);
        retryDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        retryDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // tvCancel is the retry button and tvDiscard the cancel button
        TextView retry = retryDialog.findViewById(R.id.tvCancel);
        retry.setText(activity.getString(R.string.retry));
        TextView cancel = retryDialog.findViewById(R.id.tvDiscard);
        cancel.setText(activity.getString(R.string.cancel));
        ((TextView) retryDialog.findViewById(R.id.areyousure)).setText(activity.getString(R.string.title_retry_dialog));
        ((TextView) retryDialog.findViewById(R.id.tv_comment)).setText(activity.getString(R.string.des_retry_dialog));
        // Touching outside leaves the dialog open.
        retryDialog.setCanceledOnTouchOutside(false);
        retryDialog.show();
        // The retry button is given this callback and its version in a ValueHolder, with action 0;
        // the cancel button is given action 4.
        retry.setOnClickListener(new DialogClickListener(retryDialog, new ValueHolder(this, version), 0));
        cancel.setOnClickListener(new SettingsClickListener(retryDialog, 4));
    }
}
