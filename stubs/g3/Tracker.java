// Stand-in for a Facebook SDK internal (its app-events tracker) under the name the app imports
// (g3.Tracker): one per process (instance), the owner its guarded work is reported against.
package g3;

public final class Tracker {
    public static final Tracker instance = new Tracker();

    private Tracker() {
    }
}
