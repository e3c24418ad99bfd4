/*
 * Dialog button handler whose action depends on type. Type 0 finishes the
 * ChoosePhotoActivityForAnim held in target. Any other type dismisses the dialog for the
 * MessageDialogBuilder held in target.
 */
package app.listeners;

import android.app.Activity;
import android.content.DialogInterface;

import com.zenrarix.Intro.view.ChoosePhotoActivityForAnim;

import java.util.Objects;

import checks.NullChecks;
import app.dialog.MessageDialogBuilder;

public final class DialogButtonClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final Object target;

    public DialogButtonClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }


    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.type) {
            case 0:
                // target's class must match type, or the cast throws ClassCastException.
                Activity choosePhotoActivityForAnim = (ChoosePhotoActivityForAnim) this.target;
                NullChecks.checkParameterNotNull(choosePhotoActivityForAnim, "this$0");
                choosePhotoActivityForAnim.finish();
                return;
            default:
                MessageDialogBuilder messageDialogBuilder = (MessageDialogBuilder) this.target;
                NullChecks.checkParameterNotNull(messageDialogBuilder, "this$0");
                // Throws NullPointerException before dismissing when the builder has no
                // cancelCallback set.
                Objects.requireNonNull(messageDialogBuilder.cancelCallback);
                dialogInterface.dismiss();
                return;
        }
    }
}
