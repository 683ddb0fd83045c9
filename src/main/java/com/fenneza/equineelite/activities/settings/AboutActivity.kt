/*
 * Shows the about screen: it inflates the view binding, writes the version text from
 * Functions.getAppVersion into the version label, and makes the toolbar's navigation icon act as
 * the back button.
 */
package com.fenneza.equineelite.activities.settings

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.fenneza.equineelite.databinding.ActivityAboutBinding
import com.fenneza.equineelite.utils.Functions

class AboutActivity : AppCompatActivity() {
    lateinit var binding: ActivityAboutBinding
    val context = this@AboutActivity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAboutBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.tvVersion.text = Functions.getAppVersion(context)

        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

    }
}
