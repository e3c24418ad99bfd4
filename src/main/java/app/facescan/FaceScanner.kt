/*
 * Runs face detection on single images and starts whole-gallery face scans. detectFaces loads and
 * preprocesses the image, saves a temporary copy in filesDir, and runs ML Kit face detection on
 * that copy. If preprocessing throws, it uses the original file instead. The result is reported to
 * the given FaceImageCallback. scanFaces starts a ScanWorker thread and loops until enough faces
 * are collected, the shared running flag is cleared, or the thread is interrupted; the scanning
 * flag is set for that span. scanFacesAsync wraps ScanSource in an RxJava Observable, and
 * scanRecentFaces limits the scan to images added after the saved scan time.
 */
package app.facescan

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.util.Log
import com.zenrarix.Intro.util.model.FaceImage
import com.google.android.gms.common.internal.Preconditions
import com.google.mlkit.vision.face.internal.FaceDetectorImpl
import fa.i_2
import io.reactivex.rxjava3.core.Observable
import model.FaceItem
import ha.a_2
import imaging.loadBitmap
import imaging.preprocessBitmap
import imaging.saveBitmap
import ja.d
import app.support.l_2
import la.c_2
import la.g_2
import app.ads.FaceDetectionCallback
import app.ads.MessageCallback
import media.scan.MediaScanner
import utils.Logger
import utils.ScanPrefs
import java.io.File
import java.util.Objects

object FaceScanner {
    @JvmField
    var scanning = false
    @JvmField
    val mediaScanner = MediaScanner()

    fun detectFaces(image: FaceImage, context: Context, callback: FaceImageCallback) {
        // Starts at the original file, so any exception in the preprocessing block leaves
        // detection running on the unmodified image.
        var uri = Uri.fromFile(File(image.path))

        try {
            val bitmap: Bitmap? = File(image.path).loadBitmap()
            val preprocessed = bitmap?.preprocessBitmap()
            // A null from either loading or preprocessing reports status 2 at once and skips
            // detection entirely.
            if (preprocessed == null) {
                image.status = 2
                callback.onFaceImage(image)
                return
            }
            // The name depends only on imageId, so running the same image again overwrites the
            // same temp file.
            val tmp = File(context.filesDir, "temp_${image.imageId}")
            val tmpPath = tmp.absolutePath
            preprocessed.saveBitmap(tmpPath)
            uri = Uri.fromFile(tmp)
        } catch (e: Exception) {
            // detection falls back to the original file
        }

        // If anything in this block throws, the exception is only printed and this method makes no
        // call to the callback.
        try {
            val inputImage = a_2.a(context, uri)
            val options = d(1)
            Preconditions.checkNotNull(options, "You must provide a valid FaceDetectorOptions.")
            val registrar = i_2.c().a(c_2::class.java)
            Objects.requireNonNull(registrar)
            Preconditions.checkNotNull(options, "You must provide a valid FaceDetectorOptions.")
            val faceDetector = FaceDetectorImpl(registrar.a.get(options) as g_2, registrar.b, options)
            // The modified time is stamped before detection starts, so it records when the attempt
            // began, not when it finished.
            image.modifiedDate = System.currentTimeMillis()
            // The result arrives asynchronously: success goes through FaceDetectionCallback and
            // failure through MessageCallback, and both are given the caller's callback.
            faceDetector.a(inputImage).addOnSuccessListener(
                FaceDetectionCallback(
                    image,
                    inputImage,
                    callback
                )
            ).addOnFailureListener(MessageCallback(image, callback, 10))

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun scanFaces(
        context: Context,
        expectedMax: Int,
        where: String?,
        args: Array<String>?,
        interrupt: Boolean
    ): List<FaceItem> {
        // This same list object is handed to ScanWorker, and the loop below watches its size.
        val faces = ArrayList<FaceItem>()
        val running = l_2()
        running.c = true
        scanning = true
        Thread(ScanWorker(context, where, args, faces, interrupt, running)).start()
        while (true) {
            try {
                // With interrupt set, the loop exits on its first pass and returns whatever the
                // list holds at that moment, possibly nothing.
                if (interrupt) break
                Logger.log("scanFace waiting...." + Thread.currentThread().id)
                // With expectedMax 50, the wait ends as soon as 50 items are present or the worker
                // clears running.c, whichever comes first.
                if (synchronized(faces) { faces.size } >= expectedMax || !running.c || Thread.currentThread().isInterrupted) break
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        Log.i("FaceScanner", "scanFace new size...." + faces.size)
        // Reset on every exit path of the loop, including the early interrupt exit.
        scanning = false
        return faces
    }

    fun scanFacesAsync(
        context: Context,
        maxFaces: Int,
        where: String?,
        args: Array<String>?,
        interrupt: Boolean
    ): Observable<List<FaceItem>> = Observable.create(ScanSource(maxFaces, where, args, interrupt))

    fun scanRecentFaces(context: Context): Observable<List<FaceItem>> {
        val lastTimeMs = ScanPrefs.getLastScanTime(context)
        // A saved value of 5000 produces the clause "date_added > 5000", which is passed as the
        // selection with no arguments.
        val where = "${MediaStore.Images.Media.DATE_ADDED} > $lastTimeMs"
        return scanFacesAsync(context, 100, where, null, true)
    }

    /**
     * Read by FaceScanVisitor.onImage to tell the scan when to stop.
     */
    const val MAX_FACES = 300
}
