/*
 * Wraps a Context so that it owns the app's single notification channel and builds notifications
 * for it. Construction runs createChannel, which gets the NotificationManager through the lazily
 * cached manager property and registers the channel. getNotification then returns a
 * Notification.Builder bound to that channel id, which the caller builds and posts through
 * manager.
 */
package com.fenneza.equineelite.notifications

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.ContextWrapper
import android.net.Uri
import android.os.Build
import androidx.annotation.RequiresApi
import com.fenneza.equineelite.R

class NotificationHelper(base: Context?) : ContextWrapper(base) {
    /**
     * Backing cache for manager; it is filled on first access and reused after that.
     */
    private var notificationManager: NotificationManager? = null

    init {
        createChannel()
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private fun createChannel() {
        val notificationChannel =
            NotificationChannel(channelID, channelName, NotificationManager.IMPORTANCE_DEFAULT)
        notificationChannel.enableLights(true)
        notificationChannel.enableVibration(true)
        notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC

        // Android treats registering an existing channel id as an update rather than a duplicate,
        // so creating a helper per notification leaves one channel.
        manager!!.createNotificationChannel(notificationChannel)

    }

    val manager: NotificationManager?
        get() {
            if (notificationManager == null) {
                notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            }
            return notificationManager
        }

    @RequiresApi(api = Build.VERSION_CODES.O)
    fun getNotification(
        title: String?,
        message: String?,
        soundUri: Uri?,
        pendingIntent: PendingIntent?
    ): Notification.Builder {

            // Auto-cancel removes the notification once its content intent is tapped.
            return Notification.Builder(applicationContext, channelID)
            .setContentTitle(title)
            .setContentText(message)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setSound(soundUri)
            .setPriority(Notification.PRIORITY_HIGH)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
    }

    companion object {
        private const val channelID = "com.notifier.FCM"
        private const val channelName = "propspace"
    }
}
