// Stand-in for a Firebase Crashlytics internal under the name the app imports
// (handlers.EventHandler): the type of the breadcrumb handlers an analytics proxy keeps until the
// event receiver is ready. No member of it is called by the app.
package handlers;

public interface EventHandler {
}
