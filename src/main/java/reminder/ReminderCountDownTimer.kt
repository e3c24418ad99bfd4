/*
 * The countdown is 3,600,000 ms (60 × 60 × 1000) and ticks every 1000 ms without doing anything.
 * When it finishes, it clears the service's running flag and posts a top-priority notification
 * that launches the app and is removed when tapped.
 */
package reminder

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.CountDownTimer
import androidx.core.app.NotificationCompat
import com.devcraft.aiphotoeditor.R
import com.zenrarix.service.SnapshotReminder

/**
 * The snapshot reminder's one-hour countdown: when it ends it posts notification 1241 on the
 * "Snapshot Reminder Channel", which reopens the app with CLICK_FROM_NOTIFICATION_REMINDER.
 */
class ReminderCountDownTimer(private val service: SnapshotReminder) : CountDownTimer(3600000L, 1000L) {
    override fun onTick(millisUntilFinished: Long) {}

    override fun onFinish() {
        // The flag is cleared first, so it is reset even when the package has no launch intent and
        // the method returns early.
        service.isReminderRunning = false
        val intent = service.packageManager.getLaunchIntentForPackage(service.packageName) ?: return
        intent.putExtra("CLICK_FROM_NOTIFICATION_REMINDER", true)
        // FLAG_UPDATE_CURRENT makes an existing pending intent with request code 0 take this
        // intent's extra, and FLAG_IMMUTABLE keeps the intent from being altered.
        val pIntent = PendingIntent.getActivity(service, 0, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val builder = NotificationCompat.Builder(service, "Snapshot Reminder Channel")
            .setContentTitle(service.getString(R.string.content_snapp_shot))
            .setSmallIcon(R.mipmap.ic_launcher)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setContentIntent(pIntent)
            .setAutoCancel(true)
        (service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).notify(1241, builder.build())
    }
}
