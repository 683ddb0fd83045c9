/*
 * Shows one real estate listing that arrives in the intent as JSON. Its owner can edit, delete or
 * switch the listing between active and inactive, while anyone else gets a chat button. onCreate
 * inflates the binding, then initObj builds the shared preferences and loading dialog before
 * updateUI reads the listing and listenClicks wires the buttons, so realEstateDual is set before
 * any click handler can use it. The msg field carries the toggle direction into the confirmation
 * text, the status written to the listing's document and the button label, and it flips after each
 * successful update. A successful delete sets a flag in Const and closes the screen.
 */
package com.fenneza.equineelite.activities.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import com.fenneza.equineelite.R
import com.fenneza.equineelite.activities.settings.SubscriptionActivity
import com.fenneza.equineelite.adapters.recycler.ImagesListAdapter
import com.fenneza.equineelite.databinding.ActivityRealEstateDetailsBinding
import com.fenneza.equineelite.dialogs.LoadingDialog
import com.fenneza.equineelite.models.RealEstateDual
import com.fenneza.equineelite.utils.Const
import com.fenneza.equineelite.utils.FireRef
import com.fenneza.equineelite.utils.Functions
import com.fenneza.equineelite.utils.SharedPref
import com.google.android.material.chip.Chip
import com.google.gson.Gson

class RealEstateDetailsActivity : AppCompatActivity() {

    private lateinit var binding: ActivityRealEstateDetailsBinding
    private lateinit var context: Context
    private lateinit var sp: SharedPref
    private lateinit var loadingDialog: LoadingDialog
    private lateinit var realEstateDual: RealEstateDual
    /**
     * Holds either "de-activate" or "re-activate"; showAlertDialog puts it in its question, and
     * deActivateRealEstate uses it to pick the status to write and to build its toast.
     */
    private var msg = "de-activate"


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRealEstateDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initObj()
    }

    private fun initObj() {
        context = this
        sp = SharedPref(context)
        // This dialog, with its "Deleting..." text, is used by deleteRealEstate;
        // deActivateRealEstate replaces the field with an "Updating..." instance of its own.
        loadingDialog = LoadingDialog(context, "Deleting...")
        updateUI()
        listenClicks()
    }

    private fun updateUI() {
        // Parses the listing from the intent extras; every later method and click handler reads
        // this field.
        realEstateDual = Functions.getIntentData(context, Gson(), RealEstateDual::class.java) as RealEstateDual
        binding.tvPropertyType.text = realEstateDual.realEstate.propertyType
        binding.tvPropertySize.text = "${realEstateDual.realEstate.propertySize} Acres"
        // Bedrooms, bathrooms and outbuildings are only set when non-empty, so an empty value
        // leaves whatever text the layout already holds.
        if (realEstateDual.realEstate.bedrooms.isNotEmpty()) binding.tvBedrooms.text = realEstateDual.realEstate.bedrooms
        if (realEstateDual.realEstate.bathrooms.isNotEmpty()) binding.tvBathrooms.text = realEstateDual.realEstate.bathrooms
        if (realEstateDual.realEstate.outbuildings.isNotEmpty()) binding.tvOutbuildings.text = realEstateDual.realEstate.outbuildings
        binding.tvDatePosted.text = Functions.formatDate2(realEstateDual.realEstate.datePosted)
        binding.tvPrice.text = "$ ${realEstateDual.realEstate.price}"
        binding.tvDeedRes.text = realEstateDual.realEstate.deedRestrictions
        binding.tvCountry.text = realEstateDual.realEstate.country
        binding.tvState.text = realEstateDual.realEstate.state
        binding.tvCity.text = realEstateDual.realEstate.city
        createChips()
        binding.rvImages.adapter = ImagesListAdapter(context, realEstateDual.realEstate.images)
        // The owner check compares the listing's userId with the stored profile uid; only on a
        // match is the chat button hidden and the owner controls shown.
        if (realEstateDual.realEstate.userId == sp.profile.uid) {
            binding.btnChat.visibility = View.GONE
            binding.myLayout.visibility = View.VISIBLE
        }

        // A listing whose status is "Inactive" or "Expired" starts in re-activate mode; any other
        // status keeps the default de-activate mode.
        if (realEstateDual.realEstate.status == "Inactive" || realEstateDual.realEstate.status == "Expired") {
            binding.btnMark.text = "Re-activate"
            msg = "re-activate"
        }
    }

    private fun createChips() {
        for (feature in realEstateDual.realEstate.features) {
            addChip(feature)
        }
    }

    private fun addChip(feature: String) {
        val chip = Chip(context)
        chip.text = feature
        chip.textSize = 12f
        chip.typeface = ResourcesCompat.getFont(context, R.font.nunito)
        binding.chipGroup.addView(chip)
    }

    private fun listenClicks() {
        binding.apply {
            ivBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
            btnChat.setOnClickListener {
                // An expired subscription leads to the subscription screen instead of the chat
                val intent = if (!Const.subExpired) Intent(context, ChatRealEstateActivity::class.java)
                else Intent(context, SubscriptionActivity::class.java)
                // Both possible targets receive the same listing JSON under the "send_data" key.
                intent.putExtra("send_data", Gson().toJson(realEstateDual))
                startActivity(intent)
            }
            btnEdit.setOnClickListener {
                Functions.startActivityWithData(context, EditRealEstateActivity::class.java, Gson(), realEstateDual)
            }
            btnDelete.setOnClickListener {
                AlertDialog.Builder(context)
                    .setMessage("Do you really want to delete this post?")
                    .setPositiveButton("yes") { _, _ -> deleteRealEstate() }
                    .setNegativeButton("no") { d, _ -> d.dismiss() }
                    .show()
            }

            btnMark.setOnClickListener {
                showAlertDialog()
            }
        }
    }

    private fun showAlertDialog() {
        AlertDialog.Builder(context)
            .setMessage("Do you really want to $msg this post?")
            .setPositiveButton("yes") { _, _ -> deActivateRealEstate() }
            .setNegativeButton("no") { d, _ -> d.dismiss() }
            .show()
    }

    private fun deActivateRealEstate() {
        // The status is chosen from msg: "de-activate" writes "Inactive", and anything else writes
        // "Active", so re-activating an "Expired" listing stores "Active".
        val status = if (msg == "de-activate") "Inactive" else "Active"
        loadingDialog = LoadingDialog(context, "Updating...")
        loadingDialog.show()
        FireRef.REAL_ESTATE.document(realEstateDual.realEstate.id)
            .update("status", status)
            .addOnSuccessListener {
                loadingDialog.dismiss()
                // The toast appends "d" to msg, so it reads, for example, "de-activated
                // successfully" or "re-activated successfully".
                Functions.showToast(context, "${msg}d successfully")
                // On success the label and msg flip together, so the next confirmation asks for
                // the opposite change; on failure neither changes and the same action can be
                // retried.
                binding.btnMark.text = if (msg == "de-activate") "Re-activate" else "De-activate"
                msg = if (msg == "de-activate") "re-activate" else "de-activate"
            }
            .addOnFailureListener {
                loadingDialog.dismiss()
                Functions.showToast(context, it.message.toString())
            }
    }

    private fun deleteRealEstate() {
        loadingDialog.show()
        FireRef.REAL_ESTATE.document(realEstateDual.realEstate.id)
            .delete().addOnCompleteListener {
                loadingDialog.dismiss()
                if (it.isSuccessful) {
                    // Sets a shared flag in Const before the screen closes.
                    Const.updateRealEstate = true
                    Functions.showToast(context, "Real estate deleted")
                    onBackPressedDispatcher.onBackPressed()
                } else Functions.showToast(context, "Error: ${it.exception!!.message}")
            }
    }
}
