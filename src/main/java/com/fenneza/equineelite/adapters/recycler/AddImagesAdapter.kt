/*
 * Shows a list of picked images together with an "add image" tile, which is the entry whose type
 * equals Const.ADD and which only receives the PickImages callback. An image row gets the purple
 * frame when its position equals prevIndex. Tapping a row stores its position in prevIndex and
 * Const.selectedPos and redraws every row. The delete icon removes the entry from the list passed
 * in, so the caller's list shrinks too, and a long press opens a preview dialog.
 */
package com.fenneza.equineelite.adapters.recycler

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.fenneza.equineelite.R
import com.fenneza.equineelite.databinding.ItemAddImageBinding
import com.fenneza.equineelite.databinding.ItemImagesListBinding
import com.fenneza.equineelite.interfaces.PickImages
import com.fenneza.equineelite.models.AddImg
import com.fenneza.equineelite.utils.Const
import com.fenneza.equineelite.utils.Functions
import com.fenneza.equineelite.viewHolders.VHAddImage

import java.util.ArrayList

class AddImagesAdapter(
    private var context: Context,
    private var arrayList: ArrayList<AddImg>,
    private var prevIndex: Int = 1,
    private var pickImages: PickImages
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // LAYOUT_ONE = "add image" tile, LAYOUT_TWO = picked image
    override fun getItemViewType(position: Int): Int {
        // Only an entry whose type equals Const.ADD gets the tile layout; any other type,
        // including an empty one, gets the image layout.
        if (arrayList[position].type == Const.ADD) {
            return Const.LAYOUT_ONE
        }
        return Const.LAYOUT_TWO
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        // The tile is inflated through its binding, while the image row inflates a plain view that
        // VHImagesList binds itself.
        if (viewType == Const.LAYOUT_ONE) {
            val binding = ItemAddImageBinding.inflate(LayoutInflater.from(context), parent, false)
            holder = VHAddImage(binding)
        } else {
            val view =
                LayoutInflater.from(context).inflate(R.layout.item_images_list, parent, false)
            holder = VHImagesList(view)
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts below hold because onCreateViewHolder builds VHAddImage only for LAYOUT_ONE.
        if (getItemViewType(position) == Const.LAYOUT_ONE) {
            (holder as VHAddImage).bind(pickImages)
        } else {
            (holder as VHImagesList).bind(position)
        }
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    /**
     * This is an inner class so its listeners can read and change the adapter's arrayList and
     * prevIndex and call notifyDataSetChanged.
     */
    private inner class VHImagesList(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val binding: ItemImagesListBinding = ItemImagesListBinding.bind(itemView)

        /**
         * Both helpers use the position given at bind time; the listeners keep that value until
         * the row is bound again.
         */
        fun bind(position: Int) {
            clickListeners(position)
            setData(position)
        }

        private fun setData(position: Int) {
            val img = arrayList[position]

            // A non-empty type string is passed to Functions.setImg as the image source; only an
            // empty type falls back to the entry's uri.
            if (img.type.isNotEmpty()) {
                Functions.setImg(context, img.type, binding.ivImg, R.drawable.placeholder_image)
            } else {
                Functions.setImg(
                    context,
                    arrayList[position].uri,
                    binding.ivImg,
                    R.drawable.placeholder_image
                )
            }

            // Highlight the selected image based on prevIndex
            if (prevIndex == position) {
                // With the default prevIndex of 1, the row at position 1 gets the purple frame and
                // every other image row gets the white one.
                binding.llSelectImg.background = ContextCompat.getDrawable(
                    context,
                    R.drawable.select_img_purple_500
                )
            } else {
                binding.llSelectImg.background = ContextCompat.getDrawable(
                    context,
                    R.drawable.select_img_white
                )
            }
        }



        private fun clickListeners(position: Int) {
            binding.cvAddImg.setOnClickListener {
                // Const.selectedPos is a shared static field, so code outside this adapter can
                // also read the chosen position.
                Const.selectedPos = position
                prevIndex = position
                // The tapped row is repainted at once, before the full rebind below runs.
                binding.llSelectImg.background = ContextCompat.getDrawable(context, R.drawable.select_img_purple_500)
                // A full rebind is needed because the row that was highlighted before must switch
                // back to the white frame.
                notifyDataSetChanged() // Force update of other items
            }

            binding.ivDeleteImg.setOnClickListener {
                arrayList.removeAt(position)
                // Adjust prevIndex based on deleted image
                prevIndex = if (prevIndex >= position) prevIndex - 1 else prevIndex
                // Example: prevIndex 3 and position 1 gives 2, so selectedPos becomes 2; prevIndex
                // 1 and position 1 gives 0, so prevIndex becomes 1 again and selectedPos is left
                // unchanged.
                if (prevIndex != 0) {
                    Const.selectedPos = prevIndex
                } else {
                    prevIndex = position
                }
                // Every row is rebound, so each listener captures its new position in the
                // shortened list.
                notifyDataSetChanged()
            }

            binding.cvAddImg.setOnLongClickListener {
                // Returning false reports the long press as not consumed.
                showPreviewDialog(arrayList[position].uri)
                false
            }
        }

        private fun showPreviewDialog(uri: Uri?) {
            val dialog = Dialog(context)
            dialog.setContentView(R.layout.dialog_preview_image)
            // The window settings are applied before show(): the dialog fills the width, wraps its
            // height and has a transparent background.
            dialog.window!!.attributes.windowAnimations = R.style.DialogAnimation
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.window!!.setLayout(MATCH_PARENT, WRAP_CONTENT)
            dialog.show()

            // The preview view is looked up in the dialog's content after show(), and the same uri
            // is loaded into it.
            val ivPreviewImg = dialog.findViewById<ImageView>(R.id.iv_preview_img)
            Functions.setImg(context, uri, ivPreviewImg, R.drawable.placeholder_image)
        }
    }

}
