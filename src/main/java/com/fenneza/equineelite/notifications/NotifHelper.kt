package com.fenneza.equineelite.notifications

import android.content.Context
import android.util.Log
import com.fenneza.equineelite.utils.Const
import org.json.JSONArray
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL

object NotifHelper {
    private const val TAG = "NotifHelper"

    /**
     * Posts an FCM data message {type, title, body, send_id = senderId} for token to Const.sendUrl
     * on a background thread; failures are only logged. id is not sent: the receiver doesn't read
     * it.
     */
    fun sendNotification(
        context: Context,
        token: String,
        title: String,
        body: String,
        type: String,
        id: String,
        senderId: String
    ) {
        val data = JSONObject()
            .put(Const.REMOTE_MSG_TYPE, type)
            .put(Const.KEY_TITLE, title)
            .put(Const.KEY_BODY, body)
            .put(Const.SEND_ID, senderId)
        val message = JSONObject()
            .put(Const.REMOTE_MSG_REGISTRATION_IDS, JSONArray().put(token))
            .put(Const.REMOTE_MSG_DATA, data)
        Thread {
            try {
                val connection = URL(Const.sendUrl).openConnection() as HttpURLConnection
                connection.requestMethod = "POST"
                connection.doOutput = true
                for ((key, value) in Const.remoteMessageHeaders) connection.setRequestProperty(key, value)
                connection.outputStream.use { it.write(message.toString().toByteArray()) }
                val code = connection.responseCode
                if (code !in 200..299) Log.e(TAG, "Sending failed: HTTP $code")
                connection.disconnect()
            } catch (e: Exception) {
                Log.e(TAG, "Sending failed", e)
            }
        }.start()
    }
}
