/*
 * Shows service listings with the provider's name and picture and the service name. For services
 * named "Other" it also shows a sub-category, and each row has a bookmark icon that is filled when
 * the service id matches an itemId in favoritesList. Tapping a row opens the detail screen with
 * that listing. Tapping the bookmark searches favoritesList and then either saves or removes the
 * favorite. Each of those writes to two places: the user's favorites subcollection and a counter
 * document keyed "serviceId_uid". favoritesList and the icon change right away, without waiting
 * for either write.
 */
package com.fenneza.equineelite.adapters.recycler

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.fenneza.equineelite.R
import com.fenneza.equineelite.activities.main.ServiceDetailActivity
import com.fenneza.equineelite.databinding.ItemServiceListingsBinding
import com.fenneza.equineelite.models.Favorites
import com.fenneza.equineelite.models.ServiceDual
import com.fenneza.equineelite.models.Views
import com.fenneza.equineelite.utils.FireRef
import com.fenneza.equineelite.utils.Functions
import com.fenneza.equineelite.utils.SharedPref
import com.google.gson.Gson

class ServiceListingsAdapter(
    private var context: Context,
    private var arrayList: ArrayList<ServiceDual>,
    private var favoritesList: ArrayList<Favorites>
) : RecyclerView.Adapter<ServiceListingsAdapter.VH>() {

    /**
     * Assigned on every bind; the favorite helpers read the signed-in uid from it, which works
     * because a click can only reach a row that has been bound.
     */
    private lateinit var sp: SharedPref

    private var filteredList: ArrayList<ServiceDual> = ArrayList()
    /**
     * Shared by all rows; every click and every bind resets it before reading it, so it carries
     * nothing from one call to the next.
     */
    private var isSaved = false

    class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = ItemServiceListingsBinding.bind(itemView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return VH(
            LayoutInflater.from(context).inflate(R.layout.item_service_listings, parent, false)
        )
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        sp = SharedPref(context)
        setData(holder, position)
        clickListeners(holder)
    }

    private fun clickListeners(holder: VH) {
        holder.itemView.setOnClickListener {
            Functions.startActivityWithData(
                context, ServiceDetailActivity::class.java, Gson(),
                arrayList[holder.adapterPosition]
            )
        }
        holder.binding.cvFav.setOnClickListener {
            isSaved = false
            val serviceId = arrayList[holder.adapterPosition].service.id
            var idToRemove = ""
            // The first favorite whose itemId matches decides; its own document id is kept because
            // deleting needs that id, not the service id.
            for (i in 0 until favoritesList.size) {
                if (favoritesList[i].itemId == serviceId) {
                    isSaved = true
                    idToRemove = favoritesList[i].id
                    break
                }
            }

            // For example, with Favorites(id "f1", itemId "s2") in the list, tapping service s2
            // sets isSaved true and idToRemove "f1", so document f1 is deleted.
            if (!isSaved) saveToFavorite(holder.binding, serviceId)
            else removeFromFavorite(holder.binding, idToRemove, holder.adapterPosition, serviceId)
        }
    }

    private fun saveToFavorite(binding: ItemServiceListingsBinding, serviceId: String) {
        val data = HashMap<String, Any>()
        // document() with no path generates a new id without writing anything; that id names the
        // document and is also stored in its "id" field, so the favorite can later be found and
        // deleted.
        val id = FireRef.FAVORITES.document().id
        data["id"] = id
        data["itemId"] = serviceId
        data["category"] = "service"
        FireRef.FAVORITES.document(sp.profile.uid)
            .collection("favorites").document(id)
            .set(data)
            .addOnCompleteListener {
                if (it.isSuccessful) {
                    Functions.showSnackBar(context, "Saved")
                }
            }
        // The local list and the icon update immediately; only the snackbar waits for the write to
        // complete.
        favoritesList.add(Favorites(id, serviceId))

        binding.ivSaveIc.setImageResource(R.drawable.ic_bookmark_filled)

        val uid = sp.profile.uid
        // Service id "s2" and uid "u7" give "s2_u7", so each user has one counter document per
        // service, and removeFromFavorite can rebuild the same id.
        val docId = serviceId + "_" + uid
        val viewData =
            Views(docId, uid, serviceId)

        FireRef.FAVORITES_COUNTER.document(docId).set(viewData)
    }

    private fun removeFromFavorite(
        binding: ItemServiceListingsBinding,
        favoriteId: String,
        position: Int,
        serviceId: String
    ) {
        // The delete runs without a listener, and the local list and icon update whatever its
        // outcome.
        FireRef.FAVORITES.document(sp.profile.uid)
            .collection("favorites").document(favoriteId)
            .delete()
        // Removes the first favorite matching the service at the given position, then stops.
        for (i in 0 until favoritesList.size) {
            if (favoritesList[i].itemId == arrayList[position].service.id) {
                favoritesList.removeAt(i)
                break
            }
        }

        binding.ivSaveIc.setImageResource(R.drawable.ic_bookmark)

        val docId = serviceId + "_" + sp.profile.uid
        FireRef.FAVORITES_COUNTER.document(docId).delete()

    }

    private fun setData(holder: VH, position: Int) {

        val binding = holder.binding
        val model = arrayList[position]

        // The name must equal "Other" exactly. In every other case both views are hidden, because
        // a recycled row may still show them from an earlier bind.
        if (model.service.serviceName == "Other") {
            binding.subCategoryTxt.visibility = View.VISIBLE
            binding.tvSubCategory.visibility = View.VISIBLE
            binding.tvSubCategory.text = model.service.subCategory
        } else {
            binding.subCategoryTxt.visibility = View.GONE
            binding.tvSubCategory.visibility = View.GONE
        }
        binding.tvName.text = model.user.firstName + " " + model.user.lastName

        binding.tvServiceName.text = model.service.serviceName
        Functions.setImg(binding.ivUser, model.user.dp, R.drawable.profile)

        for (i in arrayList.indices) {
            isSaved = false
            val serviceId = arrayList[position].service.id
            for (j in 0 until favoritesList.size) {
                if (favoritesList[j].itemId == serviceId) {
                    isSaved = true
                    break
                }
            }

            // One of the two icons is always set, so a recycled row never keeps an earlier
            // listing's bookmark state.
            if (isSaved) binding.ivSaveIc.setImageResource(R.drawable.ic_bookmark_filled)
            else binding.ivSaveIc.setImageResource(R.drawable.ic_bookmark)
        }
    }

    /**
     * Keeps the given list by reference and redraws every row.
     */
    fun filter(serviceListing: ArrayList<ServiceDual>) {
        this.arrayList = serviceListing
        this.notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }
}
