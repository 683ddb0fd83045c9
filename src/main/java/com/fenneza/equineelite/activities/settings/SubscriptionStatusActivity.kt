/*
 * Shows the cached subscription's plan name, start date and computed expiry date. It chooses
 * between an expired message and an active message by comparing the expiry with the current time.
 * All data comes from the profile stored in SharedPref. updateUI runs once during onCreate, so the
 * screen does not refresh if the profile changes while it is open. The cancel button opens the
 * store's subscription management page in another app, and shows a toast when no app can handle
 * it.
 */
package com.fenneza.equineelite.activities.settings

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.fenneza.equineelite.R
import com.fenneza.equineelite.databinding.ActivitySubscriptionStatusBinding
import com.fenneza.equineelite.utils.Functions
import com.fenneza.equineelite.utils.SharedPref
import java.util.Date

class SubscriptionStatusActivity : AppCompatActivity() {
    private lateinit var binding: ActivitySubscriptionStatusBinding
    private lateinit var context: Context
    private lateinit var sp : SharedPref

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySubscriptionStatusBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initObj()
    }


    private fun initObj() {
        context = this
        sp = SharedPref(context)

        updateUI()
        listenClicks()
    }

    private fun listenClicks() {
        binding.apply {
            ivBack.setOnClickListener {
                onBackPressedDispatcher.onBackPressed()
            }

            btnRes.setOnClickListener {
                openSubscriptionCancelPage()
            }
        }
    }

    private fun openSubscriptionCancelPage() {
        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("https://play.google.com/store/account/subscriptions?package=com.fenneza.equineelite")
        )

        // resolveActivity returns null when no installed app can handle the VIEW intent; checking
        // first avoids the exception startActivity would throw in that case.
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
        } else {
            Toast.makeText(this, "No web browser installed", Toast.LENGTH_SHORT).show()
        }
    }

    private fun updateUI() {
        // subDate is asserted non-null, so this screen expects a profile that already has a
        // subscription start date.
        val subDate: Date = sp.profile.subDate!!
        val subDuration: String = sp.profile.subDuration
        val subDateFormatted = Functions.formatDate(subDate)
        // The expiry is derived from the start date and the duration string, the same strings that
        // getSubscriptionText compares against.
        val expirationDate = Functions.getExpirationDate(subDate, subDuration)
        val color_300 = ContextCompat.getColor(context, R.color.purple_500)

        // A subscription counts as expired only when its expiry is strictly earlier than now; an
        // expiry later today still shows as active.
        if (expirationDate.before(Date())){
            val str = resources.getString(R.string.expire_desc)
            binding.tvDesc.text = Functions.highlightKeywords( str, listOf("Brightfield Stables"), color_300 )
            binding.tvStatus.text = "Your Subscription Expired"
            // INVISIBLE keeps the date row's space in the layout, so the page does not shift; the
            // start and expiry texts below are still filled in.
            binding.layoutDate.visibility = View.INVISIBLE

        }else{
            val str = resources.getString(R.string.sub_desc)
            binding.tvDesc.text = Functions.highlightKeywords( str, listOf("Brightfield Stables"), color_300 )
            binding.tvStatus.text = "Already Subscribed"
        }

        binding.tvPlan.text = getSubscriptionText()
        binding.tvStartDate.text = subDateFormatted
        binding.tvExpiryDate.text = Functions.formatDate(expirationDate)
    }


    /**
     * Any plan other than "open" is labelled Pro, and any duration other than exactly "1 month" is
     * labelled Yearly. For example, plan "open" with any other duration string gives "Open
     * Membership Yearly".
     */
    private fun getSubscriptionText(): String {
        return if (sp.profile.subPlan == "open") {
            if (sp.profile.subDuration == "1 month") "Open Membership Monthly" else "Open Membership Yearly"
        } else {
            if (sp.profile.subDuration == "1 month") "Pro Membership Monthly" else "Pro Membership Yearly"
        }
    }
}
