/*
 * Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database), which the
 * registries here do not serve. Instead of a synced cloud database it keeps one in-memory tree for
 * the whole process (see MemoryTree); nothing is stored on disk or sent anywhere.
 */
package com.google.firebase.database;

import java.util.Collections;

public class FirebaseDatabase {

    private static FirebaseDatabase instance;

    private final DatabaseReference root =
            new DatabaseReference(Collections.<String>emptyList());

    private FirebaseDatabase() {
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    /** The root of the tree (Kotlin: {@code reference}). */
    public DatabaseReference getReference() {
        return root;
    }
}
