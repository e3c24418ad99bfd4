// Stand-in for Firebase In-App Messaging's FetchEligibleCampaignsResponse proto, as the app names
// it: the campaigns this device may show (none here: there is no campaign server) and until when
// (ms since the epoch) the answer may be kept.
package protos;

import messages.MessageBuilder;

public final class FetchResponse extends MessageBuilder {

    private static final FetchResponse DEFAULT = new FetchResponse();

    long expirationEpochTimestampMillis;

    private FetchResponse() {
    }

    public static FetchResponse getDefaultInstance() {
        return DEFAULT;
    }

    public long getExpirationTime() {
        return expirationEpochTimestampMillis;
    }

    public Builder toBuilder() {
        return new Builder(this);
    }

    public static void setExpirationTime(FetchResponse response, long expirationTimeMillis) {
        response.expirationEpochTimestampMillis = expirationTimeMillis;
    }

    @Override
    public String toString() {
        return "FetchEligibleCampaignsResponse{messages=[], expiration=" + expirationEpochTimestampMillis + "}";
    }

    public static final class Builder extends MessageBuilderImpl {
        Builder(FetchResponse start) {
            super(start);
        }
    }
}
