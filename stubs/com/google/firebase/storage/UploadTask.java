/*
 * Stand-in for Firebase Storage's UploadTask (firebase-storage): instead of uploading, it reads the
 * Uri's content through the app's ContentResolver and copies it to the reference's local file
 * (files/storage/<path>), on the main thread; then it reports progress and succeeds. A source that
 * cannot be read fails the task.
 */
package com.google.firebase.storage;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UploadTask extends StorageTask<UploadTask.TaskSnapshot> {

    private final StorageReference reference;
    private final Uri source;

    UploadTask(StorageReference reference, Uri source) {
        this.reference = reference;
        this.source = source;
    }

    static void postToMain(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    void run() {
        File partial = null;
        try {
            if (reference.path().isEmpty()) {
                throw new IllegalArgumentException("Cannot upload to the root of the bucket.");
            }
            if (source == null) {
                throw new IllegalArgumentException("uri cannot be null");
            }
            Context context = reference.storage().context();
            File target = reference.storage().fileFor(reference.path());
            File folder = target.getParentFile();
            if (folder != null && !folder.isDirectory() && !folder.mkdirs()) {
                throw new IOException("Cannot create folder " + folder);
            }
            partial = new File(target.getPath() + ".upload");
            long bytes = 0;
            try (InputStream in = context.getContentResolver().openInputStream(source)) {
                if (in == null) {
                    throw new FileNotFoundException("No content at " + source);
                }
                try (OutputStream out = new FileOutputStream(partial)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        bytes += n;
                    }
                }
            }
            if (target.exists() && !target.delete()) {
                throw new IOException("Cannot replace " + target);
            }
            if (!partial.renameTo(target)) {
                throw new IOException("Cannot write " + target);
            }
            TaskSnapshot snapshot = new TaskSnapshot(reference, bytes, bytes);
            notifyProgress(snapshot);
            succeed(snapshot);
        } catch (Exception e) {
            if (partial != null) {
                partial.delete();
            }
            fail(e);
        }
    }

    /** The state of an upload: bytes copied so far, the total, and where it went. */
    public static class TaskSnapshot {
        private final StorageReference storage;
        private final long bytesTransferred;
        private final long totalByteCount;

        TaskSnapshot(StorageReference storage, long bytesTransferred, long totalByteCount) {
            this.storage = storage;
            this.bytesTransferred = bytesTransferred;
            this.totalByteCount = totalByteCount;
        }

        public long getBytesTransferred() {
            return bytesTransferred;
        }

        public long getTotalByteCount() {
            return totalByteCount;
        }

        /** The reference the file was uploaded to (Kotlin: {@code storage}). */
        public StorageReference getStorage() {
            return storage;
        }
    }
}
