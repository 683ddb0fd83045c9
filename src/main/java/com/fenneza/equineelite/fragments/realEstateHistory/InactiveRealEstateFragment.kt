/*
 * Lists the signed-in user's real estate listings whose status is Inactive or Expired, kept live
 * by a Firestore snapshot listener and paired with each owner's user document for
 * MyRealEstatesAdapter. Every snapshot clears both lists, bumps a load counter and starts one
 * owner lookup per listing, and lookups from an older snapshot are discarded. On resume, the
 * shared Const.updateRealEstate flag triggers a fresh query, and the old listener is removed first
 * so only one stays registered. The listener is also removed when the view is destroyed.
 */
package com.fenneza.equineelite.fragments.realEstateHistory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.fenneza.equineelite.adapters.recycler.MyRealEstatesAdapter
import com.fenneza.equineelite.databinding.FragmentInactiveServicesBinding
import com.fenneza.equineelite.models.RealEstate
import com.fenneza.equineelite.models.RealEstateDual
import com.fenneza.equineelite.models.User
import com.fenneza.equineelite.utils.Const
import com.fenneza.equineelite.utils.FireRef
import com.fenneza.equineelite.utils.Functions
import com.fenneza.equineelite.utils.SharedPref
import com.google.firebase.firestore.ListenerRegistration

class InactiveRealEstateFragment : Fragment() {
    private lateinit var binding: FragmentInactiveServicesBinding
    private lateinit var sp : SharedPref

    private val realEstateList = arrayListOf<RealEstate>()
    private val realEstateListings = arrayListOf<RealEstateDual>()
    private var registration: ListenerRegistration? = null
    /**
     * Identifies the latest snapshot; owner lookups from an earlier one see a different value and
     * return.
     */
    private var loadId = 0

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentInactiveServicesBinding.inflate(inflater, container, false)
        initObj()
        return binding.root
    }

    private fun initObj() {
        sp = SharedPref(requireContext())
        getRealEstateListings()
    }
    override fun onResume() {
        super.onResume()
        // The flag is cleared before reloading, so later resumes skip the requery until something
        // sets it again.
        if (Const.updateRealEstate){
            Const.updateRealEstate = false
            getRealEstateListings()
        }
    }

    private fun getRealEstateListings() {
        // Removing the prior registration keeps a re-run from stacking a second listener whose
        // snapshots would also clear and refill the same lists.
        registration?.remove()
        registration = FireRef.REAL_ESTATE.whereEqualTo("userId",sp.profile.uid)
            .whereIn("status", listOf("Inactive", "Expired"))
            .addSnapshotListener { value, error ->
                if (error != null) {
                    Functions.showToast(requireContext(), error.message.toString())
                    return@addSnapshotListener
                }
                // For example, a lookup started for snapshot 2 sees loadId 3 once snapshot 3
                // arrives and returns without adding a row.
                val id = ++loadId
                if (value != null) {
                    realEstateList.clear()
                    realEstateListings.clear()
                    binding.rvListings.adapter?.notifyDataSetChanged()
                    realEstateList.addAll(value.toObjects(RealEstate::class.java))
                }
                for (listing in realEstateList) {
                    FireRef.USERS.document(listing.userId).get()
                        .addOnCompleteListener { task ->
                            if (id != loadId || !isAdded) return@addOnCompleteListener
                            if (task.isSuccessful) {
                                val user =
                                    task.result.toObject(User::class.java)
                                // Listings whose owner document is missing or fails to load are
                                // left out.
                                user?.let {
                                    realEstateListings.add(
                                        RealEstateDual(
                                            listing,
                                            it
                                        )
                                    )
                                    // The adapter is replaced after every added pair, so rows
                                    // appear one by one in the order lookups complete.
                                    binding.rvListings.adapter = MyRealEstatesAdapter(
                                        requireContext(),
                                        realEstateListings,
                                    )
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
