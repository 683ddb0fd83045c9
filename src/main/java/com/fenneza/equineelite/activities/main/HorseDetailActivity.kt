/*
 * Shows one horse listing received as JSON in the launch intent: an image/video pager, the horse's
 * fields, the seller's name, photo and average rating, and Firestore counts of views and
 * favorites, after recording this user's view. onCreate runs initUI, which creates the loading
 * dialog and SharedPref before main reads the intent, and every later method relies on the
 * horseDual and sp fields set there. When the listing belongs to the signed-in user, owner
 * controls let them delete, edit, re-activate an expired post, or mark it sold, which chains a
 * username lookup, a status update and a booking write. The shared flags Const.updateHorses and
 * Const.updateReviews are read in onResume to reload the horse or hide the review button.
 */
package com.fenneza.equineelite.activities.main

import android.app.Dialog
import android.content.ContentValues.TAG
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.fenneza.equineelite.R
import com.fenneza.equineelite.activities.settings.SubscriptionActivity
import com.fenneza.equineelite.adapters.recycler.ImagesAdapter
import com.fenneza.equineelite.databinding.ActivityHorseDetailBinding
import com.fenneza.equineelite.databinding.DialogDisclaimerBinding
import com.fenneza.equineelite.databinding.DialogMarkSoldBinding
import com.fenneza.equineelite.dialogs.LoadingDialog
import com.fenneza.equineelite.models.Booking
import com.fenneza.equineelite.models.Horse
import com.fenneza.equineelite.models.HorseDual
import com.fenneza.equineelite.models.Views
import com.fenneza.equineelite.utils.Const
import com.fenneza.equineelite.utils.FireRef
import com.fenneza.equineelite.utils.Functions
import com.fenneza.equineelite.utils.Functions.getIntentData
import com.fenneza.equineelite.utils.Functions.getRating
import com.fenneza.equineelite.utils.Functions.setImg
import com.fenneza.equineelite.utils.Functions.setStatusBarTransparent
import com.fenneza.equineelite.utils.Functions.showToast
import com.fenneza.equineelite.utils.Functions.startActivityWithData
import com.fenneza.equineelite.utils.SharedPref
import com.google.gson.Gson

class HorseDetailActivity : AppCompatActivity() {
    private val context = this@HorseDetailActivity
    private lateinit var binding: ActivityHorseDetailBinding
    private lateinit var adapter: ImagesAdapter
    private lateinit var horseDual: HorseDual
    private lateinit var sp: SharedPref
    /**
     * Reassigned with a new message before each re-activation or sale, and deleteHorse shows
     * whichever instance is current, so its text is "Deleting..." only if neither of those ran
     * first.
     */
    lateinit var loadingDialog: LoadingDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHorseDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initUI()
    }

    private fun initUI() {
        setStatusBarTransparent(context)
        loadingDialog = LoadingDialog(context, "Deleting...")
        sp = SharedPref(context)
        main()
    }

    private fun main() {
        getIntentValues()
        clickListeners()
    }

    private fun getIntentValues() {
        // The cast throws if getIntentData returns null or another type, and every method below
        // reads horseDual, so this call has to come first.
        horseDual = getIntentData(context, Gson(), HorseDual::class.java) as HorseDual
        setImagesAdapter()
        setData()
        // The view write is not awaited, so retrieveViews runs without waiting for it to finish.
        addViewToDB()
        retrieveViews()
        retrieveFavorites()
    }

    private fun retrieveViews() {
        FireRef.VIEWS.whereEqualTo("horseId", horseDual.horse.id).get()
            .addOnCompleteListener {
                if (it.isSuccessful){
                    // Counts view documents for this horse. Because each viewer has one fixed
                    // document id, repeat visits by the same user do not raise the number. On
                    // failure the text is left unchanged.
                    binding.tvViewedBy.text = it.result.size().toString()
                }
            }
    }

    private fun retrieveFavorites() {
        FireRef.FAVORITES_COUNTER.whereEqualTo("horseId", horseDual.horse.id).get()
            .addOnCompleteListener {
                // Hidden whether or not the query succeeds, and only this query touches the
                // progress bar.
                binding.progressBar.visibility = View.GONE
                if (it.isSuccessful){
                    binding.tvBookmarks.text = it.result.size().toString()
                }
            }
    }

    private fun addViewToDB() {
        val currentUserUid = sp.profile.uid
        // One view document per horse and viewer
        val documentId = horseDual.horse.id + "_" + currentUserUid
        val horseViews = Views(documentId, currentUserUid, horseDual.horse.id)
        // Because set overwrites, a horse "h1" viewed again by user "u7" rewrites the single
        // document "h1_u7" instead of adding one. The result of the write is not observed.
        FireRef.VIEWS.document(documentId).set(horseViews)
    }

    /**
     * Also called by retrieveHorse after a reload, which refreshes these texts from the new model.
     * The rating arrives later through the callback.
     */
    private fun setData() = binding.apply {
        // A zero ratingCount yields "0.00" without dividing. Otherwise a total of 14.0 over 4
        // ratings gives 3.5, shown as "3.50".
        getRating(horseDual.user.uid) { totalRatings, ratingCount ->
            val averageRating =
                if (ratingCount != 0) String.format(
                    "%.2f",
                    totalRatings / ratingCount
                ) else "0.00"
            binding.tvRating.text = averageRating
        }
        tvHorseName.text = horseDual.horse.horseName
        // Shows a dollar sign and a space before the raw price, so 5000 appears as "$ 5000".
        tvPrice.text = "$ ${horseDual.horse.price}"
        tvHeadline.text = horseDual.horse.headline
        tvBreed.text = horseDual.horse.breed
        tvGender.text = horseDual.horse.gender
        tvColor.text = horseDual.horse.color
        tvWeight.text = horseDual.horse.weight
        tvHeight.text = horseDual.horse.height
        tvDiscipline.text = horseDual.horse.discipline
        tvAge.text = horseDual.horse.age
        tvRegistration.text = horseDual.horse.registration
        tvDesc.text = horseDual.horse.desc

        tvName.text = "${horseDual.user.firstName} ${horseDual.user.lastName}"
        setImg(ivDp, horseDual.user.dp, R.drawable.placeholder_image)
    }

    private fun clickListeners() = binding.apply {
        // When true, the owner sees myLayout instead of layout, and tapping the profile row does
        // nothing.
        var isMe = false
        if (horseDual.horse.userId == sp.profile.uid) {
            isMe = true
            layout.visibility = View.GONE
            myLayout.visibility = View.VISIBLE

            // Expired turns the mark button into re-activation. Sold hides both mark and edit. Any
            // other status keeps the layout's default label.
            if (horseDual.horse.status == "Expired") {
                btnMark.text = "Re-activate"
            } else {
                if (horseDual.horse.status == "Sold") {
                    btnMark.visibility = View.GONE
                    btnEdit.visibility = View.GONE
                }
            }
        }

        // The review button appears only after the async check finds a booking of this horse by
        // the current user and the horse is not yet reviewed.
        isBooked { isBooked ->
            if (isBooked) {
                if (!horseDual.horse.isReviewed) {
                    btnReview.visibility = View.VISIBLE
                }
            }
        }

        // Captured once when the listeners are attached. If no image is flagged as selected,
        // tapping review does nothing.
        val img = horseDual.horse.imagesList.find { it.isSelected }
        btnReview.setOnClickListener {
            if (img != null) {
                val intent = Intent(context, GiveRatingActivity::class.java)
                    .putExtra("url", img.url)
                    .putExtra("userId", horseDual.horse.userId)
                    .putExtra("productId", horseDual.horse.id)
                    .putExtra("category", "Horse")
                startActivity(intent)
            }
        }

        llProfile.setOnClickListener {
            if (!isMe) {
                startActivityWithData(context, ProviderProfileActivity::class.java, Gson(), horseDual.horse.userId)
            }
        }

        btnChat.setOnClickListener {
            // When the subscription has expired, the tap opens SubscriptionActivity instead of the
            // chat. Either screen receives the serialized horseDual under "send_data".
            val intent = if (!Const.subExpired) {
                Intent(context, ChatHorseActivity::class.java)
            } else {
                Intent(context, SubscriptionActivity::class.java)
            }
            intent.putExtra("send_data", Gson().toJson(horseDual))
            startActivity(intent)
        }

        btnDelete.setOnClickListener {
            AlertDialog.Builder(context)
                .setMessage("Do you really want to delete this post?")
                .setPositiveButton("yes") { dialog, i ->
                    deleteHorse()
                }.setNegativeButton("no") { dialog, i ->
                    dialog.dismiss()
                }.show()
        }

        btnEdit.setOnClickListener {
            startActivityWithData(context, EditHorseActivity::class.java, Gson(), horseDual)
        }

        btnMark.setOnClickListener {
            // The status is read at click time. After a successful re-activation it is "Active",
            // so the same button then leads to the disclaimer and sale flow.
            if (horseDual.horse.status == "Expired") {
                showAlertDialog()
            } else {
                showDisclaimer()
            }
        }

        ivBack.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    /**
     * Reports true when at least one booking matches both this horse and the current user. A
     * failed query is logged and reported as false, so the review button stays hidden.
     */
    private fun isBooked(callback: (Boolean) -> Unit) {
        FireRef.BOOKINGS
            .whereEqualTo("productId", horseDual.horse.id)
            .whereEqualTo("bookedBy", sp.profile.uid)
            .get()
            .addOnSuccessListener { querySnapshot ->
                callback(!querySnapshot.isEmpty)
            }
            .addOnFailureListener { exception ->
                Log.e(TAG, "Error checking booking status: ${exception.message}")
                callback(false)
            }
    }

    private fun showAlertDialog() {
        AlertDialog.Builder(context)
            .setMessage("Do you really want to re-activate this post?")
            .setPositiveButton("yes") { dialog, i ->
                reactivateHorse()
            }.setNegativeButton("no") { dialog, i ->
                dialog.dismiss()
            }.show()
    }

    private fun reactivateHorse() {
        loadingDialog = LoadingDialog(context, "Updating...")
        loadingDialog.show()
        // The new expiry and status are copied into the local model only after Firestore accepts
        // the update, so the screen never shows a change the server rejected.
        val newExpiry = Functions.expiryDate
        val updates = hashMapOf<String, Any>(
            "status" to "Active",
            "expireDate" to newExpiry
        )
        FireRef.HORSES.document(horseDual.horse.id).update(updates).addOnSuccessListener {
            loadingDialog.dismiss()
            horseDual.horse.status = "Active"
            horseDual.horse.expireDate = newExpiry
            showToast(context, "re-activated successfully")
            // The status is now Active, so the next tap follows the sale path and the label
            // matches it.
            binding.btnMark.text = "Mark as Sold"
        }.addOnFailureListener {
            loadingDialog.dismiss()
            showToast(context, it.message.toString())
        }
    }

    private fun showDisclaimer() {
        val dialog = Dialog(context)
        val dialogBinding = DialogDisclaimerBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(dialogBinding.root)
        dialog.window!!.attributes.windowAnimations = R.style.dialogScale
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Not cancelable, so only Cancel or Continue can close the disclaimer. Continue is the
        // only way to reach the sale dialog.
        dialog.setCancelable(false)
        dialog.show()
        dialogBinding.btnCancel.setOnClickListener {
            dialog.dismiss()
        }
        dialogBinding.btnContinue.setOnClickListener {
            dialog.dismiss()
            showSoldDialog()
        }
    }

    private fun showSoldDialog() {
        val dialog = Dialog(context)
        val dialogBinding = DialogMarkSoldBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(dialogBinding.root)
        dialog.window!!.attributes.windowAnimations = R.style.dialogScale
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog.show()
        dialogBinding.btnMarkSold.setOnClickListener {
            // An empty name or the seller's own username is rejected before any query runs. The
            // loading dialog is shown only after both checks pass.
            val username = dialogBinding.etUsername.text.toString().trim()
            if (username.isEmpty()) {
                showToast(context, "Please enter username")
                return@setOnClickListener
            } else if (username == sp.profile.username) {
                showToast(context, "You can't sold to yourself")
                return@setOnClickListener
            }
            loadingDialog = LoadingDialog(context, "Please wait")
            loadingDialog.show()
            // On a match, the sale dialog closes but the loading dialog stays up until markAsSold
            // or updateBookingsCollection dismisses it. With no match, the sale dialog stays open
            // so the user can retry.
            isUsernameExists(username) { exists, uid ->
                if (exists) {
                    dialog.dismiss()
                    markAsSold(uid)
                } else {
                    loadingDialog.dismiss()
                    showToast(context, "Invalid username")
                }
            }
        }
    }

    /**
     * Takes the first user document with that username. The uid is null if that document has no
     * uid field. On a query failure, an error toast is shown and false is reported, so the caller
     * also shows "Invalid username".
     */
    private fun isUsernameExists(username: String, callback: (Boolean, uid: String?) -> Unit) {
        FireRef.USERS.whereEqualTo("username", username).get().addOnSuccessListener {
            if (!it.isEmpty) {
                val document = it.documents[0]
                val uid = document.getString("uid")
                callback(true, uid)
            } else {
                callback(false, null)
            }
        }.addOnFailureListener {
            showToast(context, "Error: ${it.message}")
            callback(false, null)
        }
    }

    /**
     * Runs two writes in order: the horse status, then the buyer's booking. A failure in the
     * second step happens after the horse is already stored as Sold.
     */
    fun markAsSold(uid: String?) {
        FireRef.HORSES.document(horseDual.horse.id)
            .update("status", "Sold")
            .addOnSuccessListener {
                updateBookingsCollection(uid)
            }.addOnFailureListener {
                loadingDialog.dismiss()
                showToast(context, it.message.toString())
            }
    }

    private fun updateBookingsCollection(uid: String?) {
        // The !! throws when the matched user document had no uid.
        val booking = Booking(
            uid!!,
            horseDual.horse.userId,
            "",
            horseDual.horse.id,
            horseDual.horse.id,
            "Horse"
        )
        FireRef.BOOKINGS.document(booking.bookingId).set(booking)
            .addOnSuccessListener {
                // Read by onResume, which then reloads this horse from Firestore.
                Const.updateHorses = true
                loadingDialog.dismiss()
                showToast(context, "Marked as sold")
                binding.btnMark.visibility = View.GONE
                binding.btnEdit.visibility = View.GONE
            }.addOnFailureListener {
                loadingDialog.dismiss()
                showToast(context, it.message.toString())
            }
    }

    private fun setImagesAdapter() = binding.apply {
        // Index of the first item typed "video", or -1 if there is none. For example, [image,
        // video, image] gives 1.
        val videoIndex = getVideoIndex()
        adapter = ImagesAdapter(horseDual.horse.imagesList, context, videoIndex)
        viewPager.adapter = adapter
        // Bound after the adapter is set, so the indicator reflects the pager's pages.
        circleIndicator.setViewPager(viewPager)
    }

    private fun getVideoIndex(): Int {
        horseDual.horse.imagesList.forEachIndexed { index, imagesModel ->
            if (imagesModel.type == "video") {
                return index
            }
        }
        return -1
    }

    private fun deleteHorse() {
        // Shows whichever loading dialog instance was assigned last.
        loadingDialog.show()
        FireRef.HORSES.document(horseDual.horse.id).delete()
            .addOnCompleteListener {
                loadingDialog.dismiss()
                if (it.isSuccessful) {
                    Const.updateHorses = true
                    showToast(context, "Horse deleted")
                    // Leaves the screen only after a successful delete, having set the flag that
                    // other screens can read.
                    onBackPressedDispatcher.onBackPressed()
                } else {
                    showToast(context, "Error: ${it.exception!!.message}")
                }
            }
    }

    override fun onResume() {
        super.onResume()
        // The flag is not cleared here, so once it is set, every later resume fetches the horse
        // again.
        if (Const.updateHorses) {
            retrieveHorse()
        }
        if (Const.updateReviews) {
            // Cleared so the button is hidden only once for each review made elsewhere.
            Const.updateReviews = false
            binding.btnReview.visibility = View.GONE
        }
    }

    private fun retrieveHorse() {
        FireRef.HORSES.document(horseDual.horse.id).get().addOnCompleteListener {
            if (it.isSuccessful) {
                // toObject returns null for a missing document, and the !! then throws. Only
                // setData is re-run, so button visibility based on status is not recomputed from
                // the reloaded horse.
                val model = it.result.toObject(Horse::class.java)
                horseDual.horse = model!!
                setData()
            }
        }
    }
}
