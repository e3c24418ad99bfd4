package com.zenrarix.service

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.net.Uri
import android.util.Log
import androidx.core.app.NotificationCompat
import com.ads.control.admob.AppOpenManager
import com.zenrarix.Intro.view.LandingActivity
import com.devcraft.aiphotoeditor.R
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import logging.AppLog
import java.io.IOException
import java.net.URL

/**
 * Turns FCM messages into a notification that opens LandingActivity with the landing fields as
 * extras.
 */
class MyFirebaseService : FirebaseMessagingService() {
    companion object {
        val TAG: String = MyFirebaseService::class.java.getName()
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)

    }

    /**
     * Only messages with a notification payload produce anything here. Data-only messages are
     * logged and dropped.
     */
    override fun onMessageReceived(message: RemoteMessage) {
        Log.d(TAG, "onMessageReceived: MyFirebaseService")
        AppLog.log(this, "onMessageReceived: $message")
        if (message.notification != null) {
            AppOpenManager.e().r = false

            // Get the image URL from the notification payload
            val imageUri: Uri? = message.notification!!.imageUrl
            val imgString = imageUri.toString()

            // Load the image from the URL
            var imgBitmap: Bitmap?
            try {
                // The download runs on the thread delivering the message. With no image URL (the
                // text "null") or a failed download the notification shows without a picture.
                val connection = URL(imgString).openConnection()
                imgBitmap = connection.inputStream.use { BitmapFactory.decodeStream(it) }
            } catch (e: IOException) {
                imgBitmap = null
            }

            // Defaults used when the message carries no data map.
            var versionLanding = "base"
            var action = ""
            var buttonText = "Enhance now"
            var landing_title = message.notification?.title
            var landing_description = message.notification?.body
            var landing_image = imgString


            // If the data map has any entry, each landing field it holds is taken from it. A missing
            // key keeps the default above.
            if(message.data.isNotEmpty()) {
                val data = message.data
                versionLanding = data["version_landing"] ?: versionLanding
                action = data["action"] ?: action
                buttonText = data["button_text_landing"] ?: buttonText
                landing_title = data["landing_title"] ?: landing_title
                landing_description = data["landing_description"] ?: landing_description
                landing_image = data["landing_image"] ?: landing_image
            }
            AppLog.log(this, "SplashV2: $action, $imgString, ${message.notification?.title}, $buttonText, ${message.notification?.body}" )

            // Build the normal notification
            val i = Intent(this, LandingActivity::class.java)
            i.putExtra("action", action)
            i.putExtra("version_landing", versionLanding)
            i.putExtra("landing_title", landing_title)
            i.putExtra("landing_description", landing_description)
            i.putExtra("button_text_landing", buttonText)
            i.putExtra("landing_image", landing_image)

            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            // The id is the current time truncated to Int, so each message gets its own
            // notification instead of replacing the last one.
            val id = System.currentTimeMillis().toInt()
            // Extras are not part of PendingIntent matching, so each message's request code is its
            // notification id: its tap opens its own landing. FLAG_ONE_SHOT cancels it after use.
            val pendingIntent = PendingIntent.getActivity(
                this,
                id,
                i,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_ONE_SHOT
            )


            // This channel id matches the IMPORTANCE_HIGH channel created in App.onCreate.
            val builder = NotificationCompat.Builder(this, "Landing Service Channel")
                .setContentTitle(message.notification?.title)
                .setContentText(message.notification?.body)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(imgBitmap)
                .setStyle(NotificationCompat.BigPictureStyle().bigPicture(imgBitmap))
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)


            val manager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            manager.notify(id, builder.build())
        }
    }

}
