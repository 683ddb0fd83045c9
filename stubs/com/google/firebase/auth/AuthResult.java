/*
 * Stand-in for Firebase Authentication's AuthResult (firebase-auth): the result of a sign-in with
 * the local sign-in service, carrying the signed-in user.
 */
package com.google.firebase.auth;

public class AuthResult {

    private final FirebaseUser user;

    AuthResult(FirebaseUser user) {
        this.user = user;
    }

    public FirebaseUser getUser() {
        return user;
    }
}
