package com.fenneza.equineelite

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.google.firebase.FirebaseException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.time.Duration

val app get() = RuntimeEnvironment.getApplication()

/** Runs what the main looper has due, after moving the clock on by [ms]. */
fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

/** Starts [cls] as the system would, through onResume, with what its start-up posted done. */
fun <T : Activity> start(cls: Class<T>, intent: Intent = Intent(app, cls)): T =
    Robolectric.buildActivity(cls, intent).setup().get().also { idle() }

/** The intent [from] started last. */
fun startedBy(from: Activity): Intent = shadowOf(from).nextStartedActivity

/** Starts the activity that [from] started last. */
@Suppress("UNCHECKED_CAST")
fun next(from: Activity): Activity = startedBy(from).let {
    start(Class.forName(it.component!!.className) as Class<Activity>, it)
}

/** The code the sign-in stand-in logged for [phone], as the SMS would carry it. */
fun smsCode(phone: String): String = ShadowLog.getLogsForTag("FirebaseAuthStandIn")
    .last { it.msg.startsWith("SMS code for $phone:") }.msg.substringAfterLast(": ")

/** Signs [phone] in through the sign-in stand-in; returns the uid. */
fun signIn(phone: String): String {
    var verificationId = ""
    PhoneAuthProvider.verifyPhoneNumber(
        PhoneAuthOptions.newBuilder(FirebaseAuth.getInstance()).setPhoneNumber(phone)
            .setCallbacks(object : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
                override fun onVerificationCompleted(credential: PhoneAuthCredential) {}
                override fun onVerificationFailed(exception: FirebaseException) {}
                override fun onCodeSent(id: String, token: PhoneAuthProvider.ForceResendingToken) {
                    verificationId = id
                }
            }).build()
    )
    idle()
    FirebaseAuth.getInstance().signInWithCredential(PhoneAuthProvider.getCredential(verificationId, smsCode(phone)))
    idle()
    return FirebaseAuth.getInstance().currentUser!!.uid
}
