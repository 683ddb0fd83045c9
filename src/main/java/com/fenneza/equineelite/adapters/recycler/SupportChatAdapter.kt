/*
 * Renders a support chat conversation in a RecyclerView, showing each message in either a sent
 * layout or a received layout. getItemViewType compares the message's senderId with the uid of the
 * profile read through SharedPref. onCreateViewHolder turns that type into the matching holder.
 * onBindViewHolder then hands the message text, and the time that Functions.getTime derives from
 * its date, to whichever holder was created.
 */
package com.fenneza.equineelite.adapters.recycler

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.fenneza.equineelite.databinding.ItemReceiveMsgLayoutBinding
import com.fenneza.equineelite.databinding.ItemSendMsgLayoutBinding
import com.fenneza.equineelite.models.SupportChat
import com.fenneza.equineelite.utils.Functions
import com.fenneza.equineelite.utils.SharedPref

import java.util.ArrayList

class SupportChatAdapter(var context: Context, var arrayList: ArrayList<SupportChat>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type for messages whose sender is the stored profile; any other type value falls
     * through to the received layout.
     */
    private val MSG_TYPE_RIGHT = 1
    private var MSG_TYPE_LEFT = 0
    private lateinit var sh: SharedPref

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than MSG_TYPE_RIGHT, including MSG_TYPE_LEFT, gets the received
        // layout.
        return if (viewType == MSG_TYPE_RIGHT) {
            VHSender(ItemSendMsgLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        } else {
            VHReceiver(ItemReceiveMsgLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val chat = arrayList[position]
        val msg = chat.msg
        val time = Functions.getTime(chat.date)

        // The holder's class was fixed by the view type for this position, so only one branch
        // applies and both bind the same text and time.
        if (holder is VHSender) holder.bind(msg, time)
        else if (holder is VHReceiver) holder.bind(msg, time)
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    override fun getItemViewType(position: Int): Int {
        // sh is assigned here, before its only read two lines down, so the lateinit field is set
        // whenever it is used.
        sh = SharedPref(context)
        val senderId = arrayList[position].senderId
        // For example, a senderId equal to the profile uid returns 1 (sent layout), and any other
        // senderId returns 0.
        return if (senderId == sh.profile.uid) MSG_TYPE_RIGHT else MSG_TYPE_LEFT
    }

    inner class VHSender(private val binding: ItemSendMsgLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(msg: String, time: String) {
            binding.tvMsgSend.text = msg
            binding.tvSendTime.text = time
        }
    }

    inner class VHReceiver(private val binding: ItemReceiveMsgLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(msg: String, time: String) {
            binding.tvMsgRec.text = msg
            binding.tvRecTime.text = time
        }
    }
}
