/*
 * Holds a fixed set of Android device and build details as public final fields, set once by the
 * constructor and exposed through getters that override the parent ClientInfo. It has twelve
 * values: one boxed Integer SDK version and eleven strings. Equality, hashing and the text form
 * all run over the same twelve values in the same order. Any of them may be null, and each method
 * handles null explicitly rather than failing.
 */
package app.logging.model;

import utils.ChainHelpers;

import androidx.annotation.Nullable;

public final class AndroidClientInfo extends ClientInfo {
    /**
     * The only non-string field. Because it is a boxed Integer, equals compares it with equals()
     * rather than ==, so two separately boxed equal numbers still match.
     */
    public final Integer sdkVersion;
    public final String model;
    public final String hardware;
    public final String device;
    public final String product;
    public final String osBuild;
    public final String manufacturer;
    public final String fingerprint;
    public final String locale;
    public final String country;
    public final String mccMnc;
    public final String applicationBuild;

    /**
     * Stores each argument exactly as given, with no checks, so null is accepted for every field.
     */
    public AndroidClientInfo(Integer sdkVersion, String model, String hardware, String device, String product, String osBuild, String manufacturer, String fingerprint, String locale, String country, String mccMnc, String applicationBuild) {
        this.sdkVersion = sdkVersion;
        this.model = model;
        this.hardware = hardware;
        this.device = device;
        this.product = product;
        this.osBuild = osBuild;
        this.manufacturer = manufacturer;
        this.fingerprint = fingerprint;
        this.locale = locale;
        this.country = country;
        this.mccMnc = mccMnc;
        this.applicationBuild = applicationBuild;
    }

    @Override
    @Nullable
    public final String getApplicationBuild() {
        return this.applicationBuild;
    }

    @Override
    @Nullable
    public final String getCountry() {
        return this.country;
    }

    @Override
    @Nullable
    public final String getDevice() {
        return this.device;
    }

    @Override
    @Nullable
    public final String getFingerprint() {
        return this.fingerprint;
    }

    @Override
    @Nullable
    public final String getHardware() {
        return this.hardware;
    }

    @Override
    @Nullable
    public final String getLocale() {
        return this.locale;
    }

    @Override
    @Nullable
    public final String getModel() {
        return this.model;
    }

    @Override
    @Nullable
    public final String getManufacturer() {
        return this.manufacturer;
    }

    @Override
    @Nullable
    public final String getMccMnc() {
        return this.mccMnc;
    }

    @Override
    @Nullable
    public final String getOsBuild() {
        return this.osBuild;
    }

    @Override
    @Nullable
    public final String getProduct() {
        return this.product;
    }

    @Override
    @Nullable
    public final Integer getSdkVersion() {
        return this.sdkVersion;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false.
        if (!(obj instanceof ClientInfo)) {
            return false;
        }
        ClientInfo other = (ClientInfo) obj;
        // Each field must match: null matches only null, otherwise String or Integer equals
        // decides. The chain stops at the first mismatch.
        return (sdkVersion == null ? other.getSdkVersion() == null : sdkVersion.equals(other.getSdkVersion()))
                && (model == null ? other.getModel() == null : model.equals(other.getModel()))
                && (hardware == null ? other.getHardware() == null : hardware.equals(other.getHardware()))
                && (device == null ? other.getDevice() == null : device.equals(other.getDevice()))
                && (product == null ? other.getProduct() == null : product.equals(other.getProduct()))
                && (osBuild == null ? other.getOsBuild() == null : osBuild.equals(other.getOsBuild()))
                && (manufacturer == null ? other.getManufacturer() == null : manufacturer.equals(other.getManufacturer()))
                && (fingerprint == null ? other.getFingerprint() == null : fingerprint.equals(other.getFingerprint()))
                && (locale == null ? other.getLocale() == null : locale.equals(other.getLocale()))
                && (country == null ? other.getCountry() == null : country.equals(other.getCountry()))
                && (mccMnc == null ? other.getMccMnc() == null : mccMnc.equals(other.getMccMnc()))
                && (applicationBuild == null ? other.getApplicationBuild() == null : applicationBuild.equals(other.getApplicationBuild()));
    }

    @Override
    public final int hashCode() {
        // Starts at 1000003, then for each field XORs in its hash (0 for null) and multiplies by
        // 1000003 before the next field. Int overflow simply wraps. Field order therefore changes
        // the result. For example, with sdkVersion 1 the first step gives 1000003 ^ 1 = 1000002.
        int h = 1000003;
        h ^= sdkVersion == null ? 0 : sdkVersion.hashCode();
        h *= 1000003;
        h ^= model == null ? 0 : model.hashCode();
        h *= 1000003;
        h ^= hardware == null ? 0 : hardware.hashCode();
        h *= 1000003;
        h ^= device == null ? 0 : device.hashCode();
        h *= 1000003;
        h ^= product == null ? 0 : product.hashCode();
        h *= 1000003;
        h ^= osBuild == null ? 0 : osBuild.hashCode();
        h *= 1000003;
        h ^= manufacturer == null ? 0 : manufacturer.hashCode();
        h *= 1000003;
        h ^= fingerprint == null ? 0 : fingerprint.hashCode();
        h *= 1000003;
        h ^= locale == null ? 0 : locale.hashCode();
        h *= 1000003;
        h ^= country == null ? 0 : country.hashCode();
        h *= 1000003;
        h ^= mccMnc == null ? 0 : mccMnc.hashCode();
        h *= 1000003;
        h ^= applicationBuild == null ? 0 : applicationBuild.hashCode();
        return h;
    }

    @Override
    public final String toString() {
        // Builds text like "AndroidClientInfo{sdkVersion=..., model=..., ...}".
        // StringBuilder.append writes a null field as "null".
        StringBuilder builder = new StringBuilder("AndroidClientInfo{sdkVersion=");
        builder.append(this.sdkVersion);
        builder.append(", model=").append(this.model);
        builder.append(", hardware=").append(this.hardware);
        builder.append(", device=").append(this.device);
        builder.append(", product=").append(this.product);
        builder.append(", osBuild=").append(this.osBuild);
        builder.append(", manufacturer=").append(this.manufacturer);
        builder.append(", fingerprint=").append(this.fingerprint);
        builder.append(", locale=").append(this.locale);
        builder.append(", country=").append(this.country);
        builder.append(", mccMnc=").append(this.mccMnc);
        builder.append(", applicationBuild=");
        // The last field and the closing brace go to ChainHelpers.appendAndBuild instead of being
        // appended here.
        return ChainHelpers.appendAndBuild(builder, this.applicationBuild, "}");
    }
}
