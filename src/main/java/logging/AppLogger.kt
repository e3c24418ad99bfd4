package logging

import android.util.Log

/** Debug log of the photo scans, under one tag. */
object AppLogger {
    fun log(message: String) {
        Log.d("AppLogger", message)
    }
}
