/*
 * Queries the external image store and walks its rows from newest to oldest. Each existing,
 * non-empty .jpg, .jpeg or .png file goes to a ScanCallback as a FaceItem. A false return from
 * onImage stops the walk, and onFinish follows it. observeImages wraps one full scan into an
 * Observable that emits the collected list.
 */
package media.scan

import android.content.Context
import android.provider.MediaStore
import android.util.Log
import io.reactivex.rxjava3.core.Observable
import model.FaceItem
import java.io.File
import java.util.ArrayList
import java.util.Locale

class MediaScanner {
    private val projection = arrayOf(
    MediaStore.Images.Media.BUCKET_ID,
    MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
    MediaStore.Images.Media.DATA,
    MediaStore.Images.Media._ID,
    MediaStore.Images.Media.DATE_ADDED)

    init {
        mutableListOf<FaceItem>()
        mutableListOf<FaceItem>()
    }

    fun scanImages(context: Context, callback: ScanCallback, selection: String?, selectionArgs: Array<String>?) {
        var next = true
        val uri = android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI

        // Walks the images from the newest to the oldest until the callback returns false
        context.contentResolver.query(uri, projection, selection, selectionArgs, "date_added ASC").use { cursor ->
            if (cursor != null && cursor.moveToLast()) {
                // Rows are sorted by date_added ascending, so starting at the last row and
                // stepping back gives newest first: for a.jpg at 100, b.PNG at 200 and c.gif at
                // 300, c.gif is skipped, then b.PNG and a.jpg are delivered.
                do {
                    // Thread.interrupted() also clears the interrupt flag; breaking here still
                    // reaches onFinish.
                    if (Thread.interrupted()) break
                    cursor.getLong(cursor.getColumnIndex(projection[0]))
                    cursor.getString(cursor.getColumnIndex(projection[1]))
                    val str = cursor.getString(cursor.getColumnIndex(projection[2]))
                    val photoId = cursor.getLong(cursor.getColumnIndex(projection[3]))
                    val dataAdded = cursor.getLong(cursor.getColumnIndex(projection[4]))
                    // Paths that are null, missing on disk or zero bytes long are skipped without
                    // calling the callback.
                    if (str != null && File(str).exists() && File(str).length() != 0L) {
                        val locale = Locale.getDefault()
                        var isJpg = str.lowercase(locale).endsWith(".jpg")
                        isJpg = isJpg || str.lowercase(locale).endsWith(".jpeg")
                        isJpg = isJpg || str.lowercase(locale).endsWith(".png")
                        if (isJpg) {
                            val item = FaceItem(photoId, str, dataAdded)
                            Log.i("MediaScanner", "scan media $item")
                            next = callback.onImage(item)
                        }
                    }
                } while (next && cursor.moveToPrevious())
            }
            // Runs even when the query returns null or no rows, before use closes the cursor.
            callback.onFinish()
        }

    }

    fun observeImages(context: Context): Observable<List<FaceItem>> {
        return Observable.create { emitter ->
            val list = ArrayList<FaceItem>()
            // The scan runs synchronously on whichever thread subscribes.
            scanImages(context, ListCollector(list), null, null)
            emitter.onNext(list)
        }
    }

}
