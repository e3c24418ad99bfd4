// Stand-in for Firebase's Provider (com.google.firebase.inject), as the app names it: gives a value.
package providers;

public interface ValueSource {
    Object get();
}
