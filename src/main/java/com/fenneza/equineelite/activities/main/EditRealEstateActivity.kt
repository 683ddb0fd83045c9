/*
 * Edits an existing real-estate listing: the RealEstateDual from the intent fills the form,
 * including a features list, and a save validates the fields, copies them into a new RealEstate
 * and writes it over the same document. The path runs getValues, an optional geocoding step,
 * media.upload and then addDataToFS. Unlike the other editors here, a successful write reopens
 * RealEstateDetailsActivity with the saved listing and closes this screen. ListingMedia holds the
 * images and video and gets picker results through onActivityResult.
 */
package com.fenneza.equineelite.activities.main

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.fenneza.equineelite.R
import com.fenneza.equineelite.adapters.recycler.FeaturesAdapter
import com.fenneza.equineelite.databinding.ActivityEditRealEstateBinding
import com.fenneza.equineelite.dialogs.LoadingDialog
import com.fenneza.equineelite.models.RealEstate
import com.fenneza.equineelite.models.RealEstateDual
import com.fenneza.equineelite.models.UploadImg
import com.fenneza.equineelite.utils.Const
import com.fenneza.equineelite.utils.FireRef
import com.fenneza.equineelite.utils.Functions.getIntentData
import com.fenneza.equineelite.utils.Functions.handleLocationRetrieval
import com.fenneza.equineelite.utils.Functions.showToast
import com.fenneza.equineelite.utils.ListingMedia
import com.github.dhaval2404.imagepicker.ImagePicker
import com.google.gson.Gson

class EditRealEstateActivity : AppCompatActivity() {
    private val context = this
    lateinit var binding: ActivityEditRealEstateBinding
    private lateinit var loadingDialog: LoadingDialog
    private lateinit var realEstateDual: RealEstateDual
    private lateinit var realEstate: RealEstate
    private lateinit var adapterFeatures: FeaturesAdapter
    /**
     * startActivityForResult is handed to ListingMedia so picker results return here and are
     * passed back in onActivityResult.
     */
    private val media = ListingMedia(20, ::startActivityForResult) { ImagePicker.with(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditRealEstateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initObj()
        clickListeners()
    }

    private fun clickListeners() {
        binding.ivBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        // Here the video picker opens from ivVideo itself, the same view given to media.setViews.
        binding.ivVideo.setOnClickListener { media.showDialog(true) }
        binding.btnUpdate.setOnClickListener { getValues() }
    }

    private fun initObj() {
        loadingDialog = LoadingDialog(context, "Updating...")
        media.setViews(context, binding.rvImages, binding.ivVideo, binding.dottedLayout)
        // RealEstateDetailsActivity sends the RealEstateDual it shows.
        realEstateDual = getIntentData(context, Gson(), RealEstateDual::class.java) as RealEstateDual
        // realEstateDual is kept so its user can be sent back with the saved listing.
        realEstate = realEstateDual.realEstate
        updateViews()
    }

    private fun updateViews() {
        // The property type spinner is placed at the stored type's index in its string array.
        binding.spCategory.setSelection(resources.getStringArray(R.array.propertyType).indexOf(realEstate.propertyType))
        binding.etPropertySize.setText(realEstate.propertySize)
        binding.etBedrooms.setText(realEstate.bedrooms)
        binding.etBathrooms.setText(realEstate.bathrooms)
        binding.etOutbuildings.setText(realEstate.outbuildings)
        binding.etPrice.setText(realEstate.price)
        binding.etDeed.setText(realEstate.deedRestrictions)
        binding.etCountry.setText(realEstate.country)
        binding.etState.setText(realEstate.state)
        binding.etCity.setText(realEstate.city)
        // The adapter changes the list it is given, so it gets a copy of the stored features.
        adapterFeatures = FeaturesAdapter(resources.getStringArray(R.array.features).toList(), ArrayList(realEstate.features))
        binding.rvFeatures.adapter = adapterFeatures

        media.showImages(realEstate.images)
    }

    private fun getValues() {
        // Bedrooms, bathrooms and outbuildings are not checked and are saved as typed, empty or
        // not.
        val propertySize = binding.etPropertySize.text.toString().trim()
        val price = binding.etPrice.text.toString().trim()
        val deedRes = binding.etDeed.text.toString().trim()
        val city = binding.etCity.text.toString().trim()
        val state = binding.etState.text.toString().trim()
        val country = binding.etCountry.text.toString().trim()
        // A media list of one entry counts as no images chosen. Checks stop at the first failure,
        // so a missing property size is reported before a missing price.
        if (media.imagesList.size == 1) {
            showToast(context, "Please select images")
        } else if (propertySize.isEmpty()) {
            showToast(context, "Please enter property size")
        } else if (price.isEmpty()) {
            showToast(context, "Please enter price")
        } else if (deedRes.isEmpty()) {
            showToast(context, "Please enter deed restrictions")
        } else if (country.isEmpty()) {
            showToast(context, "Please enter country")
        } else if (state.isEmpty()) {
            showToast(context, "Please enter state")
        } else if (city.isEmpty()) {
            showToast(context, "Please enter city")
        } else {
            // A copy, so a failed update leaves the loaded listing as it was.
            val updated = realEstate.copy(
                propertyType = binding.spCategory.selectedItem.toString(),
                propertySize = propertySize,
                bedrooms = binding.etBedrooms.text.toString().trim(),
                bathrooms = binding.etBathrooms.text.toString().trim(),
                outbuildings = binding.etOutbuildings.text.toString().trim(),
                features = ArrayList(adapterFeatures.getFeaturesSelected()),
                deedRestrictions = deedRes,
                country = country,
                state = state,
                city = city,
                price = price
            )
            // The place is geocoded again only when it changed, and the upload waits for it.
            if (city != realEstate.city || state != realEstate.state || country != realEstate.country) {
                // A null point from the geocoder stops the save, so nothing is uploaded or
                // written.
                handleLocationRetrieval(context, city, state, country) { geoPoint ->
                    if (geoPoint != null) {
                        updated.location = geoPoint
                        media.upload(loadingDialog) { addDataToFS(updated, it) }
                    }
                }
            } else {
                // With the place unchanged, location stays as copied from the loaded listing.
                media.upload(loadingDialog) { addDataToFS(updated, it) }
            }
        }
    }

    private fun addDataToFS(updated: RealEstate, uploaded: ArrayList<UploadImg>) {
        // The uploaded images replace the list copied from the loaded listing.
        updated.images = uploaded
        // Using the listing's id makes set() replace the existing document.
        FireRef.REAL_ESTATE.document(updated.id).set(updated).addOnCompleteListener { task ->
            loadingDialog.dismiss()
            // The loading dialog closes on both outcomes; a failure shows the task's message and
            // leaves the form open.
            if (task.isSuccessful) {
                // Const.updateRealEstate is set as the other editors set their flags, before the
                // details screen is reopened.
                Const.updateRealEstate = true
                showToast(context, "Updated")
                // RealEstateDetailsActivity does not reload on resume, so it is opened afresh
                // with the saved listing; CLEAR_TOP closes this screen and the stale one.
                val intent = Intent(context, RealEstateDetailsActivity::class.java)
                    .putExtra("send_data", Gson().toJson(RealEstateDual(updated, realEstateDual.user)))
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                // The new details screen gets the saved listing with the same user as before,
                // serialised with Gson under send_data.
                startActivity(intent)
                // finish() also ends this editor in case CLEAR_TOP finds no earlier details screen
                // on the stack.
                finish()
            } else {
                showToast(context, "Error: ${task.exception?.message}")
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is passed on to ListingMedia with its request code.
        media.onActivityResult(requestCode, resultCode, data)
    }
}
