// Stand-in for Firebase's LibraryVersionComponent (com.google.firebase.platforminfo), as the app
// names it: an Extractor works out a version string from the app's context.
package platform;

public final class VersionComponent {

    private VersionComponent() {
    }

    public interface Extractor {
        String getMinSdkVersionString(Object context);
    }
}
