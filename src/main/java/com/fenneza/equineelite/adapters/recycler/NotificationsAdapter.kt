/*
 * Shows notifications with a title, a message and a read or unread icon, and handles a tap on each
 * row. The inner VH does all binding in setData so that its click listener can reach the adapter's
 * context. A tap may open the rating screen, and it marks the notification read in Firestore.
 */
package com.fenneza.equineelite.adapters.recycler

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenneza.equineelite.R
import com.fenneza.equineelite.activities.main.GiveRatingActivity
import com.fenneza.equineelite.databinding.ItemNotificationBinding
import com.fenneza.equineelite.models.Notification
import com.fenneza.equineelite.utils.FireRef

class NotificationsAdapter(
    private var context: Context,
    private var arrayList: ArrayList<Notification>
) : RecyclerView.Adapter<NotificationsAdapter.VH>() {

    /**
     * Declared inner, unlike the other adapters' holders, because the click handler uses the
     * adapter's context to start GiveRatingActivity.
     */
    inner class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: ItemNotificationBinding = ItemNotificationBinding.bind(itemView)
        fun setData(notification: Notification) {
            binding.apply {
                tvTitle.text = notification.title
                tvMsg.text = notification.message
                // Both branches set the icon, which matters because holders are recycled: a row
                // that last showed a read notification must switch back to ic_email.
                if (notification.read) {
                    ivMsgStatus.setImageResource(R.drawable.ic_read)
                } else {
                    ivMsgStatus.setImageResource(R.drawable.ic_email)
                }
                this@VH.itemView.setOnClickListener {
                    // "Booking" notifications come from the buyer: they open the rating screen to
                    // review that buyer (they carry no picture).
                    if(notification.title == "Booking"){
                        context.startActivity(Intent(context, GiveRatingActivity::class.java)
                            .putExtra("url", "")
                            .putExtra("userId", notification.senderId)
                            .putExtra("productId", notification.productId)
                            .putExtra("category", "Buyer"))
                    }
                    // Every notification is marked read in Firestore by notId. The icon
                    // switches at once without waiting for the write, and the local
                    // Notification object keeps its old read value.
                    FireRef.NOTIFICATIONS.document(notification.notId).update("read", true)
                    ivMsgStatus.setImageResource(R.drawable.ic_read)

                }
            }

        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val view: View = LayoutInflater.from(context).inflate(R.layout.item_notification, parent, false)
        return VH(view)
    }

    /**
     * The Notification in arrayList is not changed by a tap, so rebinding this position draws the
     * icon from the read value that arrayList still holds.
     */
    override fun onBindViewHolder(holder: VH, position: Int) {
        val notification = arrayList[position]
        holder.setData(notification)
    }

    override fun getItemCount(): Int = arrayList.size
}
