// Stand-in for Firebase In-App Messaging's FetchEligibleCampaignsRequest proto, as the app names it:
// the project, the campaigns already shown, and the device's and app's details.
package protos;

import java.util.ArrayList;
import java.util.List;

import device.ClientInfo;
import messages.MessageBuilder;

public final class FetchRequest extends MessageBuilder {

    private static final FetchRequest DEFAULT = new FetchRequest();

    String projectNumber = "";
    ArrayList<ImpressionItem> alreadySeenCampaigns = new ArrayList<>();
    ClientInfo clientSignals;
    AppInfo requestingClientApp;

    private FetchRequest() {
    }

    public static FetchRequest getDefaultInstance() {
        return DEFAULT;
    }

    public static MessageBuilderImpl newBuilder() {
        return new MessageBuilderImpl(DEFAULT);
    }

    public static void setProjectNumber(FetchRequest request, String projectNumber) {
        request.projectNumber = projectNumber;
    }

    public static void addAllImpressions(FetchRequest request, List<ImpressionItem> impressions) {
        // Null entries are added as they are in this stub, unlike protobuf's generated addAll,
        // which throws NullPointerException on a null element.
        request.alreadySeenCampaigns.addAll(impressions);
    }

    public static void setClientInfo(FetchRequest request, ClientInfo clientInfo) {
        request.clientSignals = clientInfo;
    }

    public static void setAppInfo(FetchRequest request, AppInfo appInfo) {
        request.requestingClientApp = appInfo;
    }

    @Override
    protected MessageBuilder copy() {
        FetchRequest copy = (FetchRequest) super.copy();
        copy.alreadySeenCampaigns = new ArrayList<>(alreadySeenCampaigns);
        return copy;
    }
}
