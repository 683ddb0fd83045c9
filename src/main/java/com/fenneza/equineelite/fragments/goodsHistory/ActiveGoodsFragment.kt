/*
 * Lists the signed-in user's goods whose status is Active. A Firestore snapshot listener delivers
 * the matching Goods, and each item then starts its own fetch of the owner's User document. Every
 * successful pair goes into goodsListing and is shown through a new MyGoodsAdapter. The loadId
 * counter links each batch of fetches to the snapshot that started it.
 */
package com.fenneza.equineelite.fragments.goodsHistory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.fenneza.equineelite.adapters.recycler.MyGoodsAdapter
import com.fenneza.equineelite.databinding.FragmentActiveGoodsBinding
import com.fenneza.equineelite.models.Goods
import com.fenneza.equineelite.models.GoodsDual
import com.fenneza.equineelite.models.User
import com.fenneza.equineelite.utils.FireRef
import com.fenneza.equineelite.utils.Functions
import com.fenneza.equineelite.utils.SharedPref
import com.google.firebase.firestore.ListenerRegistration

class ActiveGoodsFragment : Fragment() {

    private lateinit var binding: FragmentActiveGoodsBinding
    private lateinit var sp: SharedPref

    private var goodsList: ArrayList<Goods> = arrayListOf()
    private var goodsListing: ArrayList<GoodsDual> = arrayListOf()
    /**
     * Kept so that onDestroyView can detach the listener; otherwise snapshots would keep arriving
     * after the view is gone.
     */
    private var registration: ListenerRegistration? = null
    private var loadId = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = FragmentActiveGoodsBinding.inflate(inflater, container, false)

        initObj()

        return binding.root
    }

    private fun initObj() {
        sp = SharedPref(requireContext())
        getGoodsListings()
    }

    private fun getGoodsListings() {
        // Only documents whose userId equals the profile uid and whose status is exactly Active
        // match, and the listener fires again whenever such a document is added, changed or
        // removed.
        registration = FireRef.GOODS.whereEqualTo("userId", sp.profile.uid).whereEqualTo("status", "Active")
            .addSnapshotListener{ snapshot, e ->
                if (e != null) {
                    Functions.showToast(requireContext(), e.message.toString())
                    return@addSnapshotListener
                }
                // For example, snapshot one sets id to 1; if snapshot two arrives before those
                // fetches finish, loadId becomes 2 and any late results tagged 1 are ignored.
                val id = ++loadId
                snapshot?.let {
                    goodsList.clear()
                    goodsListing.clear()
                    binding.rvListings.adapter?.notifyDataSetChanged()
                    goodsList.addAll(snapshot.toObjects(Goods::class.java))
                }
                goodsList.forEach{ goods ->
                    FireRef.USERS.document(goods.userId).get().addOnCompleteListener {task ->
                        if (id != loadId || !isAdded) return@addOnCompleteListener
                        if (task.isSuccessful) {
                            val user = task.result.toObject(User::class.java)
                            user?.let {
                                goodsListing.add(GoodsDual(goods, user))

                                binding.rvListings.adapter = MyGoodsAdapter(requireContext(), goodsListing)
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
