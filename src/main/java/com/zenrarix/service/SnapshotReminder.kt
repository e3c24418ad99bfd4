/*
 * Runs a countdown reminder as a started service controlled by two intent actions. The start
 * action launches one ReminderCountDownTimer unless one is already running. The stop action
 * cancels the timer, clears the running flag and stops the service. Removing the app's task
 * cancels notification 1241 and stops the service, and onDestroy cancels any timer still running.
 */
package com.zenrarix.service

import android.app.Service
import android.content.Intent
import android.os.CountDownTimer
import android.os.IBinder
import logging.AppLog
import reminder.ReminderCountDownTimer
import app.tracking.AdTracker

class SnapshotReminder : Service() {
    var countDownTimer: CountDownTimer? = null
    /**
     * Guards against a second timer when the start action arrives twice; only the stop action
     * resets it.
     */
    var isReminderRunning: Boolean = false

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        intent?.let {
            when (it.action) {
                "ACTION_START_SNAPSHOT_REMINDER" -> {
                    AppLog.log(this, "Reminder: startCountdown: ")
                    if (!isReminderRunning) {
                        isReminderRunning = true
                        countDownTimer = ReminderCountDownTimer(this).start()
                    }
                }

                "ACTION_STOP_SNAPSHOT_REMINDER" -> {
                    countDownTimer?.cancel()
                    countDownTimer = null
                    isReminderRunning = false
                    stopSelf()
                }
            }
        }

        // A service killed by the system is not recreated, so its timer is lost until the start
        // action is sent again.
        return START_NOT_STICKY
    }


    // Xử lý khi người dùng xóa ứng dụng khỏi Recent Tasks
    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        AppLog.log(this, "cancelNotification : onTaskRemoved")
        // stopService does not deliver this intent to onStartCommand, so the stop action's branch
        // does not run here; the timer is cancelled in onDestroy instead.
        AdTracker.cancelNotification(this, 1241)
        val serviceIntent = Intent(this, SnapshotReminder::class.java)
        serviceIntent.action = "ACTION_STOP_SNAPSHOT_REMINDER"
        stopService(serviceIntent)
    }

    override fun onDestroy() {
        // The timer is cancelled here so that it does not keep ticking after the service is gone,
        // whichever way the service was stopped.
        countDownTimer?.cancel()
        super.onDestroy()
    }
}
