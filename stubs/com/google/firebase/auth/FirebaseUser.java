/*
 * Stand-in for Firebase Authentication's FirebaseUser (firebase-auth): the signed-in account of the
 * local sign-in service (see FirebaseAuth). Its uid is derived from the phone number.
 */
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class FirebaseUser {

    private final FirebaseAuth auth;
    private final String uid;

    FirebaseUser(FirebaseAuth auth, String uid) {
        this.auth = auth;
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }

    /** Accounts of the local sign-in service are phone accounts, with no email address. */
    public String getEmail() {
        return null;
    }

    /**
     * Succeeds for an email credential whose password is the one this user set with
     * updatePassword (a phone-only user has none, so it fails, as for an account with no password
     * provider), or for a fresh phone credential of this user's number.
     */
    public Task<Void> reauthenticate(AuthCredential credential) {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        FirebaseAuth.postToMain(() -> {
            try {
                if (credential instanceof EmailAuthProvider.EmailCredential) {
                    String stored = auth.passwordOf(uid);
                    String given = ((EmailAuthProvider.EmailCredential) credential).password;
                    if (stored == null || !stored.equals(given)) {
                        throw new FirebaseAuthInvalidCredentialsException(
                                "The password is invalid or the user does not have a password.");
                    }
                } else {
                    String phone = auth.consumePhoneCredential(credential);
                    if (!FirebaseAuth.uidForPhone(phone).equals(uid)) {
                        throw new FirebaseAuthInvalidCredentialsException(
                                "The supplied credentials do not correspond to the previously"
                                        + " signed in user.");
                    }
                }
                source.setResult(null);
            } catch (FirebaseAuthInvalidCredentialsException e) {
                source.setException(e);
            }
        });
        return source.getTask();
    }

    /** Sets this user's password (at least 6 characters). */
    public Task<Void> updatePassword(String password) {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        FirebaseAuth.postToMain(() -> {
            if (password == null || password.length() < 6) {
                source.setException(new FirebaseAuthInvalidCredentialsException(
                        "The given password is invalid. [ Password should be at least 6 characters ]"));
            } else {
                auth.setPassword(uid, password);
                source.setResult(null);
            }
        });
        return source.getTask();
    }
}
