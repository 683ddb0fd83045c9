/*
 * Receives Firebase Cloud Messaging pushes and turns chat data messages into system notifications
 * that open a given activity. onMessageReceived reads the type, title, body and send_id keys of
 * the data payload. It checks the chat and read preferences through the shared sp field, then
 * hands the values to showNotificationAPI26ForChat. That method builds a back-stack PendingIntent
 * carrying the sender id and posts through NotificationHelper, which sets up the notification
 * channel. showNotification and showNotificationForChat build with NotificationCompat instead and
 * post only when POST_NOTIFICATIONS is granted.
 */
package com.fenneza.equineelite.notifications

import android.Manifest
import android.app.Notification
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Intent
import android.content.pm.PackageManager
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.fenneza.equineelite.R
import com.fenneza.equineelite.activities.main.ChatActivity
import com.fenneza.equineelite.utils.SharedPref
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import java.util.Random

/**
 * Only data messages whose "type" is "msg" post a notification, and only when the "chat" pref is
 * true (the default, as NotificationSettingsActivity shows it) and the "read" pref is false.
 */
class MessagingService : FirebaseMessagingService() {

    override fun onNewToken(token: String) {
        super.onNewToken(token)

    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        // sp is rebuilt from this service context on every message, before the preference checks
        // below read it.
        sp = SharedPref(this)
        Log.d("abc", "onMessageReceived")

        // Data without a type key is ignored, and any type other than msg falls through the when
        // below with no effect.
        if (remoteMessage.data["type"] != null) {
            Log.d("abc", "type not null")
            val title = remoteMessage.data["title"]
            val body = remoteMessage.data["body"]
            val userId = remoteMessage.data["send_id"]

            when(remoteMessage.data["type"]){

                "msg" ->{
                    Log.d("abc", "type = msg")
                    // The chat pref defaults to true, so chat notifications show unless it was
                    // stored as false; read goes through SharedPref's one-argument overload.
                    if (sp!!.getBoolean("chat", true)){
                        Log.d("abc", "chat = true")

                        if (!sp!!.getBoolean("read")){
                            Log.d("abc", "read = false")

                            // The !! assertions make title, body and send_id required in a msg
                            // payload; a missing one throws here, before anything is posted.
                            showNotificationAPI26ForChat(title!!,body!!, ChatActivity::class.java, userId!!)

                        }
                    }
                }


            }

        }

    }


    /**
     * Same flow as showNotificationAPI26ForChat, except that the id travels unencoded under
     * send_id rather than as JSON under send_data.
     */
    private fun showNotificationAPI26(title: String, message: String, nClass: Class<*>, hisId: String) {

        //for notification sound
        val sounduri: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        //for open activity from Notification
        val resultIntent = Intent(this, nClass)
        // The send_id key matches Const.SEND_ID; fromOutside is set on every intent these methods
        // build.
        resultIntent.putExtra("send_id", hisId)
        resultIntent.putExtra("fromOutside", true)
        val resultPendingIntent: PendingIntent
        val stackBuilder = TaskStackBuilder.create(this)
        stackBuilder.addNextIntent(resultIntent)
        resultPendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // The sender's id as request code gives each sender's notifications their own
            // PendingIntent, so FLAG_UPDATE_CURRENT can't swap in another sender's extras.
            stackBuilder.getPendingIntent(hisId.hashCode(), PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        }else{
            stackBuilder.getPendingIntent(hisId.hashCode(), PendingIntent.FLAG_UPDATE_CURRENT)
        }

        val notificationHelper = NotificationHelper(this)
        val builder: Notification.Builder = notificationHelper.getNotification(
            title,
            message,
            sounduri,
            resultPendingIntent
        )
        // A random id per post means a new message normally adds a notification rather than
        // replacing the previous one; two posts only collide if Random returns the same int.
        notificationHelper.manager!!
            .notify(Random().nextInt(), builder.build())

    }

    fun showNotification(title: String, message: String, nClass: Class<*>, hisId: String) {



        val intent: Intent = Intent(this, nClass)
        intent.putExtra("send_id", hisId)
        intent.putExtra("fromOutside", true)
        val pendingIntent = PendingIntent.getService(this, 0, intent, 0)

        //for notification sound
        val sounduri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        val builder = NotificationCompat.Builder(this)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(title)
            .setContentText(message)
            .setSound(sounduri)
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentIntent(pendingIntent)


        val notificationManager = NotificationManagerCompat.from(this)

        // Without POST_NOTIFICATIONS granted, the method returns quietly and posts nothing.
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        notificationManager.notify(Random().nextInt(), builder.build())

    }

    private fun showNotificationAPI26ForChat(title: String, message: String, nClass: Class<*>, hisId: String) {

        //for notification sound
        val sound: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        //for open activity from Notification
        val resultIntent = Intent(this, nClass)
        // Here the id is stored as a JSON string under send_data, so the receiver must decode it
        // with Gson: an id abc123 is stored as "abc123" with the quotes included.
        resultIntent.putExtra("send_data", Gson().toJson(hisId))
        resultIntent.putExtra("fromOutside", true)
        val resultPendingIntent: PendingIntent
        val stackBuilder = TaskStackBuilder.create(this)
        stackBuilder.addNextIntent(resultIntent)
        // From Android 12 (S) a PendingIntent must state its mutability, so FLAG_IMMUTABLE is
        // added only there. The sender's id as request code keeps one PendingIntent per sender.
        resultPendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            stackBuilder.getPendingIntent(hisId.hashCode(), PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        }else{
            stackBuilder.getPendingIntent(hisId.hashCode(), PendingIntent.FLAG_UPDATE_CURRENT)
        }

        // Constructing NotificationHelper registers its channel first, so the builder it returns
        // can target that channel id.
        val notificationHelper = NotificationHelper(this)
        val builder: Notification.Builder = notificationHelper.getNotification(
            title,
            message,
            sound,
            resultPendingIntent
        )
        // As in showNotificationAPI26, the random id keeps several chat messages as separate
        // notifications.
        notificationHelper.manager!!
            .notify(Random().nextInt(), builder.build())

    }

    fun showNotificationForChat(title: String, message: String, nClass: Class<*>, hisId: String) {

        //for open activity from Notification
        val intent = Intent(this, nClass)
        // This variant passes the id as hisUid rather than send_id or send_data, so the opened
        // class has to read that key.
        intent.putExtra("hisUid", hisId)
        intent.putExtra("fromOutside", true)
        val pendingIntent = PendingIntent.getService(this, 0, intent, 0)

        //for notification sound
        val sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        //notification build
        val builder = NotificationCompat.Builder(this)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(title)
            .setContentText(message)
            .setSound(sound)
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentIntent(pendingIntent)

        val notificationManager = NotificationManagerCompat.from(this)

        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        notificationManager.notify(Random().nextInt(), builder.build())

    }




    /**
     * Assigned at the start of each onMessageReceived call and null until the first message
     * arrives.
     */
    var sp: SharedPref? = null

}
