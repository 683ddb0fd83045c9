/*
 * Shows disciplines as checkboxes and records the choices in selectedDisciplines, which allows at
 * most three entries. Each bind sets a box from whether the list contains that discipline, and the
 * box's listener then adds or removes the discipline as it is toggled. selectedDisciplines is the
 * list object passed in, so the caller sees the changes directly.
 */
package com.fenneza.equineelite.adapters.recycler

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.fenneza.equineelite.R

class DisciplineAdapter(
    private val disciplines: ArrayList<String>,
    selectedDisciplines: ArrayList<String>
) : RecyclerView.Adapter<DisciplineAdapter.DisciplineViewHolder>() {

    // Track selected disciplines
    var selectedDisciplines = selectedDisciplines
        /**
         * Other classes can read the list but cannot replace it; the checkbox listener changes it
         * in place.
         */
        private set

    inner class DisciplineViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val checkBoxDiscipline: CheckBox = itemView.findViewById(R.id.checkBoxDiscipline)

        fun bind(discipline: String, isSelected: Boolean) {
            // Detach the previous listener so rebinding a recycled view does not change the selection
            checkBoxDiscipline.setOnCheckedChangeListener(null)
            checkBoxDiscipline.text = discipline
            checkBoxDiscipline.isChecked = isSelected

            // Handle item click (checkbox toggling)
            checkBoxDiscipline.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    // With three already chosen, checking a fourth box unchecks it again. That
                    // re-enters this listener with isChecked false, and remove then finds nothing,
                    // so the list stays at three.
                    if (selectedDisciplines.size >= 3) {
                        checkBoxDiscipline.isChecked = false
                        Toast.makeText(itemView.context, "You can select up to 3 disciplines only", Toast.LENGTH_SHORT).show()
                    } else {
                        selectedDisciplines.add(discipline)
                    }
                } else {
                    selectedDisciplines.remove(discipline)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DisciplineViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_discipline, parent, false)
        return DisciplineViewHolder(view)
    }

    override fun onBindViewHolder(holder: DisciplineViewHolder, position: Int) {
        val discipline = disciplines[position]
        // The checked state is rebuilt from the list on every bind, so a choice survives view
        // recycling.
        holder.bind(discipline, selectedDisciplines.contains(discipline))
    }

    override fun getItemCount(): Int = disciplines.size
}
