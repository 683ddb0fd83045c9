/*
 * Lists blocked users with their picture and name, each row having an unblock button. The button
 * opens a confirmation dialog. On "Yes", the matching document in FireRef.BLOCKED_USERS is
 * deleted, using blockedUsers.key as its id. The row is removed from the list and the screen only
 * after the delete succeeds, and a toast confirms it.
 */
package com.fenneza.equineelite.adapters.recycler

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView

import com.fenneza.equineelite.R
import com.fenneza.equineelite.databinding.ItemBlockedUsersBinding
import com.fenneza.equineelite.models.BlockedDual
import com.fenneza.equineelite.utils.FireRef
import com.bumptech.glide.Glide

import java.util.ArrayList

class BlockedUsersAdapter(val arrayList: ArrayList<BlockedDual>, var context: Context) : RecyclerView.Adapter<BlockedUsersAdapter.VhBlockedUsers>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BlockedUsersAdapter.VhBlockedUsers {
        val binding=ItemBlockedUsersBinding.inflate(LayoutInflater.from(context),parent,false)
        return VhBlockedUsers(binding)
    }

    override fun onBindViewHolder(holder: BlockedUsersAdapter.VhBlockedUsers, position: Int) {
        val blockedDual=arrayList[position]
        // The position is passed into bind so the unblock listener can remove the right row later.
        holder.bind(blockedDual,position)
    }

    private fun unblockUser(key:String,position:Int){
// Only a success listener is attached, so if the delete fails the list and the row stay as they
// were.
val task=FireRef.BLOCKED_USERS.document(key).delete()
        task.addOnSuccessListener {
            arrayList.removeAt(position)
            // Example: removing position 2 from five rows leaves four, so the range change covers
            // positions 2 and 3.
            notifyItemRemoved(position)
            // Rebind the following rows so their captured positions stay current
            notifyItemRangeChanged(position, arrayList.size - position)
            Toast.makeText(context, "Unblocked", Toast.LENGTH_SHORT).show()
        }
    }

    override fun getItemCount(): Int {
       return arrayList.size
    }

    inner class VhBlockedUsers(private val binding: ItemBlockedUsersBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(blockedDual: BlockedDual, position: Int) {
            // The ic_profile placeholder is shown while Glide loads the user's dp into ivUser.
            Glide.with(binding.root.context)
                .load(blockedDual.user.dp)
                .placeholder(R.drawable.ic_profile)
                .into(binding.ivUser)

            binding.tvName.text = blockedDual.user.name


            binding.btnUnblock.setOnClickListener {
                val builder = AlertDialog.Builder(context)
                builder.setTitle("Unblock")
                builder.setMessage("Are you sure to unblock this user?")

                builder.setNegativeButton("No", null)
                // Both dialog arguments are unused; the key and the position come from the values
                // captured at bind time.
                builder.setPositiveButton("Yes") { dialogInterface, i ->
                    unblockUser(blockedDual.blockedUsers.key,position)
                }
                builder.show()
            }
        }
    }
}
