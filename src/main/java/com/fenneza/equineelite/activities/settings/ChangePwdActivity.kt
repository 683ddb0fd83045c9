/*
 * Lets a signed-in user change their password. Each of the three password fields gets an eye icon
 * that shows or hides its text when tapped, and the change button runs validateFields, which
 * checks the inputs in a fixed order before calling changePassword. changePassword reauthenticates
 * with the old password and updates the password through Firebase Auth. It then writes a salted
 * PBKDF2 hash of the new password into the user's document, signs out and opens LoginActivity. The
 * touch listeners share the three Hidden flags, and sp and loadingDialog must be set by initUI
 * before any button tap can reach changePassword.
 */
package com.fenneza.equineelite.activities.settings

import android.content.Context
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.Base64
import android.view.MotionEvent
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.fenneza.equineelite.R
import com.fenneza.equineelite.activities.startUp.LoginActivity
import com.fenneza.equineelite.databinding.ActivityChangePwdBinding
import com.fenneza.equineelite.dialogs.LoadingDialog
import com.fenneza.equineelite.utils.FireRef
import com.fenneza.equineelite.utils.Functions
import com.fenneza.equineelite.utils.SharedPref
import com.google.firebase.auth.EmailAuthProvider
import com.google.firebase.auth.FirebaseAuth
import java.security.SecureRandom
import java.util.Objects
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec

class ChangePwdActivity : AppCompatActivity() {

    private lateinit var binding: ActivityChangePwdBinding
    /**
     * Set while the activity is being constructed to the activity itself; it is only read from
     * initUI and the listeners, which run after onCreate has started.
     */
    private var context: Context = this
    private lateinit var sp: SharedPref
    private lateinit var loadingDialog: LoadingDialog
    /**
     * Each flag is true while its field masks the text, which matches the starting state. The
     * touch listener flips the flag together with the transformation method and the eye icon so
     * the three stay in step.
     */
    private var isOldPwdHidden: Boolean = true
    private var isCnfrmPwdHidden: Boolean = true
    private var isNewPwdHidden: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChangePwdBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Runs after setContentView, so the binding's views exist when the listeners are attached
        // to them.
        initUI()
    }

    private fun initUI() {
        sp = SharedPref(context)
        loadingDialog = LoadingDialog(context, "Loading...")
        clickListeners()
    }

    private fun clickListeners() {
        binding.etOldPassword.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                // The toggle runs only on ACTION_UP when the touch x lands within the end
                // drawable's width of the field's right edge. Any other touch returns false, so
                // the field still handles it for normal editing.
                if (event.rawX >= binding.etOldPassword.right - binding.etOldPassword.compoundDrawables[2].bounds.width()) {
                    if (!isOldPwdHidden) {
                        binding.etOldPassword.transformationMethod = PasswordTransformationMethod.getInstance()

                        binding.etOldPassword.setCompoundDrawablesWithIntrinsicBounds(
                            null,
                            null,
                            ContextCompat.getDrawable(context, R.drawable.ic_eye_disabled),
                            null
                        )
                        isOldPwdHidden = true
                    } else {
                        // HideReturnsTransformationMethod shows the characters as plain text, and
                        // the icon switches to the enabled eye to mark the revealed state.
                        binding.etOldPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()

                        binding.etOldPassword.setCompoundDrawablesWithIntrinsicBounds(
                            null,
                            null,
                            ContextCompat.getDrawable(context, R.drawable.ic_eye_enabled),
                            null
                        )
                        isOldPwdHidden = false
                    }
                    // Returning true consumes the event, so the field's own touch handling does
                    // not run for this tap.
                    return@setOnTouchListener true
                }
            }
            false
        }
        binding.etNewPwd.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                // Same toggle as the old-password field, driven by isNewPwdHidden.
                if (event.rawX >= binding.etNewPwd.right - binding.etNewPwd.compoundDrawables[2].bounds.width()) {
                    if (!isNewPwdHidden) {
                        binding.etNewPwd.transformationMethod = PasswordTransformationMethod.getInstance()

                        binding.etNewPwd.setCompoundDrawablesWithIntrinsicBounds(
                            null,
                            null,
                            ContextCompat.getDrawable(context, R.drawable.ic_eye_disabled),
                            null
                        )
                        isNewPwdHidden = true
                    } else {
                        binding.etNewPwd.transformationMethod = HideReturnsTransformationMethod.getInstance()

                        binding.etNewPwd.setCompoundDrawablesWithIntrinsicBounds(
                            null,
                            null,
                            ContextCompat.getDrawable(context, R.drawable.ic_eye_enabled),
                            null
                        )
                        isNewPwdHidden = false
                    }
                    return@setOnTouchListener true
                }
            }
            false
        }
        binding.etCnfrmPwd.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                // Same toggle for the confirm field, driven by isCnfrmPwdHidden.
                if (event.rawX >= binding.etCnfrmPwd.right - binding.etCnfrmPwd.compoundDrawables[2].bounds.width()) {
                    if (!isCnfrmPwdHidden) {
                        binding.etCnfrmPwd.transformationMethod = PasswordTransformationMethod.getInstance()

                        binding.etCnfrmPwd.setCompoundDrawablesWithIntrinsicBounds(
                            null,
                            null,
                            ContextCompat.getDrawable(context, R.drawable.ic_eye_disabled),
                            null
                        )
                        isCnfrmPwdHidden = true
                    } else {
                        binding.etCnfrmPwd.transformationMethod = HideReturnsTransformationMethod.getInstance()

                        binding.etCnfrmPwd.setCompoundDrawablesWithIntrinsicBounds(
                            null,
                            null,
                            ContextCompat.getDrawable(context, R.drawable.ic_eye_enabled),
                            null
                        )
                        isCnfrmPwdHidden = false
                    }
                    return@setOnTouchListener true
                }
            }
            false
        }

        binding.ivBack.setOnClickListener {
            onBackPressed()
        }

        binding.btnChangePwd.setOnClickListener {
            validateFields()
        }
    }

    /**
     * The checks run top to bottom and only the first one that fails is reported, either as a
     * field error or as a snackbar. For example, old "secret1" with new and confirm both "abc"
     * passes the empty, same-as-old and match checks, then stops at the length check. Values are
     * trimmed, so surrounding spaces are dropped before comparing and sending.
     */
    private fun validateFields() {
        val oldPassword = binding.etOldPassword.text.toString().trim()
        val newPwd = binding.etNewPwd.text.toString().trim()
        val cnfrmPwd = binding.etCnfrmPwd.text.toString().trim()

        when {
            oldPassword.isEmpty() -> {
                Functions.setError(binding.etOldPassword, "Please enter your old password!")
            }
            newPwd.isEmpty() -> {
                Functions.setError(binding.etNewPwd, "Please enter your new password!")
            }
            cnfrmPwd.isEmpty() -> {
                Functions.setError(binding.etCnfrmPwd, "Please enter your confirm password!")
            }
            oldPassword == newPwd -> {
                Functions.showSnackBar(
                    context,
                    "New password should be different from the previous password"
                )
            }
            newPwd != cnfrmPwd -> {
                Functions.showSnackBar(
                    context,
                    "Your entered password didn't match!"
                )
            }
            // This check is reached only once new and confirm are equal, so testing newPwd alone
            // covers both. If every check passes, changePassword gets the current user's email, or
            // an empty string when there is none.
            newPwd.length < 6 -> {
                Functions.showSnackBar(
                    context,
                    "Please enter your password between 6 to 16 characters!"
                )
            }
            else -> changePassword(FirebaseAuth.getInstance().currentUser?.email.orEmpty(), oldPassword, newPwd)
        }
    }

    /**
     * Reauthentication with the old password must succeed before updatePassword is tried. Each
     * failure branch dismisses the loading dialog before showing its message.
     */
    private fun changePassword(email: String, oldPwd: String, newPwd: String) {
        loadingDialog.show()
        val user = FirebaseAuth.getInstance().currentUser
        val authCredential = EmailAuthProvider.getCredential(email, oldPwd)
        // When no user is signed in, user is null and the safe calls skip the whole chain, so none
        // of the listeners below run.
        user?.reauthenticate(authCredential)
            ?.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    user.updatePassword(newPwd).addOnCompleteListener { updateTask ->
                        if (updateTask.isSuccessful) {
                            val updateMap: MutableMap<String, Any> = HashMap()
                            // Only a salted PBKDF2 hash of the password is kept in the user document.
                            val salt = ByteArray(16).also { SecureRandom().nextBytes(it) }
                            // 10000 iterations with a 256-bit key length produce a 32-byte hash.
                            val hash = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256")
                                .generateSecret(PBEKeySpec(newPwd.toCharArray(), salt, 10000, 256)).encoded
                            // The stored value is the salt followed by the hash: 16 + 32 = 48
                            // bytes, which Base64 without line wrapping encodes as 64 characters.
                            // A reader must split the decoded bytes at byte 16 to get the salt
                            // back.
                            updateMap["pwd"] = Base64.encodeToString(salt + hash, Base64.NO_WRAP)
                            // The document id comes from the profile kept in SharedPref, not from
                            // the FirebaseAuth user object.
                            FireRef.USERS.document(sp.profile.uid)
                                .update(updateMap)
                                .addOnCompleteListener {
                                    // This is a completion listener, so it runs whether the
                                    // Firestore update succeeded or failed. After a successful
                                    // password change the user is always signed out and sent to
                                    // LoginActivity.
                                    FirebaseAuth.getInstance().signOut()
                                    loadingDialog.dismiss()
                                    Functions.startActivityWithFlags(
                                        context,
                                        LoginActivity::class.java
                                    )
                                }
                        } else {
                            loadingDialog.dismiss()
                            // Shows the exception's toString text. Objects.requireNonNull throws
                            // if the failed task carries no exception.
                            Functions.showSnackBar(context, Objects.requireNonNull(updateTask.exception).toString())
                        }
                    }
                } else {
                    loadingDialog.dismiss()
                    // Every reauthentication failure is reported as a wrong password, whatever its
                    // cause.
                    Functions.showSnackBar(context, "Your entered password is wrong!")
                }
            }?.addOnFailureListener {
                // The completion listener above also runs on failure, so here the dialog is only
                // dismissed.
                loadingDialog.dismiss()
            }
    }
}
