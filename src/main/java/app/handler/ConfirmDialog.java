package app.handler;

import android.content.Context;

import com.devcraft.aiphotoeditor.R;

import app.dialog2.BaseDialog;
import app.listeners.ActionClickListener;

/** Asks to confirm leaving: OK closes it and runs the given action; cancel only closes it. */
public class ConfirmDialog extends BaseDialog {
    public static final int DEFAULT_VALUE = 0;

    public ConfirmDialog(Context context, Runnable onConfirm) {
        super(context);
        setContentView(R.layout.dialog_question_exit);
        setCanceledOnTouchOutside(false);
        findViewById(R.id.btn_ok).setOnClickListener(v -> {
            dismiss();
            onConfirm.run();
        });
        findViewById(R.id.btn_cancel).setOnClickListener(new ActionClickListener(this, 5));
    }
}
