/*
 * Handles each image that a media scan reports. It raises and saves the newest scan date, then
 * looks the image's path up in the face-image table. An unknown image, or one stored with status
 * 0, is inserted and sent to FaceScanner.detectFaces; ScanResultCallback later writes the
 * detection result back. An image stored with status 1 is added to the shared faces list without
 * detection, if its file still exists. Every add to that list happens under a lock on the list,
 * because detection results can arrive on other threads.
 */
package app.facescan

import android.content.Context
import android.util.Log
import androidx.core.content.edit
import com.zenrarix.Intro.dao.AppDatabase
import com.zenrarix.Intro.util.model.FaceImage
import event.EventBus
import event.FaceDetectedEvent
import model.FaceItem
import app.support.l_2
import app.support.n_2
import media.scan.ScanCallback
import java.io.File

class FaceScanVisitor(
    val lastScanTime: n_2<Long>,
    val context: Context,
    val faces: ArrayList<FaceItem>,
    val publish: Boolean,
    val running: l_2
) : ScanCallback {
    override fun onImage(item: FaceItem): Boolean {
        // Only a newer item moves the mark: with lastScanTime.c at 1000, an item dated 1200 sets
        // and saves 1200, while an item dated 900 changes nothing.
        if (lastScanTime.c < item.date) {//update last scan date
            lastScanTime.c = item.date
            context.getSharedPreferences("data", Context.MODE_PRIVATE)
                .edit { putLong("last_time_scan_image", lastScanTime.c) }
        }
        val st = FaceImage(item.id, item.path)
        st.date = item.date
        // a failed lookup is treated like an unknown image
        val stored = try {
            AppDatabase.getInstance(context).faceImageDao().findByPath(st.path)
        } catch (e: Exception) {
            null
        }
        // Both a missing row and a failed lookup land here, so the row is inserted before
        // detection starts and the callback's update has a row to overwrite.
        if (stored == null || stored.status == 0) {
            AppDatabase.getInstance(context).faceImageDao().insert(st)
            FaceScanner.detectFaces(st, context, ScanResultCallback(context, faces, item, publish))
        } else {
            Log.i("FaceScanner", "No scan ${st.path}")

            if (stored.status == 1) {
                // A row whose file is gone is deleted, so the stale entry is not counted again on
                // later scans.
                if (File(st.path).exists())
                    synchronized(faces) { faces.add(item) }
                else
                    AppDatabase.getInstance(context).faceImageDao().delete(st)
                Log.i("FaceScanner", "New face: No need scan ${faces.size}")
            }
        }
        // With MAX_FACES at 300, this returns true up to 299 collected faces and false from 300
        // on.
        return synchronized(faces) { faces.size } < FaceScanner.MAX_FACES
    }


    override fun onFinish() {
        running.c = false
    }

    /**
     * Receives the detection result for one item, stores its status, and for status 1 adds the
     * item to the list and optionally publishes it.
     */
    class ScanResultCallback(val context: Context, val faces: ArrayList<FaceItem>, val item: FaceItem, val publish: Boolean) : FaceImageCallback {
        override fun onFaceImage(image: FaceImage) {
            AppDatabase.getInstance(context).faceImageDao().update(image)
            if (image.status == 1){
                if(File(image.path).exists()) {
                    synchronized(faces) { faces.add(item) }
                    // An event goes out only when the visitor was built with publish set and the
                    // image file still exists.
                    if (publish) EventBus.bus.onNext(FaceDetectedEvent(item))
                } else
                    AppDatabase.getInstance(context).faceImageDao().delete(image)
                Log.i(
                    "FaceScanner",
                    "isStart ${FaceScanner.scanning} publish $publish new Face: Scan ${faces.size} ${image.path}"
                )
            }
        }
    }

}
