// Stand-in for Firebase data transport's client-info model (com.google.android.datatransport.cct),
// as the app's code names it: app.logging.model.ClientInfo, the device details sent with a
// log batch. AndroidClientInfo holds the values; any value may be null.
package app.logging.model;

import androidx.annotation.Nullable;

public abstract class ClientInfo {
    @Nullable
    public abstract Integer getSdkVersion();

    @Nullable
    public abstract String getModel();

    @Nullable
    public abstract String getHardware();

    @Nullable
    public abstract String getDevice();

    @Nullable
    public abstract String getProduct();

    @Nullable
    public abstract String getOsBuild();

    @Nullable
    public abstract String getManufacturer();

    @Nullable
    public abstract String getFingerprint();

    @Nullable
    public abstract String getLocale();

    @Nullable
    public abstract String getCountry();

    @Nullable
    public abstract String getMccMnc();

    @Nullable
    public abstract String getApplicationBuild();
}
