package app.media

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import app.config.AbTestSettings
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.OutputStream

/**
 * Basic Example to save Image in MediaStore and make it available in Gallery
 */
object MediaSaver {

    /**
     * Mutable; each save reads the value current at that call.
     */
    var relativePath:String = Environment.DIRECTORY_DCIM  + "/AiBi Photo"

    /**
     * Adds a file to the MediaStore
     * @param filePath path of the image file to copy
     * @return Uri of the newly added File as a string, or null on failure
     */
    @JvmStatic
    fun saveImageToGallery(context :Context , filePath:String): String? {

        val contentResolver = context.contentResolver

        // The name carries the millisecond timestamp, so two saves in the same millisecond request
        // the same display name.
        val imageFileName = "AiBi Photo_${System.currentTimeMillis()}.jpg"
        val dateTaken = System.currentTimeMillis()
        val contentValues = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME , imageFileName)
            put(MediaStore.Images.Media.MIME_TYPE , "image/jpeg")
            put(MediaStore.Images.Media.DATE_ADDED, dateTaken / 1000)
            // RELATIVE_PATH is a MediaStore column that exists only from API 29.
            put(MediaStore.Images.Media.RELATIVE_PATH, relativePath)
        }


        // If insert returns null, nothing is copied and the save ends.
        val uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues) ?: return null

        // Copies the source file into the new entry in 1 KB chunks; any IOException removes the
        // entry and returns null.
        try {
            val outputStream: OutputStream? = contentResolver.openOutputStream(uri)
            outputStream.use {
                FileInputStream(filePath).use { inputStream ->
                    val buffer = ByteArray(1024)
                    var bytesRead: Int
                    while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                        outputStream?.write(buffer, 0, bytesRead)
                    }
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
            contentResolver.delete(uri, null, null)
            return null
        }

        MediaScannerConnection.scanFile(context, arrayOf(uri.path), null, null)
        AbTestSettings.getInstance().galleryUpdated.postValue(true)
        context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(uri.path?.let { File(it) })))

        // Returns the content Uri as a string, not a file path.
        return uri.toString()
    }


}
