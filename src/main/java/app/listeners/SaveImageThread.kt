/*
 * Runs off the main thread to copy an image file into a folder under the public DCIM directory. It
 * then inserts the copy into the gallery and broadcasts a media scan for it. It reports success or
 * failure through postValue on AbTestSettings.saveCompleted, which can be called from a background
 * thread. Last, it stores the FirebaseAnalytics instance in i_2.b and passes ENHANCE_SAVE to its a
 * method.
 */
package app.listeners

import android.content.Intent
import android.net.Uri
import android.os.Environment
import app.config.AbTestSettings
import app.tracking.AdTracker
import com.zenrarix.Intro.view.ShareAibiActivity
import com.branovex.belbenor.App
import com.facebook.appevents.i_2
import com.google.firebase.analytics.FirebaseAnalytics
import java.io.File

class SaveImageThread(val filePath: String, val activity: ShareAibiActivity) : Thread() {
    // Copies the image into DCIM and lets the media scanner pick it up
    override fun run() {
        // The child path starts with a slash, but File(parent, child) still puts it under the DCIM
        // directory.
        val dir = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
            "/Aibi Photo"
        )
        // If the folder is missing and cannot be created, the thread ends without copying, posting
        // a result or passing on the event.
        if (dir.exists() || dir.mkdirs()) {
            // The name is Aibi plus the current time in milliseconds plus .png, so saves made in
            // different milliseconds get different names.
            val desFile = File(dir, "Aibi" + System.currentTimeMillis() + ".png")
            try {
                if (!desFile.exists()) {
                    desFile.createNewFile()
                }
                AdTracker.copyFile(File(filePath), desFile)
                activity.insertToGallery(App.instance.applicationContext, desFile)
                val scanPath = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                scanPath.data = Uri.fromFile(desFile)
                activity.sendBroadcast(scanPath)
                AbTestSettings.getInstance().saveCompleted.postValue(true)
            } catch (e: Exception) {
                // Any exception from creating, copying, inserting or broadcasting posts false. The
                // ENHANCE_SAVE call below still runs either way.
                e.printStackTrace()
                AbTestSettings.getInstance().saveCompleted.postValue(false)
            }
            // i_2.b is reassigned on every run that reaches this point, so the ?. call below finds
            // it set.
            i_2.b =
                FirebaseAnalytics.getInstance(App.instance.applicationContext)
            val firebaseAnalytics = i_2.b
            firebaseAnalytics?.a("ENHANCE_SAVE", null)
        }
    }
}
