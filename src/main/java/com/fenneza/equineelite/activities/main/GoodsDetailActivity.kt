/*
 * Shows one goods listing passed in by intent as JSON, with its seller's rating, images and
 * location, and lets the viewer chat or review, or, as owner, edit, delete, re-activate or mark it
 * sold. onCreate runs initUI, which builds the SharedPref and loading dialog before main parses
 * the GoodsDual, fills the views in setData, then wires the buttons; setData and the listeners
 * both read goodsDual and sp, so that order is needed. Successful writes set the shared
 * updateGoods flag, and onResume clears it and refetches the goods document so setData redraws
 * from the stored copy. A booking snapshot listener held in bookedListener drives the review
 * button until onDestroy removes it.
 */
package com.fenneza.equineelite.activities.main

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.fenneza.equineelite.R
import com.fenneza.equineelite.activities.settings.SubscriptionActivity
import com.fenneza.equineelite.adapters.recycler.ImagesListAdapter
import com.fenneza.equineelite.databinding.ActivityGoodsDetailBinding
import com.fenneza.equineelite.databinding.DialogDisclaimerBinding
import com.fenneza.equineelite.databinding.DialogMarkSoldBinding
import com.fenneza.equineelite.dialogs.LoadingDialog
import com.fenneza.equineelite.models.Booking
import com.fenneza.equineelite.models.Goods
import com.fenneza.equineelite.models.GoodsDual
import com.fenneza.equineelite.utils.Const.subExpired
import com.fenneza.equineelite.utils.Const.updateGoods
import com.fenneza.equineelite.utils.FireRef
import com.fenneza.equineelite.utils.Functions.expiryDate
import com.fenneza.equineelite.utils.Functions.formatDate2
import com.fenneza.equineelite.utils.Functions.getIntentData
import com.fenneza.equineelite.utils.Functions.getRating
import com.fenneza.equineelite.utils.Functions.setImg
import com.fenneza.equineelite.utils.Functions.showToast
import com.fenneza.equineelite.utils.Functions.startActivityWithData
import com.fenneza.equineelite.utils.SharedPref
import com.google.firebase.firestore.ListenerRegistration
import com.google.gson.Gson

class GoodsDetailActivity : AppCompatActivity() {
    private lateinit var binding: ActivityGoodsDetailBinding
    private val context: GoodsDetailActivity = this
    /**
     * Built in initUI and rebuilt with a new message by reactivateGoods and showSoldDialog;
     * deleteGoods shows whichever instance was built last.
     */
    lateinit var loadingDialog: LoadingDialog
    /**
     * Set once from the intent; retrieveGood replaces only its goods part, so the user shown stays
     * the one from the intent.
     */
    private lateinit var goodsDual: GoodsDual
    private lateinit var sp: SharedPref
    private var bookedListener: ListenerRegistration? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGoodsDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initUI()
    }

    private fun initUI() {
        sp = SharedPref(context)
        loadingDialog = LoadingDialog(context, "Deleting...")
        main()
    }

    private fun main() {
        getIntentValues()
        clickListeners()
    }

    private fun getIntentValues() {
        // The cast throws if the returned value is null or not a GoodsDual, so the activity cannot
        // start without that extra.
        goodsDual = getIntentData(context, Gson(), GoodsDual::class.java) as GoodsDual
        setData()
    }

    private fun setData() {
        // The rating comes back through a callback, so the two rating views fill in after the rest
        // of the screen.
        getRating(goodsDual.user.uid) { sumOfRatings, numOfRatings ->
            val avgRating = if (numOfRatings != 0) {
                String.format("%.2f", sumOfRatings / numOfRatings)
            } else {
                "0.00"
            }
            binding.avgRating.text = avgRating
            binding.totalReviews.text = "($numOfRatings)"
        }

        if (goodsDual.goods.subCategory.isEmpty()) binding.subCategory.visibility = View.GONE
        // Listings in the Other category have no condition, price or title rows; both branches set
        // visibility so a redraw after retrieveGood matches the current category.
        if (goodsDual.goods.category == "Other") {
            binding.condition.visibility = View.GONE
            binding.price.visibility = View.GONE
            binding.itemTitle.visibility = View.GONE
        } else {
            binding.condition.visibility = View.VISIBLE
            binding.price.visibility = View.VISIBLE
            binding.itemTitle.visibility = View.VISIBLE
        }
        setImg(binding.ivDp, goodsDual.user.dp, R.drawable.profile)
        binding.tvName.text = goodsDual.user.name
        binding.tvCategory.text = goodsDual.goods.category
        binding.tvSubCategory.text = goodsDual.goods.subCategory
        binding.tvCondition.text = goodsDual.goods.condition
        // The raw price follows a dollar sign and a space, so a price of 120 shows as "$ 120".
        binding.tvPrice.text = "$ " + goodsDual.goods.price
        binding.tvItemTitle.text = goodsDual.goods.itemTitle
        binding.tvDatePosted.text = formatDate2(goodsDual.goods.datePosted)
        binding.tvAbout.text = goodsDual.goods.desc
        binding.tvCountry.text = goodsDual.goods.country
        binding.tvState.text = goodsDual.goods.state
        binding.tvCity.text = goodsDual.goods.city
        binding.rvImages.adapter = ImagesListAdapter(context, goodsDual.goods.imagesList)

        // Owner check by uid against the stored profile: the owner gets the edit and delete layout
        // instead of the chat button.
        if (goodsDual.goods.userId == sp.profile.uid) {
            binding.btnChat.visibility = View.GONE
            binding.myLayout.visibility = View.VISIBLE
            if (goodsDual.goods.category != "Other") {
                binding.btnMark.visibility = View.VISIBLE
            } else binding.btnMark.visibility = View.GONE
            // The btnMark click handler branches on the same status, so the label and the action
            // stay in step.
            if (goodsDual.goods.status == "Expired") {
                binding.btnMark.text = "Re-activate"
            } else if (goodsDual.goods.status == "Sold") {
                binding.btnMark.visibility = View.GONE
                binding.btnEdit.visibility = View.GONE
            }
        }

        // The snapshot listener can call back many times, so the review button follows each
        // booking change; it shows only for a viewer with a booking on a listing not yet reviewed.
        isBooked { isBooked ->
            if (isBooked && !goodsDual.goods.isReviewed) {
                binding.btnReview.visibility = View.VISIBLE
            } else binding.btnReview.visibility = View.GONE
        }
    }

    private fun isBooked(callback: (Boolean) -> Unit) {
        // One listener at a time: a reload replaces it, and onDestroy removes it.
        bookedListener?.remove()
        // Matches bookings for this goods id made by the current user; any match counts as booked.
        bookedListener = FireRef.BOOKINGS.whereEqualTo("productId", goodsDual.goods.id)
            .whereEqualTo("bookedBy", sp.profile.uid)
            .addSnapshotListener { results, error ->
                if (error != null) {
                    // A query error reports not booked, which hides the review button.
                    callback(false)
                    return@addSnapshotListener
                }
                // A snapshot with neither results nor an error changes nothing.
                if (results != null) {
                    callback(!results.isEmpty)
                }
            }
    }

    private fun clickListeners() {
        binding.ivBack.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        binding.tvSeeProfile.setOnClickListener {
            startActivityWithData(
                context,
                ProviderProfileActivity::class.java,
                Gson(),
                goodsDual.goods.userId
            )
        }
        // The selected image is the one shown on the rating screen
        val uploadImg = goodsDual.goods.imagesList.firstOrNull { it.isSelected }
        // uploadImg is captured once when the listeners are wired; with no selected image a tap
        // does nothing.
        binding.btnReview.setOnClickListener {
            uploadImg?.let { obj ->
                startActivity(
                    Intent(context, GiveRatingActivity::class.java).putExtra("url", obj.url)
                        .putExtra("userId", goodsDual.goods.userId)
                        .putExtra("productId", goodsDual.goods.id)
                        .putExtra("category", "goods")
                )
            }
        }
        binding.btnChat.setOnClickListener {
            // With an expired subscription the same send_data payload goes to the subscription
            // screen instead of the chat.
            val intent = if (subExpired) {
                Intent(context, SubscriptionActivity::class.java)
            } else Intent(context, ChatGoodsActivity::class.java)
            intent.putExtra("send_data", Gson().toJson(goodsDual))
            startActivity(intent)
        }
        binding.btnDelete.setOnClickListener {
            AlertDialog.Builder(context)
                .setMessage("Do you really want to delete this post?")
                .setPositiveButton("Yes") { _, _ ->
                    deleteGoods()
                }
                .setNegativeButton("No") { dialog, _ ->
                    dialog.dismiss()
                }
                .show()
        }
        binding.btnEdit.setOnClickListener {
            startActivityWithData(context, EditGoodsActivity::class.java, Gson(), goodsDual)
        }
        // Status is read at tap time, so after a re-activation the same button leads to the sold
        // flow.
        binding.btnMark.setOnClickListener {
            if (goodsDual.goods.status == "Expired") {
                showAlertDialog()
            } else showDisclaimer()
        }
    }

    private fun showAlertDialog() {
        AlertDialog.Builder(context)
            .setMessage("Do you really want to re-activate this post?")
            .setPositiveButton("yes") { _, _ ->
                reactivateGoods()
            }
            .setNegativeButton("no") { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    private fun reactivateGoods() {
        loadingDialog = LoadingDialog(context, "Updating...")
        loadingDialog.show()
        // Read once so the same expiry is written to the store and copied into the local goods.
        val date = expiryDate
        // Writes both fields in one update; the map is cast to Map<String, Any> for the update
        // call.
        FireRef.GOODS.document(goodsDual.goods.id).update(
            hashMapOf(
                "status" to "Active",
                "expireDate" to date
            ) as Map<String, Any>
        )
            .addOnSuccessListener {
                // Patches the local copy and label without a refetch; updateGoods still makes the
                // next onResume reload the document.
                loadingDialog.dismiss()
                updateGoods = true
                goodsDual.goods.status = "Active"
                goodsDual.goods.expireDate = date
                showToast(context, "re-activated successfully")
                // Matches the Active status the btnMark handler now reads.
                binding.btnMark.text = "Mark as Sold"
            }
            .addOnFailureListener {
                loadingDialog.dismiss()
                showToast(context, it.message.toString())
            }
    }

    private fun showDisclaimer() {
        val dialog = Dialog(context)
        val dialogBinding = DialogDisclaimerBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(dialogBinding.root)
        // window is non-null for a created Dialog, so the !! calls assume the dialog has a window.
        dialog.window!!.attributes.windowAnimations = R.style.dialogScale
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Not cancelable, so only Cancel or Continue close it; Continue leads to the sold dialog.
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
        // This local binding shadows the activity's binding, so within this method binding means
        // the dialog's views.
        val binding = DialogMarkSoldBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(binding.root)
        dialog.window!!.attributes.windowAnimations = R.style.dialogScale
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog.show()

        // Checks run in order: empty input, the user's own username, then the remote lookup, which
        // runs only when both local checks pass.
        binding.btnMarkSold.setOnClickListener {
            val username = binding.etUsername.text.toString().trim()
            if (username.isEmpty()) {
                showToast(context, "Please enter username")
                return@setOnClickListener
            }
            if (username == sp.profile.username) {
                showToast(context, "You can't sold to yourself")
                return@setOnClickListener
            }
            loadingDialog = LoadingDialog(context, "Please wait")
            loadingDialog.show()
            // On success the loading dialog stays open; updateBookingsCollection dismisses it once
            // the booking is written.
            isUsernameExists(username) { isExists, uid ->
                if (isExists) {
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
     * Uses the uid field of the first matching user document; a failed query shows a toast and
     * reports false, so the caller dismisses its loader.
     */
    private fun isUsernameExists(username: String, callback: (Boolean, String?) -> Unit) {
        FireRef.USERS.whereEqualTo("username", username)
            .get()
            .addOnSuccessListener { result ->
                if (!result.isEmpty) {
                    callback(true, result.documents[0].getString("uid"))
                } else {
                    callback(false, null)
                }
            }
            .addOnFailureListener {
                showToast(context, "Error: ${it.message}")
                callback(false, null)
            }
    }

    /**
     * Two sequential writes: status Sold on the goods, then a booking record; if the second fails
     * the goods is already stored as Sold.
     */
    fun markAsSold(uid: String?) {
        FireRef.GOODS.document(goodsDual.goods.id).update("status", "Sold")
            .addOnSuccessListener {
                updateBookingsCollection(uid)
            }.addOnFailureListener {
                loadingDialog.dismiss()
                showToast(context, it.message.toString())
            }
    }

    private fun updateBookingsCollection(uid: String?) {
        // The uid found by the username lookup goes first and the seller's id second; the goods id
        // fills two arguments.
        val booking = Booking(
            uid!!,
            goodsDual.goods.userId,
            "",
            goodsDual.goods.id,
            goodsDual.goods.id,
            "Goods"
        )
        // set replaces any existing document with the same id.
        FireRef.BOOKINGS.document(booking.bookingId).set(booking)
            .addOnSuccessListener {
                updateGoods = true
                loadingDialog.dismiss()
                updateGoods = true
                showToast(context, "Marked as sold")
                // Here binding is the activity's, so the owner buttons hide on the detail screen.
                binding.btnMark.visibility = View.GONE
                binding.btnEdit.visibility = View.GONE
            }
            .addOnFailureListener {
                loadingDialog.dismiss()
                showToast(context, it.message.toString())
            }
    }

    private fun deleteGoods() {
        // Dismissed on either outcome in the completion listener.
        loadingDialog.show()
        FireRef.GOODS.document(goodsDual.goods.id).delete()
            .addOnCompleteListener {
                loadingDialog.dismiss()
                if (it.isSuccessful) {
                    updateGoods = true
                    showToast(context, "Goods deleted")
                    // Leaves the screen after a successful delete, as the listing no longer
                    // exists.
                    onBackPressedDispatcher.onBackPressed()
                } else showToast(context, "Error: ${it.exception!!.message}")
            }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the booking listener so it no longer calls back into this activity's views.
        bookedListener?.remove()
    }

    override fun onResume() {
        super.onResume()
        // updateGoods is shared through Const, so a write made on another screen also triggers
        // this reload; clearing it first makes it run once per change.
        if (updateGoods) {
            updateGoods = false
            retrieveGood()
        }
    }

    private fun retrieveGood() {
        FireRef.GOODS.document(goodsDual.goods.id).get()
            .addOnCompleteListener {
                if (it.isSuccessful) {
                    // A failed fetch keeps the current data on screen; on success only the goods
                    // part is replaced before setData redraws.
                    goodsDual.goods = it.result.toObject(Goods::class.java)!!
                    setData()
                }
            }
    }
}
