package permission;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.devcraft.aiphotoeditor.R;

/**
 * Bottom dialog after a denied permission request: "Open settings" hands over to the caller to
 * open the app's settings page, "Cancel" just closes. Touching outside does not close it.
 */
public class PermissionDeniedDialog extends Dialog {
    public PermissionDeniedDialog(Context context, PermissionDialogListener listener) {
        super(context, R.style.CustomBottomSheetDialogTheme);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_permission);
        setCanceledOnTouchOutside(false);
        findViewById(R.id.tvCancel).setOnClickListener(v -> {
            dismiss();
            listener.onCancel();
        });
        findViewById(R.id.tvDiscard).setOnClickListener(v -> {
            dismiss();
            listener.onGoToSetting();
        });
    }
}
