package com.fenneza.equineelite.activities.main

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.fenneza.equineelite.R
import com.fenneza.equineelite.adapters.recycler.AddImagesAdapter
import com.fenneza.equineelite.adapters.recycler.FeaturesAdapter
import com.fenneza.equineelite.databinding.ActivityEditRealEstateBinding
import com.fenneza.equineelite.dialogs.LoadingDialog
import com.fenneza.equineelite.interfaces.PickImages
import com.fenneza.equineelite.models.AddImg
import com.fenneza.equineelite.models.RealEstate
import com.fenneza.equineelite.models.RealEstateDual
import com.fenneza.equineelite.models.UploadImg
import com.fenneza.equineelite.utils.Const
import com.fenneza.equineelite.utils.FireRef
import com.fenneza.equineelite.utils.Functions
import com.fenneza.equineelite.utils.Functions.getIntentData
import com.fenneza.equineelite.utils.Functions.getVideoDuration
import com.fenneza.equineelite.utils.Functions.handleLocationRetrieval
import com.fenneza.equineelite.utils.Functions.showToast
import com.bumptech.glide.Glide
import com.github.dhaval2404.imagepicker.ImagePicker
import com.google.firebase.storage.FirebaseStorage
import com.google.gson.Gson

class EditRealEstateActivity : AppCompatActivity(), PickImages {
    private val context = this
    lateinit var binding: ActivityEditRealEstateBinding
    private lateinit var loadingDialog: LoadingDialog
    private lateinit var realEstateDual: RealEstateDual
    private lateinit var realEstate: RealEstate
    private lateinit var adapter: AddImagesAdapter
    private lateinit var adapterFeatures: FeaturesAdapter
    /**
     * Index 0 is the "add" placeholder. Stored images keep their URL in type and a null uri;
     * picked ones have a uri.
     */
    private var imagesList = ArrayList<AddImg>()
    private var uploadedImagesList = ArrayList<UploadImg>()
    private var videoUri: Uri? = null
    private var videoUrl = ""
    private var limit = 20

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditRealEstateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initObj()
        clickListeners()
    }

    private fun clickListeners() {
        binding.ivBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        binding.ivVideo.setOnClickListener { showDialog(true) }
        binding.btnUpdate.setOnClickListener { getValues() }
    }

    private fun initObj() {
        loadingDialog = LoadingDialog(context, "Updating...")
        // RealEstateDetailsActivity sends the RealEstateDual it shows.
        realEstateDual = getIntentData(context, Gson(), RealEstateDual::class.java) as RealEstateDual
        realEstate = realEstateDual.realEstate
        updateViews()
    }

    private fun updateViews() {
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

        imagesList.add(AddImg("add", null))
        realEstate.images.forEachIndexed { i, img ->
            if (img.type == "video") {
                Glide.with(context).load(img.url).into(binding.ivVideo)
                binding.dottedLayout.visibility = View.GONE
                videoUrl = img.url
            } else {
                imagesList.add(AddImg(img.url, null, img.isSelected, i))
            }
        }
        // The stored cover stays the cover unless another tile is tapped.
        Const.selectedPos = imagesList.indexOfFirst { it.isSelected }.takeIf { it > 0 } ?: 1
        setImagesAdapter()
    }

    private fun getValues() {
        val propertySize = binding.etPropertySize.text.toString().trim()
        val price = binding.etPrice.text.toString().trim()
        val deedRes = binding.etDeed.text.toString().trim()
        val city = binding.etCity.text.toString().trim()
        val state = binding.etState.text.toString().trim()
        val country = binding.etCountry.text.toString().trim()
        if (imagesList.size == 1) {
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
                handleLocationRetrieval(context, city, state, country) { geoPoint ->
                    if (geoPoint != null) {
                        updated.location = geoPoint
                        startUpload(updated)
                    }
                }
            } else {
                startUpload(updated)
            }
        }
    }

    private fun startUpload(updated: RealEstate) {
        val cover = if (Const.selectedPos in 1 until imagesList.size) Const.selectedPos else 1
        imagesList.forEachIndexed { i, img -> img.isSelected = i == cover }
        // A newly picked video replaces the stored one and goes last.
        val queue = ArrayList(imagesList.drop(1))
        videoUri?.let { queue.add(AddImg("video", it)) }
        uploadedImagesList.clear()
        loadingDialog.show()
        uploadData(updated, queue)
    }

    private fun uploadData(updated: RealEstate, queue: List<AddImg>) {
        if (uploadedImagesList.size == queue.size) {
            addDataToFS(updated)
            return
        }
        val img = queue[uploadedImagesList.size]
        val uri = img.uri
        if (uri == null) {
            // Already stored: its URL is kept, nothing is uploaded.
            uploadedImagesList.add(UploadImg("", img.type, img.isSelected, img.position))
            uploadData(updated, queue)
            return
        }
        FirebaseStorage.getInstance().reference.child("images/")
            .child("${System.currentTimeMillis()}_${uploadedImagesList.size}")
            .putFile(uri)
            .addOnSuccessListener { task ->
                task.storage.downloadUrl.addOnCompleteListener { task1 ->
                    if (task1.isSuccessful) {
                        uploadedImagesList.add(
                            UploadImg(img.type, task1.result.toString(), img.isSelected, img.position)
                        )
                        uploadData(updated, queue)
                    } else {
                        loadingDialog.dismiss()
                        Functions.showSnackBar(context, "Failed ${task1.exception?.message}")
                    }
                }
            }.addOnFailureListener { e ->
                loadingDialog.dismiss()
                Functions.showSnackBar(context, "Failed ${e.message}")
            }
    }

    private fun addDataToFS(updated: RealEstate) {
        if (videoUri == null && videoUrl.isNotEmpty()) {
            uploadedImagesList.add(UploadImg("video", videoUrl))
        }
        updated.images = ArrayList(uploadedImagesList)
        // Using the listing's id makes set() replace the existing document.
        FireRef.REAL_ESTATE.document(updated.id).set(updated).addOnCompleteListener { task ->
            loadingDialog.dismiss()
            if (task.isSuccessful) {
                Const.updateRealEstate = true
                showToast(context, "Updated")
                // RealEstateDetailsActivity does not reload on resume, so it is opened afresh
                // with the saved listing; CLEAR_TOP closes this screen and the stale one.
                val intent = Intent(context, RealEstateDetailsActivity::class.java)
                    .putExtra("send_data", Gson().toJson(RealEstateDual(updated, realEstateDual.user)))
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)
                finish()
            } else {
                showToast(context, "Error: ${task.exception?.message}")
            }
        }
    }

    override fun pickImage(isClicked: Boolean) {
        if (isClicked) showDialog(false)
    }

    private fun showDialog(isVideo: Boolean) {
        val dialog = Dialog(context)
        dialog.setContentView(R.layout.dialog_images)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.attributes?.windowAnimations = R.style.dialogScale
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.findViewById<TextView>(R.id.tv_camera).setOnClickListener {
            if (!isVideo) takeImageCamera() else dispatchTakeVideoIntent()
            dialog.dismiss()
        }
        dialog.findViewById<TextView>(R.id.tv_gallery).setOnClickListener {
            if (!isVideo) selectMultipleImages() else dispatchPickVideoIntent()
            dialog.dismiss()
        }
        dialog.show()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK || data == null) return
        when (requestCode) {
            3 -> {
                val clipData = data.clipData
                if (clipData != null) {
                    val count = minOf(clipData.itemCount, limit + 1 - imagesList.size)
                    for (i in 0 until count) imagesList.add(AddImg("", clipData.getItemAt(i).uri))
                } else {
                    data.data?.let { imagesList.add(AddImg("", it)) }
                }
                setImagesAdapter()
            }
            2404 -> data.data?.let {
                imagesList.add(AddImg("", it))
                setImagesAdapter()
            }
            44, 55 -> {
                val selectedVideoUri = data.data ?: return
                if (getVideoDuration(context, selectedVideoUri) < 2 * 60 * 1000) {
                    videoUri = selectedVideoUri
                    Glide.with(context).load(videoUri).into(binding.ivVideo)
                    binding.dottedLayout.visibility = View.GONE
                } else {
                    showToast(context, "Please select 2 minutes video or shorter")
                }
            }
        }
    }

    private fun setImagesAdapter() {
        adapter = AddImagesAdapter(context, imagesList, Const.selectedPos, this)
        binding.rvImages.adapter = adapter
    }

    private fun takeImageCamera() {
        if (imagesList.size < limit + 1) {
            ImagePicker.with(this).crop().compress(1024).maxResultSize(1080, 1080).cameraOnly().start()
        } else {
            Toast.makeText(context, "You can select max $limit images", Toast.LENGTH_LONG).show()
        }
    }

    private fun selectMultipleImages() {
        if (imagesList.size < limit + 1) {
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.type = "image/*"
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
            startActivityForResult(Intent.createChooser(intent, "Select Picture"), 3)
        } else {
            Toast.makeText(context, "You can select max $limit images", Toast.LENGTH_LONG).show()
        }
    }

    private fun dispatchTakeVideoIntent() {
        val takeVideoIntent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
        if (takeVideoIntent.resolveActivity(packageManager) != null) {
            startActivityForResult(takeVideoIntent, 44)
        }
    }

    private fun dispatchPickVideoIntent() {
        startActivityForResult(Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI), 55)
    }
}
