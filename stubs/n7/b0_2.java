// Stand-in for a Firebase Crashlytics internal (its CrashlyticsReport) named n7.b0_2: the header of
// a crash report: SDK version, Firebase app id, install id, the app's build and display versions.
package n7;

public final class b0_2 {

    public final String sdkVersion;
    public final String gmpAppId;
    public final String installationUuid;
    public final String buildVersion;
    public final String displayVersion;

    public b0_2(String sdkVersion, String gmpAppId, String installationUuid, String buildVersion, String displayVersion) {
        this.sdkVersion = sdkVersion;
        this.gmpAppId = gmpAppId;
        this.installationUuid = installationUuid;
        this.buildVersion = buildVersion;
        this.displayVersion = displayVersion;
    }
}
