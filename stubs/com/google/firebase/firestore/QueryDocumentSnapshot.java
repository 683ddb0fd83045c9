// Stand-in for Firebase Firestore: an in-memory store for running and testing the app without the service.
package com.google.firebase.firestore;

import java.util.Map;

/** A document in a query result: it always exists. */
public class QueryDocumentSnapshot extends DocumentSnapshot {
    QueryDocumentSnapshot(DocumentReference reference, Map<String, Object> data) {
        super(reference, data);
    }
}
