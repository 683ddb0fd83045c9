/*
 * Fills a received-video chat row from one Chat entry. getTime formats dateTime for the time
 * label. The same msg value is both the image source for the preview, with a placeholder drawable,
 * and the data handed to PlayVideoActivity on tap.
 */
package com.fenneza.equineelite.viewHolders

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.fenneza.equineelite.R
import com.fenneza.equineelite.activities.main.PlayVideoActivity
import com.fenneza.equineelite.databinding.ItemRecVideoLayoutBinding
import com.fenneza.equineelite.models.Chat
import com.fenneza.equineelite.utils.Functions.getTime
import com.fenneza.equineelite.utils.Functions.setImg
import com.fenneza.equineelite.utils.Functions.startActivityWithData
import com.google.gson.Gson

class VHVideoReceiver(val binding: ItemRecVideoLayoutBinding) : RecyclerView.ViewHolder(binding.root) {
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
        // The listener reads arrayList[position] when tapped, not when the row is bound.
        binding.cardView.setOnClickListener {
            context.startActivityWithData(PlayVideoActivity::class.java, Gson(), arrayList[position].msg)
        }
    }
}
