// Stand-in for Firebase Installations' InstallationTokenResult (as the app's code names
// it): s8.j_2; a() is the auth token.
package s8;

public final class j_2 {
    private final String token;

    public j_2(String token) {
        this.token = token;
    }

    public String a() {
        return token;
    }
}
