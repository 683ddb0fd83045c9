/*
 * Lists a horse's media as thumbnails loaded with Glide and marks video entries with a play icon.
 * Tapping an item opens PreviewImagesActivity at that item with the whole list.
 */
package com.fenneza.equineelite.adapters.recycler

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenneza.equineelite.R
import com.fenneza.equineelite.activities.main.PreviewImagesActivity
import com.fenneza.equineelite.databinding.ItemImagesList2Binding
import com.fenneza.equineelite.models.UploadImg
import com.bumptech.glide.Glide

class ImagesListAdapter(
    var context: Context,
    val arrayList: ArrayList<UploadImg>
) :
    RecyclerView.Adapter<ImagesListAdapter.VH>() {

    /**
     * Declared inner so bind can reach the adapter's context and arrayList.
     */
    inner class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: ItemImagesList2Binding = ItemImagesList2Binding.bind(itemView)
        fun bind(obj: UploadImg) {
            Glide.with(context).load(obj.url).into(binding.ivImg)

            // Both branches set visibility because holders are recycled; a holder reused from a
            // video row would otherwise keep its play icon.
            if (obj.type == "video")
                binding.ivPlay.visibility = View.VISIBLE
            else binding.ivPlay.visibility = View.GONE


            binding.cvAddImg.setOnClickListener {
                val intent = Intent(context, PreviewImagesActivity::class.java)
                intent.putParcelableArrayListExtra("data", arrayList)
                // adapterPosition is read when the tap happens rather than at bind time, so the
                // index follows the item if rows shift; it can be NO_POSITION (-1) while the
                // adapter is updating.
                intent.putExtra("pos", adapterPosition)
                context.startActivity(intent)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_images_list2, parent, false)
        return VH(view)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bind(arrayList[position])
    }

    override fun getItemCount(): Int = arrayList.size

}
