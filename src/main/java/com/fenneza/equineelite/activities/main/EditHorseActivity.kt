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
import com.fenneza.equineelite.databinding.ActivityEditHorseBinding
import com.fenneza.equineelite.dialogs.LoadingDialog
import com.fenneza.equineelite.interfaces.PickImages
import com.fenneza.equineelite.models.AddImg
import com.fenneza.equineelite.models.Horse
import com.fenneza.equineelite.models.HorseDual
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

class EditHorseActivity : AppCompatActivity(), PickImages {
    private val context = this
    lateinit var binding: ActivityEditHorseBinding
    private lateinit var loadingDialog: LoadingDialog
    private lateinit var horseDual: HorseDual
    private lateinit var horse: Horse
    private lateinit var adapter: AddImagesAdapter
    /**
     * Index 0 is the "add" placeholder. Stored images keep their URL in type and a null uri;
     * picked ones have a uri.
     */
    private var imagesList = ArrayList<AddImg>()
    private var uploadedImagesList = ArrayList<UploadImg>()
    private var videoUri: Uri? = null
    private var videoUrl = ""
    private var limit = 10

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditHorseBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initObj()
        clickListeners()
    }

    private fun clickListeners() {
        binding.ivBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        binding.cvVideo.setOnClickListener { showDialog(true) }
        binding.btnUpdate.setOnClickListener { getValues() }
    }

    private fun initObj() {
        loadingDialog = LoadingDialog(context, "Updating...")
        // HorseDetailActivity sends the HorseDual it shows.
        horseDual = getIntentData(context, Gson(), HorseDual::class.java) as HorseDual
        horse = horseDual.horse
        updateViews()
    }

    private fun updateViews() {
        binding.etHorseName.setText(horse.horseName)
        binding.spBreed.setSelection(resources.getStringArray(R.array.breed).indexOf(horse.breed))
        binding.spGender.setSelection(resources.getStringArray(R.array.gender).indexOf(horse.gender))
        binding.spColor.setSelection(resources.getStringArray(R.array.horse_color).indexOf(horse.color))
        binding.spDiscipline.setSelection(resources.getStringArray(R.array.discipline).indexOf(horse.discipline))
        binding.spAge.setSelection(resources.getStringArray(R.array.horseAge).indexOf(horse.age))
        binding.etHeight.setText(horse.height)
        binding.etWeight.setText(horse.weight)
        if (horse.weightUnit == "kg") binding.rbKg.isChecked = true else binding.rbLbs.isChecked = true
        binding.etRegistration.setText(horse.registration)
        binding.etPrice.setText(horse.price)
        binding.etHeadline.setText(horse.headline)
        binding.etDesc.setText(horse.desc)
        binding.etCountry.setText(horse.country)
        binding.etState.setText(horse.state)
        binding.etCity.setText(horse.city)

        imagesList.add(AddImg("add", null))
        horse.imagesList.forEachIndexed { i, img ->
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
        if (imagesList.size == 1) {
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

    private fun startUpload(updated: Horse) {
        val cover = if (Const.selectedPos in 1 until imagesList.size) Const.selectedPos else 1
        imagesList.forEachIndexed { i, img -> img.isSelected = i == cover }
        // A newly picked video replaces the stored one and goes last.
        val queue = ArrayList(imagesList.drop(1))
        videoUri?.let { queue.add(AddImg("video", it)) }
        uploadedImagesList.clear()
        loadingDialog.show()
        uploadData(updated, queue)
    }

    private fun uploadData(updated: Horse, queue: List<AddImg>) {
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

    private fun addDataToFS(updated: Horse) {
        if (videoUri == null && videoUrl.isNotEmpty()) {
            uploadedImagesList.add(UploadImg("video", videoUrl))
        }
        updated.imagesList = ArrayList(uploadedImagesList)
        // Using the horse's id makes set() replace the existing document.
        FireRef.HORSES.document(updated.id).set(updated).addOnCompleteListener { task ->
            loadingDialog.dismiss()
            if (task.isSuccessful) {
                // HorseDetailActivity reloads the horse on resume while this is set.
                Const.updateHorses = true
                showToast(context, "Updated")
                onBackPressedDispatcher.onBackPressed()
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
