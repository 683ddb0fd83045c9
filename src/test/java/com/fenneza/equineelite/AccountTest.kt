package com.fenneza.equineelite

import android.app.Activity
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.fenneza.equineelite.activities.main.HomeActivity
import com.fenneza.equineelite.activities.startUp.CreateProfileActivity
import com.fenneza.equineelite.activities.startUp.LoginActivity
import com.fenneza.equineelite.activities.startUp.VerificationActivity
import com.fenneza.equineelite.models.User
import com.fenneza.equineelite.utils.Const
import com.fenneza.equineelite.utils.FireRef
import com.fenneza.equineelite.utils.SharedPref
import com.hbb20.CountryCodePicker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** S2-S10: sign-in, profile, home shell, settings, logout, notifications and blocked users. */
@Config(shadows = [AccountTest.DeviceToken::class])
class AccountTest : AppTest() {
    /**
     * The device's messaging token, which FCM asks Play services for; Robolectric has none
     * (the real call fails with MISSING_INSTANCEID_SERVICE).
     */
    @Implements(FirebaseMessaging::class)
    class DeviceToken {
        companion object {
            const val TOKEN = "token-of-this-device"
        }

        @Implementation
        fun getToken(): Task<String> = Tasks.forResult(TOKEN)
    }

    private val phone = "+4915123456789"

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    private fun Activity.click(id: Int) = findViewById<View>(id).performClick().also { idle() }

    /** Login with a German number, up to the code screen. */
    private fun codeScreen(number: String = "15123456789"): Activity {
        val login = start(LoginActivity::class.java)
        login.findViewById<CountryCodePicker>(R.id.ccp).setCountryForNameCode("DE")
        login.type(R.id.et_phone, number)
        login.click(R.id.btn_send_code)
        return next(login)
    }

    /** Types [code] on the code screen and taps Verify. */
    private fun Activity.verify(code: String) {
        type(R.id.pinView, code)
        click(R.id.btn_verify)
    }

    /** S2: a new phone number signs in with the code it was sent and goes on to create its profile. */
    @Test
    fun newPhoneSignsInAndCreatesAProfile() {
        val verification = codeScreen()
        assertTrue(verification is VerificationActivity)
        assertEquals("Enter the code sent to your phone number +4********6789", verification.text(R.id.textView))
        verification.verify(smsCode(phone))

        assertEquals(CreateProfileActivity::class.java.name, startedBy(verification).component?.className)
        val uid = FireRef.AUTH.currentUser!!.uid
        assertEquals(listOf(phone, uid, DeviceToken.TOKEN), SharedPref(app).profile.let { listOf(it.phone, it.uid, it.token) })
        assertFalse(SharedPref(app).getBoolean(Const.IS_PROFILE_COMPLETED))
    }

    /** S2: a known phone number goes to Home with its saved profile. */
    @Test
    fun knownPhoneOpensHomeWithItsProfile() {
        val anna = User(firstName = "Anna", username = "anna", phone = phone, uid = "u-anna")
        FireRef.USERS.document(anna.uid).set(anna)
        idle()
        val verification = codeScreen()
        verification.verify(smsCode(phone))

        assertEquals(HomeActivity::class.java.name, startedBy(verification).component?.className)
        assertEquals("anna", SharedPref(app).profile.username)
        assertTrue(SharedPref(app).getBoolean(Const.IS_PROFILE_COMPLETED))
    }

    /** S2: a bad number is refused; a wrong code shows an error and stays signed out. */
    @Test
    fun badNumberAndWrongCodeAreRefused() {
        val login = start(LoginActivity::class.java)
        login.type(R.id.et_phone, "12")
        login.click(R.id.btn_send_code)
        assertEquals("Please enter valid phone number", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(login).nextStartedActivity)

        val verification = codeScreen()
        val right = smsCode(phone)
        verification.verify(if (right == "000000") "111111" else "000000")
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("The sms verification code used to create the phone auth credential is invalid."))
        assertNull(FireRef.AUTH.currentUser)
        assertNull(shadowOf(verification).nextStartedActivity)
    }
}
