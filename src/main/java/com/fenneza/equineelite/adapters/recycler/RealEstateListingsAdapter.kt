/*
 * Shows real estate listings, one card per RealEstateDual, and lets the user bookmark or
 * unbookmark each one. Binding fills the text and image and picks the bookmark icon by searching
 * favoritesList for the listing's id. Tapping the card opens RealEstateDetailsActivity with the
 * listing serialized by Gson. Tapping the bookmark writes to or deletes from the user's favorites
 * subcollection and a counter document, and updates favoritesList in memory at once. sp is set
 * during binding, so it is ready before any click handler runs.
 */
package com.fenneza.equineelite.adapters.recycler

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenneza.equineelite.R
import com.fenneza.equineelite.activities.main.RealEstateDetailsActivity
import com.fenneza.equineelite.databinding.ItemRealEstateListingsBinding
import com.fenneza.equineelite.models.Favorites
import com.fenneza.equineelite.models.RealEstateDual
import com.fenneza.equineelite.models.Views
import com.fenneza.equineelite.utils.FireRef
import com.fenneza.equineelite.utils.Functions
import com.fenneza.equineelite.utils.SharedPref
import com.google.gson.Gson

class RealEstateListingsAdapter(
    private val context: Context,
    private var arrayList: ArrayList<RealEstateDual>,
    private val favoritesList: ArrayList<Favorites>
) :
    RecyclerView.Adapter<RealEstateListingsAdapter.VH>() {

    private val filteredList = ArrayList<RealEstateDual>()

    private lateinit var sp: SharedPref
    /**
     * Scratch flag shared by setData and the bookmark click handler; each resets it to false
     * before searching favoritesList.
     */
    private var isSaved = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return VH(
            LayoutInflater.from(context)
                .inflate(R.layout.item_real_estate_listings, parent, false)
        )
    }

    override fun onBindViewHolder(holder: VH, position: Int) {

        sp = SharedPref(context)

        setData(holder, position)

        clickListeners(holder)
    }

    private fun clickListeners(holder: VH) {
        // adapterPosition is read at tap time rather than captured at bind, so the listing opened
        // matches the row's current place after list changes.
        holder.itemView.setOnClickListener {
            Functions.startActivityWithData(
                context,
                RealEstateDetailsActivity::class.java,
                Gson(),
                arrayList[holder.adapterPosition]
            )
        }

        holder.binding.cvFav.setOnClickListener {
            isSaved = false
            val realEstateId = arrayList[holder.adapterPosition].realEstate.id
            var favoriteId = ""

            // A linear search for a favorite pointing at this listing; finding one chooses remove
            // over save, and its id names the document to delete.
            for (i in favoritesList.indices) {
                if (favoritesList[i].itemId == realEstateId) {
                    favoriteId = favoritesList[i].id
                    isSaved = true
                    break
                }
            }

            if (!isSaved) {
                saveToFavorite(holder.binding, realEstateId)
            } else {
                removeFromFavorite(holder.binding, favoriteId, holder.adapterPosition, realEstateId)
            }
        }
    }

    private fun saveToFavorite(binding: ItemRealEstateListingsBinding, realEstateId: String) {

        val map = HashMap<String, Any>()
        val id = FireRef.FAVORITES.document().id
        map["id"] = id
        map["itemId"] = realEstateId
        map["category"] = "realEstate"

        FireRef.FAVORITES
            .document(sp.profile.uid)
            .collection("favorites")
            .document(id)
            .set(map)
            .addOnCompleteListener {
                if (it.isSuccessful) {
                    Functions.showSnackBar(context, "Saved")
                }
            }

        // Added locally without waiting for the write, so the next tap on this card finds the
        // entry and takes the remove path.
        favoritesList.add(Favorites(id, realEstateId))

        binding.ivSaveIc.setImageResource(R.drawable.ic_bookmark_filled)

        val uid = sp.profile.uid

        // The counter key joins listing id and user id, e.g. listing r1 and user u9 give r1_u9, so
        // removal can rebuild the same key.
        val key = "${realEstateId}_$uid"
        val obj = Views(key, uid, realEstateId)
        FireRef.FAVORITES_COUNTER.document(key).set(obj)
    }

    private fun removeFromFavorite(binding: ItemRealEstateListingsBinding, favoriteId: String, position: Int, realEstateId: String) {

        FireRef.FAVORITES
            .document(sp.profile.uid)
            .collection("favorites")
            .document(favoriteId)
            .delete()

        for (i in favoritesList.indices) {
            if (favoritesList[i].itemId == arrayList[position].realEstate.id) {
                favoritesList.removeAt(i)
                break
            }
        }

        binding.ivSaveIc.setImageResource(R.drawable.ic_bookmark)

        val key = "${realEstateId}_${sp.profile.uid}"
        FireRef.FAVORITES_COUNTER.document(key).delete()
    }

    @SuppressLint("InflateParams", "SetTextI18n")
    private fun setData(holder: VH, position: Int) {
        val binding = holder.binding
        val realEstate = arrayList[position].realEstate

        //Images
        val firstImg = realEstate.images.find { it.isSelected }
        // firstImg is the first image flagged isSelected, or null when none is; setImg is also
        // given the placeholder resource.
        Functions.setImg(binding.ivRealEstate, firstImg?.url, R.drawable.placeholder_image)

        //Property Type
        binding.tvPropertyType.text = realEstate.propertyType

        //Property Size
        binding.tvPropertySize.text = "${realEstate.propertySize} Acres"

        //Price
        binding.tvPrice.text = "$ ${realEstate.price}"

        //Location
        binding.tvLocation.text =
            "${realEstate.city}, ${realEstate.state}, ${realEstate.country}"

        for (i in arrayList.indices) {
            isSaved = false
            val realEstateId = arrayList[position].realEstate.id

            // The icon is filled when any favorite's itemId equals this listing's id and outlined
            // otherwise, so a recycled view never keeps another row's icon.
            for (j in favoritesList.indices) {
                if (favoritesList[j].itemId == realEstateId) {
                    isSaved = true
                    break
                }
            }

            if (isSaved) {
                binding.ivSaveIc.setImageResource(R.drawable.ic_bookmark_filled)
            } else {
                binding.ivSaveIc.setImageResource(R.drawable.ic_bookmark)
            }
        }

    }

    /**
     * Swaps in the given list as the source for all rows and redraws every row; favoritesList is
     * kept as it is.
     */
    fun filter(realEstateListing: ArrayList<RealEstateDual>) {
        arrayList = realEstateListing
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = ItemRealEstateListingsBinding.bind(itemView)
    }

}
