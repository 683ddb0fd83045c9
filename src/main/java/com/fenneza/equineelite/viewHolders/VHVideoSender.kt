/*
 * Fills a sent-video chat row from one Chat entry. getTime formats dateTime for the time label.
 * The msg value serves as the preview image source, with a placeholder drawable, and is also
 * passed to PlayVideoActivity when the card is tapped.
 */
package com.fenneza.equineelite.viewHolders

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.fenneza.equineelite.R
import com.fenneza.equineelite.activities.main.PlayVideoActivity
import com.fenneza.equineelite.databinding.ItemSendVideoLayoutBinding
import com.fenneza.equineelite.models.Chat
import com.fenneza.equineelite.utils.Functions.getTime
import com.fenneza.equineelite.utils.Functions.setImg
import com.fenneza.equineelite.utils.Functions.startActivityWithData
import com.google.gson.Gson

class VHVideoSender(val binding: ItemSendVideoLayoutBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * position must be a valid index into arrayList, or the indexing throws.
     */
    fun setData(
        context: Context,
        position: Int,
        arrayList: java.util.ArrayList<Chat>
    ) {
        binding.tvTime.text = arrayList[position].dateTime.getTime()
        binding.imageView.setImg(arrayList[position].msg, R.drawable.placeholder_image)
        // arrayList[position] is read when the card is tapped, not when the row is bound.
        binding.cardView.setOnClickListener { context.startActivityWithData(PlayVideoActivity::class.java, Gson(), arrayList[position].msg) }
    }

}
