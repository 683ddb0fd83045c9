/*
 * Stand-in for Firebase Realtime Database's ValueEventListener (firebase-database): the callback
 * the in-memory tree calls, on the main thread, with the data at a reference or query.
 */
package com.google.firebase.database;

public interface ValueEventListener {

    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
