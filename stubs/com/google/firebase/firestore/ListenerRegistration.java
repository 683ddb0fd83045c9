// Stand-in for Firebase Firestore: an in-memory store for running and testing the app without the service.
package com.google.firebase.firestore;

public interface ListenerRegistration {
    /** Stops the snapshot listener. */
    void remove();
}
