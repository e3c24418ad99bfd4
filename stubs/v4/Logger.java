// Stand-in for a Data Transport helper (the log tag holder of its SQLite event store), as the app
// names it: the tag the store logs under.
package v4;

public final class Logger {

    public final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }
}
