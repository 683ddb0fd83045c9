/*
 * Stand-in for Firebase Authentication's PhoneAuthProvider (firebase-auth): verifyPhoneNumber has
 * the local sign-in service make a 6-digit code and write it to the log
 * (tag "FirebaseAuthStandIn", line "SMS code for <phone number>: <code>") instead of sending an
 * SMS, then calls onCodeSent on the main thread. No code is read automatically, so
 * onVerificationCompleted is never called.
 */
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

public class PhoneAuthProvider {

    private PhoneAuthProvider() {
    }

    /**
     * Sends a code to the options' phone number (an E.164 number such as +4915123456789;
     * anything else fails with FirebaseAuthInvalidCredentialsException).
     */
    public static void verifyPhoneNumber(PhoneAuthOptions options) {
        String phone = options.phoneNumber;
        OnVerificationStateChangedCallbacks callbacks = options.callbacks;
        if (phone == null || !phone.matches("\\+[1-9][0-9]{6,14}")) {
            FirebaseAuth.postToMain(() -> callbacks.onVerificationFailed(
                    new FirebaseAuthInvalidCredentialsException(
                            "The format of the phone number provided is incorrect. Please enter the"
                                    + " phone number in a format that can be parsed into E.164"
                                    + " format. [ " + phone + " ]")));
            return;
        }
        String verificationId = options.auth.sendCode(phone);
        ForceResendingToken token = new ForceResendingToken();
        FirebaseAuth.postToMain(() -> callbacks.onCodeSent(verificationId, token));
    }

    public static PhoneAuthCredential getCredential(String verificationId, String smsCode) {
        return new PhoneAuthCredential(verificationId, smsCode);
    }

    /** Given with onCodeSent; passing it back asks for a new code for the same number. */
    public static class ForceResendingToken {
        ForceResendingToken() {
        }
    }

    public abstract static class OnVerificationStateChangedCallbacks {

        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException exception);

        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }
    }
}
