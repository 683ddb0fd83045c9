/*
 * Lists real estate chat conversations, each row showing the other user's picture and name, the
 * listing's type and picture, and the last message with its time. A tap opens the chat, or the
 * subscription screen when Const.subExpired is set, with the whole RealEstateChats passed as JSON
 * under "send_data". A long press asks for confirmation in a dialog and then deletes this user's
 * chat entry in the Firebase database. The row is removed only after that write succeeds. filter
 * swaps in a new list, and later deletions then change that list.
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
import android.widget.FrameLayout
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.fenneza.equineelite.R
import com.fenneza.equineelite.activities.main.ChatRealEstateActivity
import com.fenneza.equineelite.activities.settings.SubscriptionActivity
import com.fenneza.equineelite.databinding.DialogDeleteMsgBinding
import com.fenneza.equineelite.databinding.ItemChatsBinding
import com.fenneza.equineelite.models.RealEstateChats
import com.fenneza.equineelite.utils.Const
import com.fenneza.equineelite.utils.FireRef
import com.fenneza.equineelite.utils.Functions
import com.fenneza.equineelite.utils.SharedPref
import com.google.gson.Gson

class RealEstateChatsAdapter(
    private var context: Context,
    private var arrayList: ArrayList<RealEstateChats>
) : RecyclerView.Adapter<RealEstateChatsAdapter.VH>() {

    class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var binding: ItemChatsBinding = ItemChatsBinding.bind(itemView)
    }
    private var filteredList = ArrayList<RealEstateChats>()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val view: View = LayoutInflater.from(context).inflate(R.layout.item_chats, parent, false)
        return VH(view)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val chats = if (filteredList.isEmpty()) {
            arrayList[position]
        } else {
            filteredList[position]
        }
        setData(holder, chats)
        clickListener(holder, chats)
    }

    private fun setData(holder: VH, chats: RealEstateChats) {
        val binding = holder.binding
        val user = chats.user
        val realEstate = chats.realEstate
        // The thumbnail is the image flagged isSelected. With none flagged, ivListing shows the
        // placeholder.
        val img = realEstate.images.find { it.isSelected }
        Functions.setImg(binding.ivDp, user.dp, R.drawable.profile)
        Functions.setImg(binding.ivListing, img?.url, R.drawable.placeholder_image)
        binding.apply {
            tvListing.setText(realEstate.propertyType)
            tvName.text = user.name
            tvLastMsg.text = chats.lastMessage.msg
            tvTime.text = Functions.getTime(chats.lastMessage.dateTime)

        }
    }

    /**
     * The passed list is kept by reference, not copied, so deleteChat's removeAt also edits the
     * caller's list. notifyDataSetChanged rebinds every row because no item-level changes are
     * known.
     */
    fun filter(usersList: ArrayList<RealEstateChats>) {
        arrayList = usersList
        notifyDataSetChanged()
    }

    private fun clickListener(holder: VH, chats: RealEstateChats) {
        holder.itemView.setOnClickListener {
            // Subscription state is read at tap time, not at bind time, so a change in
            // Const.subExpired takes effect without rebinding.
            val intent: Intent = if (!Const.subExpired) {
                Intent(context, ChatRealEstateActivity::class.java)
            } else {
                Intent(context, SubscriptionActivity::class.java)
            }
            // Both targets receive the same extra, so SubscriptionActivity gets the chat data too.
            intent.putExtra("send_data", Gson().toJson(chats))
            context.startActivity(intent)

        }

        holder.itemView.setOnLongClickListener {
            // The key is the other user's uid followed directly by the listing id, with no
            // separator; for example, uid "u1" and id "r9" give "u1r9", the child name that
            // deleteChat removes.
            showDeleteDialog(chats.user.uid + chats.realEstate.id, chats)
            // Returning true consumes the long press, so the ordinary click listener does not also
            // fire.
            return@setOnLongClickListener true
        }
    }

    //this function will call an dialog and perform delete action in it
    private fun showDeleteDialog(id: String, chats: RealEstateChats) {
        val dialog = Dialog(context)
        val binding = DialogDeleteMsgBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(binding.root)
        dialog.window!!.attributes.windowAnimations = R.style.dialogScale
        // The transparent background lets the inflated layout's own background show, and the
        // setLayout call below stretches the dialog to the full width.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setLayout(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        binding.deleteBtn.setOnClickListener {
            // The dialog closes at once. The list changes only later, when the Firebase write
            // succeeds; if the write fails, no toast appears and no row is removed.
            deleteChat(id, chats)
            dialog.dismiss()
        }
        binding.cancelBtn.setOnClickListener { dialog.dismiss() }
        dialog.show()

    }

    //this function will delete a single chat from the chat list
    private fun deleteChat(id: String, chats: RealEstateChats) {
        val pref = SharedPref(context)
        // The entry lives under CHAT_LIST/<own uid>/<other uid><listing id>, so only this user's
        // copy of the chat entry is removed.
        val task = FireRef.CHAT_LIST
            .child(pref.profile.uid).child(id).removeValue()
        task.addOnSuccessListener {
            Toast.makeText(context, "deleted", Toast.LENGTH_SHORT).show()
            // The chat is looked up when the write completes, as rows may have moved or been
            // recycled meanwhile; one already gone is skipped. The item is removed before the
            // notify call so the count matches.
            val index = arrayList.indexOf(chats)
            if (index != -1) {
                arrayList.removeAt(index)
                notifyItemRemoved(index)
            }

        }
    }


    /**
     * The count comes from arrayList alone, so every position onBindViewHolder receives is in the
     * range of arrayList.
     */
    override fun getItemCount(): Int {
        return arrayList.size
    }

}
