package app.listeners;

import android.content.DialogInterface;

import com.zenrarix.Intro.view.ShareAibiActivity;

/**
 * One shared, stateless instance. Dismissing the dialog only reads a constant and changes nothing.
 */
public final class ShareDismissListener implements DialogInterface.OnDismissListener {
    public static final ShareDismissListener instance = new ShareDismissListener();

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        int i = ShareAibiActivity.DEFAULT_VALUE;
    }
}
