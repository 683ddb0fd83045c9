/*
 * Shows the listing edit screen: onCreate inflates the layout and calls initUI. initUI makes the
 * status bar transparent and wires the back button. No listing data is loaded or saved here.
 */
package com.fenneza.equineelite.activities.main

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.fenneza.equineelite.adapters.recycler.ImagesAdapter
import com.fenneza.equineelite.databinding.ActivityEditListingBinding
import com.fenneza.equineelite.utils.Functions

class EditListingActivity : AppCompatActivity() {
    private lateinit var binding: ActivityEditListingBinding
    private val context = this
    private lateinit var adapter: ImagesAdapter
    private val imagesList = arrayListOf<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditListingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initUI()
    }

    private fun initUI() {
        Functions.setStatusBarTransparent(context)
        clickListeners()
    }

    private fun clickListeners() {
        // The back arrow does the same as the system back action and simply leaves the screen.
        binding.ivBack.setOnClickListener { onBackPressed() }
    }
}
