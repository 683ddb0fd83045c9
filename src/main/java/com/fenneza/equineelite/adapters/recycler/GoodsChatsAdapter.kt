/*
 * Lists chats about goods listings. Each row shows the other user's avatar and name, the listing's
 * thumbnail and title, and the last message with its time, all read from one GoodsChats item.
 * Tapping a row opens ChatGoodsActivity with the whole chat as JSON, or opens SubscriptionActivity
 * when Const.subExpired is true. A long press opens a confirm dialog; its delete button removes
 * the chat's entry under the current profile in CHAT_LIST and, once that succeeds, drops the row.
 * filter replaces the list and redraws every row.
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
import com.fenneza.equineelite.activities.main.ChatGoodsActivity
import com.fenneza.equineelite.activities.settings.SubscriptionActivity
import com.fenneza.equineelite.databinding.DialogDeleteMsgBinding
import com.fenneza.equineelite.databinding.ItemChatsBinding
import com.fenneza.equineelite.models.GoodsChats
import com.fenneza.equineelite.utils.Const
import com.fenneza.equineelite.utils.FireRef
import com.fenneza.equineelite.utils.Functions
import com.fenneza.equineelite.utils.SharedPref
import com.google.gson.Gson

class GoodsChatsAdapter(
    private var context: Context,
    private var arrayList: ArrayList<GoodsChats>,
) : RecyclerView.Adapter<GoodsChatsAdapter.VH>() {

    class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var binding = ItemChatsBinding.bind(itemView)

    }

    /**
     * When this list holds items, rows are read from it instead of arrayList.
     */
    private var filteredList = arrayListOf<GoodsChats>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return VH(LayoutInflater.from(context).inflate(R.layout.item_chats, parent, false))
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val chats = if (filteredList.isEmpty()) arrayList[position] else filteredList[position]
        setData(holder, chats)
        clickListener(holder, chats)
    }

    private fun setData(holder: VH, chats: GoodsChats) = with(holder.binding) {
        val user = chats.user
        val goods = chats.goods

        // The listing thumbnail is the first image flagged isSelected. If none is flagged,
        // ivListing shows the placeholder.
        val img = goods.imagesList.firstOrNull { it.isSelected }

        Functions.setImg(ivDp, user.dp, R.drawable.profile)

        Functions.setImg(ivListing, img?.url, R.drawable.placeholder_image)
        tvListing.text = goods.itemTitle
        tvName.text = user.name
        tvLastMsg.text = chats.lastMessage.msg
        // The stored dateTime string is passed to Functions.getTime for display.
        tvTime.text = Functions.getTime(chats.lastMessage.dateTime)
    }

    fun filter(usersList: ArrayList<GoodsChats>) {
        this.arrayList = usersList
        notifyDataSetChanged()
    }

    private fun clickListener(holder: VH, chats: GoodsChats) {
        holder.itemView.setOnClickListener {
            // Const.subExpired is read at tap time, not at bind time, so a change takes effect on
            // the next tap without a rebind.
            val intent = if (!Const.subExpired)
                Intent(context, ChatGoodsActivity::class.java)
            else
                Intent(context, SubscriptionActivity::class.java)
            // Both targets receive the same extra, which carries the full chat, including user,
            // goods and last message.
            intent.putExtra("send_data", Gson().toJson(chats))
            context.startActivity(intent)
        }

        holder.itemView.setOnLongClickListener {
            // Deletion is keyed by the other user's uid and the listing's id, so it removes this
            // listing's entry under the current user.
            showDeleteDialog(chats.user.uid + chats.goods.id, chats)
            // Returning true consumes the long press, so the ordinary click does not also fire.
            return@setOnLongClickListener true
        }
    }

    private fun showDeleteDialog(id: String, chats: GoodsChats) {
        val dialog = Dialog(context)
        val binding = DialogDeleteMsgBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(binding.root)
        dialog.window!!.attributes.windowAnimations = R.style.dialogScale
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The transparent window background lets the layout's own background show.
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        binding.deleteBtn.setOnClickListener {
            // The dialog closes at once; it does not wait for the delete to finish.
            deleteChat(id, chats)
            dialog.dismiss()
        }

        binding.cancelBtn.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    private fun deleteChat(id: String, chats: GoodsChats) {
        val pref = SharedPref(context)
        // The key is built by plain concatenation, so a user uid "u1" with a goods id "g7" deletes
        // CHAT_LIST/<current uid>/u1g7. Nothing is shown if the write fails.
        FireRef.CHAT_LIST.child(pref.profile.uid).child(id).removeValue().addOnSuccessListener {
            Toast.makeText(context, "deleted", Toast.LENGTH_SHORT).show()
            // The chat is looked up when the callback fires, as rows may have moved or been
            // recycled meanwhile; one already gone is skipped.
            val index = arrayList.indexOf(chats)
            if (index != -1) {
                arrayList.removeAt(index)
                notifyItemRemoved(index)
            }
        }
    }

    /**
     * The count comes from arrayList alone.
     */
    override fun getItemCount(): Int = arrayList.size
}
