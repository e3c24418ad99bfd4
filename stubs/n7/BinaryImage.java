// Stand-in for Firebase Crashlytics' CrashlyticsReport.ApplicationExitInfo.BuildIdMappingForArch, as
// the app names it: a native library's build id for one CPU architecture.
package n7;

public final class BinaryImage {

    public final String libraryName;
    public final String arch;
    public final String buildId;

    BinaryImage(String libraryName, String arch, String buildId) {
        this.libraryName = libraryName;
        this.arch = arch;
        this.buildId = buildId;
    }

    public static final class Builder {
        public String libraryName;
        public String arch;
        public String buildId;

        public Builder() {
        }

        /** Throws IllegalStateException when a part is missing. */
        public BinaryImage build() {
            String missing = (libraryName == null ? " libraryName" : "") + (arch == null ? " arch" : "")
                    + (buildId == null ? " buildId" : "");
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new BinaryImage(libraryName, arch, buildId);
        }
    }
}
