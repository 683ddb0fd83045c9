/*
 * Builds a real-estate listing from a form, a set of picked images and an optional short video,
 * and publishes it to Firebase. Picked images go into imagesList behind an "add" placeholder at
 * index 0. The video is held apart in videoUri until submit. On submit, getValues checks the
 * required fields and geocodes city, state and country. Then uploadData uploads each list entry
 * after the placeholder, one at a time, chaining itself through the storage callbacks with counter
 * as its cursor. When the last upload returns, addDataToFS writes one RealEstate document, and
 * showPostedDialog moves to HomeActivity a second later.
 */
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
import com.fenneza.equineelite.adapters.recycler.FeaturesAdapter
import com.fenneza.equineelite.databinding.DialogPublishedBinding
import com.fenneza.equineelite.databinding.FragmentRealEstateBinding
import com.fenneza.equineelite.dialogs.LoadingDialog
import com.fenneza.equineelite.interfaces.PickImages
import com.fenneza.equineelite.models.AddImg
import com.fenneza.equineelite.models.RealEstate
import com.fenneza.equineelite.models.UploadImg
import com.fenneza.equineelite.utils.Const
import com.fenneza.equineelite.utils.FireRef
import com.fenneza.equineelite.utils.Functions
import com.fenneza.equineelite.utils.SharedPref
import com.bumptech.glide.Glide
import com.github.dhaval2404.imagepicker.ImagePicker
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.GeoPoint
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.UploadTask

/**
 * Passes itself to AddImagesAdapter as the PickImages callback, so taps in the image list reach
 * pickImage.
 */
class RealEstateFragment : Fragment(), PickImages {
    private lateinit var ctx: Context
    private lateinit var binding: FragmentRealEstateBinding
    private lateinit var adapter: AddImagesAdapter
    private lateinit var adapterFeatures: FeaturesAdapter
    /**
     * Index 0 holds the "add" placeholder put there by setAdapter, so real images start at index 1
     * and a size of 1 means none are picked.
     */
    private val imagesList = ArrayList<AddImg>()
    /**
     * Filled in upload order by uploadData and stored as the record's images; cleared at the start
     * of each submit.
     */
    private val uploadedImagesList = ArrayList<UploadImg>()
    /**
     * Set only when a picked or recorded video is under two minutes; it is added to imagesList
     * only at submit time.
     */
    private var videoUri: Uri? = null
    private lateinit var sp: SharedPref
    private var features: ArrayList<String> = ArrayList()
    private lateinit var loadingDialog: LoadingDialog
    /**
     * Maximum number of real images; checks compare against limit + 1 because the placeholder also
     * sits in imagesList.
     */
    private val limit = 20
    /**
     * Set in the geocoding callback before uploads start, so addDataToFS can read it; being
     * lateinit, reading it before then throws.
     */
    private lateinit var geoPoint: GeoPoint
    /**
     * Index in imagesList of the next entry to upload; starts at 1 to skip the placeholder.
     */
    private var counter = 1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentRealEstateBinding.inflate(layoutInflater)
        // Runs after inflation because every set-up step writes to binding.
        initObj()
        return binding.root
    }

    private fun initObj() {
        ctx = requireContext()
        loadingDialog = LoadingDialog(ctx, "Uploading...")
        sp = SharedPref(ctx)

        showFeatures()
        listenClicks()
        setAdapter()
    }

    private fun showFeatures() {
        // Feature names come from the features string array; FeaturesAdapter later reports which
        // ones were chosen.
        val types = resources.getStringArray(R.array.features)
        adapterFeatures = FeaturesAdapter(types.toList())
        binding.rvFeatures.adapter = adapterFeatures
    }

    private fun listenClicks() {
        // The video tile opens the same camera/gallery chooser as the images, with isVideo true.
        binding.ivVideo.setOnClickListener {
            showDialog(true)
        }
        binding.btnAdd.setOnClickListener {
            getValues()
        }
    }

    private fun getValues() {
        val propertySize = binding.etPropertySize.text.toString().trim()
        val price = binding.etPrice.text.toString().trim()
        val deedRes = binding.etDeed.text.toString().trim()
        val city = binding.etCity.text.toString().trim()
        val state = binding.etState.text.toString().trim()
        val country = binding.etCountry.text.toString().trim()
        // Kept in the field so addDataToFS can store the choice after the asynchronous uploads
        // finish.
        features = adapterFeatures.getFeaturesSelected()
        // Checks stop at the first failing one and show its toast; size 1 means only the
        // placeholder is present. Bedrooms, bathrooms and outbuildings are not checked.
        if (imagesList.size == 1) {
            Functions.showToast(ctx, " Please select images")
        } else if (propertySize.isEmpty()) {
            Functions.showToast(ctx, "Please enter property size")
        } else if (price.isEmpty()) {
            Functions.showToast(ctx, "Please enter price")
        } else if (deedRes.isEmpty()) {
            Functions.showToast(ctx, "Please enter deed restrictions")
        } else if (country.isEmpty()) {
            Functions.showToast(ctx, "Please enter country")
        } else if (state.isEmpty()) {
            Functions.showToast(ctx, "Please enter state")
        } else if (city.isEmpty()) {
            Functions.showToast(ctx, "Please enter city")
        } else {
            // Geocodes the typed place names; a null point ends this tap with no message.
            Functions.handleLocationRetrieval(ctx, city, state, country) { geoPoint ->
                if (geoPoint != null) {
                    this.geoPoint = geoPoint
                    // Each tap uploads from the first image again into an empty list.
                    counter = 1
                    uploadedImagesList.clear()
                    // The video is appended after the images, so it becomes the last entry
                    // uploaded and the last UploadImg in the record; one added by an earlier tap
                    // is removed first.
                    imagesList.removeAll { it.type == "video" }
                    if (videoUri != null) {
                        imagesList.add(
                                AddImg(
                                    "video",
                                    videoUri
                                )
                            )
                    }
                    loadingDialog.show()
                    uploadData(
                        propertySize,
                        price,
                        deedRes,
                        country,
                        state,
                        city
                    )
                }
            }


        }
    }

    private fun uploadData(
        propertySize: String,
        price: String,
        deedRes: String,
        country: String,
        state: String,
        city: String
    ) {
        // Marks the entry at the index Const.coverPos gives for the current list size, so its
        // UploadImg carries isSelected true.
        imagesList[Const.coverPos(imagesList.size)].isSelected = true
        val storageRef = FirebaseStorage.getInstance().reference
        // Each file gets its own path under images/, named by the current time in milliseconds.
        val imagesRef = storageRef.child("images/").child(System.currentTimeMillis().toString())
        // Uploads only the entry at counter; the next upload starts from this one's callback, so
        // files go up strictly one after another.
        val uploadTask = imagesRef.putFile(imagesList[counter].uri!!)
        uploadTask.addOnSuccessListener { taskSnapshot: UploadTask.TaskSnapshot ->
            val urlTask = taskSnapshot.storage.downloadUrl
            urlTask.addOnCompleteListener { task: Task<Uri> ->
                if (urlTask.isSuccessful) {
                    // The download URL of the finished file is stored, together with the entry's
                    // type, selected flag and position.
                    val imgUrl = urlTask.result!!.toString()
                    uploadedImagesList.add(
                        UploadImg(
                            imagesList[counter].type,
                            imgUrl,
                            imagesList[counter].isSelected,
                            imagesList[counter].position
                        )
                    )
                    counter++
                    if ((counter + 1) > imagesList.size) {
                        addDataToFS(
                            propertySize,
                            price,
                            deedRes,
                            country,
                            state,
                            city
                        )
                    } else {
                        uploadData(
                            propertySize,
                            price,
                            deedRes,
                            country,
                            state,
                            city
                        )
                    }

                } else {
                    // A failure at either step ends the chain; the next tap resets counter and
                    // uploadedImagesList in getValues.
                    loadingDialog.dismiss()
                    Functions.showSnackBar(ctx, "Failed ${urlTask.exception?.message}")
                }
            }
        }.addOnFailureListener { e: Exception ->
            loadingDialog.dismiss()
            Functions.showSnackBar(ctx, "Failed ${e.message}")
        }
    }

    private fun addDataToFS(
        propertySize: String,
        price: String,
        deedRes: String,
        country: String,
        state: String,
        city: String
    ) {
        // Firestore's document() with no path makes a new id on the client; the same id is stored
        // in the record and used as its document path.
        val docId = FireRef.REAL_ESTATE.document().id
        val uid = sp.profile.uid
        // These optional fields are read only now, after the uploads, so edits made while
        // uploading are included.
        val category = binding.spCategory.selectedItem.toString()
        val bedrooms = binding.etBedrooms.text.toString().trim()
        val bathrooms = binding.etBathrooms.text.toString().trim()
        val outBuilding = binding.etOutbuildings.text.toString().trim()
        val selectedFeatures = features
        val images = uploadedImagesList
        val realEstate =
            RealEstate(
                docId,
                uid,
                category,
                propertySize,
                bedrooms,
                bathrooms,
                outBuilding,
                features = selectedFeatures,
                deedRestrictions = deedRes,
                images = images,
                country = country,
                state = state,
                city = city,
                price = price,
                location = geoPoint
            )

        loadingDialog.show()
        // set writes the whole record under docId; the completion listener hides the loader on
        // success and failure alike.
        FireRef.REAL_ESTATE.document(docId).set(realEstate).addOnCompleteListener { task ->
            loadingDialog.dismiss()
            if (task.isSuccessful) {
                showPostedDialog()
            } else {
                Toast.makeText(ctx, "Error: " + task.exception!!.message, Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }


    /**
     * Shows a non-cancelable confirmation for 1000 ms, then moves to HomeActivity through
     * Functions.startActivityWithFlags.
     */
    private fun showPostedDialog() {
        val dialog = Dialog(ctx)
        val binding = DialogPublishedBinding.inflate(LayoutInflater.from(ctx))
        dialog.setContentView(binding.root)
        dialog.window!!.attributes.windowAnimations = R.style.dialogScale
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.setCancelable(false)
        dialog.show()
        // Looper.myLooper() is the calling thread's looper; this runs from a Firestore completion
        // listener, which Firebase calls on the main thread by default.
        Handler(Looper.myLooper()!!).postDelayed({
            dialog.dismiss()
            Functions.startActivityWithFlags(
                ctx,
                HomeActivity::class.java
            )
        }, 1000)
    }

    private fun setAdapter() {
        // Resets the list to the single "add" placeholder entry.
        imagesList.clear()
        imagesList.add(
            AddImg(
                "add",
                null
            )
        )
        // The adapter receives the fragment's own imagesList, and setImagesAdapter rebuilds it
        // over that list after each addition.
        adapter = AddImagesAdapter(ctx, imagesList, pickImages = this)
        binding.rvImages.adapter = adapter
    }

    /**
     * Called by the adapter through PickImages; only a true isClicked opens the image chooser.
     */
    override fun pickImage(isClicked: Boolean) {
        if (isClicked) {
            showDialog(false)
        }
    }

    /**
     * isVideo picks between the video and image actions for both buttons; the dialog closes right
     * after an action is launched.
     */
    private fun showDialog(isVideo: Boolean) {
        val dialog = Dialog(ctx)
        dialog.setContentView(R.layout.dialog_images)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.attributes?.windowAnimations = R.style.dialogScale
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog.findViewById<TextView>(R.id.tv_camera).setOnClickListener {
            if (!isVideo)
                takeImageCamera()
            else {
                dispatchTakeVideoIntent()
            }
            dialog.dismiss()
        }
        dialog.findViewById<TextView>(R.id.tv_gallery).setOnClickListener {
            if (!isVideo)
                selectMultipleImages()
            else {
                dispatchPickVideoIntent()
            }
            dialog.dismiss()
        }
        dialog.show()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results are ignored. Each request code adds its result to imagesList or
        // videoUri and then refreshes the view.
        if (resultCode == RESULT_OK) {
            if (requestCode == Const.SELECT_PICTURES) {
                // clipData is set when several items were chosen; a single choice arrives in
                // data.data instead.
                if (data!!.clipData != null) {
                    var count = data.clipData!!.itemCount

                    // Caps the batch so imagesList holds at most limit + 1 entries. Example: with
                    // 15 images (size 16) and 10 picked, count becomes 21 - 16 = 5.
                    if (count > (limit + 1) - imagesList.size) count = (limit + 1) - imagesList.size
                    for (i in 0 until count) {
                        val imageUri = data.clipData!!.getItemAt(i).uri
                        imagesList.add(
                            AddImg(
                                "",
                                imageUri
                            )
                        )
                    }
                    setImagesAdapter()
                } else {
                    // One pick adds one entry; selectMultipleImages only launches while size is
                    // below limit + 1, so the cap still holds.
                    val imageUri = data.data
                    imagesList.add(
                        AddImg(
                            "",
                            imageUri
                        )
                    )
                    setImagesAdapter()
                }
            }
            // ImagePicker returns the cropped camera image's uri in data.data.
            if (requestCode == ImagePicker.REQUEST_CODE) {
                val uri: Uri? = data?.data
                imagesList.add(
                    AddImg(
                        "",
                        uri
                    )
                )
                setImagesAdapter()
            }

            if (requestCode == Const.REQUEST_VIDEO_CAPTURE || requestCode == Const.REQUEST_VIDEO_PICK) {
                val selectedVideoUri = data?.data
                // Videos must be shorter than 2 minutes
                if (Functions.getVideoDuration(
                        ctx,
                        selectedVideoUri
                    ) < 120000L
                ) {
                    // Only the uri is kept; it joins imagesList at submit, so a later valid choice
                    // replaces it.
                    videoUri = selectedVideoUri

                    // Glide shows a frame of the video as the tile image, and the dotted outline
                    // is hidden.
                    Glide.with(ctx).load(videoUri).into(binding.ivVideo)
                    binding.dottedLayout.visibility = View.GONE
                } else {
                    Functions.showToast(ctx, "Please select 2 minutes video or shorter")

                }
            }
        }
    }

    private fun setImagesAdapter() {
        // Builds a new adapter over the same list instead of notifying the old one, so the whole
        // list is redrawn.
        adapter = AddImagesAdapter(ctx, imagesList, pickImages = this)
        binding.rvImages.adapter = adapter
    }

    private fun dispatchTakeVideoIntent() {
        val takeVideoIntent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
        // If no app can handle video capture, the intent is not started and nothing is shown.
        if (takeVideoIntent.resolveActivity(requireActivity().packageManager) != null) {
            startActivityForResult(takeVideoIntent, Const.REQUEST_VIDEO_CAPTURE)
        }
    }

    private fun dispatchPickVideoIntent() {
        startActivityForResult(
            Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI),
            Const.REQUEST_VIDEO_PICK
        )
    }

    private fun takeImageCamera() {
        // size < limit + 1 means fewer than limit real images, since the placeholder counts toward
        // size.
        if (imagesList.size < limit + 1) {
            // Camera only, with cropping, compression and a 1080 by 1080 cap on the result.
            ImagePicker.with(this)
                .crop()
                .compress(1024)
                .maxResultSize(1080, 1080)
                .cameraOnly()
                .start()
        } else {
            Toast.makeText(ctx, "You can select max $limit images", Toast.LENGTH_LONG).show()
        }
    }

    private fun selectMultipleImages() {
        if (imagesList.size < limit + 1) {
            // GET_CONTENT with EXTRA_ALLOW_MULTIPLE lets the gallery return several images through
            // clipData.
            val photoPickerIntent = Intent(Intent.ACTION_GET_CONTENT)
            photoPickerIntent.type = "image/*"
            photoPickerIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
            startActivityForResult(
                Intent.createChooser(photoPickerIntent, "Select Picture"),
                Const.SELECT_PICTURES
            )
        } else {
            Toast.makeText(ctx, "You can select max $limit images", Toast.LENGTH_LONG).show()
        }
    }
}
