package app.listeners;

import android.content.DialogInterface;

/**
 * One shared, stateless instance. Dismissing the dialog changes nothing.
 */
public final class ShareDismissListener implements DialogInterface.OnDismissListener {
    public static final ShareDismissListener instance = new ShareDismissListener();

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
    }
}
