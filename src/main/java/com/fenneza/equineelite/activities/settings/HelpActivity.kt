/*
 * Shows a help screen whose content comes only from its layout; the toolbar is set up through
 * Functions.setToolbar and its navigation icon acts as the back button.
 */
package com.fenneza.equineelite.activities.settings

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.fenneza.equineelite.databinding.ActivityHelpBinding
import com.fenneza.equineelite.utils.Functions

class HelpActivity : AppCompatActivity() {
    lateinit var binding: ActivityHelpBinding
    private val context = this


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHelpBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initUI()
    }

    private fun initUI() {
        Functions.setToolbar(this)
        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
    }


}
