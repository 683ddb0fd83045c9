/*
 * Stand-in for Firebase Authentication's PhoneAuthOptions (firebase-auth): the phone number and
 * callbacks for PhoneAuthProvider.verifyPhoneNumber with the local sign-in service. The timeout,
 * activity and resend token are accepted; the stand-in has no auto-retrieval to time out, and every
 * send (first or resend) makes a new code.
 */
package com.google.firebase.auth;

import android.app.Activity;

import java.util.concurrent.TimeUnit;

/**
 * Carries the phone number and callbacks that PhoneAuthProvider.verifyPhoneNumber reads.
 */
public class PhoneAuthOptions {

    final FirebaseAuth auth;
    final String phoneNumber;
    final PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks;

    private PhoneAuthOptions(Builder builder) {
        this.auth = builder.auth;
        this.phoneNumber = builder.phoneNumber;
        this.callbacks = builder.callbacks;
    }

    public static Builder newBuilder(FirebaseAuth auth) {
        return new Builder(auth);
    }

    public static class Builder {
        private final FirebaseAuth auth;
        private String phoneNumber;
        private PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks;

        Builder(FirebaseAuth auth) {
            this.auth = auth;
        }

        public Builder setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
            return this;
        }

        /**
         * The range check matches Firebase, but the timeout is then dropped rather than stored.
         */
        public Builder setTimeout(Long timeout, TimeUnit unit) {
            long seconds = unit.toSeconds(timeout);
            if (seconds < 0 || seconds > 120) {
                throw new IllegalArgumentException(
                        "We only support 0-120 seconds for sms-auto-retrieval timeout");
            }
            return this;
        }

        /**
         * Firebase uses the activity for its verification flow; here it is ignored.
         */
        public Builder setActivity(Activity activity) {
            return this;
        }

        public Builder setCallbacks(PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks) {
            this.callbacks = callbacks;
            return this;
        }

        public Builder setForceResendingToken(PhoneAuthProvider.ForceResendingToken token) {
            return this;
        }

        public PhoneAuthOptions build() {
            if (auth == null) {
                throw new NullPointerException("FirebaseAuth instance cannot be null");
            }
            if (phoneNumber == null) {
                throw new NullPointerException("You must specify a phone number");
            }
            if (callbacks == null) {
                throw new NullPointerException("You must specify callbacks on your PhoneAuthOptions");
            }
            return new PhoneAuthOptions(this);
        }
    }
}
