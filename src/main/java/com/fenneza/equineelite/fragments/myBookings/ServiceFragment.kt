/*
 * Shows the signed-in user's bookings of type Service as a list, each service paired with the user
 * who owns it. Loading starts once, when the view is created. One bookings query leads to a read
 * of each booked service document, and each service leads to a read of its owner, every step
 * started from the previous step's completion listener. Each resolved pair is appended to
 * serviceListings and the RecyclerView gets a fresh adapter over that list. Rows therefore appear
 * in the order the lookups finish, not in booking order.
 */
package com.fenneza.equineelite.fragments.myBookings

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.fenneza.equineelite.adapters.recycler.ServiceListingsAdapter
import com.fenneza.equineelite.databinding.FragmentService3Binding
import com.fenneza.equineelite.models.Booking
import com.fenneza.equineelite.models.Service
import com.fenneza.equineelite.models.ServiceDual
import com.fenneza.equineelite.models.User
import com.fenneza.equineelite.utils.FireRef
import com.fenneza.equineelite.utils.SharedPref

class ServiceFragment : Fragment() {
    private lateinit var binding : FragmentService3Binding
    lateinit var ctx: Context
    private lateinit var sp: SharedPref

    private lateinit var adapter: ServiceListingsAdapter
    /**
     * Shared with every adapter built in getUserInfo, and cleared only when a bookings query
     * succeeds.
     */
    private var serviceListings = arrayListOf<ServiceDual>()
    private var bookingsList = arrayListOf<Booking>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentService3Binding.inflate(layoutInflater, container, false)
        initUI()
        return binding.root
    }

    private fun initUI() {
        // ctx is set here, before any lookup starts, because getUserInfo passes it to each new
        // adapter.
        ctx = requireContext()
        sp = SharedPref(ctx)

        getServiceBooking()
    }

    private fun getServiceBooking() {
       FireRef.BOOKINGS
           .whereEqualTo("bookedBy", sp.profile.uid)
           .whereEqualTo("type", "Service")
           .get()
           .addOnCompleteListener {
           if (it.isSuccessful){
               bookingsList.clear()
               serviceListings.clear()
               bookingsList.addAll(it.result.toObjects(Booking::class.java))

           }

               // This loop runs whether or not the query succeeded. After a failure it walks the
               // bookings kept from the last successful query, which is none on the first load.
               for (booking in bookingsList) {
                   getServiceInfo(booking.productId)
               }
       }
    }

    private fun getServiceInfo(productId: String) {
            FireRef.SERVICES
            .document(productId)
            .get()
            .addOnCompleteListener {
                if (it.isSuccessful){
                    val service = it.result.toObject(Service::class.java)
                    // A missing service document gives null, so that booking gets no row.
                    if (service != null)
                        getUserInfo(service)
                }
            }
    }

    private fun getUserInfo(service: Service) {
        FireRef.USERS
            .document(service.userId)
            .get()
            .addOnCompleteListener {
                if (it.isSuccessful){
                    val user = it.result.toObject(User::class.java)
                    if (user != null){
                        val dual = ServiceDual(service, user)
                        serviceListings.add(dual)

                        // The adapter is rebuilt each time another listing has been resolved
                        adapter = ServiceListingsAdapter(ctx, serviceListings, arrayListOf())
                        binding.rvActiveServices.adapter = adapter
                    }
                }
            }
    }

}
