/*
 * Binds a list of Service items to rows that show each service's name and its price per hour.
 * There is a single view type, and each row reads the list at the position being bound.
 */
package com.fenneza.equineelite.adapters.recycler

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.fenneza.equineelite.R
import com.fenneza.equineelite.databinding.ItemAllServicesBinding
import com.fenneza.equineelite.models.Service

import java.util.ArrayList

class AllServicesAdapter(
    private var context: Context, private var arrayList: ArrayList<Service>
) : RecyclerView.Adapter<AllServicesAdapter.VH>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val view =
            LayoutInflater.from(context).inflate(R.layout.item_all_services, parent, false)
        return VH(view)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        setData(holder, position)
    }

    private fun setData(holder: VH, position: Int) {
        holder.binding.apply {
            tvServiceName.text = arrayList[position].serviceName
            // The price is "$ " followed by pricePerHour as text, so a value of 25 shows as "$
            // 25".
            tvPrice.text = "$ ${arrayList[position].pricePerHour}"
        }
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }


    /**
     * The binding is made from the already inflated view, which lets setData reach the row's text
     * fields.
     */
    class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = ItemAllServicesBinding.bind(itemView)
    }
}
