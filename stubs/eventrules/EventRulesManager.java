// Stand-in for the Facebook SDK's app event rules manager (com.facebook.appevents), as the app
// names it: the one instance the crash shield checks are keyed on.
package eventrules;

public final class EventRulesManager {

    public static final EventRulesManager INSTANCE = new EventRulesManager();

    private EventRulesManager() {
    }
}
