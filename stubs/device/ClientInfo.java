// Stand-in for Firebase In-App Messaging's ClientSignals proto, as the app names it: the device's
// SDK level, language, time zone and the app's version, sent with a campaign fetch.
package device;

import messages.MessageBuilder;

public final class ClientInfo extends MessageBuilder {

    String sdkVersion = "";
    String languageCode = "";
    String timeZone = "";
    String appVersion = "";

    private ClientInfo() {
    }

    public static MessageBuilderImpl newBuilder() {
        return new MessageBuilderImpl(new ClientInfo());
    }

    public static void setSdkVersion(ClientInfo info, String sdkVersion) {
        info.sdkVersion = sdkVersion;
    }

    public static void setLanguageCode(ClientInfo info, String languageCode) {
        info.languageCode = languageCode;
    }

    public static void setTimeZone(ClientInfo info, String timeZone) {
        info.timeZone = timeZone;
    }

    public static void setAppVersion(ClientInfo info, String appVersion) {
        info.appVersion = appVersion;
    }
}
