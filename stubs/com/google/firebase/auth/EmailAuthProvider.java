/*
 * Stand-in for Firebase Authentication's EmailAuthProvider (firebase-auth): makes an email and
 * password credential for the local sign-in service (used to reauthenticate a user).
 */
package com.google.firebase.auth;

public class EmailAuthProvider {

    private EmailAuthProvider() {
    }

    public static AuthCredential getCredential(String email, String password) {
        return new EmailCredential(email, password);
    }

    static final class EmailCredential extends AuthCredential {
        final String email;
        final String password;

        EmailCredential(String email, String password) {
            this.email = email;
            this.password = password;
        }
    }
}
