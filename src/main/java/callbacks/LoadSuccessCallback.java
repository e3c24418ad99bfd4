package callbacks;

/** A named marker value (e.g. "NO_DECISION"), compared by identity. */
public final class LoadSuccessCallback {
    public final String symbol;

    public LoadSuccessCallback(String symbol) {
        this.symbol = symbol;
    }

    @Override
    public String toString() {
        return "<" + symbol + ">";
    }
}
