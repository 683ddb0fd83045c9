/*
 * Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), which the registries
 * here do not serve. A plain local sign-in service: phone verification makes a random 6-digit code
 * and writes it to the log as the SMS would carry it, with
 *     Log.i("FirebaseAuthStandIn", "SMS code for <phone number>: <code>")
 * Only that code, with its verification id, signs in. One phone number always gets the same uid
 * (derived from the number). The signed-in user is kept in memory for the process until signOut.
 * Tasks are real play-services Tasks, completed on the main thread.
 */
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public class FirebaseAuth {

    /** The log tag under which the verification code is written. */
    static final String LOG_TAG = "FirebaseAuthStandIn";

    private static FirebaseAuth instance;

    private final SecureRandom random = new SecureRandom();
    /** verification id -> {phone number, code}, until used to sign in. */
    private final Map<String, String[]> pendingVerifications = new HashMap<>();
    /** uid -> password set with FirebaseUser.updatePassword. */
    private final Map<String, String> passwords = new HashMap<>();
    private FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    /** The signed-in user, or null (Kotlin: {@code currentUser}). */
    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public synchronized void signOut() {
        currentUser = null;
    }

    /** Signs in with a phone credential whose code matches the one sent for its verification id. */
    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        TaskCompletionSource<AuthResult> source = new TaskCompletionSource<>();
        postToMain(() -> {
            try {
                String phone = consumePhoneCredential(credential);
                FirebaseUser user = new FirebaseUser(this, uidForPhone(phone));
                synchronized (this) {
                    currentUser = user;
                }
                source.setResult(new AuthResult(user));
            } catch (FirebaseAuthInvalidCredentialsException e) {
                source.setException(e);
            }
        });
        return source.getTask();
    }

    static void postToMain(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** Makes and "sends" a code for {@code phone}; returns the verification id. */
    synchronized String sendCode(String phone) {
        String code = String.format(Locale.US, "%06d", random.nextInt(1_000_000));
        String verificationId = UUID.randomUUID().toString();
        pendingVerifications.put(verificationId, new String[]{phone, code});
        Log.i(LOG_TAG, "SMS code for " + phone + ": " + code);
        return verificationId;
    }

    /**
     * The phone number a phone credential proves; its verification is used up. Any other
     * credential, an unknown verification id or a wrong code fails.
     */
    synchronized String consumePhoneCredential(AuthCredential credential)
            throws FirebaseAuthInvalidCredentialsException {
        if (!(credential instanceof PhoneAuthCredential)) {
            throw new FirebaseAuthInvalidCredentialsException(
                    "The supplied auth credential is malformed or has expired.");
        }
        PhoneAuthCredential phoneCredential = (PhoneAuthCredential) credential;
        String[] pending = pendingVerifications.get(phoneCredential.getVerificationId());
        if (pending == null) {
            throw new FirebaseAuthInvalidCredentialsException(
                    "The verification ID used to create the phone auth credential is invalid.");
        }
        if (!pending[1].equals(phoneCredential.getSmsCode())) {
            throw new FirebaseAuthInvalidCredentialsException(
                    "The sms verification code used to create the phone auth credential is invalid."
                            + " Please resend the verification code sms and be sure to use the"
                            + " verification code provided by the user.");
        }
        pendingVerifications.remove(phoneCredential.getVerificationId());
        return pending[0];
    }

    synchronized String passwordOf(String uid) {
        return passwords.get(uid);
    }

    synchronized void setPassword(String uid, String password) {
        passwords.put(uid, password);
    }

    /** A stable 28-character uid for a phone number: the start of the hex SHA-256 of it. */
    static String uidForPhone(String phone) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest(("phone:" + phone).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format(Locale.US, "%02x", b & 0xff));
            }
            return sb.substring(0, 28);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
