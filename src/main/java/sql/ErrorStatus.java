package sql;

/** An outcome reported with an error code; SqlStatusException keeps the code's low byte as its vendor code. */
public final class ErrorStatus {
    public final int errorCode;

    public ErrorStatus(int errorCode) {
        this.errorCode = errorCode;
    }
}
