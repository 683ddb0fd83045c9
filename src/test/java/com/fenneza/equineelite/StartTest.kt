/*
 * Checks which screen SplashActivity opens for three account states: signed out, signed in with
 * the profile-completed flag, and signed in without it. Each test sets up its state, then
 * screenAfterSplash starts the splash, advances the looper clock and returns the class name of the
 * activity it started.
 */
package com.fenneza.equineelite

import com.fenneza.equineelite.activities.main.HomeActivity
import com.fenneza.equineelite.activities.startUp.CreateProfileActivity
import com.fenneza.equineelite.activities.startUp.LoginActivity
import com.fenneza.equineelite.activities.startUp.SplashActivity
import com.fenneza.equineelite.utils.Const
import com.fenneza.equineelite.utils.SharedPref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** S1: the splash screen shows the version, then after 1.5 s opens the screen the account needs. */
class StartTest : AppTest() {

    private fun screenAfterSplash(): String? {
        val splash = start(SplashActivity::class.java)
        assertEquals("Version 1.0", splash.findViewById<android.widget.TextView>(R.id.tvVersion).text.toString())
        // Nothing may start after 1000 ms. The next 500 ms reaches the 1.5 s delay, so the
        // activity started then is the one returned.
        idle(1000)
        assertNull("not before 1.5 s", shadowOf(splash).peekNextStartedActivity())
        idle(500)
        return startedBy(splash).component?.className
    }

    @Test
    fun signedOutOpensLogin() {
        assertEquals(LoginActivity::class.java.name, screenAfterSplash())
    }

    @Test
    fun signedInWithProfileOpensHome() {
        signIn("+4915123456789")
        // This flag is what selects Home; the next test leaves it unset and must get
        // CreateProfile.
        SharedPref(app).saveBoolean(Const.IS_PROFILE_COMPLETED, true)
        assertEquals(HomeActivity::class.java.name, screenAfterSplash())
    }

    @Test
    fun signedInWithoutProfileOpensCreateProfile() {
        signIn("+4915123456780")
        assertEquals(CreateProfileActivity::class.java.name, screenAfterSplash())
    }
}
