/*
 * Runs the form that creates a goods listing. It keeps the sub-category, condition, title and
 * price fields in step with the chosen category and checks the input. It then resolves the place
 * to a GeoPoint, uploads the chosen media and writes one Goods document. Chosen media is held by a
 * ListingMedia instance that is given the fragment's startActivityForResult, and onActivityResult
 * forwards every result back to it. The loading dialog is handed to the upload, and addDataToFS
 * dismisses it when the document write completes.
 */
package com.fenneza.equineelite.fragments.addNewListing

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.fragment.app.Fragment
import com.fenneza.equineelite.R
import com.fenneza.equineelite.databinding.FragmentGoodsBinding
import com.fenneza.equineelite.dialogs.LoadingDialog
import com.fenneza.equineelite.models.Goods
import com.fenneza.equineelite.models.UploadImg
import com.fenneza.equineelite.utils.FireRef
import com.fenneza.equineelite.utils.Functions
import com.fenneza.equineelite.utils.ListingMedia
import com.fenneza.equineelite.utils.SharedPref
import com.github.dhaval2404.imagepicker.ImagePicker

class GoodsFragment : Fragment() {
    private lateinit var ctx: Context
    private lateinit var binding: FragmentGoodsBinding
    private lateinit var sp: SharedPref
    private lateinit var loadingDialog: LoadingDialog
    /**
     * The picker is supplied as a lambda bound to this fragment. Results of the activities started
     * through it arrive in onActivityResult below, which hands them to media.
     */
    private val media = ListingMedia(10, ::startActivityForResult) { ImagePicker.with(this) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentGoodsBinding.inflate(inflater, container, false)
        initObj()
        return binding.root
    }

    private fun initObj() {
        ctx = requireContext()
        loadingDialog = LoadingDialog(ctx, "Uploading...")
        sp = SharedPref(ctx)
        // setViews runs before listenClicks and showImages, which both act on media.
        media.setViews(ctx, binding.rvImages, binding.ivVideo, binding.dottedLayout)
        listenClicks()
        media.showImages()
    }

    private fun listenClicks() {
        binding.cvVideo.setOnClickListener { media.showDialog(true) }
        binding.btnAdd.setOnClickListener { getValues() }
        // Each selection re-runs updateViews with the selected text, which rebuilds the
        // sub-category adapter and toggles the dependent fields.
        binding.spCategory.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                updateViews(binding.spCategory.selectedItem.toString())
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    /**
     * Categories with sub-categories show their spinner. "Other" has no condition, title or
     * price, as GoodsDetailActivity shows it.
     */
    private fun updateViews(category: String) {
        // Example: "Trucks" maps to trucksSubCategories and the sub-category row shows. "Other"
        // falls to the else branch, gets an empty array, and so its sub-category row is hidden
        // too.
        val subCategories = getSubCategories(resources, category)
        binding.subCategory.visibility = if (subCategories.isEmpty()) View.GONE else View.VISIBLE
        // A new adapter replaces the old list on every selection, even an empty one when the row
        // is hidden.
        val adapter = ArrayAdapter(ctx, android.R.layout.simple_spinner_item, subCategories)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spSubCategory.adapter = adapter
        val visibility = if (category == "Other") View.GONE else View.VISIBLE
        binding.condition.visibility = visibility
        binding.itemTitle.visibility = visibility
        binding.price.visibility = visibility
    }

    private fun getValues() {
        val category = binding.spCategory.selectedItem.toString()
        val isOther = category == "Other"
        val itemTitle = binding.etItemTitle.text.toString().trim()
        val price = binding.etPricePerHour.text.toString().trim()
        val desc = binding.etDesc.text.toString().trim()
        val city = binding.etCity.text.toString().trim()
        val state = binding.etState.text.toString().trim()
        val country = binding.etCountry.text.toString().trim()
        // Checks run top to bottom and only the first failure is shown; a list size of exactly 1
        // is treated as no images chosen.
        if (media.imagesList.size == 1) {
            Functions.showToast(ctx, "Please select images")
        } else if (!isOther && itemTitle.isEmpty()) {
            Functions.showToast(ctx, "Please enter item title")
        } else if (!isOther && price.isEmpty()) {
            Functions.showToast(ctx, "Please enter price")
        } else if (desc.isEmpty()) {
            Functions.showToast(ctx, "Please enter description")
        } else if (country.isEmpty()) {
            Functions.showToast(ctx, "Please enter country")
        } else if (state.isEmpty()) {
            Functions.showToast(ctx, "Please enter state")
        } else if (city.isEmpty()) {
            Functions.showToast(ctx, "Please enter city")
        } else {
            // Hidden fields are stored empty, not with stale values.
            val goods = Goods(
                price = if (isOther) "" else price,
                itemTitle = if (isOther) "" else itemTitle,
                city = city,
                state = state,
                country = country,
                desc = desc,
                id = FireRef.GOODS.document().id,
                userId = sp.profile.uid,
                category = category,
                subCategory = if (binding.subCategory.visibility == View.VISIBLE) binding.spSubCategory.selectedItem.toString() else "",
                condition = if (isOther) "" else binding.spCondition.selectedItem.toString()
            )
            // Nothing is uploaded until the place resolves to a GeoPoint; on failure the helper
            // has already said why.
            Functions.handleLocationRetrieval(ctx, city, state, country) { geoPoint ->
                if (geoPoint != null) {
                    // The GeoPoint goes onto the Goods built above. Its id was drawn from
                    // FireRef.GOODS before any upload, and its subCategory follows whatever
                    // visibility the last updateViews call set.
                    goods.geoPoints = geoPoint
                    // The upload receives the loading dialog; addDataToFS receives the uploaded
                    // list and closes that dialog once the write finishes.
                    media.upload(loadingDialog) { addDataToFS(goods, it) }
                }
            }
        }
    }

    private fun addDataToFS(goods: Goods, uploaded: ArrayList<UploadImg>) {
        // The uploaded list replaces imagesList before the write, so the stored document carries
        // the upload results.
        goods.imagesList = uploaded
        // document(goods.id) reuses the id assigned in getValues, so the stored document's key
        // matches its id field.
        FireRef.GOODS.document(goods.id).set(goods).addOnCompleteListener { task ->
            loadingDialog.dismiss()
            // The dialog is dismissed before branching, so it closes on both success and failure.
            if (task.isSuccessful) {
                Functions.showPostedDialog(ctx)
            } else {
                Functions.showToast(ctx, "Error: ${task.exception?.message}")
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // super runs first; the request code is not filtered here and goes on to media along with
        // the result.
        super.onActivityResult(requestCode, resultCode, data)
        media.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        /**
         * Sub-categories of a goods category, empty for a category without them; FiltrationActivity's
         * goods filter uses them too.
         */
        fun getSubCategories(resources: Resources, category: String): Array<String> {
            // Matching is on the exact category text. Any category not listed, including "Other",
            // returns an empty array at once without reading resources.
            val arrayId = when (category) {
                "Hats/Helmets" -> R.array.hats_sub_categories
                "Trucks" -> R.array.trucksSubCategories
                "Saddles" -> R.array.saddle_sub_categories
                "Driving" -> R.array.drivingSubCategories
                "Heavy Equipment" -> R.array.heavyEquipSubCategories
                "Tack" -> R.array.tack_sub_categories
                "Footwear" -> R.array.footWare_subCategories
                "Arena Supplies" -> R.array.arenaSubCategories
                "Fencing Equipment" -> R.array.fencingSubCategories
                "Trailers" -> R.array.trailersSubCategories
                "Nutrition" -> R.array.nutritionSubCategories
                else -> return emptyArray()
            }
            return resources.getStringArray(arrayId)
        }
    }
}
