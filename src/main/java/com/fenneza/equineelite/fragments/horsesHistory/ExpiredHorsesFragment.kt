/*
 * Shows the signed-in profile's Expired horse listings from a Firestore snapshot listener that is
 * held from onCreateView until onDestroyView. For every snapshot, the horse list is rebuilt, and
 * then one user document is fetched per horse. Each returned user is paired with its horse as a
 * HorseDual, and the RecyclerView receives a fresh adapter over the accumulated pairs. loadId tags
 * each snapshot so that fetches from an earlier snapshot cannot add rows to a newer one.
 */
package com.fenneza.equineelite.fragments.horsesHistory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.fenneza.equineelite.adapters.recycler.MyHorsesAdapter
import com.fenneza.equineelite.databinding.FragmentExpiredHorsesBinding
import com.fenneza.equineelite.models.Horse
import com.fenneza.equineelite.models.HorseDual
import com.fenneza.equineelite.models.User
import com.fenneza.equineelite.utils.FireRef
import com.fenneza.equineelite.utils.Functions
import com.fenneza.equineelite.utils.SharedPref
import com.google.firebase.firestore.ListenerRegistration

class ExpiredHorsesFragment : Fragment() {

    private lateinit var binding: FragmentExpiredHorsesBinding
    private lateinit var sp: SharedPref

    private val horsesList = ArrayList<Horse>()
    /**
     * Filled asynchronously, so a horse whose user fetch fails or returns no document never
     * appears here.
     */
    private val horseListings = ArrayList<HorseDual>()
    private var registration: ListenerRegistration? = null
    /**
     * Incremented per error-free snapshot; callbacks compare their captured value to it, e.g.
     * captured 3 against current 4 means the result is discarded.
     */
    private var loadId = 0

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentExpiredHorsesBinding.inflate(inflater, container, false)
        initUI()
        return binding.root
    }

    private fun initUI() {
        sp = SharedPref(requireContext())
        getExpiredHorseListings()
    }


    private fun getExpiredHorseListings() {
        // Matches this profile's uid and status Expired; the registration is kept so the listener
        // can be removed with the view.
        registration = FireRef.HORSES.whereEqualTo("userId", sp.getProfile().uid)
            .whereEqualTo("status", "Expired").addSnapshotListener { value, error ->
                if (error != null) {
                    Functions.showToast(requireContext(), error.message.toString())
                    return@addSnapshotListener
                }
                val id = ++loadId
                if (value != null) {
                    horsesList.clear()
                    horseListings.clear()
                    // The shared list was just emptied, so the existing adapter is told before new
                    // pairs start arriving.
                    binding.rvListings.adapter?.notifyDataSetChanged()
                    horsesList.addAll(value.toObjects(Horse::class.java))
                }
                for (item in horsesList) {
                    FireRef.USERS.document(item.userId).get().addOnCompleteListener {
                        if (id != loadId || !isAdded) return@addOnCompleteListener
                        if (it.isSuccessful) {
                            val user = it.result.toObject(User::class.java)
                            if (user != null) {
                                horseListings.add(HorseDual(user, item))
                                // A new adapter is set after every added pair, so rows show up one
                                // by one as fetches complete.
                                binding.rvListings.adapter =
                                    MyHorsesAdapter(requireContext(), horseListings)
                            }
                        }
                    }
                }
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removing the listener stops later snapshots from reaching the binding of a destroyed
        // view.
        registration?.remove()
    }
}
