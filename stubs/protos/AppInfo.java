// Stand-in for Firebase In-App Messaging's ClientAppInfo proto, as the app names it: which app and
// install asks for campaigns, with the install's auth token.
package protos;

import messages.MessageBuilder;

public final class AppInfo extends MessageBuilder {

    String appId = "";
    String installationId = "";
    String authToken = "";

    private AppInfo() {
    }

    public static MessageBuilderImpl newBuilder() {
        return new MessageBuilderImpl(new AppInfo());
    }

    public static void setAppId(AppInfo info, String appId) {
        info.appId = appId;
    }

    public static void setInstallationId(AppInfo info, String installationId) {
        info.installationId = installationId;
    }

    public static void setAuthToken(AppInfo info, String authToken) {
        info.authToken = authToken;
    }
}
