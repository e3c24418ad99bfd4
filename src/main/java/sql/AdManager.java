package sql;

/** An outcome reported with an error code; SqlStatusException keeps the code's low byte as its vendor code. */
public final class AdManager {
    public final int errorCode;

    public AdManager(int errorCode) {
        this.errorCode = errorCode;
    }
}
