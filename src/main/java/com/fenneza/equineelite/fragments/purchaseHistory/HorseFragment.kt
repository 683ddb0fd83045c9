/*
 * Lists the signed-in user's purchased horses, each paired with the user who owns the horse, and
 * reloads on every resume. A load queries bookings of type Horse, then reads each booked horse
 * document, then that horse's owner, chaining each read from the previous completion listener.
 * Every callback captures loadId when its read starts and returns early if a newer load has bumped
 * it since. Stale results from an earlier resume are therefore never added to horseListings. Rows
 * show up in the order the owner lookups complete.
 */
package com.fenneza.equineelite.fragments.purchaseHistory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.fenneza.equineelite.adapters.recycler.MyHorsesAdapter
import com.fenneza.equineelite.databinding.FragmentHorse3Binding
import com.fenneza.equineelite.dialogs.LoadingDialog
import com.fenneza.equineelite.models.Booking
import com.fenneza.equineelite.models.Horse
import com.fenneza.equineelite.models.HorseDual
import com.fenneza.equineelite.models.User
import com.fenneza.equineelite.utils.FireRef
import com.fenneza.equineelite.utils.SharedPref

class HorseFragment : Fragment() {

    private lateinit var binding : FragmentHorse3Binding
    private lateinit var sp: SharedPref
    private lateinit var loadingDialog: LoadingDialog

    private var bookingsList = arrayListOf<Booking>()
    private var horseListings = arrayListOf<HorseDual>()
    /** Bumped by every load, so lookups of an earlier load add nothing. */
    private var loadId = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHorse3Binding.inflate(inflater, container, false)
        initUI()
        return binding.root
    }

    private fun initUI() {
        sp = SharedPref(requireContext())
        loadingDialog = LoadingDialog(requireContext(), "Loading...")
    }

    override fun onResume() {
        super.onResume()
        getHorseBooking()
    }

    private fun getHorseBooking() {
        // Each resume starts a new load. For example, if loadId is 5, this load captures 6, and
        // any callback still holding 5 is ignored.
        val id = ++loadId
        FireRef.BOOKINGS
            .whereEqualTo("bookedBy", sp.profile.uid)
            .whereEqualTo("type", "Horse")
            .get()
            .addOnCompleteListener {
                if (id != loadId) return@addOnCompleteListener
                if (it.isSuccessful){
                    bookingsList.clear()
                    horseListings.clear()
                    bookingsList.addAll(it.result.toObjects(Booking::class.java))

                }

                // This runs after a failed query too, so the label then follows whatever
                // bookingsList held from before.
                if (bookingsList.isEmpty()){
                    binding.tvNoData.visibility = View.VISIBLE
                }else{
                    binding.tvNoData.visibility = View.GONE
                }

                for (booking in bookingsList) {
                    getHorseInfo(booking.productId)
                }
            }
    }

    private fun getHorseInfo(productId: String) {
        // Captures the current id without changing it, tying this read to the load that requested
        // it.
        val id = loadId
        FireRef.HORSES.document(productId).get().addOnCompleteListener {
            if (id != loadId) return@addOnCompleteListener
            if (it.isSuccessful){
                val horse = it.result.toObject(Horse::class.java)
                // A missing horse document yields null, and that booking produces no row.
                if (horse != null)
                    getUserInfo(horse)
            }
        }
    }

    private fun getUserInfo(horse: Horse) {
        val id = loadId
        FireRef.USERS.document(horse.userId).get().addOnCompleteListener {
            // Also stops if the fragment is no longer added, because requireContext below would
            // throw.
            if (id != loadId || !isAdded) return@addOnCompleteListener
            if (it.isSuccessful){
                val user = it.result.toObject(User::class.java)
                if (user != null){
                    // HorseDual takes the user first and then the horse.
                    val dual = HorseDual(user, horse)
                    horseListings.add(dual)

                    binding.rvPurchase.adapter = MyHorsesAdapter(requireContext(), horseListings)
                }
            }
        }
    }

}
