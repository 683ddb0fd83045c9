package com.fenneza.equineelite.utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.fenneza.equineelite.R
import com.fenneza.equineelite.adapters.recycler.AddImagesAdapter
import com.fenneza.equineelite.dialogs.LoadingDialog
import com.fenneza.equineelite.interfaces.PickImages
import com.fenneza.equineelite.models.AddImg
import com.fenneza.equineelite.models.UploadImg
import com.github.dhaval2404.imagepicker.ImagePicker
import com.google.firebase.storage.FirebaseStorage

/**
 * The images and the video picked on the add and edit screens of horses, goods and real estate:
 * the pick dialog, the pickers and their results (gallery images, ImagePicker camera, recorded
 * video, gallery video), the images grid and the upload of the picks.
 * The screen starts the pickers through [startForResult] and passes its onActivityResult on.
 */
class ListingMedia(
    private val limit: Int,
    private val startForResult: (Intent, Int) -> Unit,
    private val imagePicker: () -> ImagePicker.Builder
) : PickImages {
    /**
     * Index 0 is always the "add" placeholder, so a size of 1 means no image is picked yet.
     * Stored images (edit screens) keep their URL in type and a null uri; picked ones have a uri.
     */
    val imagesList = ArrayList<AddImg>()
    private var videoUri: Uri? = null
    /** The stored video's URL on an edit screen; kept unless another video is picked. */
    private var videoUrl = ""
    private lateinit var ctx: Context
    private lateinit var rvImages: RecyclerView
    private lateinit var ivVideo: ImageView
    private lateinit var dottedLayout: View

    /**
     * The screen's context and views; a fragment passes them again when its view is made anew.
     */
    fun setViews(ctx: Context, rvImages: RecyclerView, ivVideo: ImageView, dottedLayout: View) {
        this.ctx = ctx
        this.rvImages = rvImages
        this.ivVideo = ivVideo
        this.dottedLayout = dottedLayout
    }

    /**
     * Fills the grid: the placeholder, then the stored images (edit screens). The stored video is
     * shown, and the stored cover stays the cover unless another tile is tapped.
     */
    fun showImages(stored: List<UploadImg> = emptyList()) {
        imagesList.clear()
        imagesList.add(AddImg("add", null))
        stored.forEachIndexed { i, img ->
            if (img.type == "video") {
                Glide.with(ctx).load(img.url).into(ivVideo)
                dottedLayout.visibility = View.GONE
                videoUrl = img.url
            } else {
                imagesList.add(AddImg(img.url, null, img.isSelected, i))
            }
        }
        Const.selectedPos = imagesList.indexOfFirst { it.isSelected }.takeIf { it > 0 } ?: 1
        setImagesAdapter()
    }

    private fun setImagesAdapter() {
        rvImages.adapter = AddImagesAdapter(ctx, imagesList, Const.selectedPos, this)
    }

    override fun pickImage(isClicked: Boolean) {
        if (isClicked) showDialog(false)
    }

    fun showDialog(isVideo: Boolean) {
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

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode != Activity.RESULT_OK || data == null) return
        when (requestCode) {
            // Gallery images: several in clipData, one in data.
            Const.SELECT_PICTURES -> {
                val clipData = data.clipData
                if (clipData != null) {
                    val count = minOf(clipData.itemCount, limit + 1 - imagesList.size)
                    for (i in 0 until count) imagesList.add(AddImg("", clipData.getItemAt(i).uri))
                } else {
                    data.data?.let { imagesList.add(AddImg("", it)) }
                }
                setImagesAdapter()
            }
            ImagePicker.REQUEST_CODE -> data.data?.let {
                imagesList.add(AddImg("", it))
                setImagesAdapter()
            }
            Const.REQUEST_VIDEO_CAPTURE, Const.REQUEST_VIDEO_PICK -> {
                val selectedVideoUri = data.data ?: return
                if (Functions.getVideoDuration(ctx, selectedVideoUri) < 120000L) {
                    videoUri = selectedVideoUri
                    Glide.with(ctx).load(videoUri).into(ivVideo)
                    dottedLayout.visibility = View.GONE
                } else {
                    Functions.showToast(ctx, "Please select 2 minutes video or shorter")
                }
            }
        }
    }

    private fun dispatchTakeVideoIntent() {
        val takeVideoIntent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
        if (takeVideoIntent.resolveActivity(ctx.packageManager) != null) {
            startForResult(takeVideoIntent, Const.REQUEST_VIDEO_CAPTURE)
        }
    }

    private fun dispatchPickVideoIntent() {
        startForResult(Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI), Const.REQUEST_VIDEO_PICK)
    }

    private fun takeImageCamera() {
        if (imagesList.size < limit + 1) {
            imagePicker().crop().compress(1024).maxResultSize(1080, 1080).cameraOnly().start()
        } else {
            Toast.makeText(ctx, "You can select max $limit images", Toast.LENGTH_LONG).show()
        }
    }

    private fun selectMultipleImages() {
        if (imagesList.size < limit + 1) {
            val photoPickerIntent = Intent(Intent.ACTION_GET_CONTENT)
            photoPickerIntent.type = "image/*"
            photoPickerIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
            startForResult(Intent.createChooser(photoPickerIntent, "Select Picture"), Const.SELECT_PICTURES)
        } else {
            Toast.makeText(ctx, "You can select max $limit images", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Marks the cover (the tile last tapped in the grid, or the first image) and uploads the
     * images, then the picked video, one at a time in that order; the next starts from the
     * previous one's download URL. Stored images keep their URL and are not uploaded.
     * [onUploaded] gets the listing's UploadImg list, the video (a newly picked one replaces the
     * stored one) last; on a failure the loading dialog is dismissed and a snackbar says why.
     * The queue is rebuilt on every call, so a retry after a failure uploads each file once.
     */
    fun upload(loadingDialog: LoadingDialog, onUploaded: (ArrayList<UploadImg>) -> Unit) {
        val cover = Const.coverPos(imagesList.size)
        imagesList.forEachIndexed { i, img -> img.isSelected = i == cover }
        val queue = ArrayList(imagesList.drop(1))
        videoUri?.let { queue.add(AddImg("video", it)) }
        val uploaded = ArrayList<UploadImg>()
        loadingDialog.show()
        fun uploadNext() {
            if (uploaded.size == queue.size) {
                if (videoUri == null && videoUrl.isNotEmpty()) uploaded.add(UploadImg("video", videoUrl))
                onUploaded(uploaded)
                return
            }
            val img = queue[uploaded.size]
            val uri = img.uri
            if (uri == null) {
                uploaded.add(UploadImg("", img.type, img.isSelected, img.position))
                uploadNext()
                return
            }
            // The index keeps two uploads in the same millisecond from sharing a name.
            FirebaseStorage.getInstance().reference.child("images/")
                .child("${System.currentTimeMillis()}_${uploaded.size}")
                .putFile(uri)
                .addOnSuccessListener { taskSnapshot ->
                    taskSnapshot.storage.downloadUrl.addOnCompleteListener { task ->
                        if (task.isSuccessful) {
                            uploaded.add(UploadImg(img.type, task.result.toString(), img.isSelected, img.position))
                            uploadNext()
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
        uploadNext()
    }
}
