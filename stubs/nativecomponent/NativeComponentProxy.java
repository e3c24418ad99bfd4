// Stand-in for Firebase Crashlytics' CrashlyticsNativeComponentDeferredProxy, as the app names it:
// holds the native component once it becomes available (null until then).
package nativecomponent;

import java.util.concurrent.atomic.AtomicReference;

public final class NativeComponentProxy {

    public final AtomicReference<NativeComponent> component = new AtomicReference<>();
}
