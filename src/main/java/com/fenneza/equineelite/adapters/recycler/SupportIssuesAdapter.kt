/*
 * Lists support issues by title in a RecyclerView and opens the chat for an issue when its row is
 * tapped. onCreateViewHolder inflates item_support_issues, and VH binds ItemSupportIssuesBinding
 * to that view. onBindViewHolder defers to setData, which sets the title and a click listener.
 * That listener passes the issue at the row's position, together with a new Gson instance, to
 * Functions.startActivityWithData to start SupportChatActivity.
 */
package com.fenneza.equineelite.adapters.recycler

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.fenneza.equineelite.R
import com.fenneza.equineelite.activities.supportChat.SupportChatActivity
import com.fenneza.equineelite.databinding.ItemSupportIssuesBinding
import com.fenneza.equineelite.models.SupportIssues
import com.fenneza.equineelite.utils.Functions
import com.google.gson.Gson

import java.util.ArrayList

class SupportIssuesAdapter(
    private var context: Context,
    private var arrayList: ArrayList<SupportIssues>
) : RecyclerView.Adapter<SupportIssuesAdapter.VH>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val view = LayoutInflater.from(context).inflate(R.layout.item_support_issues, parent, false)
        return VH(view)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        setData(holder, position)
    }

    private fun setData(holder: VH, position: Int) {
        holder.binding.tvIssueTitle.text = arrayList[position].issueTitle

        holder.itemView.setOnClickListener {
            Functions.startActivityWithData(context, SupportChatActivity::class.java, Gson(), arrayList[position])
        }
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * bind attaches to the view that onCreateViewHolder already inflated rather than inflating
         * a new one.
         */
        val binding = ItemSupportIssuesBinding.bind(itemView)
    }
}
