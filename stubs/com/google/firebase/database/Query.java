/*
 * Stand-in for Firebase Realtime Database's Query (firebase-database): a location in the in-memory
 * tree plus optional orderByChild / equalTo / limitToLast, evaluated against the tree each time a
 * listener is (re)served.
 */
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Query {

    final List<String> path;
    /** Child path to order by, split into segments; null orders by key. */
    private final List<String> orderBy;
    private final boolean hasEqualTo;
    private final Object equalTo;
    /** 0 means no limit. */
    private final int limitToLast;

    Query(List<String> path, List<String> orderBy, boolean hasEqualTo, Object equalTo,
          int limitToLast) {
        this.path = path;
        this.orderBy = orderBy;
        this.hasEqualTo = hasEqualTo;
        this.equalTo = equalTo;
        this.limitToLast = limitToLast;
    }

    public Query orderByChild(String childPath) {
        if (orderBy != null) {
            throw new IllegalArgumentException("You can't combine multiple orderBy calls!");
        }
        List<String> segments = splitPath(childPath);
        if (segments.isEmpty()) {
            throw new IllegalArgumentException("Can't use an empty path for orderByChild");
        }
        return new Query(path, segments, hasEqualTo, equalTo, limitToLast);
    }

    public Query equalTo(String value) {
        if (hasEqualTo) {
            throw new IllegalArgumentException("Query: equalTo was already set");
        }
        return new Query(path, orderBy, true, value, limitToLast);
    }

    public Query limitToLast(int limit) {
        if (limit <= 0) {
            throw new IllegalArgumentException("Limit must be a positive integer!");
        }
        if (limitToLast != 0) {
            throw new IllegalArgumentException("Can't call limitToLast on query with previously set limit!");
        }
        return new Query(path, orderBy, hasEqualTo, equalTo, limit);
    }

    /**
     * Calls the listener now with the current data and again after every change to the data this
     * query covers, on the main thread.
     */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        MemoryTree.INSTANCE.addListener(this, listener, false);
        return listener;
    }

    /** Stops calling a listener that addValueEventListener added. */
    public void removeEventListener(ValueEventListener listener) {
        MemoryTree.INSTANCE.removeListener(listener);
    }

    /** Calls the listener once, on the main thread, with the current data. */
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        MemoryTree.INSTANCE.addListener(this, listener, true);
    }

    String lastKey() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    boolean isFiltered() {
        return orderBy != null || hasEqualTo || limitToLast != 0;
    }

    /** The snapshot this query gives for the tree {@code root}. */
    DataSnapshot evaluate(Object root) {
        Object node = MemoryTree.getAt(root, path, 0);
        if (!isFiltered()) {
            return new DataSnapshot(lastKey(), node);
        }
        List<Map.Entry<String, Object>> children = new ArrayList<>();
        if (node instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) node).entrySet()) {
                @SuppressWarnings("unchecked")
                Map.Entry<String, Object> entry = (Map.Entry<String, Object>) e;
                children.add(entry);
            }
        }
        if (orderBy != null) {
            // Stable sort over children already in key order: ties stay ordered by key.
            Collections.sort(children, (a, b) -> MemoryTree.compareValues(
                    MemoryTree.getAt(a.getValue(), orderBy, 0),
                    MemoryTree.getAt(b.getValue(), orderBy, 0)));
        }
        if (hasEqualTo) {
            List<Map.Entry<String, Object>> matching = new ArrayList<>();
            for (Map.Entry<String, Object> e : children) {
                Object sortValue = orderBy != null
                        ? MemoryTree.getAt(e.getValue(), orderBy, 0) : e.getKey();
                if (sortValue != null && MemoryTree.compareValues(sortValue, equalTo) == 0) {
                    matching.add(e);
                }
            }
            children = matching;
        }
        if (limitToLast != 0 && children.size() > limitToLast) {
            children = children.subList(children.size() - limitToLast, children.size());
        }
        if (children.isEmpty()) {
            return new DataSnapshot(lastKey(), null);
        }
        Map<String, Object> result = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : children) {
            result.put(e.getKey(), e.getValue());
        }
        return new DataSnapshot(lastKey(), result);
    }

    static List<String> splitPath(String pathString) {
        if (pathString == null) {
            throw new NullPointerException("Can't pass null for argument 'pathString'");
        }
        List<String> segments = new ArrayList<>();
        for (String s : Arrays.asList(pathString.split("/"))) {
            if (s.isEmpty()) {
                continue;
            }
            for (char c : s.toCharArray()) {
                if (c == '.' || c == '#' || c == '$' || c == '[' || c == ']') {
                    throw new IllegalArgumentException("Invalid Firebase Database path: " + pathString
                            + ". Firebase Database paths must not contain '.', '#', '$', '[', or ']'");
                }
            }
            segments.add(s);
        }
        return segments;
    }
}
