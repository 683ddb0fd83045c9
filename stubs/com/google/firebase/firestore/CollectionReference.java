// Stand-in for Firebase Firestore: an in-memory store for running and testing the app without the service.
package com.google.firebase.firestore;

import java.util.Collections;

/** A collection path such as "users" or "favorites/u1/favorites"; queries it whole. */
public class CollectionReference extends Query {
    CollectionReference(FirebaseFirestore db, String path) {
        super(db, path, Collections.<Query.Filter>emptyList());
    }

    /** A reference to a new document with a random id (nothing is written). */
    public DocumentReference document() {
        return new DocumentReference(db, path, FirebaseFirestore.newId());
    }

    public DocumentReference document(String id) {
        return new DocumentReference(db, path, id);
    }
}
