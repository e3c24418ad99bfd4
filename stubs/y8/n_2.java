// Stand-in for a Firebase In-App Messaging internal (as the app's code names it): y8.n_2;
// b is the HTTP status it reads (403, forbidden).
package y8;

public final class n_2 {
    public static final Integer b = 403;

    private n_2() {
    }
}
