// Stand-in for Firebase's LibraryVersionComponent.VersionExtractor (com.google.firebase.platforminfo),
// as the app names it: works out a library version string from the app's context.
package version;

public interface VersionExtractor {
    String extract(Object context);
}
