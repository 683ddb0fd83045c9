/*
 * Displays the signed-in profile's Sold horses, live-updated through a Firestore snapshot listener
 * registered when the view is created and removed when it is destroyed. Every snapshot clears both
 * lists, refills the Horse list and issues one user lookup per horse. Completed lookups append
 * HorseDual pairs and replace the rvSold adapter. The loadId counter, captured per snapshot, stops
 * lookups belonging to an earlier snapshot from mixing into the current list.
 */
package com.fenneza.equineelite.fragments.horsesHistory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.fenneza.equineelite.adapters.recycler.MyHorsesAdapter
import com.fenneza.equineelite.databinding.FragmentSoldListingBinding
import com.fenneza.equineelite.models.Horse
import com.fenneza.equineelite.models.HorseDual
import com.fenneza.equineelite.models.User
import com.fenneza.equineelite.utils.FireRef
import com.fenneza.equineelite.utils.Functions
import com.fenneza.equineelite.utils.SharedPref
import com.google.firebase.firestore.ListenerRegistration

class SoldHorsesFragment : Fragment() {

    private lateinit var binding: FragmentSoldListingBinding
    private lateinit var sp: SharedPref

    private val horsesList = ArrayList<Horse>()
    private val horseListings = ArrayList<HorseDual>()
    private var registration: ListenerRegistration? = null
    /**
     * Example: if two snapshots arrive quickly, ids 1 and 2 are issued, and only lookups that
     * captured 2 may append.
     */
    private var loadId = 0

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentSoldListingBinding.inflate(layoutInflater, container, false)
        initUI()
        return binding.root
    }

    private fun initUI() {
        sp = SharedPref(requireContext())
        getSoldHorseListings()
    }


    private fun getSoldHorseListings() {
        // Both equality filters apply, so only this profile's listings marked Sold are delivered.
        registration = FireRef.HORSES.whereEqualTo("userId", sp.getProfile().uid)
            .whereEqualTo("status", "Sold").addSnapshotListener { value, error ->
                if (error != null) {
                    Functions.showToast(requireContext(), error.message.toString())
                    return@addSnapshotListener
                }
                val id = ++loadId
                if (value != null) {
                    horsesList.clear()
                    horseListings.clear()
                    // Notifies the current adapter that the shared list is now empty, before new
                    // pairs arrive.
                    binding.rvSold.adapter?.notifyDataSetChanged()
                    horsesList.addAll(value.toObjects(Horse::class.java))
                }
                for (item in horsesList) {
                    FireRef.USERS.document(item.userId).get().addOnCompleteListener {
                        // An id mismatch means a newer snapshot replaced the lists, and !isAdded
                        // guards requireContext after detaching.
                        if (id != loadId || !isAdded) return@addOnCompleteListener
                        if (it.isSuccessful) {
                            val user = it.result.toObject(User::class.java)
                            if (user!=null) {
                                horseListings.add(HorseDual(user, item))
                                // The adapter is rebuilt over the same list after each append, so
                                // the list's order follows lookup completion.
                                binding.rvSold.adapter = MyHorsesAdapter(requireContext(), horseListings)
                            }
                        }
                    }
                }
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        registration?.remove()
    }
}
