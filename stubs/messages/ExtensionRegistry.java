// Stand-in for protobuf-lite's ExtensionRegistryLite (com.google.protobuf), as the app names it:
// the extensions known when parsing; the in-app messaging messages use none, so it is empty.
package messages;

public final class ExtensionRegistry {

    public ExtensionRegistry() {
    }
}
