// Stand-in for Firebase In-App Messaging's ThickContent proto (as the app's code names it):
// z9.b_2, one campaign as fetched. O() tells whether it is a test campaign, L() is its content, whose
// P() tells which kind of message it shows (a_3; the last kind shows none).
package z9;

public final class b_2 extends ma.w_2 {
    private final boolean testCampaign;
    private final a_2 content;

    public b_2(boolean testCampaign, a_3 messageKind) {
        this.testCampaign = testCampaign;
        this.content = new a_2(messageKind);
    }

    public boolean O() {
        return testCampaign;
    }

    public a_2 L() {
        return content;
    }

    @Override
    protected ma.w_2 copy() {
        return this;
    }

    @Override
    public String toString() {
        return "ThickContent{is_test_campaign=" + testCampaign + ", content=" + content.kind + "}";
    }

    public static final class a_2 {
        private final a_3 kind;

        a_2(a_3 kind) {
            this.kind = kind;
        }

        public a_3 P() {
            return kind;
        }
    }

    public enum a_3 {
        BANNER,
        MODAL,
        IMAGE_ONLY,
        CARD,
        MESSAGEDETAILS_NOT_SET
    }
}
