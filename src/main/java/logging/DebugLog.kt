package logging

import android.util.Log

/** Debug log of the main screens: under its own tag, or tagged with the caller's class. */
object DebugLog {
    fun log(message: String) {
        Log.d("DebugLog", message)
    }

    fun log(owner: Any, message: String) {
        Log.d(owner.javaClass.simpleName, message)
    }
}
