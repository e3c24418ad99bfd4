// Stand-in for Firebase Crashlytics' CrashlyticsReport.Session.Event.Application.Execution.BinaryImage,
// as the app names it: a loaded library in a crash report: where it starts, its size, name and
// uuid (may be null).
package report;

public final class BinaryImageInfo {

    public final long baseAddress;
    public final long size;
    public final String name;
    public final String uuid;

    BinaryImageInfo(long baseAddress, long size, String name, String uuid) {
        this.baseAddress = baseAddress;
        this.size = size;
        this.name = name;
        this.uuid = uuid;
    }

    public static final class Builder {
        public Long baseAddress;
        public Long size;
        public String name;
        public String uuid;

        public Builder() {
        }

        /** Throws IllegalStateException when the base address, size or name is missing. */
        public BinaryImageInfo build() {
            String missing = (baseAddress == null ? " baseAddress" : "") + (size == null ? " size" : "")
                    + (name == null ? " name" : "");
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new BinaryImageInfo(baseAddress, size, name, uuid);
        }
    }
}
