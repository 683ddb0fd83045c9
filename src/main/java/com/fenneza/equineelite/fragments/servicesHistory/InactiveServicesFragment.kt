/*
 * Lists the signed-in user's services with status "Inactive" or "Expired" and keeps the list live
 * through a Firestore snapshot listener. The listener is registered when the view is created and
 * removed when it is destroyed. Each snapshot refills servicesList, then fetches a user document
 * for every service and appends a ServiceDual, rebuilding the adapter after each pair. loadId is
 * bumped per snapshot, so user lookups started for an older snapshot add nothing.
 */
package com.fenneza.equineelite.fragments.servicesHistory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.fenneza.equineelite.adapters.recycler.MyServicesAdapter
import com.fenneza.equineelite.databinding.FragmentInactiveServicesBinding
import com.fenneza.equineelite.models.Service
import com.fenneza.equineelite.models.ServiceDual
import com.fenneza.equineelite.models.User
import com.fenneza.equineelite.utils.FireRef
import com.fenneza.equineelite.utils.Functions
import com.fenneza.equineelite.utils.SharedPref
import com.google.firebase.firestore.ListenerRegistration

import java.util.ArrayList

class InactiveServicesFragment : Fragment() {

    private lateinit var binding: FragmentInactiveServicesBinding
    private lateinit var sp: SharedPref
    private val servicesList: ArrayList<Service> = arrayListOf()
    private val serviceListings: ArrayList<ServiceDual> = arrayListOf()
    /**
     * Kept so onDestroyView can stop snapshot updates; a new view registers a fresh listener.
     */
    private var registration: ListenerRegistration? = null
    private var loadId = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentInactiveServicesBinding.inflate(inflater, container, false)

        initObj()

        return binding.root
    }

    private fun initObj() {
        sp = SharedPref(requireContext())
        getServiceListings()
    }

    private fun getServiceListings() {
        registration = FireRef.SERVICES
            .whereEqualTo(
                "userId",
                sp.profile.uid
            )
            .whereIn("status", listOf("Inactive", "Expired"))
            .addSnapshotListener { snapshot, e ->
                if (e != null) {
                    // On a listener error the lists keep their previous contents and no lookups
                    // start.
                    Functions.showToast(requireContext(), e.message.toString())
                    return@addSnapshotListener
                }

                // Each snapshot gets a new id before any lookup starts, which makes lookups from
                // the previous snapshot stale.
                val id = ++loadId
                snapshot?.let {
                    servicesList.clear()
                    serviceListings.clear()
                    binding.rvListings.adapter?.notifyDataSetChanged()
                    servicesList.addAll(it.toObjects(Service::class.java))
                }

                // Every service here matched userId equal to the profile uid, so each lookup reads
                // that same user document, once per service.
                servicesList.forEach { service ->
                    FireRef.USERS.document(service.userId).get().addOnCompleteListener {
                        // Besides dropping stale results, this skips work after detachment, where
                        // requireContext would throw.
                        if (id != loadId || !isAdded) return@addOnCompleteListener
                        if (it.isSuccessful) {
                            val user = it.result.toObject(User::class.java)
                            user?.let {
                                serviceListings.add(ServiceDual(service, user))
                                // The adapter is recreated for each arriving pair, and list order
                                // follows lookup completion, not snapshot order.
                                val adapter = MyServicesAdapter(requireContext(), serviceListings)
                                binding.rvListings.adapter = adapter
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
