/*
 * Shows the signed-in profile's favorite horses as a list of horse-and-owner pairs. Each resume
 * starts a load with three steps: a query for the profile's favorites with category "horse", one
 * horse fetch per favorite, and one owner fetch per horse found. Each owner reply adds a HorseDual
 * and rebuilds the adapter. Every callback compares its captured id with loadId, so replies from a
 * superseded load are dropped. onCreateView must set binding, sp and loadingDialog before onResume
 * starts a load.
 */
package com.fenneza.equineelite.fragments.saved

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.fenneza.equineelite.adapters.recycler.HorseListingsAdapter
import com.fenneza.equineelite.databinding.FragmentHorse2Binding
import com.fenneza.equineelite.dialogs.LoadingDialog
import com.fenneza.equineelite.models.Favorites
import com.fenneza.equineelite.models.Horse
import com.fenneza.equineelite.models.HorseDual
import com.fenneza.equineelite.models.User
import com.fenneza.equineelite.utils.FireRef
import com.fenneza.equineelite.utils.Functions
import com.fenneza.equineelite.utils.SharedPref

class HorseFragment : Fragment() {

    private lateinit var binding: FragmentHorse2Binding
    private lateinit var sp: SharedPref
    private lateinit var loadingDialog: LoadingDialog
    /**
     * Favorite records of the current load, handed to the adapter together with dualList.
     */
    private val savedHorsesList: ArrayList<Favorites> = arrayListOf()
    /** Bumped by every load, so lookups of an earlier load add nothing. */
    private var loadId = 0
    /**
     * Pairs are appended in the order the owner replies arrive, not in the order of the favorites.
     */
    internal val dualList: ArrayList<HorseDual> = arrayListOf()


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentHorse2Binding.inflate(inflater, container, false)

        initUI()

        return binding.root
    }

    private fun initUI() {
        sp = SharedPref(requireContext())
        loadingDialog = LoadingDialog(requireContext(), "Loading...")
    }

    override fun onResume() {
        super.onResume()

        getSavedHorses()
    }

    private fun getSavedHorses() {
        // Incrementing first makes earlier in-flight callbacks stale: if load 1 is pending when
        // load 2 starts, loadId becomes 2 and replies tagged 1 return early.
        val id = ++loadId
        savedHorsesList.clear()
        dualList.clear()
        // Asks any adapter set by an earlier load to redraw now that both lists are cleared.
        binding.rvSaved.adapter?.notifyDataSetChanged()

        loadingDialog.show()
        FireRef.FAVORITES.document(sp.profile.uid).collection("favorites").whereEqualTo("category", "horse").get()
            .addOnSuccessListener {
                if (id != loadId) return@addOnSuccessListener
                for (document in it.documents) {
                    val favorites = document.toObject(Favorites::class.java)
                    if (favorites != null) {
                        savedHorsesList.add(favorites)
                    }
                }
                // With no favorites no further lookup runs, so the dialog has to close here.
                if (savedHorsesList.isEmpty()) {
                    loadingDialog.dismiss()
                    binding.tvNoData.visibility = View.VISIBLE
                } else {
                    binding.tvNoData.visibility = View.GONE
                }
                // Starts one horse fetch per favorite, so three favorites give three parallel
                // chains.
                for (item in savedHorsesList) {
                    getHorseDetail(item.itemId)
                }
            }.addOnFailureListener {
                // Only attachment is checked here, since requireContext throws once the fragment
                // is detached.
                if (!isAdded) return@addOnFailureListener
                loadingDialog.dismiss()
                Functions.showToast(requireContext(), "${it.message}")
            }
    }

    private fun getHorseDetail(horseId: String) {
        // Read at call time from a callback that has just passed the check, so it equals that
        // load's id.
        val id = loadId
        FireRef.HORSES.document(horseId).get()
            .addOnSuccessListener {
                if (id != loadId) return@addOnSuccessListener
                val horse = it.toObject(Horse::class.java)
                // A missing horse document starts no user lookup, so it adds no entry and does not
                // rebuild the list; only the dialog is dismissed.
                if (horse != null) {
                    getUserInfo(horse.userId, horse)
                } else loadingDialog.dismiss()
            }.addOnFailureListener {
                if (!isAdded) return@addOnFailureListener
                loadingDialog.dismiss()
                Functions.showToast(requireContext(), "${it.message}")
            }
    }

    private fun getUserInfo(uid: String, horse: Horse) {
        val id = loadId
        FireRef.USERS.document(uid).get()
            .addOnSuccessListener {
                if (id != loadId) return@addOnSuccessListener
                val user = it.toObject(User::class.java)
                // A null user adds nothing, but the list is still rebuilt below.
                if (user != null) {
                    val horseDual = HorseDual(user, horse)
                    dualList.add(horseDual)
                }
                setAdapter()
            }.addOnFailureListener {
                if (!isAdded) return@addOnFailureListener
                loadingDialog.dismiss()
                Functions.showToast(requireContext(), "${it.message}")
            }
    }

    /**
     * Makes a new adapter over both whole lists on every call, so three owner replies build three
     * adapters, and the last one shows all three pairs.
     */
    internal fun setAdapter() {
        if (!isAdded) return
        val adapter = HorseListingsAdapter(requireContext(), dualList, savedHorsesList)
        binding.rvSaved.adapter = adapter
        loadingDialog.dismiss()
    }
}
