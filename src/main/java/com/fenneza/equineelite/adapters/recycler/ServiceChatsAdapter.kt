/*
 * Shows one row per service chat with the other user's picture and name, the listing's thumbnail
 * and name, and the last message with its time. A tap opens the chat screen, or the subscription
 * screen while Const.subExpired is set, and passes the chat along as JSON. A long press opens a
 * confirmation dialog. Confirming deletes the chat-list entry in the database, and the row leaves
 * arrayList only once that delete succeeds. filter replaces the backing list and redraws every
 * row.
 */
package com.fenneza.equineelite.adapters.recycler

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.fenneza.equineelite.R
import com.fenneza.equineelite.activities.main.ChatServiceActivity
import com.fenneza.equineelite.activities.settings.SubscriptionActivity
import com.fenneza.equineelite.databinding.DialogDeleteMsgBinding
import com.fenneza.equineelite.databinding.ItemChatsBinding
import com.fenneza.equineelite.models.ServiceChats
import com.fenneza.equineelite.models.UploadImg
import com.fenneza.equineelite.utils.Const
import com.fenneza.equineelite.utils.FireRef
import com.fenneza.equineelite.utils.Functions
import com.fenneza.equineelite.utils.SharedPref
import com.google.gson.Gson

class ServiceChatsAdapter(
    private var context: Context,
    private var arrayList: ArrayList<ServiceChats>
) : RecyclerView.Adapter<ServiceChatsAdapter.VH>() {

    private var filteredList: ArrayList<ServiceChats> = ArrayList()

    class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var binding: ItemChatsBinding = ItemChatsBinding.bind(itemView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return VH(LayoutInflater.from(context).inflate(R.layout.item_chats, parent, false))
    }

    /**
     * Takes the chat from filteredList when that list has items, otherwise from arrayList, then
     * fills the row and attaches fresh listeners for that chat.
     */
    override fun onBindViewHolder(holder: VH, position: Int) {
        val chats: ServiceChats = if (filteredList.isEmpty()) {
            arrayList[position]
        } else {
            filteredList[position]
        }
        setData(holder, chats)
        clickListener(holder, chats)
    }

    private fun setData(holder: VH, chats: ServiceChats) {
        val binding = holder.binding
        val user = chats.user
        val service = chats.service
        // First image marked as selected is used as the listing thumbnail
        val img: UploadImg? = service.imagesList.firstOrNull { it.isSelected }
        Functions.setImg(binding.ivDp, user.dp, R.drawable.profile)
        Functions.setImg(binding.ivListing, img?.url, R.drawable.placeholder_image)
        binding.tvListing.text = service.serviceName
        binding.tvName.text = user.name
        binding.tvLastMsg.text = chats.lastMessage.msg
        binding.tvTime.text = Functions.getTime(chats.lastMessage.dateTime)
    }

    /**
     * Keeps the given list by reference, without copying it, and redraws all rows because any of
     * them may now hold a different chat.
     */
    fun filter(usersList: ArrayList<ServiceChats>) {
        this.arrayList = usersList
        notifyDataSetChanged()
    }

    private fun clickListener(holder: VH, chats: ServiceChats) {
        holder.itemView.setOnClickListener {
            val intent = if (!Const.subExpired) {
                Intent(context, ChatServiceActivity::class.java)
            } else {
                Intent(context, SubscriptionActivity::class.java)
            }

            // Both target screens receive the same JSON copy of the whole chat, with its user,
            // listing and last message, under the "send_data" key.
            intent.putExtra("send_data", Gson().toJson(chats))
            context.startActivity(intent)
        }
        holder.itemView.setOnLongClickListener {
            // The key is the other user's uid followed directly by the listing id, with no
            // separator; for example, "u1" and "s9" give "u1s9".
            showDeleteDialog(chats.user.uid + chats.service.id, chats)
            // Returning true consumes the long press, so the ordinary click does not also fire and
            // open a screen.
            return@setOnLongClickListener true
        }
    }

    private fun showDeleteDialog(id: String, chats: ServiceChats) {
        val dialog = Dialog(context)
        val binding = DialogDeleteMsgBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(binding.root)
        dialog.window!!.attributes.windowAnimations = R.style.dialogScale
        // The transparent window background lets the layout's own shape show; the dialog spans the
        // full width and wraps its height.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        binding.deleteBtn.setOnClickListener {
            // The dialog closes at once, but the row itself is removed later, in deleteChat's
            // success listener.
            deleteChat(id, chats)
            dialog.dismiss()
        }

        binding.cancelBtn.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }

    private fun deleteChat(id: String, chats: ServiceChats) {
        val sp = SharedPref(context)
        // The entry sits under the signed-in user's uid, then the other user's uid and the listing's
        // id.
        FireRef.CHAT_LIST.child(sp.profile.uid)
            .child(id).removeValue().addOnSuccessListener{
                Toast.makeText(context, "deleted", Toast.LENGTH_SHORT).show()
                // The row is removed only after the server confirms. The chat is looked up at that
                // moment, so earlier removals are accounted for; one already gone is skipped.
                val index = arrayList.indexOf(chats)
                if (index != -1) {
                    arrayList.removeAt(index)
                    notifyItemRemoved(index)
                }
            }
    }

    /**
     * Counts arrayList, which shrinks as deletions succeed and is swapped out by filter.
     */
    override fun getItemCount(): Int {
        return arrayList.size
    }
}
