/*
 * Shows category names as a list with one selected entry, tracked by index. Selection starts at 0,
 * so the first category is highlighted before any tap. The selected name is drawn in purple_500
 * and the others in textColor. A tap moves the selection, rebinds every row and passes the tapped
 * category's name to the onClick callback.
 */
package com.fenneza.equineelite.adapters.recycler

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.fenneza.equineelite.R
import com.fenneza.equineelite.databinding.ItemCategoriesBinding
import com.fenneza.equineelite.interfaces.onClick
import com.fenneza.equineelite.models.Category

import java.util.ArrayList

class CategoriesAdapter(
    private var context: Context,
    private var arrayList: ArrayList<Category>,
    private var onClick: onClick
) : RecyclerView.Adapter<CategoriesAdapter.VH>() {

    /**
     * This is the only selection state; no row is highlighted when the list is empty.
     */
    private var index = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_categories, parent, false)
        return VH(view)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        setData(holder)
        clickListeners(holder, position)
    }

    private fun setData(holder: VH) {
        // Inside onBindViewHolder, bindingAdapterPosition matches the position being bound, so the
        // comparison picks out exactly the selected row.
        if (index == holder.bindingAdapterPosition) {
            setSelection(holder)
        } else {
            resetSelection(holder)
        }

        holder.binding.tvCategoryName.text =
            arrayList[holder.bindingAdapterPosition].categoryName
    }


    private fun clickListeners(holder: VH, position: Int) {
        holder.binding.tvCategoryName.setOnClickListener {
            // The holder's current position is read at click time, not at bind time.
            index = holder.bindingAdapterPosition
            setSelection(holder)
            // A full rebind is needed so the row selected before goes back to textColor.
            notifyDataSetChanged()
            // The name passed to the callback comes from the position captured when this listener
            // was set.
            onClick.onClick(arrayList[position].categoryName)
        }
    }


    private fun setSelection(holder: VH) {
        holder.binding.tvCategoryName.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.purple_500
            )
        )
    }

    private fun resetSelection(holder: VH) {
        holder.binding.tvCategoryName.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.textColor
            )
        )
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    /**
     * The binding is built once per holder from the inflated view and reused on every bind.
     */
    class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = ItemCategoriesBinding.bind(itemView)
    }
}
