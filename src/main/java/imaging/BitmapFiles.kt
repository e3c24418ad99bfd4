package imaging

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import java.io.FileOutputStream

// Bitmap helpers of the face scan: read a picture, shrink it for detection, write the copy.

private const val MAX_LOAD_SIDE = 2048
private const val MAX_DETECT_SIDE = 1024

/** Decodes the picture, subsampled so its longer side stays within 2048 px; null if unreadable. */
fun File.loadBitmap(): Bitmap? {
    val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
    BitmapFactory.decodeFile(path, bounds)
    if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return null
    var sample = 1
    while (maxOf(bounds.outWidth, bounds.outHeight) / sample > MAX_LOAD_SIDE) sample *= 2
    return BitmapFactory.decodeFile(path, BitmapFactory.Options().apply { inSampleSize = sample })
}

/** An ARGB_8888 copy whose longer side is at most 1024 px, as face detection wants it. */
fun Bitmap.preprocessBitmap(): Bitmap? {
    if (width <= 0 || height <= 0) return null
    val scale = minOf(1f, MAX_DETECT_SIDE.toFloat() / maxOf(width, height))
    val w = maxOf(1, (width * scale).toInt())
    val h = maxOf(1, (height * scale).toInt())
    val scaled = if (scale < 1f) Bitmap.createScaledBitmap(this, w, h, true) else this
    return if (scaled.config == Bitmap.Config.ARGB_8888 && scaled !== this) scaled
    else scaled.copy(Bitmap.Config.ARGB_8888, false)
}

/** Writes the bitmap to path as a JPEG. */
fun Bitmap.saveBitmap(path: String) {
    FileOutputStream(path).use { compress(Bitmap.CompressFormat.JPEG, 90, it) }
}
