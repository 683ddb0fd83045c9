/*
 * Stand-in for the Firebase Realtime Database service (firebase-database): the process-wide
 * in-memory tree behind FirebaseDatabase, DatabaseReference and Query. Nodes are never changed in
 * place: a write copies the maps along its path, so a snapshot keeps the data it was taken from.
 * After each write every lasting listener whose data changed gets the new data, posted to the
 * main thread as the real client delivers it.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

final class MemoryTree {

    static final MemoryTree INSTANCE = new MemoryTree();

    /** Children sort as the service sorts keys: 32-bit integer keys first, numerically, then strings. */
    static final Comparator<String> KEY_ORDER = (a, b) -> {
        Integer ia = asIntKey(a);
        Integer ib = asIntKey(b);
        if (ia != null && ib != null) {
            return ia.compareTo(ib);
        }
        if (ia != null) {
            return -1;
        }
        if (ib != null) {
            return 1;
        }
        return a.compareTo(b);
    };

    private static final class Registration {
        final Query query;
        final ValueEventListener listener;
        Object lastDelivered;

        Registration(Query query, ValueEventListener listener) {
            this.query = query;
            this.listener = listener;
        }
    }

    private Object root;
    private final List<Registration> registrations = new ArrayList<>();

    private MemoryTree() {
    }

    static Map<String, Object> newNode() {
        return new TreeMap<>(KEY_ORDER);
    }

    static void postToMain(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    synchronized void addListener(Query query, ValueEventListener listener, boolean once) {
        if (listener == null) {
            throw new NullPointerException("listener must not be null");
        }
        DataSnapshot snapshot = query.evaluate(root);
        if (!once) {
            Registration registration = new Registration(query, listener);
            registration.lastDelivered = snapshot.rawValue();
            registrations.add(registration);
        }
        postToMain(() -> listener.onDataChange(snapshot));
    }

    synchronized void removeListener(ValueEventListener listener) {
        registrations.removeIf(r -> r.listener == listener);
    }

    /** Sets the node at {@code path} to {@code storedValue} (already converted; null removes). */
    synchronized Task<Void> write(List<String> path, Object storedValue) {
        root = setAt(root, path, 0, storedValue);
        for (Registration r : registrations) {
            DataSnapshot snapshot = r.query.evaluate(root);
            if (!Objects.equals(snapshot.rawValue(), r.lastDelivered)) {
                r.lastDelivered = snapshot.rawValue();
                ValueEventListener listener = r.listener;
                postToMain(() -> listener.onDataChange(snapshot));
            }
        }
        TaskCompletionSource<Void> done = new TaskCompletionSource<>();
        postToMain(() -> done.setResult(null));
        return done.getTask();
    }

    private static Object setAt(Object node, List<String> path, int index, Object value) {
        if (index == path.size()) {
            return value;
        }
        Map<String, Object> copy = newNode();
        if (node instanceof Map) {
            @SuppressWarnings("unchecked")
            Map<String, Object> map = (Map<String, Object>) node;
            copy.putAll(map);
        }
        String key = path.get(index);
        Object child = setAt(copy.get(key), path, index + 1, value);
        if (child == null) {
            copy.remove(key);
        } else {
            copy.put(key, child);
        }
        return copy.isEmpty() ? null : copy;
    }

    static Object getAt(Object node, List<String> path, int index) {
        Object current = node;
        for (int i = index; i < path.size(); i++) {
            if (!(current instanceof Map)) {
                return null;
            }
            current = ((Map<?, ?>) current).get(path.get(i));
        }
        return current;
    }

    /**
     * Orders child values as the service does for orderByChild: missing, false, true, numbers,
     * strings, then objects.
     */
    static int compareValues(Object a, Object b) {
        int ra = rank(a);
        int rb = rank(b);
        if (ra != rb) {
            return Integer.compare(ra, rb);
        }
        switch (ra) {
            case 1:
                return Boolean.compare((Boolean) a, (Boolean) b);
            case 2:
                return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
            case 3:
                return ((String) a).compareTo((String) b);
            default:
                return 0;
        }
    }

    private static int rank(Object v) {
        if (v == null) {
            return 0;
        }
        if (v instanceof Boolean) {
            return 1;
        }
        if (v instanceof Number) {
            return 2;
        }
        if (v instanceof String) {
            return 3;
        }
        return 4;
    }

    private static Integer asIntKey(String key) {
        if (!key.matches("-?(0|[1-9][0-9]{0,9})") || key.equals("-0")) {
            return null;
        }
        long value = Long.parseLong(key);
        if (value < Integer.MIN_VALUE || value > Integer.MAX_VALUE) {
            return null;
        }
        return (int) value;
    }
}
