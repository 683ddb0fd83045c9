/*
 * Lists the signed-in user's purchased goods, each paired with the user who owns the item, and
 * reloads every time the fragment resumes. A load queries bookings of type Goods, then reads each
 * booked goods document, then that item's owner, each read started from the previous one's
 * completion listener. loadId ties every callback to the load that started it: each callback
 * captures the id current at its start and returns early once a newer load has bumped it. Results
 * from an older resume therefore never reach goodsListings. Rows appear in the order the owner
 * lookups finish.
 */
package com.fenneza.equineelite.fragments.purchaseHistory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.fenneza.equineelite.adapters.recycler.MyGoodsAdapter
import com.fenneza.equineelite.databinding.FragmentGoods3Binding
import com.fenneza.equineelite.dialogs.LoadingDialog
import com.fenneza.equineelite.models.Booking
import com.fenneza.equineelite.models.Goods
import com.fenneza.equineelite.models.GoodsDual
import com.fenneza.equineelite.models.User
import com.fenneza.equineelite.utils.FireRef
import com.fenneza.equineelite.utils.SharedPref

class GoodsFragment : Fragment() {

    private lateinit var binding : FragmentGoods3Binding
    private lateinit var sp: SharedPref
    private lateinit var loadingDialog: LoadingDialog

    private var bookingsList = arrayListOf<Booking>()
    private var goodsListings = arrayListOf<GoodsDual>()
    /** Bumped by every load, so lookups of an earlier load add nothing. */
    private var loadId = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentGoods3Binding.inflate(inflater, container, false)
        initUI()
        return binding.root
    }

    private fun initUI() {
        sp = SharedPref(requireContext())
        loadingDialog = LoadingDialog(requireContext(), "Loading...")


    }

    override fun onResume() {
        super.onResume()
        getGoodsBooking()
    }

    private fun getGoodsBooking() {
        // The increment happens before capture. For example, loadId 2 becomes 3 and this load
        // keeps 3; a later resume makes it 4, and every pending callback holding 3 then drops out.
        val id = ++loadId
        FireRef.BOOKINGS
            .whereEqualTo("bookedBy", sp.profile.uid)
            .whereEqualTo("type", "Goods")
            .get()
            .addOnCompleteListener {
            if (id != loadId) return@addOnCompleteListener
            if (it.isSuccessful){
                bookingsList.clear()
                goodsListings.clear()
                bookingsList.addAll(it.result.toObjects(Booking::class.java))

            }

                // This check also runs after a failed query, when it reflects the bookings kept
                // from the previous successful load.
                if (bookingsList.isEmpty()){
                    binding.tvNoData.visibility = View.VISIBLE
                }else{
                    binding.tvNoData.visibility = View.GONE
                }

            for (booking in bookingsList) {
                getGoodsInfo(booking.productId)
            }
        }
    }

    private fun getGoodsInfo(productId: String) {
        // Reads loadId without bumping it, so this lookup counts as part of the load that
        // triggered it.
        val id = loadId
        FireRef.GOODS.document(productId).get().addOnCompleteListener {
            if (id != loadId) return@addOnCompleteListener
            if (it.isSuccessful){
            val good = it.result.toObject(Goods::class.java)
                if (good != null)
                    getUserInfo(good)
            }
        }
    }

    private fun getUserInfo(good: Goods) {
        val id = loadId
        FireRef.USERS.document(good.userId).get().addOnCompleteListener {
            // isAdded is checked as well because requireContext below throws once the fragment is
            // detached.
            if (id != loadId || !isAdded) return@addOnCompleteListener
            if (it.isSuccessful){
                val user = it.result.toObject(User::class.java)
                if (user != null){
                    val dual = GoodsDual(good, user)
                    goodsListings.add(dual)

                    // A new adapter over the whole shared list is set for every resolved item, so
                    // the list redraws with one more row each time.
                    binding.rvPurchase.adapter = MyGoodsAdapter(requireContext(), goodsListings)
                }
            }
        }
    }

}
