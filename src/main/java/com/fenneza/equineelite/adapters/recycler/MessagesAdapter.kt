/*
 * Renders a chat thread as a RecyclerView with six row layouts: text, image and video, each in a
 * sent and a received form. getItemViewType picks the layout from the message type and from
 * whether senderId equals the stored user uid. onCreateViewHolder then inflates the matching
 * binding and holder, and onBindViewHolder casts the holder back by its view type and passes it
 * the position and the whole list. All three methods must agree on the same Const values, since a
 * mismatch would cast a holder to the wrong class.
 */
package com.fenneza.equineelite.adapters.recycler

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenneza.equineelite.databinding.ItemRecVideoLayoutBinding
import com.fenneza.equineelite.databinding.ItemReceiveImgLayoutBinding
import com.fenneza.equineelite.databinding.ItemReceiveMsgLayoutBinding
import com.fenneza.equineelite.databinding.ItemSendImgLayoutBinding
import com.fenneza.equineelite.databinding.ItemSendMsgLayoutBinding
import com.fenneza.equineelite.databinding.ItemSendVideoLayoutBinding
import com.fenneza.equineelite.models.Chat
import com.fenneza.equineelite.utils.Const
import com.fenneza.equineelite.utils.SharedPref
import com.fenneza.equineelite.viewHolders.VHImgReceiver
import com.fenneza.equineelite.viewHolders.VHImgSender
import com.fenneza.equineelite.viewHolders.VHMsgReceiver
import com.fenneza.equineelite.viewHolders.VHMsgSender
import com.fenneza.equineelite.viewHolders.VHVideoReceiver
import com.fenneza.equineelite.viewHolders.VHVideoSender

class MessagesAdapter(
    private var context: Context,
    private var arrayList: ArrayList<Chat>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Created fresh on every getItemViewType call and read only there, so it is always initialised
     * before use.
     */
    private lateinit var sp: SharedPref

    // Odd view types are messages sent by the current user, even ones are received:
    // 1/2 text, 3/4 image, 5/6 video
    override fun getItemViewType(position: Int): Int {
        sp = SharedPref(context)

        // Only "text" and "mp4" are matched by name; every other type, an empty one included,
        // falls through to the image layouts.
        if (arrayList[position].type == "text") {
            // A message whose senderId is anything other than the current uid, including blank, is
            // drawn as received.
            return if (arrayList[position].senderId == sp.profile.uid)
                Const.LAYOUT_SEND_MSG
            else Const.LAYOUT_RECEIVE_MSG
        } else if (arrayList[position].type == "mp4") {
            return if (arrayList[position].senderId == sp.profile.uid)
                Const.LAYOUT_SEND_VIDEO
            else Const.LAYOUT_RECEIVE_VIDEO
        } else return if (arrayList[position].senderId == sp.profile.uid) Const.LAYOUT_SEND_IMG else Const.LAYOUT_RECEIVE_IMG
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // These view types must match getItemViewType. Any type not listed, LAYOUT_RECEIVE_VIDEO
        // included, becomes a received video.
        return when (viewType) {
            Const.LAYOUT_SEND_MSG -> {
                val binding =
                    ItemSendMsgLayoutBinding.inflate(LayoutInflater.from(context), parent, false)
                VHMsgSender(binding)
            }

            Const.LAYOUT_RECEIVE_MSG -> {
                val binding =
                    ItemReceiveMsgLayoutBinding.inflate(LayoutInflater.from(context), parent, false)
                VHMsgReceiver(binding)
            }

            Const.LAYOUT_SEND_IMG -> {
                val binding =
                    ItemSendImgLayoutBinding.inflate(LayoutInflater.from(context), parent, false)
                VHImgSender(binding)
            }

            Const.LAYOUT_RECEIVE_IMG -> {
                val binding =
                    ItemReceiveImgLayoutBinding.inflate(LayoutInflater.from(context), parent, false)
                VHImgReceiver(binding)
            }

            Const.LAYOUT_SEND_VIDEO -> {
                val binding =
                    ItemSendVideoLayoutBinding.inflate(LayoutInflater.from(context), parent, false)
                VHVideoSender(binding)
            }

            else -> {
                val binding =
                    ItemRecVideoLayoutBinding.inflate(LayoutInflater.from(context), parent, false)
                VHVideoReceiver(binding)
            }
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatches on holder.itemViewType, the value onCreateViewHolder received when this
        // holder was made, so each cast matches the class built there.
        when (holder.itemViewType) {
            Const.LAYOUT_SEND_MSG -> (holder as VHMsgSender).setData(
                position,
                arrayList
            )

            Const.LAYOUT_RECEIVE_MSG -> (holder as VHMsgReceiver).setData(
                position,
                arrayList
            )

            // Image and video holders also take context, while text holders get only the position
            // and the list.
            Const.LAYOUT_SEND_IMG -> (holder as VHImgSender).setData(
                context,
                position,
                arrayList
            )

            Const.LAYOUT_RECEIVE_IMG -> (holder as VHImgReceiver).setData(
                context,
                position,
                arrayList
            )

            Const.LAYOUT_SEND_VIDEO -> (holder as VHVideoSender).setData(context, position, arrayList)
            else -> (holder as VHVideoReceiver).setData(context, position, arrayList)
        }
    }

    /**
     * The row count follows the list passed in, so adding to that same list only shows up after a
     * matching notify call on this adapter.
     */
    override fun getItemCount(): Int =
        arrayList.size

}
