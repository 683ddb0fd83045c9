/*
 * Shows category names and highlights one of them in bold dark blue: the row whose position equals
 * index, which starts at the first. Tapping a name moves index to that row, rebinds all rows so
 * the old highlight is cleared, and passes the category name to the onClick callback.
 */
package com.fenneza.equineelite.adapters.recycler

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.fenneza.equineelite.R
import com.fenneza.equineelite.databinding.ItemCategoriesBinding
import com.fenneza.equineelite.interfaces.onClick
import com.fenneza.equineelite.models.Category

class ServicesCategoriesAdapter(
    private var context: Context,
    private var arrayList: ArrayList<Category>,
    private var onClick: onClick
) : RecyclerView.Adapter<ServicesCategoriesAdapter.VH>() {
    /**
     * Position of the highlighted category; 0 selects the first row before any tap.
     */
    private var index = 0

    class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = ItemCategoriesBinding.bind(itemView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return VH(
            LayoutInflater.from(context).inflate(R.layout.item_categories, parent, false)
        )
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        setData(holder)
        clickListeners(holder, position)
    }

    private fun setData(holder: VH) {
        // Every bind applies one of the two styles, so a recycled view never keeps an earlier
        // highlight.
        if (index == holder.adapterPosition) setSelection(holder)
        else resetSelection(holder)

        holder.binding.tvCategoryName.text = arrayList[holder.adapterPosition].categoryName
    }

    private fun clickListeners(holder: VH, position: Int) {
        holder.binding.tvCategoryName.setOnClickListener {
            index = holder.adapterPosition
            // Styles the tapped row at once; notifyDataSetChanged then rebinds every row, which
            // resets the previously highlighted one.
            setSelection(holder)
            notifyDataSetChanged()
            // The name comes from the position captured at bind time, while index uses the
            // adapterPosition at the moment of the tap.
            onClick.onClick(arrayList[position].categoryName)
        }
    }

    private fun setSelection(holder: VH) {
        val binding = holder.binding
        binding.tvCategoryName.setTextColor(ContextCompat.getColor(context, R.color.blue_dark))
        binding.tvCategoryName.setTypeface(binding.tvCategoryName.typeface, Typeface.BOLD)
    }

    private fun resetSelection(holder: VH) {
        val binding = holder.binding
        binding.tvCategoryName.setTextColor(ContextCompat.getColor(context, R.color.textColor))
        // A null typeface with NORMAL falls back to the default family, which drops the bold that
        // setSelection added.
        binding.tvCategoryName.setTypeface(null, Typeface.NORMAL)
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }
}
