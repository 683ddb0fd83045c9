// Stand-in for Firebase Firestore: an in-memory store for running and testing the app without the service.
package com.google.firebase.firestore;

public final class FieldPath {
    private static final FieldPath DOCUMENT_ID = new FieldPath("__name__");
    final String name;

    private FieldPath(String name) {
        this.name = name;
    }

    /** Filters on this path compare the document id. */
    public static FieldPath documentId() {
        return DOCUMENT_ID;
    }
}
