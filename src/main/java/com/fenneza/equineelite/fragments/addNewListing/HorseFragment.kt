/*
 * Collects a horse listing from a form and checks the required fields in order. It then resolves
 * the typed city, state and country to a GeoPoint, uploads the picked media and writes the horse
 * document to Firestore. onCreateView inflates the binding and runs initObj, which wires a
 * ListingMedia helper to the image list, video thumbnail and placeholder. The publish button
 * drives getValues, whose chain reaches addDataToFS only after both the location lookup and the
 * media upload call back. onActivityResult forwards picker results to the same helper, so that
 * helper is a field shared across all these calls.
 */
package com.fenneza.equineelite.fragments.addNewListing

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.fenneza.equineelite.databinding.FragmentHorseBinding
import com.fenneza.equineelite.dialogs.LoadingDialog
import com.fenneza.equineelite.models.Horse
import com.fenneza.equineelite.models.UploadImg
import com.fenneza.equineelite.utils.FireRef
import com.fenneza.equineelite.utils.Functions
import com.fenneza.equineelite.utils.ListingMedia
import com.fenneza.equineelite.utils.SharedPref
import com.github.dhaval2404.imagepicker.ImagePicker

class HorseFragment : Fragment() {
    private lateinit var ctx: Context
    private lateinit var binding: FragmentHorseBinding
    private lateinit var sp: SharedPref
    private lateinit var loadingDialog: LoadingDialog
    /**
     * Created when the fragment is constructed, so it has no views until initObj calls setViews.
     * startActivityForResult is passed as a reference to this fragment's method, so results come
     * back to this fragment's onActivityResult.
     */
    private val media = ListingMedia(10, ::startActivityForResult) { ImagePicker.with(this) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned view to container
        // itself.
        binding = FragmentHorseBinding.inflate(inflater, container, false)
        initObj()
        return binding.root
    }

    private fun initObj() {
        // ctx must be set before LoadingDialog and SharedPref are built from it. requireContext
        // succeeds here because the fragment is attached during onCreateView.
        ctx = requireContext()
        loadingDialog = LoadingDialog(ctx, "Uploading...")
        sp = SharedPref(ctx)
        // media receives its views before listenClicks and showImages run, since both act on those
        // views through media.
        media.setViews(ctx, binding.rvImages, binding.ivVideo, binding.dottedLayout)
        listenClicks()
        media.showImages()
    }

    private fun listenClicks() {
        binding.cvVideo.setOnClickListener { media.showDialog(true) }
        binding.btnPublish.setOnClickListener { getValues() }
    }

    private fun getValues() {
        val horseName = binding.etHorseName.text.toString().trim()
        val height = binding.etHeight.text.toString().trim()
        val weight = binding.etWeight.text.toString().trim()
        val registration = binding.etRegistration.text.toString().trim()
        val price = binding.etPrice.text.toString().trim()
        val headline = binding.etHeadline.text.toString().trim()
        val desc = binding.etDesc.text.toString().trim()
        val city = binding.etCity.text.toString().trim()
        val state = binding.etState.text.toString().trim()
        val country = binding.etCountry.text.toString().trim()
        // The first failing check shows its toast and stops publishing. An image list of exactly
        // one entry counts as no images: with one entry the toast shows, and with two the check
        // passes. registration is never checked, so it may be empty.
        if (media.imagesList.size == 1) {
            Functions.showToast(ctx, "Please select images")
        } else if (horseName.isEmpty()) {
            Functions.showToast(ctx, "Please enter horse name")
        } else if (height.isEmpty()) {
            Functions.showToast(ctx, "Please enter height")
        } else if (weight.isEmpty()) {
            Functions.showToast(ctx, "Please enter weight")
        } else if (price.isEmpty()) {
            Functions.showToast(ctx, "Please enter price")
        } else if (headline.isEmpty()) {
            Functions.showToast(ctx, "Please enter headline")
        } else if (desc.isEmpty()) {
            Functions.showToast(ctx, "Please enter description")
        } else if (country.isEmpty()) {
            Functions.showToast(ctx, "Please enter country")
        } else if (state.isEmpty()) {
            Functions.showToast(ctx, "Please enter state")
        } else if (city.isEmpty()) {
            Functions.showToast(ctx, "Please enter city")
        } else {
            // Spinner values are the text of each current selection. id is taken from a new
            // FireRef.HORSES document reference, so the later write lands on a document whose id
            // equals horse.id. weightUnit is "kg" only when rbKg is checked and "lbs" otherwise,
            // including when neither radio is checked.
            val horse = Horse(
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
                id = FireRef.HORSES.document().id,
                age = binding.spAge.selectedItem.toString(),
                registration = registration,
                city = city,
                state = state,
                country = country,
                userId = sp.profile.uid,
                weightUnit = if (binding.rbKg.isChecked) "kg" else "lbs"
            )
            // Nothing is uploaded until the place resolves to a GeoPoint; on failure the helper
            // has already said why.
            Functions.handleLocationRetrieval(ctx, city, state, country) { geoPoint ->
                if (geoPoint != null) {
                    // The location is set on the model before upload, so the stored document
                    // carries it. addDataToFS runs only from the upload callback, with the
                    // uploaded list.
                    horse.location = geoPoint
                    media.upload(loadingDialog) { addDataToFS(horse, it) }
                }
            }
        }
    }

    private fun addDataToFS(horse: Horse, uploaded: ArrayList<UploadImg>) {
        // Replaces the model's image list with the uploaded entries just before the write.
        horse.imagesList = uploaded
        // set writes the whole object under horse.id, replacing any document with that id. The
        // listener runs on both success and failure, so the loading dialog is dismissed either
        // way.
        FireRef.HORSES.document(horse.id).set(horse).addOnCompleteListener { task ->
            loadingDialog.dismiss()
            if (task.isSuccessful) {
                Functions.showPostedDialog(ctx)
            } else {
                // If the exception carries no message, the toast reads "Error: null".
                Functions.showToast(ctx, "Error: ${task.exception?.message}")
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // super runs first. Then every result, whatever its request code, is passed on to media
        // unfiltered.
        super.onActivityResult(requestCode, resultCode, data)
        media.onActivityResult(requestCode, resultCode, data)
    }
}
