/*
 * Shows the plan comparison screen, where the back icon and the plans button both just go back,
 * while the free button moves the user to the free tier. For a subscribed profile it first writes
 * the free-plan values to the user's remote document. Only after that write succeeds does it copy
 * the same values into the locally saved profile and open HomeActivity. On failure it shows the
 * error message and stays on this screen. Users who are not subscribed go straight to
 * HomeActivity.
 */
package com.fenneza.equineelite.activities.settings

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.fenneza.equineelite.R
import com.fenneza.equineelite.activities.main.HomeActivity
import com.fenneza.equineelite.databinding.ActivityComparePlansBinding
import com.fenneza.equineelite.utils.FireRef
import com.fenneza.equineelite.utils.Functions
import com.fenneza.equineelite.utils.SharedPref

class ComparePlansActivity : AppCompatActivity() {
    private lateinit var binding: ActivityComparePlansBinding
    lateinit var context: Context


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityComparePlansBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initObj()
    }


    private fun initObj() {
        context = this
        // The status bar is recoloured only in dark mode, so in light mode the theme's own colour
        // stays.
        if (Functions.isDarkMode(context)) {
            Functions.changeStatusBarColor(context, R.color.whiteGrey, true)
        }
        listenClicks()
    }


    private fun listenClicks() {
        binding.apply {
            ivBack.setOnClickListener {
                onBackPressedDispatcher.onBackPressed()
            }

            btnPlans.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
            btnFree.setOnClickListener { continueAsFreeUser() }
        }
    }

    private fun continueAsFreeUser() {
        val pref = SharedPref(context)

        // A user who is already free skips the remote write entirely.
        if (pref.profile.isSubscribed) {
            val map = hashMapOf<String, Any?>()
            map["subscribed"] = false
            map["subPlan"] = "free"
            map["subDuration"] = ""
            map["subDate"] = null

            // The local profile changes only inside the success listener, so a failed update
            // leaves the saved profile still marked as subscribed.
            FireRef.USERS.document(pref.profile.uid).update(map)
                .addOnSuccessListener {
                    // The apply block edits the cached profile object, and also passes that same
                    // edited object to saveProfile so the change persists.
                    pref.profile.apply {
                        isSubscribed = false
                        subPlan = "free"
                        subDuration = ""
                        subDate = null
                    }.also(pref::saveProfile)

                    Functions.startActivityWithFlags(context, HomeActivity::class.java)
                }.addOnFailureListener { error ->
                    Functions.showToast(context,error.message.toString())
                }
        } else {
            Functions.startActivityWithFlags(context, HomeActivity::class.java)
        }

    }
}
