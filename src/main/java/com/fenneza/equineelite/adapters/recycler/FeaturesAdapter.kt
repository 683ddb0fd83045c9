package com.fenneza.equineelite.adapters.recycler

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.fenneza.equineelite.R

/**
 * Checkbox list with no limit on how many items are chosen. A list passed in as selectedFeatures
 * is mutated in place.
 */
class FeaturesAdapter(
    val features: List<String>,
    val selectedFeatures: ArrayList<String> = arrayListOf()
) : RecyclerView.Adapter<FeaturesAdapter.FeaturesViewHolder>() {

    inner class FeaturesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val checkBoxFeature: CheckBox = itemView.findViewById(R.id.checkBoxFeature)

        /**
         * The listener fires only when the checked state changes. So an item is added once per
         * check, and removed once per uncheck.
         */
        fun bind(feature: String) {
            // Detach the previous listener so rebinding a recycled view does not change the selection
            checkBoxFeature.setOnCheckedChangeListener(null)
            checkBoxFeature.text = feature

            // Set the checkbox state based on whether it's selected
            checkBoxFeature.isChecked = selectedFeatures.contains(feature)

            // Set up listener to allow selecting multiple features
            checkBoxFeature.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    selectedFeatures.add(feature) // Add feature to selected list when checked
                } else {
                    selectedFeatures.remove(feature) // Remove feature from selected list when unchecked
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeaturesViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_features, parent, false)
        return FeaturesViewHolder(view)
    }

    override fun onBindViewHolder(holder: FeaturesViewHolder, position: Int) {
        val feature = features[position]
        holder.bind(feature)
    }

    override fun getItemCount(): Int {
        return features.size
    }

    /**
     * Returns the live list, not a copy. Later toggles keep changing what the caller holds.
     */
    fun getFeaturesSelected(): ArrayList<String> {
        return selectedFeatures
    }
}
