package app.listeners;

import androidx.annotation.NonNull;

import com.zenrarix.Intro.view.AibiActivity;

import app.dialog2.EnhanceSaveDialog;

/**
 * The save dialog's callback on the old result screen: hands its outcomes to SaveResultListener
 * (saved: the premium save; cancel: dismissed; the save button's result: the save with ads).
 */
public final class EnhanceSaveDialogCallback implements EnhanceSaveDialog.ResultCallback {
    private final SaveResultListener listener;

    public EnhanceSaveDialogCallback(AibiActivity activity) {
        this.listener = new SaveResultListener(activity);
    }

    @Override
    public void onSaved(@NonNull String path) {
        listener.onSaved(path);
    }

    @Override
    public void onCancel() {
        listener.onCancel();
    }

    @Override
    public void onStyleChanged(@NonNull String path) {
        listener.onStyleChanged(path);
    }
}
