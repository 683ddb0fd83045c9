/*
 * Shows one received text message. The Chat's msg string fills the message label, and its
 * dateTime, passed through getTime, fills the time label. position must be a valid index.
 */
package com.fenneza.equineelite.viewHolders

import androidx.recyclerview.widget.RecyclerView
import com.fenneza.equineelite.databinding.ItemReceiveMsgLayoutBinding
import com.fenneza.equineelite.models.Chat
import com.fenneza.equineelite.utils.Functions.getTime

class VHMsgReceiver(val binding: ItemReceiveMsgLayoutBinding) : RecyclerView.ViewHolder(binding.root) {
    fun setData(position: Int, arrayList: ArrayList<Chat>) {
        binding.tvMsgRec.text = arrayList[position].msg
        binding.tvRecTime.text = arrayList[position].dateTime.getTime()
    }
}
