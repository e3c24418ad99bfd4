package callback

import admodel.NativeAdHolder

/** Receives a loader's start, stop and result events; each does nothing unless overridden. */
abstract class StateCallback {
    open fun onStart() {}

    open fun onStop() {}

    open fun onResult(result: NativeAdHolder) {}
}
