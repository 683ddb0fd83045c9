package com.fenneza.equineelite.adapters.recycler

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenneza.equineelite.R
import com.fenneza.equineelite.activities.main.HorseDetailActivity
import com.fenneza.equineelite.databinding.ItemServiceListingsBinding
import com.fenneza.equineelite.models.HorseDual
import com.fenneza.equineelite.utils.Functions
import com.google.gson.Gson

class ServiceCategoriesAdapter(var context: Context, var arrayList: ArrayList<HorseDual>) : RecyclerView.Adapter<ServiceCategoriesAdapter.VH>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return VH(
            LayoutInflater.from(context).inflate(R.layout.item_service_listings, parent, false)
        )
    }

    override fun onBindViewHolder(holder: VH, position: Int) {

        setData(holder, position)

        // The rows are horses, so a row opens the horse detail screen with its HorseDual, which is
        // what that screen reads.
        holder.itemView.setOnClickListener {
            Functions.startActivityWithData(context, HorseDetailActivity::class.java, Gson(), arrayList[position])
        }
    }

    private fun setData(holder: VH, position: Int) {
        val binding = holder.binding

        binding.tvName.text = arrayList[position].user.name
        binding.tvServiceName.text = arrayList[position].horse.serviceName

        // Every image flagged isSelected is loaded in turn, so the last one flagged wins. If none
        // is flagged, the placeholder stays.
        Functions.setImg(binding.ivUser, null, R.drawable.profile)
        for (i in arrayList[position].horse.imagesList.indices) {
            val obj = arrayList[position].horse.imagesList[i]
            if (obj.isSelected) {
                Functions.setImg(binding.ivUser, obj.url, R.drawable.profile)
            }
        }
    }

    class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = ItemServiceListingsBinding.bind(itemView)
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

}
