/*
 * Lets the user switch chat-message and app notifications on or off, saving each switch as a
 * boolean in SharedPref under the keys "chat" and "app".
 */
package com.fenneza.equineelite.activities.settings

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.fenneza.equineelite.databinding.ActivityNotificationSettingsBinding
import com.fenneza.equineelite.utils.SharedPref

class NotificationSettingsActivity : AppCompatActivity() {
    private lateinit var binding: ActivityNotificationSettingsBinding
    private lateinit var sp: SharedPref


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNotificationSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        sp = SharedPref(this)

        // Both flags default to true, so a user who has never changed them sees both switches on.
        binding.swMessage.isChecked = sp.getBoolean("chat", true)
        binding.swApp.isChecked = sp.getBoolean("app", true)


        binding.toolbar.setNavigationOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        // The listeners are attached after the initial isChecked values are set, so restoring
        // saved state does not save it again; after that, each toggle is written immediately.
        binding.swMessage.setOnCheckedChangeListener { _, isChecked ->
            sp.saveBoolean("chat", isChecked)
        }

        binding.swApp.setOnCheckedChangeListener { _, isChecked ->
            sp.saveBoolean("app", isChecked)
        }
    }
}
