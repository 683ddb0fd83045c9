/*
 * Lists the horses the signed-in user has booked by chaining three reads: BOOKINGS filtered by
 * bookedBy and type "Horse", then each booked horse document, then its owner's user document. Each
 * successful pair becomes a HorseDual appended to horseListings, and rvActiveBookings receives a
 * new MyHorsesAdapter over the whole list. The context is captured once in mContext when the view
 * is created and reused by the later callbacks.
 */
package com.fenneza.equineelite.fragments.myBookings

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.fenneza.equineelite.adapters.recycler.MyHorsesAdapter
import com.fenneza.equineelite.databinding.FragmentActiveBinding
import com.fenneza.equineelite.models.Booking
import com.fenneza.equineelite.models.Horse
import com.fenneza.equineelite.models.HorseDual
import com.fenneza.equineelite.models.User
import com.fenneza.equineelite.utils.FireRef
import com.fenneza.equineelite.utils.SharedPref

class HorseFragment : Fragment() {

    private lateinit var binding: FragmentActiveBinding
    /**
     * Holds the context taken in initUI. getUserInfo hands it to the adapter when its read
     * completes.
     */
    lateinit var mContext: Context
    private lateinit var sp : SharedPref
    private lateinit var adapter: MyHorsesAdapter
    private val bookingsList = ArrayList<Booking>()
    private val horseListings = ArrayList<HorseDual>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentActiveBinding.inflate(layoutInflater, container, false)
        initUI()
        return binding.root
    }

    private fun initUI() {
        mContext = requireContext()
        sp = SharedPref(mContext)
        getHorseBooking()
    }

    private fun getHorseBooking() {
        FireRef.BOOKINGS.whereEqualTo("bookedBy", sp.profile.uid)
            .whereEqualTo("type", "Horse")
            .get()
            .addOnCompleteListener {
                if (it.isSuccessful) {
                    // Cleared only when the query succeeds, just before the fresh results are
                    // added.
                    bookingsList.clear()
                    horseListings.clear()
                    bookingsList.addAll(it.result.toObjects(Booking::class.java))
                }
                // Starts one horse read per booking. Results arrive in any order, so the list
                // order follows completion, and a horse booked twice appears twice.
                for (booking in bookingsList) {
                    getHorseInfo(booking.productId)
                }
            }
    }

    private fun getHorseInfo(productId: String) {
        FireRef.HORSES.document(productId)
            .get()
            .addOnCompleteListener {
                if (it.isSuccessful) {
                    val horse = it.result.toObject(Horse::class.java)
                    // A missing horse document gives null here, and its booking is left out.
                    horse?.let {
                        getUserInfo(it)
                    }
                }
            }
    }

    private fun getUserInfo(horse: Horse) {
        FireRef.USERS.document(horse.userId)
            .get()
            .addOnCompleteListener {
                if (it.isSuccessful) {
                    val user = it.result.toObject(User::class.java)
                    user?.let {
                        // HorseDual takes the user first and the horse second, the reverse of
                        // GoodsDual's argument order.
                        horseListings.add(HorseDual(user, horse))
                        // The adapter is rebuilt over the full list after each added pair. With
                        // zero bookings it is never set.
                        adapter = MyHorsesAdapter(mContext, horseListings)
                        binding.rvActiveBookings.adapter = adapter
                    }
                }
            }
    }
}
