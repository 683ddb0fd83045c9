/*
 * Stand-in for firebase-messaging's RemoteMessage: a received message's data payload.
 */
package com.google.firebase.messaging;

import java.util.Map;

public class RemoteMessage {

    private final Map<String, String> data;

    public RemoteMessage(Map<String, String> data) {
        this.data = data;
    }

    /** The data payload's key-value pairs (Kotlin: {@code data}). */
    public Map<String, String> getData() {
        return data;
    }
}
