/*
 * Lists the user's horse-listing chats, each row showing the other user, the horse's selected
 * image and name, and the last message with its time. A tap turns the chat into JSON and opens the
 * chat screen, or the subscription screen while Const.subExpired is true, with the same extra in
 * both cases. A long press asks for confirmation, then deletes this user's chat-list entry and
 * removes the row once the delete succeeds. filter replaces the backing list and redraws it.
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
import android.widget.LinearLayout
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.fenneza.equineelite.R
import com.fenneza.equineelite.activities.main.ChatHorseActivity
import com.fenneza.equineelite.activities.settings.SubscriptionActivity
import com.fenneza.equineelite.databinding.DialogDeleteMsgBinding
import com.fenneza.equineelite.databinding.ItemChatsBinding
import com.fenneza.equineelite.models.HorseChats
import com.fenneza.equineelite.utils.Const
import com.fenneza.equineelite.utils.FireRef
import com.fenneza.equineelite.utils.Functions
import com.fenneza.equineelite.utils.SharedPref
import com.google.gson.Gson

class HorseChatsAdapter(
    private val context: Context,
    private var arrayList: ArrayList<HorseChats>
) : RecyclerView.Adapter<HorseChatsAdapter.VH>() {


    class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var binding: ItemChatsBinding = ItemChatsBinding.bind(itemView)

    }

    private val filteredList = ArrayList<HorseChats>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val view = LayoutInflater.from(context).inflate(R.layout.item_chats, parent, false)
        return VH(view)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        // The model comes from arrayList while filteredList is empty, and otherwise from
        // filteredList at the same position.
        val model = if (filteredList.isEmpty())
            arrayList[position]
        else
            filteredList[position]

        setData(holder, model)
        clickListener(holder, model)
    }

    private fun setData(holder: VH, chats: HorseChats) {
        val binding = holder.binding

        val user = chats.user
        val horse = chats.horse
        val img = horse.imagesList.firstOrNull { it.isSelected }

        Functions.setImg(binding.ivDp, user.dp, R.drawable.profile)
        // img?.url passes null when no image is flagged isSelected, together with the placeholder
        // drawable.
        Functions.setImg(binding.ivListing, img?.url, R.drawable.placeholder_image)
        binding.tvListing.text = horse.horseName
        binding.tvName.text = user.name
        binding.tvLastMsg.text = chats.lastMessage.msg
        binding.tvTime.text = Functions.getTime(chats.lastMessage.dateTime)

    }

    // Filter Search
    fun filter(usersList: ArrayList<HorseChats>) {
        // Keeps the given list reference rather than a copy and rebinds every row.
        this.arrayList = usersList
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    private fun clickListener(holder: VH, chats: HorseChats) {
        holder.itemView.setOnClickListener {

            // The subscription flag is read at click time, so a change after binding takes effect
            // on the next tap.
            val intent: Intent = if (!Const.subExpired) {
                Intent(context, ChatHorseActivity::class.java)
            } else {
                Intent(context, SubscriptionActivity::class.java)
            }
            // The whole HorseChats object, including the user, the horse and the last message, is
            // turned into JSON with Gson under "send_data".
            intent.putExtra("send_data", Gson().toJson(chats))
            context.startActivity(intent)
        }

        holder.itemView.setOnLongClickListener {
            // The key joins the two ids with no separator, so uid "u2" and horse id "h9" give
            // "u2h9". Returning true consumes the long press so the tap listener does not also
            // fire.
            showDeleteDialog(chats.user.uid + chats.horse.id, chats)
            true
        }
    }

    private fun showDeleteDialog(id: String, chats: HorseChats) {
        val dialog = Dialog(context)
        val binding = DialogDeleteMsgBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(binding.root)
        // The window is asserted non-null, then given an animation style and a transparent
        // background, and is sized to full width and content height after the content view is set.
        dialog.window!!.attributes.windowAnimations = R.style.dialogScale
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)

        binding.deleteBtn.setOnClickListener {
            // The delete is only started here, and the row itself is removed later in the success
            // callback.
            deleteChat(id, chats)
            dialog.dismiss()
        }

        binding.cancelBtn.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }

    private fun deleteChat(id: String, chats: HorseChats) {
        // A new SharedPref is created on each delete to read the current profile's uid.
        val pref = SharedPref(context)
        // Removes only the current user's entry, stored under their uid and then the other user's
        // uid followed by the listing's id.
        FireRef.CHAT_LIST.child(pref.profile.uid).child(id)
            .removeValue()
            .addOnSuccessListener {
                Toast.makeText(context, "deleted", Toast.LENGTH_SHORT).show()
                // The chat is looked up when the delete succeeds, as rows may have moved or been
                // recycled meanwhile; one already gone is skipped.
                val index = arrayList.indexOf(chats)
                if (index != -1) {
                    arrayList.removeAt(index)
                    // notifyItemRemoved updates only the removed position and shifts the rows
                    // after it instead of rebinding the whole list.
                    notifyItemRemoved(index)
                }
            }
    }

}
