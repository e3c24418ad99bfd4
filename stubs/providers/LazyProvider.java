// Stand-in for Firebase's Deferred (com.google.firebase.inject), as the app names it: a value that
// may become available later; a ReadyHandler is given its provider once it is.
package providers;

public interface LazyProvider {

    interface ReadyHandler {
        void onReady(ValueSource provider);
    }
}
