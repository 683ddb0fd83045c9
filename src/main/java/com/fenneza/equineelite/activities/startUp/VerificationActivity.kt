/*
 * Runs SMS phone verification with Firebase Phone Auth and sends the user on to the home screen or
 * to profile creation. On creation it reads the phone number, shows a loading dialog, starts a
 * 60-second watchdog and asks Firebase to send a code. The callbacks store the verification id and
 * resend token, then swap the watchdog for a visible resend countdown. A typed or auto-read code
 * becomes a credential. The users collection is then searched by phone before sign-in: known users
 * go home with their stored profile, and new users get a messaging token saved and move to profile
 * creation.
 */
package com.fenneza.equineelite.activities.startUp

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.fenneza.equineelite.R
import com.fenneza.equineelite.activities.main.HomeActivity
import com.fenneza.equineelite.databinding.ActivityVerificationBinding
import com.fenneza.equineelite.dialogs.LoadingDialog
import com.fenneza.equineelite.models.User
import com.fenneza.equineelite.utils.Const
import com.fenneza.equineelite.utils.FireRef
import com.fenneza.equineelite.utils.Functions
import com.fenneza.equineelite.utils.SharedPref
import com.google.firebase.FirebaseException
import com.google.firebase.FirebaseTooManyRequestsException
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson

import java.util.Objects
import java.util.concurrent.TimeUnit

class VerificationActivity : AppCompatActivity() {

    lateinit var binding: ActivityVerificationBinding


    private lateinit var context: Context
    private lateinit var sh: SharedPref
    lateinit var loadingDialog: LoadingDialog
    /**
     * Built in callBacks() and captured by the options in both sendCode and
     * resendVerificationCode, so it has to be assigned before either of them runs.
     */
    private lateinit var mCallbacks: PhoneAuthProvider.OnVerificationStateChangedCallbacks

    private var phone = ""

    /**
     * Stays empty until onCodeSent fills it; it is paired with the code the user types.
     */
    var mVerificationId = ""
    lateinit var user: User
    /**
     * Set only in onCodeSent and read by the resend button.
     */
    private lateinit var mResendToken: PhoneAuthProvider.ForceResendingToken

    private var countdownTimer: CountDownTimer? = null
    /**
     * Used as both the length and the tick interval, so the watchdog does nothing until its single
     * onFinish after 60 seconds.
     */
    private val timeoutDuration: Long = 60000L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVerificationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initObj()
        clickListeners()
    }

    /**
     * Cancelling the watchdog stops its onFinish from touching views and the dialog after the
     * activity is gone.
     */
    override fun onDestroy() {
        countdownTimer?.cancel()
        countdownTimer = null
        loadingDialog.dismiss()
        super.onDestroy()
    }



    private fun initObj() {
        context = this

        if (Functions.isDarkMode(context)) Functions.changeStatusBarColor(context, R.color.whiteGrey, true)

        sh = SharedPref(context)
        loadingDialog = LoadingDialog(context, "Loading...")

        // A missing extra turns into the string "null" through toString on a null String?.
        phone = intent.getStringExtra("phone").toString()
        binding.textView.text = "Enter the code sent to your phone number " + Functions.hidePhoneNumber(phone)

        // The dialog stays up until onCodeSent, onVerificationFailed, the watchdog or a sign-in
        // branch dismisses it.
        loadingDialog.show()
        startTimeoutTimer()

        // Order matters: sendCode passes mCallbacks, which callBacks() must have created first.
        callBacks()
        sendCode(phone)
    }

    private fun startTimeoutTimer() {
        countdownTimer = object : CountDownTimer(timeoutDuration, timeoutDuration) {
            override fun onTick(millisUntilFinished: Long) {
            }
            override fun onFinish() {
                loadingDialog.dismiss()
                // Once the watchdog fires, no code has arrived within 60 seconds, so resending is
                // hidden.
                binding.btnResend.visibility = View.INVISIBLE
                Toast.makeText(context,
                    "Timeout occurred. Please check your internet connection.",
                    Toast.LENGTH_SHORT).show()
            }
        }.start()
    }


    private fun clickListeners() {
        // Back Button
        binding.ivBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }

        // Resend Button
        binding.btnResend.setOnClickListener {
            // The countdown from startTimer shows numbers on this button, so taps during it are
            // ignored. Taps act only after its onFinish sets this exact label.
            if (binding.btnResend.text == "R E S E N D") {
                resendVerificationCode(phone, mResendToken)
            }
        }

        // Verify Button
        binding.btnVerify.setOnClickListener {
            val pinView = Objects.requireNonNull(binding.pinView.text).toString().trim()
            Log.d("abc", pinView)
            // Accepts a trimmed code of six or more characters. For example, "12345" fails the
            // length test and gets the snackbar.
            if (pinView.isNotEmpty() && pinView.length >= 6) {
                verifyPhoneNumberWithCode(mVerificationId, pinView)
            } else {
                Functions.showSnackBar(context, "Your entered code in invalid. Please enter valid code and try again.")
            }
        }

    }


    private fun callBacks() {
        mCallbacks = object : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
            override fun onVerificationCompleted(phoneAuthCredential: PhoneAuthCredential) {
                // smsCode is null when verification finished without an SMS being read. In that
                // case the given credential signs in as it is.
                val code = phoneAuthCredential.smsCode
                // An auto-read code goes through the same path as a typed one, and the pin view is
                // filled so the user sees it.
                if (code != null) {
                    verifyPhoneNumberWithCode(mVerificationId, code)
                    binding.pinView.setText(code)
                } else checkUserExistenceInDB(phoneAuthCredential)
            }
            override fun onVerificationFailed(e: FirebaseException) {
                loadingDialog.dismiss()
                // Invalid-credential and rate-limit errors show Firebase's own message, with a
                // fallback if it is null. Any other error is prefixed with "Verification failed".
                val errorMessage = when (e) {
                    is FirebaseAuthInvalidCredentialsException -> e.message ?: "Invalid credentials"
                    is FirebaseTooManyRequestsException -> e.message ?: "Too many requests"
                    else -> "Verification failed: ${e.message}"
                }
                Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show()
            }

            override fun onCodeSent(verificationId: String, forceResendingToken: PhoneAuthProvider.ForceResendingToken) {
                // These two values make manual verification and resending possible.
                mVerificationId = verificationId
                mResendToken = forceResendingToken
                loadingDialog.dismiss()

                // Cancel the timeout timer
                countdownTimer?.cancel()
                // A code has been sent, so the watchdog timeout no longer applies.
                countdownTimer = null

                Toast.makeText(context, "Code Sent", Toast.LENGTH_SHORT).show()
                startTimer()
            }
        }
    }


    private fun startTimer() {
        // Counts down on the button roughly once a second: 59, 58, and so on, then "R E S E N D"
        // at 60 seconds.
        var sec = 59
        object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding.btnResend.text = "" + sec--
            }

            override fun onFinish() {
                binding.btnResend.text = "R E S E N D"
            }
        }.start()
    }


    private fun verifyPhoneNumberWithCode(verificationId: String, code: String) {
        // A wrong code still produces a credential. The mismatch only shows up when
        // signInWithCredential fails.
        val credential = PhoneAuthProvider.getCredential(verificationId, code)
        checkUserExistenceInDB(credential)
    }


    private fun checkUserExistenceInDB(credential: PhoneAuthCredential) {
        // Looks up the user by the phone field before signing in and takes the first matching
        // document as the profile.
        FireRef.USERS.whereEqualTo("phone", phone).get().addOnCompleteListener { task ->
                if (task.isSuccessful && task.result != null && task.result.documents.size > 0) {
                    // Saving the profile before sign-in means it is already stored locally when
                    // HomeActivity opens.
                    user = task.result.documents[0].toObject(User::class.java)!!

                    // Save Profile
                    sh.saveProfile(user)
                    signInByCredential(credential, true)
                } else {
                    signInByCredential(credential, false)
                }
            }.addOnFailureListener { e -> Toast.makeText(context, e.message, Toast.LENGTH_SHORT).show() }
    }



    private fun sendCode(phoneNumber: String) {
        // The 60-second timeout bounds how long Firebase waits for automatic code retrieval.
        // Results arrive through mCallbacks.
        val options = PhoneAuthOptions.newBuilder(FireRef.AUTH)
                .setPhoneNumber(phoneNumber)
                .setTimeout(60L, TimeUnit.SECONDS)
                .setActivity(this)
                .setCallbacks(mCallbacks)
                .build()
        PhoneAuthProvider.verifyPhoneNumber(options)

    }



    private fun resendVerificationCode(phoneNumber: String, token: PhoneAuthProvider.ForceResendingToken) {
        val options = PhoneAuthOptions.newBuilder(FireRef.AUTH)
                .setPhoneNumber(phoneNumber)
                .setTimeout(60L, TimeUnit.SECONDS)
                .setActivity(this)
                .setCallbacks(mCallbacks)
                .setForceResendingToken(token)
                .build()

        PhoneAuthProvider.verifyPhoneNumber(options)
    }

    private fun signInByCredential(credential: PhoneAuthCredential, isExist: Boolean) {
        FireRef.AUTH.signInWithCredential(credential)
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        // Known users skip profile creation: the completed flag is stored and the
                        // fetched user is passed on to HomeActivity through Gson.
                        if (isExist) {
                            loadingDialog.dismiss()
                            // Save the is completed to true here
                            sh.saveBoolean(Const.IS_PROFILE_COMPLETED, true)
                            // Send the user to the home activity
                            Functions.startActivityWithFlagsAndData(context, HomeActivity::class.java, Gson(), user)
                        } else {
                            // A new account has no stored profile, so its uid goes to saveToFB to
                            // build one.
                            saveToFB(task.result.user!!.uid)
                        }
                    } else {
                        // Each branch dismisses the dialog so a failed sign-in does not leave the
                        // screen blocked.
                        loadingDialog.dismiss()
                        Toast.makeText(context, "Signin Failed", Toast.LENGTH_SHORT).show()
                    }
                }
                .addOnFailureListener { e ->
                    Toast.makeText(context, "" + e.message, Toast.LENGTH_SHORT).show()
                    loadingDialog.dismiss()
                }
    }


    private fun saveToFB(uid: String) {
        // Fetches the Firebase Cloud Messaging token for this device before building the new
        // user's local profile.
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener { task ->
                if (task.isSuccessful && task.result != null) {
                    val token = task.result
                    loadingDialog.dismiss()
                    // The new profile holds only the phone, the token and the uid; the remaining
                    // details are collected in CreateProfileActivity.
                    val newUser = User()
                    newUser.phone = phone
                    newUser.token = token
                    newUser.uid = uid
                    sh.saveProfile(newUser)
                    Functions.startActivityWithFlags(context, CreateProfileActivity::class.java)
                } else {
                    loadingDialog.dismiss()
                    // Reached when the token task did not succeed or returned no token, and
                    // reports the task's exception message.
                    Toast.makeText(context, "Error: ${task.exception!!.message}", Toast.LENGTH_SHORT).show()
                }
            }
            .addOnFailureListener { e ->
                Functions.showSnackBar(context, e.message!!)
                loadingDialog.dismiss()
            }
    }


}
