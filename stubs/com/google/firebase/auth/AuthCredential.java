/*
 * Stand-in for Firebase Authentication's AuthCredential (firebase-auth): the base type of the
 * credentials the local sign-in service accepts (PhoneAuthCredential, email credential).
 */
package com.google.firebase.auth;

public abstract class AuthCredential {

    AuthCredential() {
    }
}
