/*
 * Stand-in for Firebase Storage's StorageReference (firebase-storage): a path in the local
 * "bucket" (files/storage/ in the app's files folder). putFile copies a Uri's content there;
 * downloadUrl is the file:// Uri of that copy.
 */
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.File;
import java.io.FileNotFoundException;

public class StorageReference {

    private final FirebaseStorage storage;
    /** Segments joined by '/', without leading or trailing '/'; "" is the root. */
    private final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    /** A location below this one; {@code pathString} may hold several segments ("chat/1"). */
    public StorageReference child(String pathString) {
        StringBuilder sb = new StringBuilder(path);
        for (String segment : pathString.split("/")) {
            if (!segment.isEmpty()) {
                if (sb.length() > 0) {
                    sb.append('/');
                }
                sb.append(segment);
            }
        }
        return new StorageReference(storage, sb.toString());
    }

    String path() {
        return path;
    }

    FirebaseStorage storage() {
        return storage;
    }

    /** Starts copying the content at {@code uri} to this location, on the main thread. */
    public UploadTask putFile(Uri uri) {
        UploadTask task = new UploadTask(this, uri);
        UploadTask.postToMain(task::run);
        return task;
    }

    /** The file:// Uri of the object stored here; fails if nothing was uploaded here. */
    public Task<Uri> getDownloadUrl() {
        TaskCompletionSource<Uri> source = new TaskCompletionSource<>();
        UploadTask.postToMain(() -> {
            try {
                File file = storage.fileFor(path);
                if (!path.isEmpty() && file.isFile()) {
                    source.setResult(Uri.fromFile(file));
                } else {
                    source.setException(new FileNotFoundException(
                            "Object does not exist at location: " + path));
                }
            } catch (RuntimeException e) {
                source.setException(e);
            }
        });
        return source.getTask();
    }

    @Override
    public String toString() {
        return "storage:/" + path;
    }
}
