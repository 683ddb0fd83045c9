/*
 * Shows horse listings as RecyclerView cards and lets the signed-in user bookmark them. Each bind
 * fills the card from the HorseDual at that position and sets the bookmark icon by looking the
 * horse id up in favoritesList. It also wires two taps: the card opens HorseDetailActivity with
 * the listing passed through Gson, and the bookmark toggles a favorite. favoritesList is the local
 * record of saved favorites, and saving or removing updates it straight away alongside the remote
 * writes, so later binds and taps see the new state without waiting. filter swaps in a new list
 * and redraws every row.
 */
package com.fenneza.equineelite.adapters.recycler

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenneza.equineelite.R
import com.fenneza.equineelite.activities.main.HorseDetailActivity
import com.fenneza.equineelite.databinding.ItemHorseListingsBinding
import com.fenneza.equineelite.models.Favorites
import com.fenneza.equineelite.models.HorseDual
import com.fenneza.equineelite.models.Views
import com.fenneza.equineelite.utils.FireRef
import com.fenneza.equineelite.utils.Functions
import com.fenneza.equineelite.utils.SharedPref
import com.google.gson.Gson

class HorseListingsAdapter(
    private var context: Context,
    private var arrayList: ArrayList<HorseDual>,
    private var favoritesList: ArrayList<Favorites>
) : RecyclerView.Adapter<HorseListingsAdapter.VH>() {

    private lateinit var sp: SharedPref
    /**
     * Scratch flag shared by setData and the bookmark tap; each use resets it to false before
     * searching, so it carries no state from one call to the next.
     */
    private var isSaved = false
    private var filteredList = ArrayList<HorseDual>()

    class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = ItemHorseListingsBinding.bind(itemView)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val v = LayoutInflater.from(context).inflate(
            R.layout.item_horse_listings,
            parent, false
        )
        return VH(v)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        // Rebuilt on every bind; saveToFavorite and removeFromFavorite read the user uid from it,
        // so it must be set before any bookmark tap can run.
        sp = SharedPref(context)
        setData(holder, position)

        clickListeners(holder, position)

    }


    private fun clickListeners(holder: VH, position: Int) {
        holder.binding.cardView.setOnClickListener {
            Functions.startActivityWithData(
                context,
                HorseDetailActivity::class.java, Gson(),
                arrayList[position]
            )
        }


        // Linear search of favoritesList for this horse id; a match yields the saved document id
        // needed for the delete, and no match means the tap saves a new favorite.
        holder.binding.cvFav.setOnClickListener {
            isSaved = false
            var saveId = ""
            var horseId = arrayList[position].horse.id

            for (i in 0 until favoritesList.size) {
                if (favoritesList[i].itemId == horseId) {
                    isSaved = true
                    saveId = favoritesList[i].id
                    break
                }
            }

            if (!isSaved)
                saveToFavorite(holder.binding, horseId)
            else removeFromFavorite(holder.binding, saveId, position, horseId)
        }
    }

    private fun saveToFavorite(binding: ItemHorseListingsBinding, horseId: String) {
        val map = HashMap<String, Any>()
        val saveId = FireRef.FAVORITES.document().id
        map["id"] = saveId
        map["itemId"] = horseId
        map["category"] = "horse"

        FireRef.FAVORITES.document(sp.profile.uid).collection("favorites")
            .document(saveId)
            .set(map).addOnCompleteListener {
                if (it.isSuccessful)
                    Functions.showSnackBar(context, "Saved")
            }

        // The local list and the icon change right away, whatever the outcome of the remote write;
        // the snackbar appears only on success.
        favoritesList.add(Favorites(saveId, horseId))
        binding.ivSaveIc.setImageResource(R.drawable.ic_bookmark_filled)

        // The counter document id joins the horse and user ids, e.g. horse "h1" and uid "u9" give
        // "h1_u9". A user therefore has at most one entry per horse, and removeFromFavorite can
        // delete it by the same key.
        val views = Views(horseId + "_" + sp.profile.uid, sp.profile.uid, horseId)
        FireRef.FAVORITES_COUNTER.document(horseId + "_" + sp.profile.uid).set(views)
    }

    private fun removeFromFavorite(
        binding: ItemHorseListingsBinding,
        saveId: String,
        position: Int,
        horseId: String
    ) {
        FireRef.FAVORITES.document(sp.profile.uid).collection("favorites")
            .document(saveId)
            .delete()

        // Drops only the first local entry with this horse id, which matches the single entry the
        // tap handler found.
        for (j in 0 until favoritesList.size) {
            if (favoritesList[j].itemId == arrayList[position].horse.id) {
                favoritesList.removeAt(j)
                break
            }
        }
        binding.ivSaveIc.setImageResource(R.drawable.ic_bookmark)
        FireRef.FAVORITES_COUNTER.document(horseId + "_" + sp.profile.uid).delete()
    }

    @SuppressLint("SetTextI18n")
    private fun setData(holder: VH, position: Int) {
        val binding = holder.binding
        binding.tvName.text = arrayList[position].horse.horseName
        binding.tvHighlight.text = arrayList[position].horse.headline
        binding.tvBreed.text = arrayList[position].horse.breed
        binding.tvDiscipline.text = arrayList[position].horse.discipline
        // Price follows a dollar sign and a space, e.g. 1500 renders as "$ 1500".
        binding.tvPrice.text = "$ ${arrayList[position].horse.price}"


        // Loads the image marked selected. Otherwise ivDp shows the placeholder.
        val selectedImage = arrayList[position].horse.imagesList.find { it.isSelected }
        Functions.setImg(binding.ivDp, selectedImage?.url, R.drawable.placeholder_image)

        for (i in 0 until arrayList.size) {
            isSaved = false
            var horseId = arrayList[position].horse.id

            for (j in 0 until favoritesList.size) {
                if (favoritesList[j].itemId == horseId) {
                    isSaved = true
                    break
                }
            }

            if (isSaved)
                binding.ivSaveIc.setImageResource(R.drawable.ic_bookmark_filled)
            else binding.ivSaveIc.setImageResource(R.drawable.ic_bookmark)
        }


    }

    fun filter(nearbyHorseListings: ArrayList<HorseDual>) {
        // Replaces the list reference rather than copying into it, then redraws all rows; click
        // handlers set up by the rebind index into the new list.
        arrayList = nearbyHorseListings
        notifyDataSetChanged()
    }


    override fun getItemCount(): Int {
        return arrayList.size
    }
}
