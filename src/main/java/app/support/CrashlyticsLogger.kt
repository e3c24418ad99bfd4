/*
 * Writes messages under the tag "FirebaseCrashlytics" through android.util.Log, dropping any whose
 * level is filtered out. As t9.o_2, it returns a new empty list from i().
 */
package app.support

import android.util.Log

import java.util.ArrayList

object CrashlyticsLogger : t9.o_2 {
    private const val TAG = "FirebaseCrashlytics"

    fun isLoggable(level: Int): Boolean {
        // INFO, WARN and ERROR always pass. VERBOSE and DEBUG (2 and 3, below INFO's 4) pass only
        // if Log.isLoggable enables them for the tag.
        return Log.INFO <= level || Log.isLoggable(TAG, level)
    }

    fun debug(msg: String?) {
        if (isLoggable(Log.DEBUG)) {
            Log.d(TAG, msg, null)
        }
    }

    fun error(msg: String?, tr: Throwable?) {
        if (isLoggable(Log.ERROR)) {
            Log.e(TAG, msg, tr)
        }
    }

    fun verbose(msg: String?) {
        if (isLoggable(Log.VERBOSE)) {
            Log.v(TAG, msg, null)
        }
    }

    fun warn(msg: String?, tr: Throwable?) {
        if (isLoggable(Log.WARN)) {
            Log.w(TAG, msg, tr)
        }
    }

    /**
     * Returns a new empty ArrayList on each call.
     */
    override fun i(): Any {
        return ArrayList<Any>()
    }
}
