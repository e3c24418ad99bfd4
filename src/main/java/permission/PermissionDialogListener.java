package permission;

/** The permission-denied dialog's two answers. */
public interface PermissionDialogListener {
    /** The user chose to open the app's settings page to grant the permission. */
    void onGoToSetting();

    void onCancel();
}
