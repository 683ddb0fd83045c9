// Stand-in for Firebase Firestore: an in-memory store for running and testing the app without the service.
package com.google.firebase.firestore;

import java.util.Map;

/** One document as read at one moment; data is null when the document does not exist. */
public class DocumentSnapshot {
    private final DocumentReference reference;
    private final Map<String, Object> data;

    DocumentSnapshot(DocumentReference reference, Map<String, Object> data) {
        this.reference = reference;
        this.data = data;
    }

    public String getId() {
        return reference.getId();
    }

    public boolean exists() {
        return data != null;
    }

    public Object get(String field) {
        return data == null ? null : ClassMapper.copy(data.get(field));
    }

    public String getString(String field) {
        return (String) get(field);
    }

    public Long getLong(String field) {
        Number n = (Number) get(field);
        return n == null ? null : n.longValue();
    }

    public Double getDouble(String field) {
        Number n = (Number) get(field);
        return n == null ? null : n.doubleValue();
    }

    /** The document as an object of the given class, or null if it does not exist. */
    public <T> T toObject(Class<T> valueType) {
        return data == null ? null : ClassMapper.toObject(data, valueType);
    }
}
