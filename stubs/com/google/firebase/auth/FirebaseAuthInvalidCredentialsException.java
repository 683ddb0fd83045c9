/*
 * Stand-in for Firebase Authentication's FirebaseAuthInvalidCredentialsException (firebase-auth):
 * what the local sign-in service fails with for a malformed phone number, a wrong code or an
 * unknown verification id. It extends the real FirebaseException of firebase-common.
 */
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

public class FirebaseAuthInvalidCredentialsException extends FirebaseException {

    public FirebaseAuthInvalidCredentialsException(String message) {
        super(message);
    }
}
