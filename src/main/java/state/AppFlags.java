package state;

/** Screen flags of the AI home: a dialog of its own is open, so resume ads stay off. */
public final class AppFlags {
    public static boolean isDialogOpen;

    private AppFlags() {
    }
}
