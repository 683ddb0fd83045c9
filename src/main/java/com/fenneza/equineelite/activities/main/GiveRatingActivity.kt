/*
 * Lets the signed-in user rate a provider's listing with one to five horseshoes and a written
 * review, then saves it to Firestore. onCreate inflates the binding and calls initUI, which reads
 * the intent extras into fields and attaches the listeners. Star taps only change the rating field
 * and the icons. Tapping the review button builds a Review from those fields and the stored
 * profile and writes it. On success, it marks the listing reviewed unless the category is "Buyer",
 * and it raises the provider's rating totals.
 */
package com.fenneza.equineelite.activities.main

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.fenneza.equineelite.R
import com.fenneza.equineelite.databinding.ActivityGiveRatingBinding
import com.fenneza.equineelite.models.Review
import com.fenneza.equineelite.utils.Const
import com.fenneza.equineelite.utils.FireRef
import com.fenneza.equineelite.utils.Functions
import com.fenneza.equineelite.utils.SharedPref
import com.google.firebase.firestore.FieldValue

class GiveRatingActivity : AppCompatActivity() {

    private lateinit var binding: ActivityGiveRatingBinding
    /**
     * Both are set when the activity object is constructed, before onCreate runs.
     */
    private val context: Context = this@GiveRatingActivity
    private val sp = SharedPref(this@GiveRatingActivity)
    private var userId = ""
    private var productId = ""
    private var category = ""
    /**
     * If no star is tapped, submitting sends this default of 5.
     */
    private var rating: Float = 5f

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGiveRatingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initUI()
    }

    private fun initUI() {
        updateUI()
        clickListeners()
    }

    private fun updateUI() {

        // Image
        val imageUrl = intent.getStringExtra("url").toString()

        // A missing extra gives null, which toString turns into the text "null" rather than an
        // empty string.
        userId = intent.getStringExtra("userId").toString()
        productId = intent.getStringExtra("productId").toString()
        category = intent.getStringExtra("category").toString()

        val name = sp.getProfile().firstName
        val txt = "Hi, $name"

        val color = ContextCompat.getColor(context, R.color.purple_500)
        // Only the first name inside the greeting is coloured, using the purple_500 resource.
        binding.tvDynamic.text = Functions.highlightKeywords(txt, listOf(name), color)

        Functions.setImg(binding.ivBusiness, imageUrl, R.drawable.placeholder_image)
    }

    private fun clickListeners() {
        binding.ivBack.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        binding.star1.setOnClickListener { onStarClicked(1) }
        binding.star2.setOnClickListener { onStarClicked(2) }
        binding.star3.setOnClickListener { onStarClicked(3) }
        binding.star4.setOnClickListener { onStarClicked(4) }
        binding.star5.setOnClickListener { onStarClicked(5) }

        binding.btnReview.setOnClickListener {
            getValuesFromUser()
        }
    }

    /**
     * For example, tapping the third icon sets rating to 3.0, and updateRatingUI then fills icons
     * one to three.
     */
    private fun onStarClicked(starNumber: Int) {
        rating = starNumber.toFloat()
        updateRatingUI()
    }

    private fun updateRatingUI() {
        val filledStar = R.drawable.horseshoe_fill
        val emptyStar = R.drawable.horseshoe_empty

        // Each icon is filled when rating reaches its position, so the filled icons always form a
        // run from the left.
        binding.star1.setImageResource(if (rating >= 1) filledStar else emptyStar)
        binding.star2.setImageResource(if (rating >= 2) filledStar else emptyStar)
        binding.star3.setImageResource(if (rating >= 3) filledStar else emptyStar)
        binding.star4.setImageResource(if (rating >= 4) filledStar else emptyStar)
        binding.star5.setImageResource(if (rating >= 5) filledStar else emptyStar)
    }

    private fun getValuesFromUser() {
        val review = binding.etReview.text.toString().trim()
        val myName = sp.getProfile().firstName + " " + sp.getProfile().lastName
        // Calling document() with no path creates a fresh id before anything is written, so the
        // Review's id field matches the document it is saved under.
        val reviewId = FireRef.REVIEWS.document().id

        val r =
            Review(
                id = reviewId,
                category = category,
                rating = rating,
                feedBack = review,
                productId = productId,
                providerId = userId,
                uid = sp.getProfile().uid,
                name = myName,
                image = sp.getProfile().dp
            )

        // Save Update. The button stays off while the write runs, so one review is sent per tap.
        binding.btnReview.isEnabled = false
        FireRef.REVIEWS.document(r.id).set(r).addOnSuccessListener {

            // A review of a buyer touches no listing; every other category marks its product as
            // reviewed.
            if (category != "Buyer") {
                // Update Listing
                updateListing()
            }

            // Update In Users
            FireRef.USERS.document(userId).update("totalRating", FieldValue.increment(rating.toDouble()))
            FireRef.USERS.document(userId).update("ratingCounter", FieldValue.increment(1))

            Functions.showToast(context, "Success")
            Const.updateReviews = true
            onBackPressedDispatcher.onBackPressed()

        }.addOnFailureListener {
            // Turning the button back on lets the user retry after a failed write.
            binding.btnReview.isEnabled = true
            Functions.showToast(context, it.message.toString())
        }

    }

    private fun updateListing() {
        // Any category other than "Horse", including "null", sends the update to the GOODS
        // collection.
        val ref = if (category == "Horse") FireRef.HORSES else FireRef.GOODS
        ref.document(productId).update("reviewed", true)
    }

}
