/*
 * Shows the signed-in user's saved services, reloading them on every resume. The load runs in
 * three steps. It reads the user's favorites of category "service", fetches each referenced
 * service document, then fetches that service's owner, and stores each pair as a ServiceDual. Each
 * step captures loadId, so a callback from an earlier load adds nothing. The adapter is rebuilt
 * after every owner lookup, so the list grows in whatever order lookups finish.
 */
package com.fenneza.equineelite.fragments.saved

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.fenneza.equineelite.adapters.recycler.ServiceListingsAdapter
import com.fenneza.equineelite.databinding.FragmentService4Binding
import com.fenneza.equineelite.dialogs.LoadingDialog
import com.fenneza.equineelite.models.Favorites
import com.fenneza.equineelite.models.Service
import com.fenneza.equineelite.models.ServiceDual
import com.fenneza.equineelite.models.User
import com.fenneza.equineelite.utils.FireRef
import com.fenneza.equineelite.utils.SharedPref

import java.util.ArrayList

class ServiceFragment : Fragment() {

    private lateinit var binding: FragmentService4Binding
    private lateinit var adapter: ServiceListingsAdapter
    private lateinit var sp: SharedPref
    private lateinit var loadingDialog: LoadingDialog

    /**
     * Favorites from the current load; handed to the adapter together with dualList, whose entries
     * arrive in completion order rather than favorites order.
     */
    private val savedServicesList = ArrayList<Favorites>()
    private val dualList = ArrayList<ServiceDual>()
    /** Bumped by every load, so lookups of an earlier load add nothing. */
    private var loadId = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentService4Binding.inflate(inflater, container, false)

        initUI()

        return binding.root
    }

    private fun initUI() {
        // Uses requireContext, so it has to run once the fragment is attached, not at field
        // initialisation.
        sp = SharedPref(requireContext())
        loadingDialog = LoadingDialog(requireContext(), "Loading...")
    }

    override fun onResume() {
        super.onResume()
        // Reloading here picks up favorites added or removed on other screens when the user comes
        // back.
        getSavedServices()
    }

    private fun getSavedServices() {
        val id = ++loadId
        savedServicesList.clear()
        dualList.clear()
        // Lets an adapter from an earlier load redraw after the lists are emptied; before the
        // first load the adapter is null and nothing happens.
        binding.rvSaved.adapter?.notifyDataSetChanged()
        loadingDialog.show()
        FireRef.FAVORITES
            .document(sp.profile.uid)
            .collection("favorites")
            .whereEqualTo("category", "service")
            .get()
            .addOnCompleteListener {
                if (id != loadId) return@addOnCompleteListener
                if (it.isSuccessful) {
                    savedServicesList.addAll(it.result.toObjects(Favorites::class.java))
                    // With no favorites, no detail lookups start and setAdapter never runs, so the
                    // dialog has to be dismissed here.
                    if (savedServicesList.isEmpty()) {
                        loadingDialog.dismiss()
                        binding.tvNoData.visibility = View.VISIBLE
                    } else {
                        binding.tvNoData.visibility = View.GONE
                    }
                    // Starts one service lookup per favorite, all in flight at once.
                    savedServicesList.forEach { fav ->
                        getServiceDetail(fav.itemId)
                    }
                } else {
                    loadingDialog.dismiss()
                }
            }
    }

    private fun getServiceDetail(serviceId: String) {
        // Reads loadId without bumping it, so this lookup belongs to the load that started it.
        val id = loadId
        FireRef.SERVICES.document(serviceId).get().addOnCompleteListener {
            if (id != loadId) return@addOnCompleteListener
            if (it.isSuccessful) {
                val service = it.result.toObject(Service::class.java)
                // A missing service yields null and adds no entry, so dualList can be shorter than
                // savedServicesList; only the dialog is dismissed.
                service?.let { serv ->
                    getUserInfo(serv.userId, serv)
                } ?: loadingDialog.dismiss()
            } else {
                loadingDialog.dismiss()

            }
        }
    }

    private fun getUserInfo(userId: String, service: Service) {
        val id = loadId
        FireRef.USERS.document(userId).get().addOnCompleteListener {
            if (id != loadId) return@addOnCompleteListener
            if (it.isSuccessful) {
                val user = it.result.toObject(User::class.java)
                user?.let {
                    dualList.add(ServiceDual(service, user))
                }
            } else {
                loadingDialog.dismiss()
            }
            // Runs even after a failed lookup or a null user, so the list shows whatever pairs
            // have arrived. For example, 3 favorites produce up to 3 rebuilds.
            setAdapter()
        }
    }

    private fun setAdapter() {
        // Callbacks can land after the fragment is detached, where requireContext would throw.
        if (!isAdded) return
        adapter = ServiceListingsAdapter(
            requireContext(),
            dualList,
            savedServicesList
        )
        binding.rvSaved.adapter = adapter
        loadingDialog.dismiss()
    }
}
