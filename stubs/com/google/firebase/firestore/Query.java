// Stand-in for Firebase Firestore: an in-memory store for running and testing the app without the service.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** A collection with equality / "in" filters, all of which a document must pass. */
public class Query {
    final FirebaseFirestore db;
    final String path;
    private final List<Filter> filters;

    Query(FirebaseFirestore db, String path, List<Filter> filters) {
        this.db = db;
        this.path = path;
        this.filters = filters;
    }

    public Query whereEqualTo(String field, Object value) {
        return with(new Filter(field, Collections.singletonList(value)));
    }

    /**
     * Unlike Firestore, which rejects an empty list and caps how many values an "in" filter may
     * hold, this stub takes any list; an empty one matches no document.
     */
    public Query whereIn(String field, List<? extends Object> values) {
        return with(new Filter(field, values));
    }

    public Query whereIn(FieldPath fieldPath, List<? extends Object> values) {
        return with(new Filter(fieldPath == FieldPath.documentId() ? null : fieldPath.name, values));
    }

    public Task<QuerySnapshot> get() {
        return db.complete(snapshot(rows()), null);
    }

    public ListenerRegistration addSnapshotListener(EventListener<QuerySnapshot> listener) {
        return db.watch(null, this, listener);
    }

    private Query with(Filter filter) {
        List<Filter> all = new ArrayList<>(filters);
        all.add(filter);
        return new Query(db, path, all);
    }

    /** The matching documents (copies), by id. */
    LinkedHashMap<String, Map<String, Object>> rows() {
        LinkedHashMap<String, Map<String, Object>> rows = db.readAll(path);
        for (Iterator<Map.Entry<String, Map<String, Object>>> it = rows.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, Map<String, Object>> row = it.next();
            for (Filter f : filters) {
                if (!f.matches(row.getKey(), row.getValue())) {
                    it.remove();
                    break;
                }
            }
        }
        return rows;
    }

    QuerySnapshot snapshot(LinkedHashMap<String, Map<String, Object>> rows) {
        List<QueryDocumentSnapshot> docs = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> row : rows.entrySet()) {
            docs.add(new QueryDocumentSnapshot(new DocumentReference(db, path, row.getKey()),
                    ClassMapper.copyMap(row.getValue())));
        }
        return new QuerySnapshot(docs);
    }

    /** field == one of values; a null field means the document id. */
    static final class Filter {
        private final String field;
        private final List<Object> values = new ArrayList<>();

        Filter(String field, List<?> values) {
            this.field = field;
            for (Object v : values) this.values.add(ClassMapper.encode(v));
        }

        boolean matches(String id, Map<String, Object> data) {
            // The field is looked up as one top-level key, whereas Firestore reads a dotted name
            // such as "a.b" as a path into nested fields.
            if (field != null && !data.containsKey(field)) return false;
            Object actual = field == null ? id : data.get(field);
            for (Object v : values) {
                if (ClassMapper.sameValue(actual, v)) return true;
            }
            return false;
        }
    }
}
