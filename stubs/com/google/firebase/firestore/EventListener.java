// Stand-in for Firebase Firestore: an in-memory store for running and testing the app without the service.
package com.google.firebase.firestore;

/** Receives snapshots; the in-memory store never reports an error here. */
public interface EventListener<T> {
    void onEvent(T value, FirebaseFirestoreException error);
}
