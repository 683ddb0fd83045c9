// Stand-in for Firebase Firestore: an in-memory store for running and testing the app without the service.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

/**
 * One store per process. Documents are kept as maps by collection path ("favorites/u1/favorites")
 * and id, ordered by id as Firestore orders query results. Writes apply at once; task results and
 * snapshot listeners are delivered later on the main thread, as with the real service.
 */
public class FirebaseFirestore {
    private static FirebaseFirestore instance;
    private static final String ID_CHARS =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, TreeMap<String, Map<String, Object>>> collections = new HashMap<>();
    private final List<Watch> watches = new ArrayList<>();

    private FirebaseFirestore() {
    }

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) instance = new FirebaseFirestore();
        return instance;
    }

    public CollectionReference collection(String path) {
        return new CollectionReference(this, path);
    }

    static String newId() {
        StringBuilder id = new StringBuilder();
        for (int i = 0; i < 20; i++) id.append(ID_CHARS.charAt(RANDOM.nextInt(ID_CHARS.length())));
        return id.toString();
    }

    /** A copy of the stored document, or null if there is none. */
    synchronized Map<String, Object> read(String collection, String id) {
        TreeMap<String, Map<String, Object>> docs = collections.get(collection);
        Map<String, Object> doc = docs == null ? null : docs.get(id);
        return doc == null ? null : ClassMapper.copyMap(doc);
    }

    /** Copies of every document of a collection, by id. */
    synchronized LinkedHashMap<String, Map<String, Object>> readAll(String collection) {
        LinkedHashMap<String, Map<String, Object>> out = new LinkedHashMap<>();
        TreeMap<String, Map<String, Object>> docs = collections.get(collection);
        if (docs != null) {
            for (Map.Entry<String, Map<String, Object>> e : docs.entrySet()) {
                out.put(e.getKey(), ClassMapper.copyMap(e.getValue()));
            }
        }
        return out;
    }

    /** Stores (or, for null data, deletes) a document and lets the listeners see the change. */
    synchronized void write(String collection, String id, Map<String, Object> data) {
        TreeMap<String, Map<String, Object>> docs = collections.get(collection);
        if (docs == null) collections.put(collection, docs = new TreeMap<>());
        if (data == null) docs.remove(id); else docs.put(id, data);
        main.post(new Runnable() {
            @Override public void run() {
                List<Watch> current;
                synchronized (FirebaseFirestore.this) { current = new ArrayList<>(watches); }
                for (Watch w : current) w.check();
            }
        });
    }

    /** A task that completes on the main thread with the result, or fails with the error. */
    <T> Task<T> complete(final T result, final Exception error) {
        final TaskCompletionSource<T> source = new TaskCompletionSource<>();
        main.post(new Runnable() {
            @Override public void run() {
                if (error != null) source.setException(error); else source.setResult(result);
            }
        });
        return source.getTask();
    }

    synchronized ListenerRegistration watch(DocumentReference doc, Query query, EventListener<?> listener) {
        final Watch w = new Watch(doc, query, listener);
        watches.add(w);
        main.post(new Runnable() {
            @Override public void run() { w.check(); }
        });
        return w;
    }

    /** A snapshot listener: fires with the current state, then whenever that state changes. */
    private final class Watch implements ListenerRegistration {
        private final DocumentReference doc;
        private final Query query;
        private final EventListener<Object> listener;
        private Object last = this; // "nothing delivered yet"
        private volatile boolean removed;

        @SuppressWarnings("unchecked")
        Watch(DocumentReference doc, Query query, EventListener<?> listener) {
            this.doc = doc;
            this.query = query;
            this.listener = (EventListener<Object>) listener;
        }

        void check() {
            if (removed) return;
            if (doc != null) {
                Map<String, Object> data = read(doc.parent, doc.getId());
                if (last != this && Objects.equals(last, data)) return;
                last = data;
                listener.onEvent(new DocumentSnapshot(doc, data), null);
            } else {
                LinkedHashMap<String, Map<String, Object>> rows = query.rows();
                if (rows.equals(last)) return;
                last = rows;
                listener.onEvent(query.snapshot(rows), null);
            }
        }

        @Override public void remove() {
            removed = true;
            synchronized (FirebaseFirestore.this) { watches.remove(this); }
        }
    }
}
