/*
 * Shows goods listings as cards with an image, a title or category, a price and a location, and
 * lets each card open a detail screen or toggle a bookmark. The bookmark icon is decided from
 * favoritesList, which the adapter updates itself on save and remove so the icon stays right
 * without a reload. A save writes one document under the user's favorites collection and one
 * counter document keyed by goods id and uid, and a remove deletes both. filter swaps the backing
 * list and redraws every row.
 */
package com.fenneza.equineelite.adapters.recycler

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenneza.equineelite.R
import com.fenneza.equineelite.activities.main.GoodsDetailActivity
import com.fenneza.equineelite.databinding.ItemGoodsListingsBinding
import com.fenneza.equineelite.models.Favorites
import com.fenneza.equineelite.models.GoodsDual
import com.fenneza.equineelite.models.Views
import com.fenneza.equineelite.utils.FireRef
import com.fenneza.equineelite.utils.Functions
import com.fenneza.equineelite.utils.SharedPref
import com.google.gson.Gson

/**
 * favoritesList is the caller's instance, so the adds and removals made here also change the
 * caller's list.
 */
class GoodsListingsAdapter(
    private val context: Context,
    private var arrayList: ArrayList<GoodsDual>,
    private val favoritesList: ArrayList<Favorites>
) : RecyclerView.Adapter<GoodsListingsAdapter.VH>() {

    /**
     * isSaved is scratch state that is reset before each lookup, and its value only matters inside
     * the current click or bind.
     */
    private var isSaved = false
    private lateinit var sp: SharedPref

    class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: ItemGoodsListingsBinding = ItemGoodsListingsBinding.bind(itemView)
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }


    private val filteredList = ArrayList<GoodsDual>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val view = LayoutInflater.from(context).inflate(R.layout.item_goods_listings, parent, false)
        return VH(view)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        // Creating SharedPref here makes sure sp is set before any row's click listener can reach
        // saveToFavorite or removeFromFavorite, because listeners only exist after a bind.
        sp = SharedPref(context)

        setData(holder, position)
        clickListeners(holder)
    }

    private fun clickListeners(holder: VH) {
        holder.binding.cardView.setOnClickListener {
            // adapterPosition is read when the click happens rather than at bind time, so a row
            // that has moved since binding still opens the goods it now shows.
            Functions.startActivityWithData(context, GoodsDetailActivity::class.java, Gson(), arrayList[holder.adapterPosition])
        }

        holder.binding.cvFav.setOnClickListener {
            isSaved = false

            // A linear search by item id finds the first match, which decides both the saved state
            // and which favorite document to delete. For example, favorites [{id "f1", itemId
            // "g7"}] with a click on goods "g7" gives favoriteId "f1", so the item is removed.
            val id = arrayList[holder.adapterPosition].goods.id
            var favoriteId = ""
            for (i in favoritesList.indices) {
                if (favoritesList[i].itemId == id) {
                    isSaved = true
                    favoriteId = favoritesList[i].id
                    break
                }
            }

            if (!isSaved) {
                saveToFavorite(holder.binding, id)
            } else {
                removeFromFavorite(holder.binding, favoriteId, holder.adapterPosition, id)
            }
        }
    }

    private fun saveToFavorite(binding: ItemGoodsListingsBinding, goodsId: String) {
        val map = HashMap<String, String>()
        // document() with no path only generates a new id locally. That id then names the document
        // under the user's favorites collection and the local Favorites entry.
        val id = FireRef.FAVORITES.document().id
        map["id"] = id
        map["itemId"] = goodsId
        map["category"] = "goods"

        // Only the snackbar waits for the write to complete. The local list, the icon and the
        // counter are all updated at once, before the write is confirmed.
        FireRef.FAVORITES.document(sp.profile.uid).collection("favorites").document(id).set(map).addOnCompleteListener {
            if (it.isSuccessful) {
                Functions.showSnackBar(context, "Saved")
            }
        }

        favoritesList.add(Favorites(id, goodsId))
        binding.ivSaveIc.setImageResource(R.drawable.ic_bookmark_filled)

        val myId = sp.profile.uid
        // The counter key joins the goods id and the uid, for example "g7_u1", so one user has at
        // most one counter document per item and a repeat save overwrites it.
        val doc = "${goodsId}_${myId}"
        val item = Views(doc, myId, goodsId)
        FireRef.FAVORITES_COUNTER.document(doc).set(item)
    }

    private fun removeFromFavorite(binding: ItemGoodsListingsBinding, favoriteId: String, position: Int, goodsId: String) {
        FireRef.FAVORITES.document(sp.profile.uid).collection("favorites").document(favoriteId).delete()
        for (i in favoritesList.indices) {
            // Matches on the goods id of the row at position and removes only the first matching
            // entry.
            if (favoritesList[i].itemId == arrayList[position].goods.id) {
                favoritesList.removeAt(i)
                break
            }
        }
        binding.ivSaveIc.setImageResource(R.drawable.ic_bookmark)

        // This key matches the "${goodsId}_${uid}" key written in saveToFavorite.
        val doc = "${goodsId}_${sp.profile.uid}"
        FireRef.FAVORITES_COUNTER.document(doc).delete()
    }

    private fun setData(holder: VH, position: Int) {
        val binding = holder.binding
        val goods = arrayList[position].goods
        // Only an image flagged isSelected is loaded, and setImg is not called when no image is
        // flagged.
        val img = goods.imagesList.firstOrNull { it.isSelected }
        if (img != null) {
            Functions.setImg(binding.ivGoods, img.url, R.drawable.placeholder_image)
        }

        // Goods in category "Other" reuse the title and condition labels to show the category and
        // sub-category, and the price is hidden.
        if (goods.category == "Other") {
            binding.itemTxt.text = "Category:"
            binding.conditionTxt.text = "Sub Category:"
            binding.tvItemName.text = goods.category
            binding.tvCondition.text = goods.subCategory
            binding.tvPrice.visibility = View.GONE
        } else {
            binding.itemTxt.text = "Item Title:"
            binding.conditionTxt.text = "Condition:"
            binding.tvItemName.text = goods.itemTitle
            binding.tvCondition.text = goods.condition
            binding.tvPrice.visibility = View.VISIBLE
            // The price is shown as it is after "$ ", so 250 gives "$ 250".
            binding.tvPrice.text = "$ ${goods.price}"
        }

        binding.tvLocation.text = "${goods.city}, ${goods.state}, ${goods.country}"


        // The icon depends only on the row at position. It is filled when any favorite's itemId
        // equals this goods id, and otherwise the outline icon is set, which also resets a
        // recycled view.
        for (i in arrayList.indices) {
            isSaved = false

            val id = arrayList[position].goods.id

            for (k in favoritesList.indices) {
                if (favoritesList[k].itemId == id) {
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


    // Filter Search
    fun filter(goodsListing: ArrayList<GoodsDual>) {
        // Keeps the caller's list reference rather than a copy and rebinds every row.
        this.arrayList = goodsListing
        notifyDataSetChanged()
    }


}
