/*
 * Shows the goods the signed-in user has saved, reloading each time the fragment resumes. Loading
 * is a chain of Firestore reads: the favorites entries with category goods, then each favorite's
 * goods document, then that item's owner, with each resolved pair added as a GoodsDual. All three
 * steps check loadId, so callbacks from a load that a newer resume replaced return without
 * touching the lists. The loading dialog is dismissed on an empty result, on any failed read, on a
 * missing goods document, or when the adapter is rebuilt after an owner lookup.
 */
package com.fenneza.equineelite.fragments.saved

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.fenneza.equineelite.adapters.recycler.GoodsListingsAdapter
import com.fenneza.equineelite.databinding.FragmentGoods2Binding
import com.fenneza.equineelite.dialogs.LoadingDialog
import com.fenneza.equineelite.models.Favorites
import com.fenneza.equineelite.models.Goods
import com.fenneza.equineelite.models.GoodsDual
import com.fenneza.equineelite.models.User
import com.fenneza.equineelite.utils.FireRef
import com.fenneza.equineelite.utils.SharedPref

class GoodsFragment : Fragment() {
    private lateinit var binding: FragmentGoods2Binding
    private lateinit var sp: SharedPref
    private lateinit var adapter: GoodsListingsAdapter
    private lateinit var loadingDialog: LoadingDialog
    /**
     * Passed to the adapter alongside dualList, so both lists must belong to the same load.
     */
    private var savedGoodsList = arrayListOf<Favorites>()
    private var dualList = arrayListOf<GoodsDual>()
    /** Bumped by every load, so lookups of an earlier load add nothing. */
    private var loadId = 0

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentGoods2Binding.inflate(inflater, container, false)
        initUI()
        return binding.root
    }

    private fun initUI() {
        sp = SharedPref(requireContext())
        loadingDialog = LoadingDialog(requireContext(), "Loading...")
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen always refetches the saved goods.
        getSavedGoods()
    }

    private fun getSavedGoods() {
        // Taking the new id before clearing makes every in-flight callback of the previous load
        // stale before the lists are emptied.
        val id = ++loadId
        savedGoodsList.clear()
        dualList.clear()
        binding.rvSaved.adapter?.notifyDataSetChanged()
        loadingDialog.show()
        FireRef.FAVORITES.document(sp.profile.uid)
            .collection("favorites")
            .whereEqualTo("category", "goods")
            .get()
            .addOnCompleteListener {
                if (id != loadId) return@addOnCompleteListener
                if (it.isSuccessful) {
                    savedGoodsList.addAll(it.result.toObjects(Favorites::class.java))
                    // With no favorites no lookups follow, so the dialog is dismissed here and the
                    // empty-state text is shown.
                    if (savedGoodsList.isEmpty()) {
                        loadingDialog.dismiss()
                        binding.tvNoData.visibility = View.VISIBLE
                    } else {
                        binding.tvNoData.visibility = View.GONE
                    }
                    // One goods read per favorite; their results can arrive in any order.
                    for (fav in savedGoodsList) {
                        getGoodsDetail(fav.itemId)
                    }
                } else {
                    loadingDialog.dismiss()
                }
            }
    }

    private fun getGoodsDetail(goodsId: String) {
        // Captured when the request starts; since this runs from a callback that already matched
        // loadId, it equals the id of the load that found the favorite.
        val id = loadId
        FireRef.GOODS.document(goodsId)
            .get().addOnCompleteListener {
                if (id != loadId) return@addOnCompleteListener
                if (it.isSuccessful) {
                    val goods = it.result.toObject(Goods::class.java)
                    // A favorite whose goods document no longer exists adds no row; the dialog is
                    // dismissed but the adapter isn't rebuilt for it.
                    if (goods != null) {
                        getUserInfo(goods.userId, goods)
                    } else loadingDialog.dismiss()
                } else {
                    loadingDialog.dismiss()
                }
            }
    }

    private fun getUserInfo(uid: String, goods: Goods) {
        val id = loadId
        FireRef.USERS.document(uid).get().addOnCompleteListener {
            if (id != loadId) return@addOnCompleteListener
            if (it.isSuccessful) {
                val user = it.result.toObject(User::class.java)
                if (user != null) {
                    val dual = GoodsDual(goods, user)
                    dualList.add(dual)
                }
            } else {
                loadingDialog.dismiss()
            }
            // Runs whether or not the owner was found, so a failed or missing owner still rebuilds
            // the adapter and dismisses the dialog.
            setAdapter()
        }
    }

    private fun setAdapter() {
        // Skips the rebuild once the fragment is detached, since requireContext would throw.
        if (!isAdded) return
        // Rebuilt from the full lists each time, so with three favorites the adapter is replaced
        // up to three times, gaining one row each time.
        adapter = GoodsListingsAdapter(requireContext(), dualList, savedGoodsList)
        binding.rvSaved.adapter = adapter
        loadingDialog.dismiss()
    }

}
