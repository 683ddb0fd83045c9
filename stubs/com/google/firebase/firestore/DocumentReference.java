// Stand-in for Firebase Firestore: an in-memory store for running and testing the app without the service.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.LinkedHashMap;
import java.util.Map;

public class DocumentReference {
    final FirebaseFirestore db;
    final String parent;
    private final String id;

    DocumentReference(FirebaseFirestore db, String parent, String id) {
        this.db = db;
        this.parent = parent;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public CollectionReference collection(String name) {
        return new CollectionReference(db, parent + "/" + id + "/" + name);
    }

    public Task<DocumentSnapshot> get() {
        return db.complete(new DocumentSnapshot(this, db.read(parent, id)), null);
    }

    /** Replaces the document with the fields of a map or of a model object. */
    public Task<Void> set(Object data) {
        Map<String, Object> fields = ClassMapper.toDocument(data);
        synchronized (db) {
            Map<String, Object> old = db.read(parent, id);
            for (Map.Entry<String, Object> e : fields.entrySet()) {
                e.setValue(FieldValue.apply(old == null ? null : old.get(e.getKey()), e.getValue()));
            }
            db.write(parent, id, fields);
        }
        return db.complete(null, null);
    }

    public Task<Void> update(String field, Object value, Object... moreFieldsAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put(field, value);
        for (int i = 0; i + 1 < moreFieldsAndValues.length; i += 2) {
            map.put((String) moreFieldsAndValues[i], moreFieldsAndValues[i + 1]);
        }
        return update(map);
    }

    /** Changes the given fields of an existing document; fails with NOT_FOUND if there is none. */
    public Task<Void> update(Map<String, Object> data) {
        synchronized (db) {
            Map<String, Object> doc = db.read(parent, id);
            if (doc == null) {
                return db.complete(null, new FirebaseFirestoreException(
                        "NOT_FOUND: No document to update: " + parent + "/" + id,
                        FirebaseFirestoreException.Code.NOT_FOUND));
            }
            for (Map.Entry<String, Object> e : data.entrySet()) {
                doc.put(e.getKey(), FieldValue.apply(doc.get(e.getKey()), ClassMapper.encode(e.getValue())));
            }
            db.write(parent, id, doc);
        }
        return db.complete(null, null);
    }

    /** Deletes the document (its sub-collections stay, as in Firestore). Succeeds if absent. */
    public Task<Void> delete() {
        db.write(parent, id, null);
        return db.complete(null, null);
    }

    public ListenerRegistration addSnapshotListener(EventListener<DocumentSnapshot> listener) {
        return db.watch(this, null, listener);
    }
}
