// Stand-in for Firebase's Deferred (com.google.firebase.inject), as the app names it: a value that
// may become available later; a Handler is given its provider once it is.
package inject;

public interface DeferredValue {

    interface Handler {
        void handle(ValueProvider provider);
    }
}
