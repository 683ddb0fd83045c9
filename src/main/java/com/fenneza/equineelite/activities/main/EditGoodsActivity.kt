/*
 * Edits an existing goods listing: the GoodsDual passed in the intent fills the form, and on save
 * the form is checked, copied into a new Goods and written back over the same Firestore document.
 * The chain runs getValues, then an optional geocoding step through handleLocationRetrieval, then
 * media.upload, whose uploaded images go to addDataToFS for the write. ListingMedia holds the
 * form's images and video and gets picker results through onActivityResult. The category spinner
 * decides which fields show, and getValues blanks the fields that are hidden.
 */
package com.fenneza.equineelite.activities.main

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter

import androidx.appcompat.app.AppCompatActivity

import com.fenneza.equineelite.R
import com.fenneza.equineelite.databinding.ActivityEditGoodsBinding
import com.fenneza.equineelite.dialogs.LoadingDialog
import com.fenneza.equineelite.fragments.addNewListing.GoodsFragment
import com.fenneza.equineelite.models.Goods
import com.fenneza.equineelite.models.GoodsDual
import com.fenneza.equineelite.models.UploadImg
import com.fenneza.equineelite.utils.Const
import com.fenneza.equineelite.utils.FireRef
import com.fenneza.equineelite.utils.Functions.getIntentData
import com.fenneza.equineelite.utils.Functions.handleLocationRetrieval
import com.fenneza.equineelite.utils.Functions.showToast
import com.fenneza.equineelite.utils.ListingMedia
import com.github.dhaval2404.imagepicker.ImagePicker
import com.google.gson.Gson

class EditGoodsActivity : AppCompatActivity() {
    private val context = this
    lateinit var binding: ActivityEditGoodsBinding
    private lateinit var loadingDialog: LoadingDialog
    private lateinit var goodsDual: GoodsDual
    private lateinit var goods: Goods
    /**
     * startActivityForResult is passed in so the picker reports back to this activity, which hands
     * the result on to media in onActivityResult.
     */
    private val media = ListingMedia(10, ::startActivityForResult) { ImagePicker.with(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditGoodsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // initObj fills the form from the loaded goods before clickListeners attaches the
        // handlers.
        initObj()
        clickListeners()
    }

    private fun clickListeners() {
        binding.ivBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        binding.cvVideo.setOnClickListener { media.showDialog(true) }
        binding.btnAdd.setOnClickListener { getValues() }
        binding.spCategory.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Each new category selection rebuilds the sub-category list; the selection tries
                // the loaded goods' sub-category, not the one last picked.
                updateCategoryViews(binding.spCategory.selectedItem.toString())
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    private fun initObj() {
        loadingDialog = LoadingDialog(context, "Updating...")
        media.setViews(context, binding.rvImages, binding.ivVideo, binding.dottedLayout)
        // GoodsDetailActivity sends the GoodsDual it shows.
        goodsDual = getIntentData(context, Gson(), GoodsDual::class.java) as GoodsDual
        goods = goodsDual.goods
        updateViews()
    }

    private fun updateViews() {
        // The spinners are set by finding the stored value's index in the same string arrays;
        // updateCategoryViews runs right after so the sub-category list matches the stored
        // category.
        binding.spCategory.setSelection(resources.getStringArray(R.array.goods_category).indexOf(goods.category))
        updateCategoryViews(goods.category)
        binding.spCondition.setSelection(resources.getStringArray(R.array.conditions).indexOf(goods.condition))
        binding.etItemTitle.setText(goods.itemTitle)
        binding.etPricePerHour.setText(goods.price)
        binding.etDesc.setText(goods.desc)
        binding.etCountry.setText(goods.country)
        binding.etState.setText(goods.state)
        binding.etCity.setText(goods.city)

        media.showImages(goods.imagesList)
    }

    /**
     * Shows the sub-categories of the category, keeping the stored one selected. "Other" has no
     * condition, title or price.
     */
    private fun updateCategoryViews(category: String) {
        val subCategories = GoodsFragment.getSubCategories(resources, category)
        // An empty list, as for a category with no sub-categories, hides the whole sub-category
        // row, which getValues later reads as no sub-category.
        binding.subCategory.visibility = if (subCategories.isEmpty()) View.GONE else View.VISIBLE
        val adapter = ArrayAdapter(context, android.R.layout.simple_spinner_item, subCategories)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spSubCategory.adapter = adapter
        binding.spSubCategory.setSelection(subCategories.indexOf(goods.subCategory))
        // For example, switching to "Other" hides condition, title and price, and switching back
        // shows them again.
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
        // A list of exactly one entry counts as no images chosen. The checks run in order and only
        // the first failure is shown; with both title and city empty, only the title message
        // appears.
        if (media.imagesList.size == 1) {
            showToast(context, "Please select images")
        } else if (!isOther && itemTitle.isEmpty()) {
            showToast(context, "Please enter item title")
        } else if (!isOther && price.isEmpty()) {
            showToast(context, "Please enter price")
        } else if (desc.isEmpty()) {
            showToast(context, "Please enter description")
        } else if (country.isEmpty()) {
            showToast(context, "Please enter country")
        } else if (state.isEmpty()) {
            showToast(context, "Please enter state")
        } else if (city.isEmpty()) {
            showToast(context, "Please enter city")
        } else {
            // A copy, so a failed update leaves the loaded goods as they were.
            val updated = goods.copy(
                price = if (isOther) "" else price,
                itemTitle = if (isOther) "" else itemTitle,
                city = city,
                state = state,
                country = country,
                desc = desc,
                category = category,
                subCategory = if (binding.subCategory.visibility == View.VISIBLE) binding.spSubCategory.selectedItem.toString() else "",
                condition = if (isOther) "" else binding.spCondition.selectedItem.toString()
            )
            // The place is geocoded again only when it changed, and the upload waits for it.
            if (city != goods.city || state != goods.state || country != goods.country) {
                // When the geocoder gives null, nothing is uploaded or written and the form stays
                // open.
                handleLocationRetrieval(context, city, state, country) { geoPoint ->
                    if (geoPoint != null) {
                        updated.geoPoints = geoPoint
                        media.upload(loadingDialog) { addDataToFS(updated, it) }
                    }
                }
            } else {
                // With an unchanged place, the copy keeps the geoPoints of the loaded goods.
                media.upload(loadingDialog) { addDataToFS(updated, it) }
            }
        }
    }

    private fun addDataToFS(updated: Goods, uploaded: ArrayList<UploadImg>) {
        // The uploaded list replaces the image list copied from the loaded goods.
        updated.imagesList = uploaded
        // Using the goods' id makes set() replace the existing document.
        FireRef.GOODS.document(updated.id).set(updated).addOnCompleteListener { task ->
            loadingDialog.dismiss()
            // The loading dialog is dismissed on both outcomes; on failure the form stays open so
            // the save can be tried again.
            if (task.isSuccessful) {
                // GoodsDetailActivity reloads the goods on resume while this is set.
                Const.updateGoods = true
                showToast(context, "Updated")
                // Going back returns to the screen that opened the editor.
                onBackPressedDispatcher.onBackPressed()
            } else {
                showToast(context, "Error: ${task.exception?.message}")
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Picker results are forwarded so ListingMedia receives the results of the pickers it
        // started.
        media.onActivityResult(requestCode, resultCode, data)
    }
}
