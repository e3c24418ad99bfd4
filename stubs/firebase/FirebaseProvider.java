// Stand-in for Firebase's FirebaseApp (com.google.firebase), as the app names it: the default app
// of this process, made on first use from the running application, with its options read from the
// string resources Firebase's build plugin writes (google_app_id, gcm_defaultSenderId); a value
// that is not there is null.
package firebase;

import android.app.Application;
import android.content.Context;

public class FirebaseProvider {

    private static FirebaseProvider defaultApp;

    private final Context applicationContext;

    /** The app's Firebase options. */
    public final Options options;

    private FirebaseProvider(Context context) {
        applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        options = new Options(resource(applicationContext, "google_app_id"),
                resource(applicationContext, "gcm_defaultSenderId"));
    }

    /** The default app; throws IllegalStateException when no application is running yet. */
    public static synchronized FirebaseProvider getDefault() {
        if (defaultApp == null) {
            Application application = currentApplication();
            if (application == null) {
                throw new IllegalStateException("Default FirebaseApp is not initialized in this process: no application");
            }
            defaultApp = new FirebaseProvider(application);
        }
        return defaultApp;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    /** The app can't be deleted here (there is no delete), so it is always usable. */
    public void checkNotDeleted() {
    }

    private static String resource(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id == 0 ? null : context.getString(id);
    }

    /** The running application, as the framework's ActivityThread knows it; null when there is none. */
    private static Application currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }

    /** The options an app is configured with. */
    public static final class Options {
        /** The app's id (google_app_id). */
        public final String appId;
        /** The project number, which is the sender id (gcm_defaultSenderId). */
        public final String projectNumber;

        Options(String appId, String projectNumber) {
            this.appId = appId;
            this.projectNumber = projectNumber;
        }
    }
}
