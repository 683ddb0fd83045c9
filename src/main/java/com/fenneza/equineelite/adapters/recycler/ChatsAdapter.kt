/*
 * Shows a list of chat partners, with each row giving the avatar, the name and, when one is known,
 * the last message and its time. Last-message data is supplied per uid through setLastMessageMap
 * and read at bind time, so it appears only on rows bound after that call. Tapping a row opens
 * ChatActivity with the partner's uid. A long press opens a confirm dialog whose delete button
 * removes that partner's entry under the current profile in CHAT_LIST and, once that succeeds,
 * drops the row.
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
import com.fenneza.equineelite.activities.main.ChatActivity
import com.fenneza.equineelite.databinding.DialogDeleteMsgBinding
import com.fenneza.equineelite.databinding.ItemChatsBinding
import com.fenneza.equineelite.models.User
import com.fenneza.equineelite.utils.FireRef
import com.fenneza.equineelite.utils.Functions
import com.fenneza.equineelite.utils.SharedPref
import com.google.gson.Gson

class ChatsAdapter(
    private var context: Context,
    private var arrayList: ArrayList<User>,
    private var type: String
) : RecyclerView.Adapter<ChatsAdapter.VH>() {

    class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var binding = ItemChatsBinding.bind(itemView)

    }

    /**
     * Last-message text keyed by uid. Entries are written only by setLastMessageMap and are never
     * cleared here.
     */
    private val lastMessageMap = HashMap<String, String>()

    private val lastMsgTimeMap = HashMap<String, String>()
    private var filteredList = arrayListOf<User>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return VH(LayoutInflater.from(context).inflate(R.layout.item_chats, parent, false))
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val user = if (filteredList.isEmpty()) arrayList[position] else filteredList[position]
        setData(holder, user)
        clickListener(holder, user)
    }

    private fun setData(holder: VH, user: User) = with(holder.binding) {
        Functions.setImg(ivDp, user.dp, R.drawable.profile)
        tvName.text = user.name

        // A uid with no entry, or with empty text, hides the whole last-message block, so tvTime
        // is left unset for that row.
        if (lastMessageMap[user.uid].isNullOrEmpty())
            linearLayout.visibility = View.GONE
        else {
            linearLayout.visibility = View.VISIBLE
            tvLastMsg.text = lastMessageMap[user.uid]
            tvTime.text = Functions.getTime(lastMsgTimeMap[user.uid])
        }

    }

    /**
     * The caller's list reference is adopted, not copied, so removals made in deleteChat act on
     * the caller's list too; every row is then redrawn.
     */
    fun filter(usersList: ArrayList<User>) {
        this.arrayList = usersList
        notifyDataSetChanged()
    }

    private fun clickListener(holder: VH, user: User) {
        holder.itemView.setOnClickListener {
            // The uid goes through Gson, so the "send_data" extra holds a quoted JSON string
            // rather than the bare uid.
            context.startActivity(
                Intent(context, ChatActivity::class.java)
                    .putExtra("send_data", Gson().toJson(user.uid))

            )
        }

        holder.itemView.setOnLongClickListener {
            showDeleteDialog(user)
            // Returning true consumes the long press, so the ordinary click does not also fire.
            return@setOnLongClickListener true
        }
    }

    private fun showDeleteDialog(user: User) {
        val dialog = Dialog(context)
        val binding = DialogDeleteMsgBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(binding.root)
        // The transparent window background lets only the layout's own background show.
        dialog.window!!.attributes.windowAnimations = R.style.dialogScale
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        binding.deleteBtn.setOnClickListener {
            deleteChat(user)
            dialog.dismiss()
        }

        binding.cancelBtn.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    private fun deleteChat(user: User) {
        val pref = SharedPref(context)
        // This deletes the path CHAT_LIST/<current uid>/<partner uid>. The row is removed only
        // after the write succeeds; on failure nothing changes and no message is shown.
        FireRef.CHAT_LIST.child(pref.profile.uid).child(user.uid).removeValue().addOnSuccessListener {
            Toast.makeText(context, "deleted", Toast.LENGTH_SHORT).show()
            // The user is looked up now, as rows may have moved or been recycled meanwhile; one
            // already gone is skipped.
            val index = arrayList.indexOf(user)
            if (index != -1) {
                arrayList.removeAt(index)
                notifyItemRemoved(index)
            }
        }
    }

    /**
     * No notify is issued here, so the caller must refresh the rows before the new text shows.
     */
    fun setLastMessageMap(userId: String, lastMessage: String, lastMsgTime: String) {
        lastMessageMap[userId] = lastMessage
        lastMsgTimeMap[userId] = lastMsgTime
    }

    override fun getItemCount(): Int = arrayList.size
}
