/*
 * Stand-in for Firebase Storage (com.google.firebase:firebase-storage), which the registries here
 * do not serve. Instead of a cloud bucket it keeps uploaded objects as files in the app's files
 * folder, under files/storage/<reference path>, and hands out file:// URIs to them.
 */
package com.google.firebase.storage;

import android.content.Context;

import com.google.firebase.FirebaseApp;

import java.io.File;

public class FirebaseStorage {

    private static FirebaseStorage instance;

    private FirebaseStorage() {
    }

    public static synchronized FirebaseStorage getInstance() {
        if (instance == null) {
            instance = new FirebaseStorage();
        }
        return instance;
    }

    /** The bucket's root (Kotlin: {@code reference}). */
    public StorageReference getReference() {
        return new StorageReference(this, "");
    }

    /** The local file that holds the object at {@code path}. Needs an initialised FirebaseApp. */
    File fileFor(String path) {
        return new File(new File(context().getFilesDir(), "storage"), path);
    }

    /** The app's Context, from the (real) FirebaseApp that the app's start-up initialises. */
    Context context() {
        return FirebaseApp.getInstance().getApplicationContext();
    }
}
