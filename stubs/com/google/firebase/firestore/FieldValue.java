// Stand-in for Firebase Firestore: an in-memory store for running and testing the app without the service.
package com.google.firebase.firestore;

/** A write-time operation on a field: here only increments. */
public final class FieldValue {
    private final Number by;

    private FieldValue(Number by) {
        this.by = by;
    }

    public static FieldValue increment(long l) {
        return new FieldValue(l);
    }

    public static FieldValue increment(double d) {
        return new FieldValue(d);
    }

    /** The value to store, given the old one: an increment adds to a number and replaces anything else. */
    static Object apply(Object old, Object value) {
        if (!(value instanceof FieldValue)) return value;
        Number by = ((FieldValue) value).by;
        if (old instanceof Long && by instanceof Long) return (Long) old + (Long) by;
        if (old instanceof Number) return ((Number) old).doubleValue() + by.doubleValue();
        return by;
    }
}
