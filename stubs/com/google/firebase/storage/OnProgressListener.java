/*
 * Stand-in for Firebase Storage's OnProgressListener (firebase-storage): called with an upload's
 * progress snapshot.
 */
package com.google.firebase.storage;

public interface OnProgressListener<ProgressT> {

    void onProgress(ProgressT snapshot);
}
