/*
 * Lists the goods the signed-in user has booked. getGoodsBooking queries BOOKINGS for documents
 * whose bookedBy equals the user's uid and whose type is "Goods". For each booking, getGoodsInfo
 * reads the goods document and getUserInfo reads its owner's user document. Only when both reads
 * succeed and deserialize is a GoodsDual appended to goodsListings and the RecyclerView given a
 * fresh adapter over the whole list. bookingsList and goodsListings are shared across these
 * chained callbacks.
 */
package com.fenneza.equineelite.fragments.myBookings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.fenneza.equineelite.adapters.recycler.GoodsListingsAdapter
import com.fenneza.equineelite.databinding.FragmentRequestsBinding
import com.fenneza.equineelite.models.Booking
import com.fenneza.equineelite.models.Favorites
import com.fenneza.equineelite.models.Goods
import com.fenneza.equineelite.models.GoodsDual
import com.fenneza.equineelite.models.User
import com.fenneza.equineelite.utils.FireRef
import com.fenneza.equineelite.utils.SharedPref

class GoodsFragment : Fragment() {

    private lateinit var binding: FragmentRequestsBinding
    private lateinit var sp: SharedPref
    private lateinit var adapter: GoodsListingsAdapter
    private val bookingsList = ArrayList<Booking>()
    private val goodsListings = ArrayList<GoodsDual>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentRequestsBinding.inflate(layoutInflater, container, false)
        initUI()
        return binding.root
    }

    private fun initUI() {
        sp = SharedPref(requireContext())
        getGoodsBooking()
    }

    private fun getGoodsBooking() {
        FireRef.BOOKINGS.whereEqualTo("bookedBy", sp.profile.uid)
            .whereEqualTo("type", "Goods")
            .get()
            .addOnCompleteListener {
                if (it.isSuccessful) {
                    // Both lists are emptied only when the query succeeds, just before the new
                    // results are added, so a repeated load does not duplicate entries already
                    // held.
                    bookingsList.clear()
                    goodsListings.clear()
                    bookingsList.addAll(it.result.toObjects(Booking::class.java))
                }
                // Each product lookup runs on its own. The listing order follows the order in
                // which the owner reads finish, not the booking order, and two bookings of the
                // same product add it twice.
                for (booking in bookingsList) {
                    getGoodsInfo(booking.productId)
                }
            }
    }

    private fun getGoodsInfo(productId: String) {
        FireRef.GOODS.document(productId)
            .get()
            .addOnCompleteListener {
                if (it.isSuccessful) {
                    val goods = it.result.toObject(Goods::class.java)
                    // A missing goods document deserializes to null and is skipped, so that
                    // booking never appears in the list.
                    goods?.let {
                        getUserInfo(it)
                    }
                }
            }

    }

    private fun getUserInfo(goods: Goods) {
        FireRef.USERS.document(goods.userId)
            .get()
            .addOnCompleteListener {
                // The reads finish asynchronously. If the fragment is no longer added by then,
                // requireContext below would throw, so the result is dropped.
                if (!isAdded) return@addOnCompleteListener
                if (it.isSuccessful) {
                    val user = it.result.toObject(User::class.java)
                    user?.let {
                        goodsListings.add(GoodsDual(goods, user))
                        // A new adapter is built after every owner read, over the full list so far
                        // and with an empty favorites list. With no bookings, no adapter is ever
                        // set.
                        adapter = GoodsListingsAdapter(requireContext(), goodsListings, ArrayList<Favorites>())
                        binding.rvRequests.adapter = adapter
                    }
                }
            }
    }

}
