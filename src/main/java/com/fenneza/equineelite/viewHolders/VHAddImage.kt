/*
 * Makes the add-image card clickable, so that a tap calls pickImage(true) on the PickImages
 * callback given to bind.
 */
package com.fenneza.equineelite.viewHolders

import androidx.recyclerview.widget.RecyclerView
import com.fenneza.equineelite.databinding.ItemAddImageBinding
import com.fenneza.equineelite.interfaces.PickImages

class VHAddImage(val binding: ItemAddImageBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(pickImages: PickImages) {
        binding.cvAddImg.setOnClickListener { pickImages.pickImage(true) }
    }
}
