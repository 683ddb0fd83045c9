/*
 * Runs the sign-up screen, where a form is checked field by field before a User is built from it.
 * Taps on the eye icons switch each password field between masked and plain text, with separate
 * flags for each field. getDataFromUser stops at the first failed check, or builds a User and
 * hands it with the password to allowSignUp, which shows the loading dialog. saveToFB gets a
 * messaging token, stores the user locally and in the USERS collection, and opens
 * CreateProfileActivity once the write succeeds. sp and loadingDialog are lateinit and are set in
 * initUI, so initUI must run before any listener fires.
 */
package com.fenneza.equineelite.activities.startUp

import android.os.Bundle
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.MotionEvent
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.fenneza.equineelite.R
import com.fenneza.equineelite.databinding.ActivitySignUpBinding
import com.fenneza.equineelite.dialogs.LoadingDialog
import com.fenneza.equineelite.models.User
import com.fenneza.equineelite.utils.FireRef
import com.fenneza.equineelite.utils.Functions
import com.fenneza.equineelite.utils.SharedPref
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson

class SignUpActivity : AppCompatActivity() {
    private lateinit var binding: ActivitySignUpBinding
    val context = this@SignUpActivity
    /**
     * Tracks whether etPwd masks its text; it starts true, so the first tap on the icon reveals
     * the password.
     */
    private var isPwdHidden = true
    /**
     * Shown by allowSignUp and dismissed by the saveToFB callbacks.
     */
    lateinit var loadingDialog: LoadingDialog
    /**
     * Same flag as isPwdHidden, but for the confirm-password field, so each field toggles on
     * its own.
     */
    private var isCnfrmPwdHidden = true
    /**
     * Set in initUI; saveToFB saves the profile through it.
     */
    lateinit var sp: SharedPref
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySignUpBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initUI()
    }

    private fun initUI() {
        // These fields are set before clickListeners so no tap can reach an uninitialised lateinit
        // field.
        sp = SharedPref(context)
        loadingDialog = LoadingDialog(context, "Loading...")
        Functions.changeTaskBarColor(context, R.color.purple_500)
        clickListeners()

    }

    private fun clickListeners() {
        binding.btnSignUp.setOnClickListener {
            getDataFromUser()
        }
        // A tap counts only on ACTION_UP with rawX inside the icon's width from the field's right
        // edge. For example, with right = 1000 and an icon 60 wide, a tap at 940 or more toggles.
        // Returning true consumes the tap; any other touch returns false so normal editing goes
        // on.
        binding.etPwd.setOnTouchListener { view, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                // Index 2 is the right-hand compound drawable
                if (event.rawX >= (binding.etPwd.right - binding.etPwd.compoundDrawables[2].bounds.width())) {
                    // When the password is visible, mask it and show the disabled eye; otherwise
                    // reveal it and show the enabled eye.
                    if (!isPwdHidden) {
                        binding.etPwd.transformationMethod = PasswordTransformationMethod.getInstance() // Hide the password
                        binding.etPwd.setCompoundDrawablesWithIntrinsicBounds(
                            null,
                            null,
                            ContextCompat.getDrawable(context, R.drawable.ic_eye_disabled), // Disabled icon
                            null
                        )
                        isPwdHidden = true
                    } else {
                        binding.etPwd.transformationMethod =
                            HideReturnsTransformationMethod.getInstance() // Show the password
                        binding.etPwd.setCompoundDrawablesWithIntrinsicBounds(
                            null,
                            null,
                            ContextCompat.getDrawable(context, R.drawable.ic_eye_enabled), // Enabled icon
                            null
                        )
                        isPwdHidden = false
                    }
                    return@setOnTouchListener true
                }
            }
            false

        }

        // Same toggle as etPwd, but it reads and flips isCnfrmPwdHidden.
        binding.etCnfrmPwd.setOnTouchListener { view, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                // Index 2 is the right-hand compound drawable
                if (event.rawX >= (binding.etCnfrmPwd.right - binding.etCnfrmPwd.compoundDrawables[2].bounds.width())) {
                    if (!isCnfrmPwdHidden) {
                        binding.etCnfrmPwd.transformationMethod =
                            PasswordTransformationMethod.getInstance() // Hide the password
                        binding.etCnfrmPwd.setCompoundDrawablesWithIntrinsicBounds(
                            null,
                            null,
                            ContextCompat.getDrawable(context, R.drawable.ic_eye_disabled), // Disabled icon
                            null
                        )
                        isCnfrmPwdHidden = true
                    } else {
                        binding.etCnfrmPwd.transformationMethod =
                            HideReturnsTransformationMethod.getInstance() // Show the password
                        binding.etCnfrmPwd.setCompoundDrawablesWithIntrinsicBounds(
                            null,
                            null,
                            ContextCompat.getDrawable(context, R.drawable.ic_eye_enabled), // Enabled icon
                            null
                        )
                        isCnfrmPwdHidden = false
                    }
                    return@setOnTouchListener true
                }
            }
            false
        }

        binding.llSignin.setOnClickListener {
            Functions.startActivity(context, LoginActivity::class.java)

        }
    }

    /**
     * Inputs are trimmed, then checked in a fixed order; each failure marks its field and returns,
     * so only the first error shows. For example, pwd "abc12" stops at the length check even when
     * the confirm field is empty.
     */
    private fun getDataFromUser() {
        val fName = binding.etFirstName.text.toString().trim()
        val lName = binding.etLastName.text.toString().trim()
        val email = binding.etEmail.text.toString().trim()
        val pwd = binding.etPwd.text.toString().trim()
        val cnfrmPwd = binding.etCnfrmPwd.text.toString().trim()

        if (fName.isEmpty()) {
            Functions.setError(binding.etFirstName, "Please enter first name")
            return
        }
        if (lName.isEmpty()) {
            Functions.setError(binding.etLastName, "Please enter last name")
            return
        }
        if (email.isEmpty()) {
            Functions.setError(binding.etEmail, "Please enter your email")
            return
        }
        if (!Functions.isValidEmailAddress(email)) {
            Functions.setError(binding.etEmail, "Your entered email is invalid")
            return
        }
        if (pwd.isEmpty()) {
            Functions.setError(binding.etPwd, "Please enter your password")
            return
        }
        // Minimum length is 6, so "abcdef" passes this check.
        if (pwd.length < 6) {
            Functions.setError(binding.etPwd, "Please enter your pwd")
            return
        }
        if (cnfrmPwd.length < 6) {
            Functions.setError(binding.etCnfrmPwd, "Please enter your confirm password")
            return
        }
        if (cnfrmPwd.isEmpty()) {
            Functions.setError(binding.etCnfrmPwd, "Please enter confirm password")
            return
        }
        // On a mismatch both fields are marked, so the user sees which pair to retype.
        if (cnfrmPwd != pwd) {
            Functions.setError(
                binding.etPwd, "Your password and " +
                        "confirm password is not same"
            )
            Functions.setError(
                binding.etCnfrmPwd, "Your password and" +
                        " confirm password is not same"
            )
            return
        }

        // Only the names go into the User; the password travels separately to allowSignUp. name
        // joins them with one space, so "Ann" and "Lee" give "Ann Lee".
        val user = User()
        user.firstName = fName
        user.lastName = lName
        user.name = "$fName $lName"

        allowSignUp(user, pwd)

    }


    /**
     * Needs 12 or more characters plus at least one uppercase letter, one lowercase letter, one
     * digit and one character that is not an ASCII letter or digit. Each pattern is wrapped in .*
     * because matches must cover the whole string. "Passw0rd!Abc" passes, while "password123!"
     * fails for lack of an uppercase letter.
     */
    private fun validatePassword(password: String): Boolean {
        if (password.length < 12) {
            return false
        }
        if (!password.matches(Regex(".*[A-Z].*"))) {
            return false
        }
        if (!password.matches(Regex(".*[a-z].*"))) {
            return false
        }
        if (!password.matches(Regex(".*\\d.*"))) {
            return false
        }
        if (!password.matches(Regex(".*[^A-Za-z0-9].*"))) {
            return false
        }
        return true
    }

    /**
     * Shows the loading dialog, which stays up until a dismiss call.
     */
    private fun allowSignUp(user: User, pwd: String) {
        loadingDialog.show()

    }

    /**
     * The messaging token is fetched asynchronously. On a non-empty token, uid and token are set
     * on the user, the profile is saved to SharedPref and then written to USERS under uid. The
     * local save comes before the write, so it stays even if the write fails.
     */
    private fun saveToFB(uid: String, user: User) {
        FirebaseMessaging.getInstance().token.addOnSuccessListener { token ->
            if (!TextUtils.isEmpty(token)) {
                user.uid = uid
                user.token = token
                sp.saveProfile(user)
                val task = FireRef.USERS.document(uid).set(user)
                task.addOnCompleteListener {
                    // Navigation happens only after a successful write; the dialog is dismissed in
                    // both outcomes.
                    if (it.isSuccessful) {
                        Functions.startActivityWithFlagsAndData(
                            context,
                            CreateProfileActivity::class.java,
                            Gson(),
                            user
                        )
                    }
                    loadingDialog.dismiss()
                }
            }
        }.addOnFailureListener {
            // If message is null, toString() gives the text "null", and that text is shown.
            Functions.showSnackBar(context, it.message.toString())
            loadingDialog.dismiss()
        }.addOnCanceledListener {
            // A cancelled token request only closes the dialog, with no message.
            loadingDialog.dismiss()
        }
    }
}
