/*
 * Lists reviews with the reviewer's name, comment, reformatted date, star rating and picture. The
 * picture comes from the review's own image URL. When that URL is empty, the reviewer's dp is read
 * from the users collection by uid and loaded into the same view once the read completes.
 */
package com.fenneza.equineelite.adapters.recycler

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.fenneza.equineelite.R
import com.fenneza.equineelite.databinding.ItemReviewBinding
import com.fenneza.equineelite.models.Review
import com.fenneza.equineelite.models.User
import com.fenneza.equineelite.utils.DateUtils
import com.fenneza.equineelite.utils.FireRef
import com.bumptech.glide.Glide

class ReviewsAdapter(var context: Context, val arrayList: ArrayList<Review>) :
    RecyclerView.Adapter<ReviewsAdapter.VH>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return VH(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_review, parent, false)
        )
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val obj = arrayList[position]

        //Bind data
        holder.bind(obj)
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    /**
     * This holder is inner so bind can use the adapter's context and getProfileImage.
     */
    inner class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val binding = ItemReviewBinding.bind(itemView)

        fun bind(obj: Review) {
            binding.tvName.text = obj.name
            binding.tvComment.text = obj.feedBack
            // date must be non-null and match MM/dd/yyyy HH:mm:ss Z; it is shown as day, short
            // month name and year.
            val changedDate =
                DateUtils.changeDateFormat(obj.date!!, "MM/dd/yyyy HH:mm:ss Z", "dd MMM, yyyy")
            binding.tvStartDate.text = changedDate
            Glide.with(context).load(obj.image).into(binding.ivDp)
            binding.ratingBar.rating = obj.rating

            // image must be non-null; an empty string starts the profile lookup.
            if (obj.image!!.isEmpty()) {
                getProfileImage(obj.uid, binding.ivDp)
            }
        }

    }

    private fun getProfileImage(uid: String?, ivDp: ImageView) {
        FireRef.USERS.document(uid!!).get().addOnCompleteListener {
            if (it.isSuccessful) {
                // toObject returns null when the user document doesn't exist; Glide then shows no
                // picture.
                val obj = it.result.toObject(User::class.java)
                Glide.with(context).load(obj?.dp).into(ivDp)
            }
        }
    }

}
