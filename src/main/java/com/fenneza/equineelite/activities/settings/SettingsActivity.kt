/*
 * Acts as the settings hub. It restores the dark-mode switch from the stored "isDarkMode" flag,
 * then attaches a listener that saves the flag and applies the app-wide night mode. Four rows open
 * the notification settings, terms, about and help screens.
 */
package com.fenneza.equineelite.activities.settings

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import com.fenneza.equineelite.databinding.ActivitySettingsBinding
import com.fenneza.equineelite.utils.Functions
import com.fenneza.equineelite.utils.SharedPref

class SettingsActivity : AppCompatActivity() {
    private lateinit var binding: ActivitySettingsBinding
    private val context = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initUI()
    }

    private fun initUI() {
        val pref = SharedPref(context)
        val isToggled = pref.getBoolean("isDarkMode")
        // The switch is set before its listener exists, so restoring the saved state neither saves
        // it again nor changes the night mode.
        binding.swDarkMode.isChecked = isToggled

        clickListeners()
    }

    private fun clickListeners() {
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }

        binding.swDarkMode.setOnCheckedChangeListener { _, isChecked ->
            SharedPref(context).saveBoolean("isDarkMode", isChecked)
            // Turning the switch off returns to following the system setting rather than forcing
            // light mode, so a device in dark theme still shows dark.
            if( isChecked ){
                // setDefaultNightMode applies to the whole app, and AppCompat may recreate
                // activities that are already started, this one included, to apply it.
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            }else{
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
            }

        }

        binding.llNotiSetting.setOnClickListener {
            Functions.startActivity(context, NotificationSettingsActivity::class.java)
        }

        binding.llTerms.setOnClickListener {
            Functions.startActivity(context, TermAndConditionsActivity::class.java)
        }

        binding.llAbout.setOnClickListener {
            Functions.startActivity(context, AboutActivity::class.java)
        }

        binding.llHelp.setOnClickListener {
            Functions.startActivity(context, HelpActivity::class.java)
        }
    }
}
