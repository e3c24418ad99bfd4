// Stand-in for Firebase's Preconditions (com.google.firebase.inappmessaging.internal), as the app
// names it: checkNotNull throws NullPointerException with the message when the value is null.
package app.checks;

public final class Checks {

    private Checks() {
    }

    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
