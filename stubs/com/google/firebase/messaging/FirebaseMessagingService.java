/*
 * Stand-in for firebase-messaging's FirebaseMessagingService, the Service that the app's
 * notifications.MessagingService extends. No FCM connection delivers messages here: a run or a
 * test hands a received data message to the service with onMessageReceived(new RemoteMessage(data)).
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    /** Called with each received message. */
    public void onMessageReceived(RemoteMessage message) {
    }

    /** Called when the installation's token changes. */
    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
