/*
 * Shows a home screen of marketplace listings in four categories (horses, goods, services and real
 * estate), read from Firestore collections reached through FireRef. Picking a category sets
 * catName, and picking a scope in the sort sheet sets nearMe; either one then calls the loader for
 * the current category. Each loader queries active, published listings and writes "Expired" back
 * for those past their expiry date. It keeps only nearby ones when nearMe is set, sorts them, then
 * fetches each owner and rebuilds the list adapter as each pair arrives. All four loaders share
 * the loading dialog, the no-data text, one RecyclerView, loadId and the favorites list, which is
 * loaded once at start and given to every adapter.
 */
package com.fenneza.equineelite.fragments.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.fenneza.equineelite.R
import com.fenneza.equineelite.activities.main.FiltrationActivity
import com.fenneza.equineelite.adapters.recycler.CategoriesAdapter
import com.fenneza.equineelite.adapters.recycler.GoodsListingsAdapter
import com.fenneza.equineelite.adapters.recycler.HorseListingsAdapter
import com.fenneza.equineelite.adapters.recycler.RealEstateListingsAdapter
import com.fenneza.equineelite.adapters.recycler.ServiceListingsAdapter
import com.fenneza.equineelite.databinding.FragmentHomeBinding
import com.fenneza.equineelite.databinding.SheetFilterBinding
import com.fenneza.equineelite.dialogs.LoadingDialog
import com.fenneza.equineelite.interfaces.onClick
import com.fenneza.equineelite.models.Category
import com.fenneza.equineelite.models.Favorites
import com.fenneza.equineelite.models.Goods
import com.fenneza.equineelite.models.GoodsDual
import com.fenneza.equineelite.models.Horse
import com.fenneza.equineelite.models.HorseDual
import com.fenneza.equineelite.models.RealEstate
import com.fenneza.equineelite.models.RealEstateDual
import com.fenneza.equineelite.models.Service
import com.fenneza.equineelite.models.ServiceDual
import com.fenneza.equineelite.models.User
import com.fenneza.equineelite.utils.Const
import com.fenneza.equineelite.utils.FireRef
import com.fenneza.equineelite.utils.Functions
import com.fenneza.equineelite.utils.SharedPref
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.util.ArrayList
import java.util.Calendar

class HomeFragment : Fragment(), onClick {

    /**
     * Assigned in onCreateView before initUI runs, because every loader and listener reads views
     * through it.
     */
    lateinit var binding: FragmentHomeBinding

    /**
     * Set in initUI from requireContext(), and used to build the dialog, SharedPref, the adapters
     * and the filter sheet.
     */
    lateinit var ctx: Context
    /**
     * Supplies the profile, whose address is the origin for distance filtering and sorting and
     * whose uid keys the favorites lookup.
     */
    lateinit var sp: SharedPref
    /**
     * Shown at the start of every load; dismissed on a failed query, on an empty result, or when
     * any owner lookup of the current load completes.
     */
    lateinit var loadingDialog: LoadingDialog
    private lateinit var categoryAdapter: CategoriesAdapter
    /**
     * Fixed category entries for the category strip; their names must match the strings tested in
     * onClick and onResume.
     */
    private val categoriesList = ArrayList<Category>()
    /**
     * Owner-and-listing pairs for the shown category, one list per category; each list is cleared
     * when its loader starts and grows as owner lookups finish.
     */
    val nearbyHorseListings = ArrayList<HorseDual>()
    val nearbyGoodsListings = ArrayList<GoodsDual>()
    val nearbyServiceListings = ArrayList<ServiceDual>()
    val nearbyRealEstateListings = ArrayList<RealEstateDual>()
    /**
     * Recreated on every owner result of the matching loader, so each new instance wraps the list
     * gathered so far.
     */
    lateinit var horseListingsAdapter: HorseListingsAdapter
    lateinit var goodsListingsAdapter: GoodsListingsAdapter
    lateinit var serviceListingsAdapter: ServiceListingsAdapter
    lateinit var realEstateListingsAdapter: RealEstateListingsAdapter
    /**
     * Filled in place by getFavorites rather than replaced, so every adapter is given this same
     * list object.
     */
    val favoritesList = ArrayList<Favorites>()
    /**
     * Names the category on screen; starts as "Horses" to match the first load in main and the
     * entry marked selected in setCategoryAdapter.
     */
    private var catName: String = "Horses"
    /**
     * When true, loaders keep only listings within distance 100 of the profile address; the sort
     * sheet toggles it.
     */
    private var nearMe: Boolean = true
    /** Bumped by every listing load, so owner lookups of an earlier load add nothing. */
    private var loadId = 0

    /**
     * Inflates the layout, then runs initUI against the new binding before returning its root.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHomeBinding.inflate(layoutInflater, container, false)
        initUI()
        return binding.root
    }

    /**
     * ctx must be set first, because the dialog and SharedPref are built from it.
     */
    private fun initUI() {
        ctx = requireContext()
        loadingDialog = LoadingDialog(ctx, "Loading...")
        sp = SharedPref(ctx)
        main()
    }

    /**
     * Starts the favorites query before the first listing load, so favorites have a head start on
     * the adapters that receive them.
     */
    private fun main() {
        getFavorites()
        setCategoryAdapter()
        // Loads horses because catName starts as "Horses".
        getHorseListings(nearMe)
        clickListeners()
    }

    /**
     * The filter card opens FiltrationActivity with the current category under the "data" extra;
     * the sort icon opens the scope sheet.
     */
    private fun clickListeners() {
        binding.cvFilter.setOnClickListener {
            startActivity(
                Intent(ctx, FiltrationActivity::class.java)
                    .putExtra("data", catName)
            )
        }

        binding.ivSort.setOnClickListener {
            showFilterBottomSheet()
        }
    }

    /**
     * Clears first so a repeat call does not duplicate entries; only "Horses" is marked selected,
     * in line with catName's start value.
     */
    private fun setCategoryAdapter() {
        categoriesList.clear()
        categoriesList.add(Category("Horses", true))
        categoriesList.add(Category("Goods", false))
        categoriesList.add(Category("Services", false))
        categoriesList.add(Category("Real Estate", false))

        categoryAdapter = CategoriesAdapter(ctx, categoriesList, this)
        binding.rvCategory.adapter = categoryAdapter
    }

    /**
     * Any name other than the first three falls to real estate, so "Real Estate" needs no branch
     * of its own.
     */
    override fun onClick(categoryName: String) {
        catName = categoryName
        when (categoryName) {
            "Horses" -> {
                getHorseListings(nearMe)
            }

            "Goods" -> {
                getGoodsListings(nearMe)
            }

            "Services" -> {
                getServicesListings(nearMe)
            }

            else -> {
                getRealEstateListings(nearMe)
            }
        }
    }

    /**
     * Clears the real estate pairs and bumps loadId before querying, so owner lookups still
     * pending from an earlier load are ignored.
     */
    private fun getRealEstateListings(nearMe: Boolean) {
        loadingDialog.show()
        nearbyRealEstateListings.clear()
        val id = ++loadId
        FireRef.REAL_ESTATE.whereEqualTo("status", "Active")
            .whereEqualTo("publishStatus", "published")
            .get().addOnSuccessListener {
                val list = ArrayList<RealEstate>()
                for (document in it) {
                    val realEstate = document.toObject(RealEstate::class.java)

                    // Compares each listing against the current time. An expired listing is marked
                    // locally and in Firestore without waiting for the write, and is left out of
                    // the list whether or not nearMe is set.
                    if (realEstate.expireDate.before(Calendar.getInstance().time)) {
                        realEstate.status = "Expired"
                        FireRef.REAL_ESTATE.document(realEstate.id)
                            .update("status", "Expired")
                    } else if (nearMe) {
                        // A distance of exactly 100 is kept; when nearMe is false, every unexpired
                        // listing is kept without a distance check.
                        if (Functions.distance(realEstate.location, sp.profile.address) <= 100) {
                            list.add(realEstate)
                        }
                    } else {
                        list.add(realEstate)
                    }
                }

                // With no listings there are no owner lookups to dismiss the dialog, so it is
                // dismissed here.
                if (list.size == 0) {
                    loadingDialog.dismiss()
                }

                // Orders by distance from the profile address, nearest first; this applies in both
                // scopes.
                if (list.size > 1) {
                    list.sortBy {
                        Functions.distance(it.location, sp.profile.address)
                    }
                }

                // When empty, the RecyclerView is hidden but keeps whatever adapter it had before.
                if (list.isEmpty()) {
                    binding.tvNoData.visibility = View.VISIBLE
                    binding.rvListingNearMe.visibility = View.INVISIBLE
                } else {
                    binding.tvNoData.visibility = View.INVISIBLE
                    binding.rvListingNearMe.visibility = View.VISIBLE
                    // Starts one owner lookup per listing. Pairs are added in the order lookups
                    // complete, not the sorted order, so the shown order can differ from the sort.
                    for (realEstate in list) {
                        FireRef.USERS.document(realEstate.userId).get()
                            .addOnCompleteListener { task ->
                                if (id != loadId) return@addOnCompleteListener
                                // A listing whose owner lookup fails, or returns no user, is left
                                // out of the shown list.
                                if (task.isSuccessful) {
                                    val user =
                                        task.result.toObject(User::class.java)
                                    if (user != null) {
                                        nearbyRealEstateListings.add(
                                            RealEstateDual(
                                                realEstate,
                                                user
                                            )
                                        )
                                        // Rebuilt on each pair, so the view grows one listing at a
                                        // time.
                                        realEstateListingsAdapter =
                                            RealEstateListingsAdapter(
                                                ctx,
                                                nearbyRealEstateListings,
                                                favoritesList
                                            )
                                        binding.rvListingNearMe.adapter =
                                            realEstateListingsAdapter
                                    }
                                }
                                // Runs on every completion of the current load, so the first
                                // finished lookup hides the dialog even while others are pending.
                                loadingDialog.dismiss()
                            }
                    }
                }

            }.addOnFailureListener {
                // On a failed query, the views and adapter keep showing the previous load.
                loadingDialog.dismiss()
            }
    }

    /**
     * Follows the same steps as the real estate loader, against the services collection, with
     * ServiceDual pairs.
     */
    private fun getServicesListings(nearMe: Boolean) {
        loadingDialog.show()
        nearbyServiceListings.clear()
        val id = ++loadId
        FireRef.SERVICES.whereEqualTo("status", "Active")
            .whereEqualTo("publishStatus", "published")
            .get().addOnSuccessListener {
                val list = ArrayList<Service>()
                for (document in it) {
                    val service = document.toObject(Service::class.java)

                    // An expired service is written back as "Expired" and kept out of the list.
                    if (service.expireDate.before(Calendar.getInstance().time)) {
                        service.status = "Expired"
                        FireRef.SERVICES.document(service.id)
                            .update("status", "Expired")
                    } else if (nearMe) {
                        // The service location is measured against the profile address; a distance
                        // of exactly 100 is kept.
                        if (Functions.distance(service.location, sp.profile.address) <= 100) {
                            list.add(service)
                        }
                    } else {
                        list.add(service)
                    }
                }

                // Nothing follows that would dismiss the dialog, so it is dismissed here.
                if (list.size == 0) {
                    loadingDialog.dismiss()
                }

                if (list.size > 1) {
                    list.sortBy {
                        Functions.distance(it.location, sp.profile.address)
                    }
                }

                if (list.isEmpty()) {
                    binding.tvNoData.visibility = View.VISIBLE
                    binding.rvListingNearMe.visibility = View.INVISIBLE
                } else {
                    binding.tvNoData.visibility = View.INVISIBLE
                    binding.rvListingNearMe.visibility = View.VISIBLE
                    for (service in list) {
                        // Completion order of these lookups sets the order of
                        // nearbyServiceListings.
                        FireRef.USERS.document(service.userId).get()
                            .addOnCompleteListener { task ->
                                if (id != loadId) return@addOnCompleteListener
                                if (task.isSuccessful) {
                                    val user =
                                        task.result.toObject(User::class.java)
                                    if (user != null) {
                                        nearbyServiceListings.add(
                                            ServiceDual(service, user)
                                        )
                                        serviceListingsAdapter =
                                            ServiceListingsAdapter(
                                                ctx,
                                                nearbyServiceListings,
                                                favoritesList
                                            )
                                        binding.rvListingNearMe.adapter =
                                            serviceListingsAdapter
                                    }
                                }
                                loadingDialog.dismiss()
                            }
                    }
                }

            }.addOnFailureListener {
                // The previous list and visibility remain when the query fails.
                loadingDialog.dismiss()
            }

    }

    /**
     * Same flow as the other loaders, but distance is taken from geoPoints, and premium listings
     * are sorted before the distance sort.
     */
    private fun getGoodsListings(nearMe: Boolean) {
        loadingDialog.show()
        nearbyGoodsListings.clear()
        val id = ++loadId
        FireRef.GOODS.whereEqualTo("status", "Active")
            .whereEqualTo("publishStatus", "published")
            .get().addOnSuccessListener {
                val list = ArrayList<Goods>()
                for (document in it) {
                    val goods = document.toObject(Goods::class.java)

                    // Expired goods are written back as "Expired" and excluded.
                    if (goods.expireDate.before(Calendar.getInstance().time)) {
                        goods.status = "Expired"
                        FireRef.GOODS.document(goods.id)
                            .update("status", "Expired")
                    } else if (nearMe) {
                        if (Functions.distance(goods.geoPoints, sp.profile.address) <= 100) {
                            list.add(goods)
                        }
                    } else {
                        list.add(goods)
                    }

                }

                if (list.size == 0) {
                    loadingDialog.dismiss()
                }

                // Puts premium ads first, since true sorts after false and the order is then
                // reversed.
                if (list.size > 1) {
                    list.sortByDescending {
                        it.isPremiumAd
                    }
                }

                // The stable distance sort decides the final order, so the premium order only
                // survives among listings at equal distance. For example, a premium ad at 5 still
                // comes after a plain ad at 2.
                if (list.size > 1) {
                    list.sortBy {
                        Functions.distance(it.geoPoints, sp.profile.address)
                    }
                }

                if (list.isEmpty()) {
                    binding.rvListingNearMe.visibility = View.INVISIBLE
                    binding.tvNoData.visibility = View.VISIBLE
                } else {
                    binding.tvNoData.visibility = View.INVISIBLE
                    binding.rvListingNearMe.visibility = View.VISIBLE
                    for (goods in list) {
                        // Each owner lookup appends its pair when done, regardless of position in
                        // the sorted list.
                        FireRef.USERS.document(goods.userId).get()
                            .addOnCompleteListener { task ->
                                if (id != loadId) return@addOnCompleteListener
                                if (task.isSuccessful) {
                                    val user =
                                        task.result.toObject(User::class.java)
                                    if (user != null) {
                                        nearbyGoodsListings.add(
                                            GoodsDual(goods, user)
                                        )
                                        goodsListingsAdapter =
                                            GoodsListingsAdapter(
                                                ctx,
                                                nearbyGoodsListings,
                                                favoritesList
                                            )
                                        binding.rvListingNearMe.adapter =
                                            goodsListingsAdapter
                                    }
                                }
                                loadingDialog.dismiss()
                            }
                    }
                }

            }.addOnFailureListener {
                // On failure, only the dialog is dismissed.
                loadingDialog.dismiss()
            }

    }

    /**
     * Loads horses with the same steps as goods, using location for distance; HorseDual takes the
     * owner before the listing, unlike the other pair types.
     */
    private fun getHorseListings(nearMe: Boolean) {
        loadingDialog.show()
        nearbyHorseListings.clear()
        val id = ++loadId
        FireRef.HORSES.whereEqualTo("status", "Active")
            .whereEqualTo("publishStatus", "published")
            .get().addOnSuccessListener {
                val list = ArrayList<Horse>()
                for (document in it) {
                    val horse = document.toObject(Horse::class.java)

                    // An expired horse is marked "Expired" in Firestore and skipped.
                    if (horse.expireDate.before(Calendar.getInstance().time)) {
                        horse.status = "Expired"
                        FireRef.HORSES.document(horse.id)
                            .update("status", "Expired")
                    } else if (nearMe) {
                        if (Functions.distance(horse.location, sp.profile.address) <= 100) {
                            list.add(horse)
                        }
                    } else {
                        list.add(horse)
                    }
                }

                if (list.size == 0) {
                    loadingDialog.dismiss()
                }

                // Premium-first ordering, which the distance sort below reorders except among
                // ties.
                if (list.size > 1) {
                    list.sortByDescending {
                        it.isPremiumAd
                    }
                }

                // Nearest first. For example, distances 40 and 10 end up as 10 then 40 whatever
                // their premium flags.
                if (list.size > 1) {
                    list.sortBy {
                        Functions.distance(it.location, sp.profile.address)
                    }
                }

                // The empty case shows the no-data text and hides the list.
                if (list.isEmpty()) {
                    binding.rvListingNearMe.visibility = View.INVISIBLE
                    binding.tvNoData.visibility = View.VISIBLE
                } else {
                    binding.tvNoData.visibility = View.INVISIBLE
                    binding.rvListingNearMe.visibility = View.VISIBLE
                    // The list fills in the order owner lookups complete.
                    for (horse in list) {
                        FireRef.USERS.document(horse.userId).get()
                            .addOnCompleteListener { task ->
                                if (id != loadId) return@addOnCompleteListener
                                if (task.isSuccessful) {
                                    val user =
                                        task.result.toObject(User::class.java)
                                    if (user != null) {
                                        nearbyHorseListings.add(
                                            HorseDual(user, horse)
                                        )
                                        horseListingsAdapter =
                                            HorseListingsAdapter(
                                                ctx,
                                                nearbyHorseListings,
                                                favoritesList
                                            )
                                        binding.rvListingNearMe.adapter =
                                            horseListingsAdapter
                                    }
                                }
                                loadingDialog.dismiss()
                            }
                    }
                }

            }.addOnFailureListener {
                // The query failed, so the previous content stays on screen.
                loadingDialog.dismiss()
            }

    }

    /**
     * Loads the user's favorites from the "favorites" subcollection under the profile uid; on
     * failure the list stays empty and no message is shown.
     */
    private fun getFavorites() {
        favoritesList.clear()
        FireRef.FAVORITES.document(sp.profile.uid).collection("favorites").get()
            .addOnCompleteListener {
                if (it.isSuccessful) {
                    favoritesList.addAll(it.result.toObjects(Favorites::class.java))
                }
            }
    }

    override fun onResume() {
        super.onResume()

        // Each flag is reset before reloading, so a listing change set elsewhere triggers at most
        // one reload of that category, and only while it is the one shown; another category is
        // loaded afresh when it is picked.
        if (Const.updateHorses) {
            Const.updateHorses = false
            // On the first resume right after onCreateView, this starts a second horse load; its
            // newer loadId makes the first load's owner lookups add nothing.
            if (catName == "Horses") getHorseListings(nearMe)
        }
        if (Const.updateGoods) {
            Const.updateGoods = false
            if (catName == "Goods") getGoodsListings(nearMe)
        }

        if (Const.updateServices) {
            Const.updateServices = false
            if (catName == "Services") getServicesListings(nearMe)
        }

        if (Const.updateRealEstate) {
            Const.updateRealEstate = false
            if (catName == "Real Estate") getRealEstateListings(nearMe)
        }

    }

    /**
     * Builds a fresh sheet on each open, with the check mark placed on the scope that nearMe
     * currently holds.
     */
    private fun showFilterBottomSheet() {
        val bottomSheetDialog = BottomSheetDialog(ctx)
        val bottomSheet =
            SheetFilterBinding.inflate(LayoutInflater.from(ctx))

        bottomSheetDialog.setContentView(bottomSheet.root)

        if (nearMe) {
            bottomSheet.tvNearMe.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0, 0, R.drawable.check, 0
            )
            bottomSheet.tvAll.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0, 0, 0, 0
            )
        } else {
            bottomSheet.tvAll.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0, 0, R.drawable.check, 0
            )
            bottomSheet.tvNearMe.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0, 0, 0, 0
            )
        }

        // Switches to nearby listings, updates the header text and reloads the current category.
        bottomSheet.tvNearMe.setOnClickListener {
            bottomSheetDialog.dismiss()
            nearMe = true
            bottomSheet.tvNearMe.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0, 0, R.drawable.check, 0
            )
            bottomSheet.tvAll.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0, 0, 0, 0
            )
            binding.textView.text = "Listings Near Me"
            // Same category dispatch as onClick, so any name other than the first three loads real
            // estate.
            when (catName) {
                "Horses" -> {
                    getHorseListings(nearMe)
                }

                "Goods" -> {
                    getGoodsListings(nearMe)
                }

                "Services" -> {
                    getServicesListings(nearMe)
                }

                else -> {
                    getRealEstateListings(nearMe)
                }
            }

        }

        // Switches to all listings; loaders then skip the distance filter but still sort by
        // distance.
        bottomSheet.tvAll.setOnClickListener {
            bottomSheetDialog.dismiss()
            nearMe = false
            bottomSheet.tvAll.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0, 0, R.drawable.check, 0
            )
            bottomSheet.tvNearMe.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0, 0, 0, 0
            )
            binding.textView.text = "All Listings"
            // Reloads the shown category with nearMe now false.
            when (catName) {
                "Horses" -> {
                    getHorseListings(nearMe)
                }

                "Goods" -> {
                    getGoodsListings(nearMe)
                }

                "Services" -> {
                    getServicesListings(nearMe)
                }

                else -> {
                    getRealEstateListings(nearMe)
                }
            }
        }

        bottomSheetDialog.show()
    }
}
