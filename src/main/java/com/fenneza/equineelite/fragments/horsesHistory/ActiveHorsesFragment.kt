/*
 * Lists the signed-in profile's horses whose status is Active, kept current by a Firestore
 * snapshot listener that onCreateView starts and onDestroyView removes. Each snapshot replaces the
 * raw Horse list and then reads the owning user document for every horse. Each successful read
 * pairs that user with its horse as a HorseDual and rebuilds the RecyclerView adapter over the
 * growing list. A per-snapshot counter makes reads left over from an older snapshot drop out.
 */
package com.fenneza.equineelite.fragments.horsesHistory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.fenneza.equineelite.adapters.recycler.MyHorsesAdapter
import com.fenneza.equineelite.databinding.FragmentActiveListingsBinding
import com.fenneza.equineelite.models.Horse
import com.fenneza.equineelite.models.HorseDual
import com.fenneza.equineelite.models.User
import com.fenneza.equineelite.utils.FireRef
import com.fenneza.equineelite.utils.Functions
import com.fenneza.equineelite.utils.SharedPref
import com.google.firebase.firestore.ListenerRegistration

class ActiveHorsesFragment : Fragment() {

    private lateinit var binding: FragmentActiveListingsBinding
    private lateinit var sp: SharedPref

    private val horsesList = ArrayList<Horse>()
    /**
     * Holds only horses whose user read succeeded, in the order the reads complete rather than the
     * query order.
     */
    private val horseListings = ArrayList<HorseDual>()
    private var registration: ListenerRegistration? = null
    /**
     * Example: snapshot 1 takes id 1; if snapshot 2 arrives before its reads finish, loadId
     * becomes 2, so the id-1 callbacks return without adding rows.
     */
    private var loadId = 0

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentActiveListingsBinding.inflate(layoutInflater, container, false)
        initUI()
        return binding.root
    }

    private fun initUI() {
        sp = SharedPref(requireContext())
        getActiveHorseListings()
    }


    private fun getActiveHorseListings() {
        // The userId filter limits results to this profile, and the status filter limits them to
        // Active; onDestroyView removes the stored registration.
        registration = FireRef.HORSES.whereEqualTo("userId", sp.getProfile().uid)
            .whereEqualTo("status", "Active").addSnapshotListener { value, error ->
                if (error != null) {
                    Functions.showToast(requireContext(), error.message.toString())
                    return@addSnapshotListener
                }
                val id = ++loadId
                if (value != null) {
                    horsesList.clear()
                    horseListings.clear()
                    binding.rvListings.adapter?.notifyDataSetChanged()
                    horsesList.addAll(value.toObjects(Horse::class.java))
                }
                for (item in horsesList) {
                    FireRef.USERS.document(item.userId).get().addOnCompleteListener {
                        // This skips replies from superseded snapshots, and replies that arrive
                        // after the fragment has detached, where requireContext would throw.
                        if (id != loadId || !isAdded) return@addOnCompleteListener
                        if (it.isSuccessful) {
                            val user = it.result.toObject(User::class.java)
                            if (user!=null) {
                                horseListings.add(HorseDual(user, item))
                                binding.rvListings.adapter = MyHorsesAdapter(requireContext(), horseListings)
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
