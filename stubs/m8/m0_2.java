// Stand-in for Firebase In-App Messaging's InstallationIdResult (as the app's code names
// it): m8.m0_2; a() is the installation id, b() its auth token.
package m8;

public final class m0_2 {
    private final String id;
    private final s8.j_2 token;

    public m0_2(String id, s8.j_2 token) {
        this.id = id;
        this.token = token;
    }

    public String a() {
        return id;
    }

    public s8.j_2 b() {
        return token;
    }
}
