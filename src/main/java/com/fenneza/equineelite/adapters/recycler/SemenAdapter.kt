/*
 * Shows a list of plain strings, one per row, each placed in the tvSemen view of
 * item_service_semen; the list is read as given and the adapter never changes it.
 */
package com.fenneza.equineelite.adapters.recycler

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenneza.equineelite.R
import com.fenneza.equineelite.databinding.ItemServiceSemenBinding

class SemenAdapter(var context: Context, val arrayList: ArrayList<String>) :
    RecyclerView.Adapter<SemenAdapter.VH>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return VH(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_service_semen, parent, false)
        )
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val obj = arrayList[position]

        //Bind data
        holder.bind(obj)

    }

    inner class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = ItemServiceSemenBinding.bind(itemView)

        /**
         * No formatting is applied, so the string is shown exactly as stored.
         */
        fun bind(obj: String) {
            binding.tvSemen.text = obj
        }

    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

}
