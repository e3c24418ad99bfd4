// Stand-in for Firebase's Provider (com.google.firebase.inject), as the app names it: gives a value.
package inject;

public interface ValueProvider {
    Object get();
}
