package utils

import android.graphics.Bitmap
import android.view.View
import app.tracking.AdTracker
import com.branovex.belbenor.App
import java.io.File

/** Small view, network and bitmap helpers of the main screen; AdTracker does the work. */
object AppUtils {
    @JvmStatic
    fun hide(view: View) = AdTracker.hide(view)

    @JvmStatic
    fun show(view: View) = AdTracker.show(view)

    /** True while the device has a network up (the check every other screen makes). */
    @JvmStatic
    fun isNetworkAvailable(): Boolean = AdTracker.isOnline(App.instance)

    /** The decoded picture, or null when the file is missing or not an image. */
    @JvmStatic
    fun decodeBitmap(file: File): Bitmap? = AdTracker.decodeBitmap(file)
}
