// Stand-in for a Facebook SDK internal (its codeless view indexer) under the name the app imports
// (app.indexing.FileIndexer): the timer state that SwitchRunnable's indexing job replaces.
package app.indexing;

import java.util.Timer;

public final class FileIndexer {
    public static final String TAG = "FileIndexer";

    /** The timer running the indexing task, or null before the first schedule. */
    public Timer timer;
    /** The result of the last indexing run, cleared when the task is scheduled again. */
    public String lastIndexResult;
}
