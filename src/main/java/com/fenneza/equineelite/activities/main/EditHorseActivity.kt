/*
 * Edits an existing horse listing: the HorseDual from the intent fills the form, and a save
 * validates the fields, copies them into a new Horse and writes it over the same document in the
 * horses collection. Control passes from getValues through an optional geocoding step and
 * media.upload to addDataToFS, which stores the uploaded images and writes. ListingMedia keeps the
 * form's images and video and receives picker results through onActivityResult. After a successful
 * write, Const.updateHorses is set and the screen closes.
 */
package com.fenneza.equineelite.activities.main

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.fenneza.equineelite.R
import com.fenneza.equineelite.databinding.ActivityEditHorseBinding
import com.fenneza.equineelite.dialogs.LoadingDialog
import com.fenneza.equineelite.models.Horse
import com.fenneza.equineelite.models.HorseDual
import com.fenneza.equineelite.models.UploadImg
import com.fenneza.equineelite.utils.Const
import com.fenneza.equineelite.utils.FireRef
import com.fenneza.equineelite.utils.Functions.getIntentData
import com.fenneza.equineelite.utils.Functions.handleLocationRetrieval
import com.fenneza.equineelite.utils.Functions.showToast
import com.fenneza.equineelite.utils.ListingMedia
import com.github.dhaval2404.imagepicker.ImagePicker
import com.google.gson.Gson

class EditHorseActivity : AppCompatActivity() {
    private val context = this
    lateinit var binding: ActivityEditHorseBinding
    private lateinit var loadingDialog: LoadingDialog
    private lateinit var horseDual: HorseDual
    private lateinit var horse: Horse
    /**
     * Handing over startActivityForResult means the picker's results come back to this activity,
     * which forwards them to media.
     */
    private val media = ListingMedia(10, ::startActivityForResult) { ImagePicker.with(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditHorseBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The form is filled before the listeners are attached.
        initObj()
        clickListeners()
    }

    private fun clickListeners() {
        binding.ivBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        binding.cvVideo.setOnClickListener { media.showDialog(true) }
        // The update button is the only path to a save.
        binding.btnUpdate.setOnClickListener { getValues() }
    }

    private fun initObj() {
        loadingDialog = LoadingDialog(context, "Updating...")
        media.setViews(context, binding.rvImages, binding.ivVideo, binding.dottedLayout)
        // HorseDetailActivity sends the HorseDual it shows.
        horseDual = getIntentData(context, Gson(), HorseDual::class.java) as HorseDual
        horse = horseDual.horse
        updateViews()
    }

    private fun updateViews() {
        binding.etHorseName.setText(horse.horseName)
        // Each spinner is placed at the index of the stored value within the string array it
        // shows.
        binding.spBreed.setSelection(resources.getStringArray(R.array.breed).indexOf(horse.breed))
        binding.spGender.setSelection(resources.getStringArray(R.array.gender).indexOf(horse.gender))
        binding.spColor.setSelection(resources.getStringArray(R.array.horse_color).indexOf(horse.color))
        binding.spDiscipline.setSelection(resources.getStringArray(R.array.discipline).indexOf(horse.discipline))
        binding.spAge.setSelection(resources.getStringArray(R.array.horseAge).indexOf(horse.age))
        binding.etHeight.setText(horse.height)
        binding.etWeight.setText(horse.weight)
        // Any weight unit other than "kg" checks the lbs button, and getValues writes back "kg" or
        // "lbs" from the same buttons.
        if (horse.weightUnit == "kg") binding.rbKg.isChecked = true else binding.rbLbs.isChecked = true
        binding.etRegistration.setText(horse.registration)
        binding.etPrice.setText(horse.price)
        binding.etHeadline.setText(horse.headline)
        binding.etDesc.setText(horse.desc)
        binding.etCountry.setText(horse.country)
        binding.etState.setText(horse.state)
        binding.etCity.setText(horse.city)

        // The stored images are shown through media, whose list the save checks and uploads.
        media.showImages(horse.imagesList)
    }

    private fun getValues() {
        val horseName = binding.etHorseName.text.toString().trim()
        val height = binding.etHeight.text.toString().trim()
        val weight = binding.etWeight.text.toString().trim()
        // Registration is read but is not among the required fields, so it may be saved empty.
        val registration = binding.etRegistration.text.toString().trim()
        val price = binding.etPrice.text.toString().trim()
        val headline = binding.etHeadline.text.toString().trim()
        val desc = binding.etDesc.text.toString().trim()
        val city = binding.etCity.text.toString().trim()
        val state = binding.etState.text.toString().trim()
        val country = binding.etCountry.text.toString().trim()
        // A single entry in the media list counts as no images chosen; after that the checks run
        // in order and stop at the first empty field, so an empty name is reported before an empty
        // price.
        if (media.imagesList.size == 1) {
            showToast(context, "Please select images")
        } else if (horseName.isEmpty()) {
            showToast(context, "Please enter horse name")
        } else if (height.isEmpty()) {
            showToast(context, "Please enter height")
        } else if (weight.isEmpty()) {
            showToast(context, "Please enter weight")
        } else if (price.isEmpty()) {
            showToast(context, "Please enter price")
        } else if (headline.isEmpty()) {
            showToast(context, "Please enter headline")
        } else if (desc.isEmpty()) {
            showToast(context, "Please enter description")
        } else if (country.isEmpty()) {
            showToast(context, "Please enter country")
        } else if (state.isEmpty()) {
            showToast(context, "Please enter state")
        } else if (city.isEmpty()) {
            showToast(context, "Please enter city")
        } else {
            // A copy, so a failed update leaves the loaded horse as it was.
            val updated = horse.copy(
                horseName = horseName,
                discipline = binding.spDiscipline.selectedItem.toString(),
                color = binding.spColor.selectedItem.toString(),
                breed = binding.spBreed.selectedItem.toString(),
                gender = binding.spGender.selectedItem.toString(),
                height = height,
                weight = weight,
                price = price,
                headline = headline,
                desc = desc,
                age = binding.spAge.selectedItem.toString(),
                registration = registration,
                city = city,
                state = state,
                country = country,
                weightUnit = if (binding.rbKg.isChecked) "kg" else "lbs"
            )
            // The place is geocoded again only when it changed, and the upload waits for it.
            if (city != horse.city || state != horse.state || country != horse.country) {
                // A null point from the geocoder ends the save here, with nothing uploaded or
                // written.
                handleLocationRetrieval(context, city, state, country) { geoPoint ->
                    if (geoPoint != null) {
                        updated.location = geoPoint
                        media.upload(loadingDialog) { addDataToFS(updated, it) }
                    }
                }
            } else {
                // Here location stays as copied from the loaded horse.
                media.upload(loadingDialog) { addDataToFS(updated, it) }
            }
        }
    }

    private fun addDataToFS(updated: Horse, uploaded: ArrayList<UploadImg>) {
        // The uploaded images replace the list copied from the loaded horse before the write.
        updated.imagesList = uploaded
        // Using the horse's id makes set() replace the existing document.
        FireRef.HORSES.document(updated.id).set(updated).addOnCompleteListener { task ->
            loadingDialog.dismiss()
            // The loading dialog is closed on either outcome; on failure the message from the
            // task's exception is shown and the form stays open.
            if (task.isSuccessful) {
                // HorseDetailActivity reloads the horse on resume while this is set.
                Const.updateHorses = true
                showToast(context, "Updated")
                // Going back leaves the editor for the screen that opened it.
                onBackPressedDispatcher.onBackPressed()
            } else {
                showToast(context, "Error: ${task.exception?.message}")
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every activity result is passed on to ListingMedia together with its request code.
        media.onActivityResult(requestCode, resultCode, data)
    }
}
