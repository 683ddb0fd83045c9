/*
 * Shows one image full-screen in a zoom view: onCreate inflates the view binding, hides the system
 * UI, then takes the image string from the launching intent and loads it into the view, with a
 * placeholder drawable as fallback.
 */
package com.fenneza.equineelite.activities.main

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.fenneza.equineelite.R
import com.fenneza.equineelite.databinding.ActivitySeeImgBinding
import com.fenneza.equineelite.utils.Functions
import com.google.gson.Gson

class SeeImgActivity : AppCompatActivity() {
    private lateinit var binding: ActivitySeeImgBinding
    private var context = this@SeeImgActivity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySeeImgBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initUi()
    }

    private fun initUi() {
        Functions.hideSystemUI(context)
        getIntentValues()
    }

    private fun getIntentValues() {
        // The cast throws if the intent data comes back null or as another type, so whoever starts
        // this screen must put a String in the intent.
        val image: String = Functions.getIntentData(context, Gson(), String::class.java) as String
        Functions.setImg(binding.ivZoom, image, R.drawable.placeholder_image)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        super.onBackPressed()
        Functions.hideKeyboard(context)
    }
}
