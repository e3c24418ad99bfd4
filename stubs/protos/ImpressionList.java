// Stand-in for Firebase In-App Messaging's CampaignImpressionList proto, as the app names it: the
// campaigns already shown on this device.
package protos;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import messages.MessageBuilder;

public final class ImpressionList extends MessageBuilder {

    private ArrayList<ImpressionItem> impressions = new ArrayList<>();

    private ImpressionList() {
    }

    public static MessageBuilderImpl newBuilder(ImpressionList start) {
        return new MessageBuilderImpl(start);
    }

    public static void addImpression(ImpressionList list, ImpressionItem impression) {
        list.impressions.add(impression);
    }

    public List<ImpressionItem> getImpressions() {
        return Collections.unmodifiableList(impressions);
    }

    /** The empty list (a new one each time: a list is changed only through a builder). */
    public static ImpressionList getDefaultInstance() {
        return new ImpressionList();
    }

    @Override
    protected MessageBuilder copy() {
        ImpressionList copy = (ImpressionList) super.copy();
        copy.impressions = new ArrayList<>(impressions);
        return copy;
    }

    @Override
    public String toString() {
        return "CampaignImpressionList" + impressions;
    }
}
