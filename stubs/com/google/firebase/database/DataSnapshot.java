/*
 * Stand-in for Firebase Realtime Database's DataSnapshot (firebase-database): an immutable view of
 * one node of the in-memory tree (or of a query's result), read back into the app's classes by
 * bean names (see BeanMapper).
 */
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {

    private final String key;
    /** A stored node: a Map for an object, a String/Long/Double/Boolean leaf, or null. */
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    Object rawValue() {
        return value;
    }

    public String getKey() {
        return key;
    }

    public boolean exists() {
        return value != null;
    }

    /** The child nodes in the tree's order (key order, or the query's order). */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                children.add(new DataSnapshot((String) e.getKey(), e.getValue()));
            }
        }
        return children;
    }

    /**
     * Converts the node to {@code valueType}: a bean class is built with its no-argument
     * constructor and filled through its setters; numbers are converted to the target type.
     * Returns null when the node does not exist.
     */
    @SuppressWarnings("unchecked")
    public <T> T getValue(Class<T> valueType) {
        return (T) BeanMapper.fromStored(value, valueType);
    }

    @Override
    public String toString() {
        return "DataSnapshot { key = " + key + ", value = " + value + " }";
    }
}
