/*
 * Shows a list of GoodsDual entries as rows of item_my_goods. onCreateViewHolder inflates a row,
 * and VH binds its views once. onBindViewHolder fills the row through setData. Tapping a row
 * passes that GoodsDual to GoodsDetailActivity through Functions.startActivityWithData, together
 * with a new Gson. The adapter keeps a reference to the list, and getItemCount returns that list's
 * size.
 */
package com.fenneza.equineelite.adapters.recycler

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenneza.equineelite.R
import com.fenneza.equineelite.activities.main.GoodsDetailActivity
import com.fenneza.equineelite.databinding.ItemMyGoodsBinding
import com.fenneza.equineelite.models.GoodsDual
import com.fenneza.equineelite.utils.Functions
import com.google.gson.Gson

class MyGoodsAdapter(private val context: Context, private val arrayList: ArrayList<GoodsDual>) :
    RecyclerView.Adapter<MyGoodsAdapter.VH>() {


    class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = ItemMyGoodsBinding.bind(itemView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val view = LayoutInflater.from(context).inflate(R.layout.item_my_goods, parent, false)
        return VH(view)

    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        setData(holder, position)
    }

    private fun setData(holder: VH, position: Int) {
        val binding = holder.binding
        val data = arrayList[position]
        val goods = data.goods
        // The first image flagged isSelected is shown, and any later selected ones are ignored. If
        // none is selected, ivGoods shows the placeholder.
        val img =  goods.imagesList.filter { it.isSelected }.getOrNull(0)

        Functions.setImg(binding.ivGoods, img?.url, R.drawable.placeholder_image)

        // For category "Other", the two label/value pairs show category and subCategory, and the
        // price is hidden. The else branch sets every one of these views again, and tvPrice is
        // made VISIBLE, because a recycled row may still hold an "Other" layout.
        if (goods.category == "Other") {
            binding.itemTxt.text ="Category:"
            binding.conditionTxt.text ="Sub Category:"
            binding.tvItemName.text = goods.category
            binding.tvCondition.text = goods.subCategory
            binding.tvPrice.visibility = View.GONE
        } else {
            binding.itemTxt.text ="Item Title:"
            binding.conditionTxt.text ="Condition:"
            binding.tvItemName.text = goods.itemTitle
            binding.tvCondition.text = goods.condition
            binding.tvPrice.visibility = View.VISIBLE
            binding.tvPrice.text = "$ ${goods.price}"

        }

        binding.tvLocation.text = "${goods.city}, ${goods.state}, ${goods.country}"

        // The listener is replaced on each bind. The index is fixed when the row is bound, and the
        // element is read from arrayList only when the row is tapped.
        holder.itemView.setOnClickListener {
            Functions.startActivityWithData(context, GoodsDetailActivity::class.java, Gson(), arrayList[position])
        }
    }

    override fun getItemCount(): Int {
        return arrayList.size

    }
}
