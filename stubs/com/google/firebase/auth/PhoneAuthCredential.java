/*
 * Stand-in for Firebase Authentication's PhoneAuthCredential (firebase-auth): a verification id
 * with the code typed in (or read from the SMS), checked by the local sign-in service.
 */
package com.google.firebase.auth;

public class PhoneAuthCredential extends AuthCredential {

    private final String verificationId;
    private final String smsCode;

    PhoneAuthCredential(String verificationId, String smsCode) {
        this.verificationId = verificationId;
        this.smsCode = smsCode;
    }

    String getVerificationId() {
        return verificationId;
    }

    public String getSmsCode() {
        return smsCode;
    }
}
