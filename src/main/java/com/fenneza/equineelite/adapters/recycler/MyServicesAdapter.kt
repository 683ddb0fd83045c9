/*
 * Lists the user's services as RecyclerView rows, each with a name and an hourly price. Tapping a
 * row opens ServiceDetailActivity with the tapped ServiceDual passed through Gson. Each bind reads
 * arrayList at the given position, and the list is used as given, without copying.
 */
package com.fenneza.equineelite.adapters.recycler

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenneza.equineelite.R
import com.fenneza.equineelite.activities.main.ServiceDetailActivity
import com.fenneza.equineelite.databinding.ItemMyServicesBinding
import com.fenneza.equineelite.models.ServiceDual
import com.fenneza.equineelite.utils.Functions
import com.google.gson.Gson

class MyServicesAdapter(
    private var context: Context,
    private var arrayList: ArrayList<ServiceDual>
) : RecyclerView.Adapter<MyServicesAdapter.VH>() {

    class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: ItemMyServicesBinding = ItemMyServicesBinding.bind(itemView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val view: View = LayoutInflater.from(context).inflate(R.layout.item_my_services, parent, false)
        return VH(view)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        setData(holder,position)
    }

    private fun setData(holder: VH,position: Int) {
        val binding = holder.binding
        binding.tvServiceName.text = arrayList[position].service.serviceName
        // A service named exactly "Other" shows "Seeking" in place of a price. The comparison is
        // case-sensitive, so "other" falls through to the price branch.
        if (arrayList[position].service.serviceName == "Other")
            binding.tvPrice.text = "Seeking"
        else
            binding.tvPrice.text = "$ ${arrayList[position].service.pricePerHour}"
        // The listener is set again on every bind, so a recycled row opens the service at the
        // position it was last bound to.
        holder.itemView.setOnClickListener {
            Functions.startActivityWithData(context, ServiceDetailActivity::class.java,Gson(),arrayList[position])
        }
    }

    override fun getItemCount(): Int = arrayList.size

}
