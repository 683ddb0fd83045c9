package com.fenneza.equineelite.viewHolders

import androidx.recyclerview.widget.RecyclerView
import com.fenneza.equineelite.databinding.ItemReceiveMsgLayoutBinding
import com.fenneza.equineelite.models.Chat
import com.fenneza.equineelite.utils.DateUtils.getTime

class VHMsgReceiver(val binding: ItemReceiveMsgLayoutBinding) : RecyclerView.ViewHolder(binding.root) {
    fun setData(position: Int, arrayList: ArrayList<Chat>) {
        binding.tvMsgRec.text = arrayList[position].msg
        // This getTime comes from DateUtils, while the other holders use the Functions version.
        binding.tvRecTime.text = arrayList[position].dateTime.getTime()
    }
}
