/*
 * Fills a sent-image chat row from one Chat entry. The msg value is loaded as the image, with a
 * placeholder drawable, and getTime turns dateTime into the time label. Tapping the card hands the
 * same msg to SeeImgActivity.
 */
package com.fenneza.equineelite.viewHolders

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.fenneza.equineelite.R
import com.fenneza.equineelite.activities.main.SeeImgActivity
import com.fenneza.equineelite.databinding.ItemSendImgLayoutBinding
import com.fenneza.equineelite.models.Chat
import com.fenneza.equineelite.utils.Functions.getTime
import com.fenneza.equineelite.utils.Functions.setImg
import com.fenneza.equineelite.utils.Functions.startActivityWithData
import com.google.gson.Gson

class VHImgSender(val binding: ItemSendImgLayoutBinding) : RecyclerView.ViewHolder(binding.root) {
    /**
     * position must be a valid index into arrayList, or the indexing throws.
     */
    fun setData(
        context: Context,
        position: Int,
        arrayList: java.util.ArrayList<Chat>
    ) {
        binding.ivImgSender.setImg(arrayList[position].msg, R.drawable.placeholder_image)
        binding.tvTime.text = arrayList[position].dateTime.getTime()
        // arrayList[position] is read when the card is tapped, not when the row is bound.
        binding.cardView.setOnClickListener {
            context.startActivityWithData(SeeImgActivity::class.java, Gson(), arrayList[position].msg)
        }
    }
}
