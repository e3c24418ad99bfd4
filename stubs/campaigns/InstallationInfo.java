// Stand-in for Firebase In-App Messaging's InstallationIdResult, as the app names it: this install's
// Firebase installation id and its auth token.
package campaigns;

public final class InstallationInfo {

    private final String installationId;
    private final Token authToken;

    public InstallationInfo(String installationId, String authToken) {
        this.installationId = installationId;
        this.authToken = new Token(authToken);
    }

    public String getInstallationId() {
        return installationId;
    }

    public Token getAuthToken() {
        return authToken;
    }

    public static final class Token {
        private final String value;

        Token(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }
}
