/*
 * Shows a list of HorseDual entries as rows of item_my_listings, each with the horse's name,
 * headline, breed, discipline, price and one selected image. onBindViewHolder first fills the
 * views in setData and then sets the tap handler in clickListeners. The row count is the size of
 * the shared horseListings list.
 */
package com.fenneza.equineelite.adapters.recycler

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenneza.equineelite.R
import com.fenneza.equineelite.activities.main.HorseDetailActivity
import com.fenneza.equineelite.databinding.ItemMyListingsBinding
import com.fenneza.equineelite.models.HorseDual
import com.fenneza.equineelite.utils.Functions
import com.google.gson.Gson

class MyHorsesAdapter(private val context: Context, private val horseListings: ArrayList<HorseDual>) :
    RecyclerView.Adapter<MyHorsesAdapter.VH>() {


    class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = ItemMyListingsBinding.bind(itemView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val view = LayoutInflater.from(context).inflate(R.layout.item_my_listings, parent, false)
        return VH(view)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        setData(holder, position)
        clickListeners(holder, position)
    }

    private fun setData(holder: VH, position: Int) {
        val binding = holder.binding
        binding.tvName.text = horseListings[position].horse.horseName
        binding.tvHighlight.text = horseListings[position].horse.headline
        binding.tvBreed.text = horseListings[position].horse.breed
        binding.tvDiscipline.text = horseListings[position].horse.discipline
        // The price is shown after a "$ " prefix, so a price of 1500 is shown as "$ 1500".
        binding.tvPrice.text = "$ ${horseListings[position].horse.price}"

        // Every selected image is loaded in turn into the same view, so the last selected one is
        // what stays. With none selected, the placeholder stays.
        Functions.setImg(binding.ivDp, null, R.drawable.placeholder_image)
        for (img in horseListings[position].horse.imagesList) {
            if (img.isSelected)
                Functions.setImg(binding.ivDp, img.url, R.drawable.placeholder_image)

        }
    }

    /**
     * A tap serializes the whole HorseDual to JSON with Gson and starts HorseDetailActivity with
     * it under the "send_data" extra. The index is fixed at bind time, and horseListings is read
     * when the row is clicked.
     */
    private fun clickListeners(holder: VH, position: Int) {
        holder.itemView.setOnClickListener {
            context.startActivity(
                Intent(context, HorseDetailActivity::class.java)
                    .putExtra("send_data", Gson().toJson(horseListings[position]))
            )
        }

    }


    override fun getItemCount(): Int {
        return horseListings.size

    }
}
