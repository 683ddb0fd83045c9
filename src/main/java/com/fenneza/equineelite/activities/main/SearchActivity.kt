/*
 * Searches in memory over every active, published horse, goods, service and real estate listing,
 * each paired with its owner's user record. loadAllListings starts four Firestore queries, then
 * runs one user lookup per listing. Each owner that arrives appends a ListingWrapper to
 * allListings and calls updateAdapter. getFavorites fills favoritesList in the same way.
 * updateAdapter rebuilds the adapter over both shared lists and reapplies the text in the search
 * box, so results stay filtered while data keeps arriving. Typing only filters allListings through
 * matchesQuery and sends no new query.
 */
package com.fenneza.equineelite.activities.main

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.app.AppCompatActivity
import com.fenneza.equineelite.R
import com.fenneza.equineelite.adapters.recycler.MyListingsAdapter
import com.fenneza.equineelite.databinding.ActivitySearchBinding
import com.fenneza.equineelite.dialogs.LoadingDialog
import com.fenneza.equineelite.models.Favorites
import com.fenneza.equineelite.models.Goods
import com.fenneza.equineelite.models.Horse
import com.fenneza.equineelite.models.ListingWrapper
import com.fenneza.equineelite.models.RealEstate
import com.fenneza.equineelite.models.Service
import com.fenneza.equineelite.models.User
import com.fenneza.equineelite.utils.FireRef
import com.fenneza.equineelite.utils.Functions
import com.fenneza.equineelite.utils.SharedPref
import com.google.firebase.firestore.QuerySnapshot

class SearchActivity : AppCompatActivity() {
    private lateinit var context: Context
    private lateinit var binding: ActivitySearchBinding
    private lateinit var sp: SharedPref
    private lateinit var loadingDialog: LoadingDialog
    private lateinit var adapter: MyListingsAdapter

    // In-memory list for search
    val allListings = arrayListOf<ListingWrapper>()

    /**
     * Handed to each new adapter; getFavorites clears and refills it.
     */
    private val favoritesList = arrayListOf<Favorites>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initObj()
    }

    //init object
    private fun initObj() {
        context = this@SearchActivity
        sp = SharedPref(context)

        if (Functions.isDarkMode(context)) {
            Functions.changeStatusBarColor(
                context,
                R.color.whiteGrey,
                true
            )
        }

        // loadAllListings runs first because it creates loadingDialog and, through its closing
        // updateAdapter call, the adapter; later calls to updateAdapter and filterListings need
        // both.
        loadAllListings()
        getFavorites()
        listenClicks()
    }

    //listen listeners
    private fun listenClicks() {
        binding.ivBack.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Leading and trailing spaces are dropped, so a query of only spaces counts as
                // empty and shows every listing.
                val query = s.toString().trim()
                filterListings(query)
            }
        })
    }

    // Load all active, published listings together with their owners
    private fun loadAllListings() {
        loadingDialog = LoadingDialog(context, "Loading...")
        loadingDialog.show()

        // No failure listener is attached, so a failed query adds nothing while the other three
        // categories still load.
        FireRef.HORSES.whereEqualTo("status", "Active")
            .whereEqualTo("publishStatus", "published")
            .get()
            .addOnSuccessListener { querySnapshot: QuerySnapshot ->
                val horses = querySnapshot.toObjects(Horse::class.java)

                // Each listing needs its own user lookup, and a listing whose owner lookup fails
                // or whose document yields no User is never added.
                for (horse in horses) {
                    FireRef.USERS.document(horse.userId)
                        .get()
                        .addOnSuccessListener { doc ->
                            doc.toObject(User::class.java)?.let { user ->
                                allListings.add(ListingWrapper.HorseDual(user, horse))
                                // Every arrival rebuilds the adapter, so ten owners arriving mean
                                // ten rebuilds, each applying the current search text.
                                updateAdapter()
                            }
                        }
                }
            }

        FireRef.GOODS.whereEqualTo("status", "Active")
            .whereEqualTo("publishStatus", "published")
            .get()
            .addOnSuccessListener { querySnapshot: QuerySnapshot ->
                val goodsList = querySnapshot.toObjects(Goods::class.java)

                for (goods in goodsList) {
                    FireRef.USERS.document(goods.userId)
                        .get()
                        .addOnSuccessListener { doc ->
                            doc.toObject(User::class.java)?.let { user ->
                                allListings.add(ListingWrapper.GoodsDual(user, goods))
                                updateAdapter()
                            }
                        }
                }
            }

        FireRef.SERVICES.whereEqualTo("status", "Active")
            .whereEqualTo("publishStatus", "published")
            .get()
            .addOnSuccessListener { querySnapshot: QuerySnapshot ->
                val servicesList = querySnapshot.toObjects(Service::class.java)

                for (service in servicesList) {
                    FireRef.USERS.document(service.userId)
                        .get()
                        .addOnSuccessListener { doc ->
                            doc.toObject(User::class.java)?.let { user ->
                                allListings.add(ListingWrapper.ServiceDual(user, service))
                                updateAdapter()
                            }
                        }
                }
            }

        FireRef.REAL_ESTATE.whereEqualTo("status", "Active")
            .whereEqualTo("publishStatus", "published")
            .get()
            .addOnSuccessListener { querySnapshot: QuerySnapshot ->
                val realEstateList = querySnapshot.toObjects(RealEstate::class.java)

                for (realEstate in realEstateList) {
                    FireRef.USERS.document(realEstate.userId)
                        .get()
                        .addOnSuccessListener { doc ->
                            doc.toObject(User::class.java)?.let { user ->
                                allListings.add(ListingWrapper.RealEstateDual(user, realEstate))
                                updateAdapter()
                            }
                        }
                }
            }
        // Runs synchronously before any query returns, so the adapter exists, over an empty list,
        // before the search box or a callback can call filterListings.
        updateAdapter()
    }

    // Function to update the adapter
    fun updateAdapter() {
        // A new adapter is built on every call, over the shared allListings and favoritesList, and
        // the query typed so far is applied to it again.
        adapter = MyListingsAdapter(context, allListings, favoritesList)
        binding.rvFiltration.adapter = adapter
        filterListings(binding.etSearch.text.toString().trim())
        loadingDialog.dismiss()
    }

    // Function to filter listings
    fun filterListings(query: String) {
        // For example, with five listings and the query bay, only those for which matchesQuery
        // returns true are passed on, while an empty query passes all five.
        val filteredList = arrayListOf<ListingWrapper>()

        if (query.isEmpty()) {
            filteredList.addAll(allListings)
        } else {
            for (item in allListings) {
                if (item.matchesQuery(query)) {
                    filteredList.add(item)
                }
            }
        }
        // The adapter receives a fresh list each time, so a search never narrows allListings
        // itself.
        adapter.filterListings(filteredList)
    }

    // Fetch the user's favorites list
    private fun getFavorites() {
        // Clearing first keeps a repeat call from doubling the entries.
        favoritesList.clear()
        // Favorites live in a favorites subcollection under a document keyed by the stored
        // profile's uid.
        val userFavoritesRef = FireRef.FAVORITES.document(sp.getProfile().uid).collection("favorites")
        userFavoritesRef.get().addOnCompleteListener {
            // On failure nothing is added and the adapter is not rebuilt here, so listings show
            // with no favorites.
            if (it.isSuccessful) {
                favoritesList.addAll(it.result.toObjects(Favorites::class.java))
                updateAdapter()
            }
        }
    }
}
