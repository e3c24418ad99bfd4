// Stand-in for Firebase data transport's single log request model (com.google.android.datatransport.cct),
// as the app's code names it: app.logging.model.Callback, one entry of a LogRequest batch.
// The app reads none of its values.
package app.logging.model;

public abstract class Callback {
}
