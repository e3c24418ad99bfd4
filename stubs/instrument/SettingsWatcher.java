// Stand-in for the Facebook SDK's FetchedAppSettingsManager callback (com.facebook.internal), as the
// app names it: a Listener is told when the app's settings were updated.
package instrument;

public interface SettingsWatcher {

    interface Listener {
        void onUpdated();
    }
}
