/*
 * Shows the user's real estate listings as RecyclerView rows, each with the listing's picture,
 * property type, size and location. Rows are inflated from item_my_real_estates and bound by
 * position straight from the list passed in, so the caller must notify the adapter after changing
 * that list. Tapping a row opens RealEstateDetailsActivity with the whole RealEstateDual passed
 * through Gson.
 */
package com.fenneza.equineelite.adapters.recycler

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenneza.equineelite.R
import com.fenneza.equineelite.activities.main.RealEstateDetailsActivity
import com.fenneza.equineelite.databinding.ItemMyRealEstatesBinding
import com.fenneza.equineelite.models.RealEstateDual
import com.fenneza.equineelite.utils.Functions
import com.google.gson.Gson

class MyRealEstatesAdapter(
    private var context: Context,
    private var arrayList: ArrayList<RealEstateDual>
) : RecyclerView.Adapter<MyRealEstatesAdapter.VH>() {

    class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: ItemMyRealEstatesBinding = ItemMyRealEstatesBinding.bind(itemView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val view: View = LayoutInflater.from(context).inflate(R.layout.item_my_real_estates, parent, false)
        return VH(view)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        setData(holder,position)
    }

    private fun setData(holder: VH,position: Int) {
        val binding = holder.binding
       val  realEstate = arrayList[position].realEstate
        binding.apply {
            // Only the first image flagged isSelected is loaded. When none is flagged the call is
            // skipped, so a recycled row keeps whatever image it showed before.
            realEstate.images.firstOrNull { it.isSelected }?.let {
                Functions.setImg(ivRealEstate, it.url, R.drawable.placeholder_image)
            }
            tvPropertyType.text = realEstate.propertyType
            // The size is shown with a fixed unit; for example, a propertySize of 12 reads "12
            // Acres".
            tvPropertySize.text = "${realEstate.propertySize} Acres"
            tvLocation.text = "${realEstate.city}, ${realEstate.state}, ${realEstate.country}"
        }
        // The click sends the RealEstateDual wrapper, not just realEstate, and arrayList is read
        // when the tap happens, using the position captured at bind time.
        holder.itemView.setOnClickListener { Functions.startActivityWithData(context, RealEstateDetailsActivity::class.java, Gson(),arrayList[position]) }
    }

    override fun getItemCount(): Int = arrayList.size

}
