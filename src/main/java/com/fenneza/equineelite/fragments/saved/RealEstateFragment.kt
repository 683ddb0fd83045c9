/*
 * Shows the signed-in profile's favorite real estate listings as listing-and-owner pairs, loaded
 * fresh on each resume. The chain runs a favorites query with category "realEstate", then one
 * listing fetch per favorite, then one owner fetch per listing found. Each owner reply adds a
 * RealEstateDual and rebuilds the adapter. Completion listeners handle both outcomes, and a failed
 * step only dismisses the dialog without any message. loadId is checked before the outcome, so
 * stale replies are dropped whether they succeeded or failed.
 */
package com.fenneza.equineelite.fragments.saved

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.fenneza.equineelite.adapters.recycler.RealEstateListingsAdapter
import com.fenneza.equineelite.databinding.FragmentRealEstate2Binding
import com.fenneza.equineelite.dialogs.LoadingDialog
import com.fenneza.equineelite.models.Favorites
import com.fenneza.equineelite.models.RealEstate
import com.fenneza.equineelite.models.RealEstateDual
import com.fenneza.equineelite.models.User
import com.fenneza.equineelite.utils.FireRef
import com.fenneza.equineelite.utils.SharedPref

class RealEstateFragment : Fragment() {

    private lateinit var binding: FragmentRealEstate2Binding
    private lateinit var sp: SharedPref
    private lateinit var loadingDialog: LoadingDialog
    /**
     * Favorite records of the current load, handed to the adapter together with dualList.
     */
    private val savedRealEstateList: ArrayList<Favorites> = arrayListOf()
    /**
     * Appended in the order owner replies arrive, not in the order of the favorites.
     */
    private val dualList: ArrayList<RealEstateDual> = arrayListOf()
    /** Bumped by every load, so lookups of an earlier load add nothing. */
    private var loadId = 0


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentRealEstate2Binding.inflate(inflater, container, false)

        initObj()

        return binding.root
    }

    private fun initObj() {
        sp = SharedPref(requireContext())
        loadingDialog = LoadingDialog(requireContext(), "Loading...")
    }

    override fun onResume() {
        super.onResume()

        getSavedRealEstate()
    }

    private fun getSavedRealEstate() {
        // Pre-increment makes callbacks from earlier loads stale: with load 1 pending and load 2
        // started, replies tagged 1 no longer equal loadId.
        val id = ++loadId
        savedRealEstateList.clear()
        dualList.clear()
        // Asks any adapter from an earlier load to redraw after both lists are cleared.
        binding.rvSaved.adapter?.notifyDataSetChanged()

        loadingDialog.show()
        FireRef.FAVORITES.document(sp.profile.uid).collection("favorites")
            .whereEqualTo("category", "realEstate").get()
            .addOnCompleteListener {
                if (id != loadId) return@addOnCompleteListener
                if (it.isSuccessful) {
                    // The result is read only after isSuccessful, since getResult throws on a
                    // failed Task.
                    savedRealEstateList.addAll(it.result.toObjects(Favorites::class.java))
                    // An empty result starts no lookup, so the dialog closes here.
                    if (savedRealEstateList.isEmpty()) {
                        loadingDialog.dismiss()
                        binding.tvNoData.visibility = View.VISIBLE
                    } else {
                        binding.tvNoData.visibility = View.GONE
                    }
                    for (item in savedRealEstateList) {
                        getRealEstateDetail(item.itemId)
                    }

                } else {
                    loadingDialog.dismiss()
                }
            }
    }

    private fun getRealEstateDetail(realEstateId: String) {
        // Equals the current load's id, because this runs straight from a callback that passed the
        // check.
        val id = loadId
        FireRef.REAL_ESTATE.document(realEstateId).get()
            .addOnCompleteListener {
                if (id != loadId) return@addOnCompleteListener
                if (it.isSuccessful) {
                    val realEstate = it.result.toObject(RealEstate::class.java)
                    // A missing listing document adds no entry and triggers no list rebuild; only the
                    // dialog is dismissed.
                    if (realEstate != null) {
                        getUserInfo(realEstate.userId, realEstate)
                    } else loadingDialog.dismiss()
                } else {
                    loadingDialog.dismiss()
                }
            }
    }

    private fun getUserInfo(uid: String, realEstate: RealEstate) {
        val id = loadId
        FireRef.USERS.document(uid).get()
            .addOnCompleteListener {
                if (id != loadId) return@addOnCompleteListener
                if (it.isSuccessful) {
                    val user = it.result.toObject(User::class.java)
                    if (user != null) {
                        val realEstateDual = RealEstateDual(realEstate, user)
                        dualList.add(realEstateDual)
                    }
                } else {
                    loadingDialog.dismiss()
                }
                // Runs after success and failure alike, so a failed or missing owner still
                // rebuilds the list without that listing.
                setAdapter()
            }
    }

    private fun setAdapter() {
        // Callbacks can arrive after the fragment is detached, and requireContext would then
        // throw.
        if (!isAdded) return
        val adapter = RealEstateListingsAdapter(requireContext(), dualList, savedRealEstateList)
        binding.rvSaved.adapter = adapter
        loadingDialog.dismiss()
    }
}
