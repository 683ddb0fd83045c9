package com.fenneza.equineelite.fragments.addNewListing

import android.app.Activity.RESULT_OK
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.fenneza.equineelite.R
import com.fenneza.equineelite.activities.main.HomeActivity
import com.fenneza.equineelite.adapters.recycler.AddImagesAdapter
import com.fenneza.equineelite.databinding.DialogPublishedBinding
import com.fenneza.equineelite.databinding.FragmentHorseBinding
import com.fenneza.equineelite.dialogs.LoadingDialog
import com.fenneza.equineelite.interfaces.PickImages
import com.fenneza.equineelite.models.AddImg
import com.fenneza.equineelite.models.Horse
import com.fenneza.equineelite.models.UploadImg
import com.fenneza.equineelite.utils.Const
import com.fenneza.equineelite.utils.FireRef
import com.fenneza.equineelite.utils.Functions
import com.fenneza.equineelite.utils.SharedPref
import com.bumptech.glide.Glide
import com.github.dhaval2404.imagepicker.ImagePicker
import com.google.firebase.storage.FirebaseStorage

class HorseFragment : Fragment(), PickImages {
    private lateinit var ctx: Context
    private lateinit var binding: FragmentHorseBinding
    private lateinit var adapter: AddImagesAdapter
    private lateinit var sp: SharedPref
    private lateinit var loadingDialog: LoadingDialog
    // Index 0 is always the "add" placeholder, so a size of 1 means no image is picked yet.
    private val imagesList = ArrayList<AddImg>()
    private val uploadedImagesList = ArrayList<UploadImg>()
    private var videoUri: Uri? = null
    private val limit = 10

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHorseBinding.inflate(inflater, container, false)
        initObj()
        return binding.root
    }

    private fun initObj() {
        ctx = requireContext()
        loadingDialog = LoadingDialog(ctx, "Uploading...")
        sp = SharedPref(ctx)
        listenClicks()
        setAdapter()
    }

    private fun listenClicks() {
        binding.cvVideo.setOnClickListener { showDialog(true) }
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
        if (imagesList.size == 1) {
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
                    horse.location = geoPoint
                    startUpload(horse)
                }
            }
        }
    }

    private fun startUpload(horse: Horse) {
        // The cover is the tile last tapped in the grid, or the first image.
        val cover = if (Const.selectedPos in 1 until imagesList.size) Const.selectedPos else 1
        imagesList.forEachIndexed { i, img -> img.isSelected = i == cover }
        // The video goes last, so it is the last UploadImg of the listing. The queue is rebuilt
        // on every attempt, so a retry after a failure uploads each file once.
        val queue = ArrayList(imagesList.drop(1))
        videoUri?.let { queue.add(AddImg("video", it)) }
        uploadedImagesList.clear()
        loadingDialog.show()
        uploadData(horse, queue)
    }

    private fun uploadData(horse: Horse, queue: List<AddImg>) {
        // Files go up one at a time, in queue order; the next starts from the previous one's
        // download URL.
        if (uploadedImagesList.size == queue.size) {
            addDataToFS(horse)
            return
        }
        val img = queue[uploadedImagesList.size]
        // The index keeps two uploads in the same millisecond from sharing a name.
        FirebaseStorage.getInstance().reference.child("images/")
            .child("${System.currentTimeMillis()}_${uploadedImagesList.size}")
            .putFile(img.uri!!)
            .addOnSuccessListener { taskSnapshot ->
                taskSnapshot.storage.downloadUrl.addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        uploadedImagesList.add(
                            UploadImg(img.type, task.result.toString(), img.isSelected, img.position)
                        )
                        uploadData(horse, queue)
                    } else {
                        loadingDialog.dismiss()
                        Functions.showSnackBar(ctx, "Failed ${task.exception?.message}")
                    }
                }
            }.addOnFailureListener { e ->
                loadingDialog.dismiss()
                Functions.showSnackBar(ctx, "Failed ${e.message}")
            }
    }

    private fun addDataToFS(horse: Horse) {
        horse.imagesList = ArrayList(uploadedImagesList)
        FireRef.HORSES.document(horse.id).set(horse).addOnCompleteListener { task ->
            loadingDialog.dismiss()
            if (task.isSuccessful) {
                showPostedDialog()
            } else {
                Functions.showToast(ctx, "Error: ${task.exception?.message}")
            }
        }
    }

    private fun showPostedDialog() {
        val dialog = Dialog(ctx)
        val binding = DialogPublishedBinding.inflate(LayoutInflater.from(ctx))
        dialog.setContentView(binding.root)
        dialog.window!!.attributes.windowAnimations = R.style.dialogScale
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.setCancelable(false)
        dialog.show()
        // The success dialog stays up for 1000 ms, then HomeActivity is started.
        Handler(Looper.getMainLooper()).postDelayed({
            dialog.dismiss()
            Functions.startActivityWithFlags(ctx, HomeActivity::class.java)
        }, 1000)
    }

    private fun setAdapter() {
        imagesList.clear()
        imagesList.add(AddImg("add", null))
        Const.selectedPos = 1
        setImagesAdapter()
    }

    private fun setImagesAdapter() {
        adapter = AddImagesAdapter(ctx, imagesList, Const.selectedPos, this)
        binding.rvImages.adapter = adapter
    }

    override fun pickImage(isClicked: Boolean) {
        if (isClicked) showDialog(false)
    }

    private fun showDialog(isVideo: Boolean) {
        val dialog = Dialog(ctx)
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
        if (resultCode != RESULT_OK || data == null) return
        when (requestCode) {
            // Gallery images: several in clipData, one in data.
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
            // ImagePicker camera result.
            2404 -> data.data?.let {
                imagesList.add(AddImg("", it))
                setImagesAdapter()
            }
            // 44 is a recorded video, 55 a video from the gallery.
            44, 55 -> {
                val selectedVideoUri = data.data ?: return
                if (Functions.getVideoDuration(ctx, selectedVideoUri) < 120000L) {
                    videoUri = selectedVideoUri
                    Glide.with(ctx).load(videoUri).into(binding.ivVideo)
                    binding.dottedLayout.visibility = View.GONE
                } else {
                    Functions.showToast(ctx, "Please select 2 minutes video or shorter")
                }
            }
        }
    }

    private fun dispatchTakeVideoIntent() {
        val takeVideoIntent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
        if (takeVideoIntent.resolveActivity(requireActivity().packageManager) != null) {
            startActivityForResult(takeVideoIntent, 44)
        }
    }

    private fun dispatchPickVideoIntent() {
        startActivityForResult(Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI), 55)
    }

    private fun takeImageCamera() {
        if (imagesList.size < limit + 1) {
            ImagePicker.with(this).crop().compress(1024).maxResultSize(1080, 1080).cameraOnly().start()
        } else {
            Toast.makeText(ctx, "You can select max $limit images", Toast.LENGTH_LONG).show()
        }
    }

    private fun selectMultipleImages() {
        if (imagesList.size < limit + 1) {
            val photoPickerIntent = Intent(Intent.ACTION_GET_CONTENT)
            photoPickerIntent.type = "image/*"
            photoPickerIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
            startActivityForResult(Intent.createChooser(photoPickerIntent, "Select Picture"), 3)
        } else {
            Toast.makeText(ctx, "You can select max $limit images", Toast.LENGTH_LONG).show()
        }
    }
}
