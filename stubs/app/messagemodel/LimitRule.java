// Stand-in for Firebase In-App Messaging's RateLimit, as the app's limit checks name it: the key its
// impression counter is kept under.
package app.messagemodel;

public final class LimitRule {

    private final String limitKey;

    public LimitRule(String limitKey) {
        this.limitKey = limitKey;
    }

    public String getLimitKey() {
        return limitKey;
    }
}
