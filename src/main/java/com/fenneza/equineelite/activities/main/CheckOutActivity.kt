/*
 * Checkout for one horse: it reads a HorseDual from the launching intent and shows the horse's
 * details and price. The booking itself starts in onResume, and only when UriUtils.updateOrder is
 * set. Control then runs from onResume to makeBooking, which stores a Booking in Firestore. On
 * success it marks the horse "Sold" and calls sendNotification, which stores a notification record
 * and pushes a message to the seller. The loading dialog opened in onResume is dismissed either on
 * booking failure or when the notification write completes.
 */
package com.fenneza.equineelite.activities.main

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.fenneza.equineelite.R
import com.fenneza.equineelite.databinding.ActivityCheckOutBinding
import com.fenneza.equineelite.dialogs.LoadingDialog
import com.fenneza.equineelite.models.Booking
import com.fenneza.equineelite.models.HorseDual
import com.fenneza.equineelite.models.Notification
import com.fenneza.equineelite.notifications.NotifHelper
import com.fenneza.equineelite.utils.FireRef
import com.fenneza.equineelite.utils.Functions
import com.fenneza.equineelite.utils.SharedPref
import com.fenneza.equineelite.utils.UriUtils
import com.google.gson.Gson

class CheckOutActivity : AppCompatActivity() {
    private lateinit var binding: ActivityCheckOutBinding
    private lateinit var sp: SharedPref
    private lateinit var horseDual: HorseDual
    private var price: Double = 0.0
    private val context = this
    private lateinit var loadingDialog: LoadingDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCheckOutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initUI()
    }

    private fun initUI() {
        sp = SharedPref(context)
        loadingDialog = LoadingDialog(context, "Loading...")
        main()
    }

    private fun main() {
        getIntentValues()

        clickListeners()
    }

    private fun getIntentValues() {
        // The unchecked cast throws ClassCastException if getIntentData returns anything other
        // than a HorseDual.
        horseDual = Functions.getIntentData(
            context, Gson(), HorseDual::class.java
        ) as HorseDual
        setData()
    }

    private fun setData() {
        horseDual.horse.apply {
            // Inside apply, a bare price means the horse's own price, so the qualified this is
            // needed to assign the activity's field.
            this@CheckOutActivity.price = price.toDouble()

            binding.tvHorseName.text = horseName
            binding.tvBreed.text = breed
            binding.tvGender.text = gender
            binding.tvDiscipline.text = discipline
            binding.tvHeight.text = height
            binding.tvColor.text = color
            // Subtotal and total show the same value; a price of "2500" is shown as "$ 2500.0" in
            // both.
            binding.tvPrice.text = "$ ${this@CheckOutActivity.price}"
            binding.tvTotalPrice.text = "$ ${this@CheckOutActivity.price}"

            // Only the first image is shown, so imagesList must hold at least one entry or this
            // indexing throws.
            Functions.setImg(binding.ivDp, imagesList[0].url, R.drawable.placeholder_image)
        }
    }

    private fun clickListeners() {
        binding.ivBack.setOnClickListener { onBackPressed() }
        // The two payment buttons are made mutually exclusive by hand: checking one unchecks the
        // other.
        binding.rbPaypal.setOnCheckedChangeListener { compoundButton, isChecked ->
            if (isChecked) binding.rbCreditCard.isChecked = false
        }
        binding.rbCreditCard.setOnCheckedChangeListener { compoundButton, isChecked ->
            if (isChecked) binding.rbPaypal.isChecked = false
        }
    }

    private fun makeBooking() {
        // document() with no path only makes a reference with a generated id; nothing is written
        // yet. The same id is used both as a field of the booking and as its document key.
        val docId = FireRef.BOOKINGS.document().id

        // Positional arguments: the current user's uid as buyer, the horse owner's userId, status
        // "Active", the new id, the horse id and the type "Horse".
        val booking = Booking(
            sp.profile.uid,
            horseDual.horse.userId,
            "Active",
            docId,
            horseDual.horse.id,
            "Horse"
        )


        FireRef.BOOKINGS
            .document(docId)
            .set(booking)
            .addOnCompleteListener {
                // If the booking write fails, the dialog is closed and the error shown; the horse
                // is not marked sold and no notification is sent.
                if (!it.isSuccessful) {
                    loadingDialog.dismiss()
                    Toast.makeText(context, it.exception?.message, Toast.LENGTH_SHORT).show()
                    return@addOnCompleteListener
                }
                // The horse is marked sold and the seller told only once the booking is stored.
                FireRef.HORSES.document(horseDual.horse.id).run {
                    // The status update is not awaited; sendNotification runs straight after it,
                    // whatever the update's outcome.
                    update("status", "Sold")
                }

                sendNotification()
            }
    }

    private fun sendNotification() {
        // The same id pattern as the booking: the generated id is both the stored field and the
        // document key.
        val docId = FireRef.NOTIFICATIONS.document().id

        // The horse owner's userId is the recipient and the current user's uid the sender; the
        // flag false and the remaining values are passed positionally as they stand.
        val notification = Notification(
            docId,
            "Booking",
            "${sp.profile.name} has booked your product ${horseDual.horse.horseName}.",
            System.currentTimeMillis(),
            horseDual.horse.userId,
            sp.profile.uid,
            false,
            "Horse",
            0.0F,
            "",
            horseDual.horse.id
        )

        FireRef.NOTIFICATIONS
            .document(docId)
            .set(notification)
            .addOnCompleteListener {
                // Only on success does the user see the confirmation and leave the screen; the
                // dialog is dismissed in both cases.
                if (it.isSuccessful) {
                    Toast.makeText(context, "Booking successful", Toast.LENGTH_SHORT).show()
                    onBackPressed()
                }
                loadingDialog.dismiss()
            }

        // The push goes to the owner's stored token and is sent at once, without waiting for the
        // notification record to be written.
        NotifHelper
            .sendNotification(
                context,
                horseDual.user.token,
                "Booking Received!",
                "${sp.profile.name} has booked your product ${horseDual.horse.horseName}",
                "Booking",
                horseDual.horse.id,
                sp.profile.uid
            )
    }

    override fun onResume() {
        super.onResume()
        // Complete the booking once the updateOrder flag has been set
        if (UriUtils.updateOrder) {
            // The flag is cleared before booking, so later resumes of this screen do not book
            // again.
            UriUtils.updateOrder = false
            loadingDialog.show()
            makeBooking()
        }
    }
}
