/*
 * Keeps a started service in the foreground behind a persistent, minimum-priority notification
 * that opens MainActivityV2. App starts it with the ACTION_START_NOTIFY_LANDING action. For that
 * action, onStartCommand applies the saved locale, builds the notification and promotes the
 * service with startForeground. START_STICKY lets the system recreate the service after killing
 * it, possibly with a null intent, and in that case no notification is built.
 */
package com.zenrarix.service

import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import android.os.IBinder
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import app.config.LocaleHelper
import com.zenrarix.Intro.view.main.MainActivityV2
import com.devcraft.aiphotoeditor.R
import com.google.firebase.crashlytics.FirebaseCrashlytics
import logging.AppLog

class LandingService : Service() {
    companion object {}

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // The locale is applied before any string resource is read, so the notification title and
        // text follow it.
        LocaleHelper.apply(this)
        if(intent != null) {
            AppLog.log(this, "onStartCommand: ${AppLog.isDebugMode(this)} , action: ${intent.action}")

            if(intent.action == "ACTION_START_NOTIFY_LANDING") {
                if(AppLog.isDebugMode(this) && AppLog.isDebugBuild()) {
                    showLandingNotification(this)
                } else {
                    showLandingNotification(this)
                }

            }
        }
        return START_STICKY
    }

    /**
     * Errors are not thrown to the caller: any exception is printed, recorded to Crashlytics and
     * logged.
     */
    fun showLandingNotification(context: Context) {
        try {
            var notificationLayout: RemoteViews? = null
            var notificationLayoutExpanded: RemoteViews? = null
            val notificationIntent = Intent(context, MainActivityV2::class.java)
            notificationIntent.putExtra("START_FROM_LANDING", true)
            // NEW_TASK together with CLEAR_TASK means a tap replaces the app's current task with a
            // fresh MainActivityV2 that carries START_FROM_LANDING.
            notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            // Request code 0 with no update flag means that a matching PendingIntent that already
            // exists is reused as it is.
            val pendingIntent = PendingIntent.getActivity(
                context,
                0, notificationIntent, PendingIntent.FLAG_IMMUTABLE
            )

            notificationLayout = RemoteViews(packageName, R.layout.layout_custom_landing_type_2)
            notificationLayoutExpanded = RemoteViews(packageName, R.layout.layout_custom_landing_type_2_expand)

            val icon = BitmapFactory.decodeResource(context.resources, R.drawable.img_noti_type_2)
            val builder: NotificationCompat.Builder
            // Below API 26 the builder takes no channel; from API 26 the channel id has to be one
            // App already created.
            builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationCompat.Builder(context, "Landing Service Runtime Channel")
            } else {
                NotificationCompat.Builder(context)
            }
            val notification = builder.setContentTitle(context.getString(R.string.title_runtime_noti_2))
                .setContentText(context.getString(R.string.des_runtime_noti_2))
                .setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(icon)
                .setPriority(NotificationCompat.PRIORITY_MIN)
                .setContentIntent(pendingIntent)
                .setOngoing(true)
                .setAutoCancel(false)
                .build()
            // The fixed id 1123 means each repeated start replaces the same ongoing notification
            // instead of adding another one.
            startForeground(1123, notification)

            AppLog.log(this, "ShowNotify: DONE")



        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
            AppLog.log(this, "ShowNotify: FAILURE $e")
        }

    }
}
