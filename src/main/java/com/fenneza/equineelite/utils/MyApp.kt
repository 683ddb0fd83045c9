/*
 * Application subclass that, at process start, reads the saved isDarkMode flag and sets the
 * app-wide night mode before any activity exists.
 */
package com.fenneza.equineelite.utils

import android.app.Application
import androidx.appcompat.app.AppCompatDelegate

class MyApp : Application() {

    override fun onCreate() {
        super.onCreate()
        applyNightModeSetting()
    }

    private fun applyNightModeSetting() {
        // Same file and key that SharedPref.saveBoolean writes, so toggling that flag takes effect
        // on next launch.
        val sharedPreferences = getSharedPreferences("data", MODE_PRIVATE)
        val isDarkMode = sharedPreferences.getBoolean("isDarkMode", false)

        if (isDarkMode) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }
    }
}
