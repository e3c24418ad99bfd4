/*
 * A click listener that dismisses the dialog it was built with; the permission dialog's Cancel
 * button uses it.
 */
package com.branovex.belbenor;

import android.app.Dialog;
import android.view.View;

public final class DismissDialogListener implements View.OnClickListener {
    public final Dialog dialog;

    public DismissDialogListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
