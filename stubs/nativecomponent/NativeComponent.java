// Stand-in for Firebase Crashlytics' CrashlyticsNativeComponent, as the app names it: the NDK crash
// reporting part, when the app has one (this one has none).
package nativecomponent;

public interface NativeComponent {
}
