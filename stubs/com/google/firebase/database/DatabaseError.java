/*
 * Stand-in for Firebase Realtime Database's DatabaseError (firebase-database). The in-memory tree
 * has no permissions or network, so it never cancels a listener; the type exists for
 * ValueEventListener.onCancelled.
 */
package com.google.firebase.database;

public class DatabaseError {

    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "DatabaseError: " + message;
    }
}
