// Stand-in for Firebase In-App Messaging's CampaignImpressionList proto (as the app's code
// names it): aa.b_2, the campaigns already shown. N() is the empty list, O() a builder from it, M()
// the impressions, L(list, impression) adds one to a list being built.
package aa;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class b_2 extends ma.w_2 {
    private static final b_2 DEFAULT = new b_2(new ArrayList<>());

    private final List<aa.a_2> impressions;

    private b_2(List<aa.a_2> impressions) {
        this.impressions = impressions;
    }

    public static b_2 N() {
        return DEFAULT;
    }

    public static ma.w_2.a_2 O() {
        return new ma.w_2.a_2(DEFAULT);
    }

    public List<aa.a_2> M() {
        return Collections.unmodifiableList(impressions);
    }

    public static void L(b_2 list, aa.a_2 impression) {
        list.impressions.add(impression);
    }

    @Override
    protected ma.w_2 copy() {
        return new b_2(new ArrayList<>(impressions));
    }

    @Override
    public String toString() {
        return "CampaignImpressionList{already_seen_campaigns=" + impressions + "}";
    }
}
