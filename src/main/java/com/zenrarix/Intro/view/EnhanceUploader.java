package com.zenrarix.Intro.view;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import enhance.ApiParam;

/**
 * The upload dialog as the AI-style screens start it: upload(path) sends the photo to the enhance
 * server and tells the Listener how it ended.
 */
public class EnhanceUploader extends IntroView {

    /**
     * Told how an upload ended, with the upload dialog, which is still showing. Screens name the
     * outcomes differently; each name hands on to the next, so a listener overrides the one it
     * uses. Left alone, the dialog is closed and onRetry lets the listener start another run.
     */
    public interface Listener {
        /** The server answered with a picture, saved at path. */
        default void onSucess(AlertDialog dialog, String path) {
            onUploadSuccess(dialog, path);
        }

        default void onUploadSuccess(AlertDialog dialog, String path) {
            onRetrySuccess(dialog, path);
        }

        default void onRetrySuccess(AlertDialog dialog, String path) {
            dialog.dismiss();
            onRetry();
        }

        /** The upload failed with e. */
        default void onError(AlertDialog dialog, Exception e) {
            onFailure(dialog, e);
        }

        default void onFailure(AlertDialog dialog, Exception e) {
            onUploadError(dialog, e);
        }

        default void onUploadError(AlertDialog dialog, Exception e) {
            onDetectFailed(dialog, e);
        }

        default void onDetectFailed(AlertDialog dialog, Exception e) {
            dialog.dismiss();
            onRetry();
        }

        /** The upload is over and its dialog closed. */
        default void onRetry() {
        }
    }

    public EnhanceUploader(Activity activity, ApiParam apiParam, Listener listener) {
        super(activity, apiParam, listener);
    }

    public void upload(String path) {
        show(path);
    }
}
