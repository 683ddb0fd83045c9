/*
 * Stand-in for Firebase Realtime Database's DatabaseReference (firebase-database): a path in the
 * process-wide in-memory tree. Writes convert the app's objects to maps by bean names, replace the
 * node, and fire the listeners whose data changed; the returned Tasks (real play-services-tasks)
 * complete on the main thread.
 */
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DatabaseReference extends Query {

    DatabaseReference(List<String> path) {
        super(Collections.unmodifiableList(path), null, false, null, 0);
    }

    /** A child location; {@code pathString} may hold several segments ("a/b"). */
    public DatabaseReference child(String pathString) {
        List<String> childPath = new ArrayList<>(path);
        childPath.addAll(splitPath(pathString));
        return new DatabaseReference(childPath);
    }

    /** A new child location with a unique key; keys made later sort after earlier ones. */
    public DatabaseReference push() {
        return child(PushKeys.next());
    }

    /** The last path segment, or null at the root. */
    public String getKey() {
        return lastKey();
    }

    /** Replaces the data here (null removes it). */
    public Task<Void> setValue(Object value) {
        return MemoryTree.INSTANCE.write(path, BeanMapper.toStored(value));
    }

    public Task<Void> removeValue() {
        return MemoryTree.INSTANCE.write(path, null);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (String s : path) {
            sb.append('/').append(s);
        }
        return sb.length() == 0 ? "/" : sb.toString();
    }

    /**
     * Push keys: 8 characters of the time in milliseconds, then 12 random characters, from an
     * alphabet in ASCII order so that keys sort by creation time. Within one millisecond (or if
     * the clock goes back) the random part of the previous key is incremented instead.
     */
    private static final class PushKeys {
        private static final String CHARS =
                "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
        private static final SecureRandom RANDOM = new SecureRandom();
        private static long lastTime = -1;
        private static final int[] lastRandom = new int[12];

        static synchronized String next() {
            long now = System.currentTimeMillis();
            if (now <= lastTime) {
                now = lastTime;
                int i = lastRandom.length - 1;
                while (i >= 0 && lastRandom[i] == 63) {
                    lastRandom[i] = 0;
                    i--;
                }
                if (i >= 0) {
                    lastRandom[i]++;
                }
            } else {
                for (int i = 0; i < lastRandom.length; i++) {
                    lastRandom[i] = RANDOM.nextInt(64);
                }
            }
            lastTime = now;
            char[] key = new char[20];
            long t = now;
            for (int i = 7; i >= 0; i--) {
                key[i] = CHARS.charAt((int) (t % 64));
                t /= 64;
            }
            for (int i = 0; i < 12; i++) {
                key[8 + i] = CHARS.charAt(lastRandom[i]);
            }
            return new String(key);
        }
    }
}
