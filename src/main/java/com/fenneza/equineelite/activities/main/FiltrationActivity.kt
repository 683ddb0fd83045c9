/*
 * Shows the listings of one category, picked by the "data" intent extra, narrowed by criteria the
 * user chooses in a bottom sheet. On start it fetches every active, published horse, service,
 * goods and real-estate listing from Firestore into in-memory lists, along with the current user's
 * favorites, and then opens the sheet for the category. Apply checks the price range and filters
 * the matching in-memory list on radius, price and the category's own fields. It then fetches each
 * match's owner and pairs the two into the dual models that the listing adapters show. A location
 * picked in LocationActivity comes back through onActivityResult and sets selectedLocation, which
 * every filter shares.
 */
package com.fenneza.equineelite.activities.main

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.location.Geocoder
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.SeekBar
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import com.fenneza.equineelite.R
import com.fenneza.equineelite.adapters.recycler.FeaturesAdapter
import com.fenneza.equineelite.adapters.recycler.GoodsListingsAdapter
import com.fenneza.equineelite.adapters.recycler.HorseListingsAdapter
import com.fenneza.equineelite.adapters.recycler.RealEstateListingsAdapter
import com.fenneza.equineelite.adapters.recycler.ServiceListingsAdapter
import com.fenneza.equineelite.databinding.ActivityFiltrationBinding
import com.fenneza.equineelite.databinding.SheetFiltrationGoodsBinding
import com.fenneza.equineelite.databinding.SheetFiltrationHorsesBinding
import com.fenneza.equineelite.databinding.SheetFiltrationRealEstateBinding
import com.fenneza.equineelite.databinding.SheetFiltrationServicesBinding
import com.fenneza.equineelite.dialogs.LoadingDialog
import com.fenneza.equineelite.fragments.addNewListing.GoodsFragment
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
import com.fenneza.equineelite.utils.FireRef
import com.fenneza.equineelite.utils.Functions
import com.fenneza.equineelite.utils.SharedPref
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.firestore.GeoPoint
import com.gun0912.tedpermission.PermissionListener
import com.gun0912.tedpermission.normal.TedPermission

import java.util.Locale

/**
 * Keeps every fetched listing in memory, so pressing Apply again filters locally without querying
 * the listing collections again; only the owner lookups go to the network on each Apply.
 */
class FiltrationActivity : AppCompatActivity() {
    private lateinit var binding: ActivityFiltrationBinding
    /**
     * The sheet bindings are lateinit and are inflated only when their sheet opens. Since catName
     * decides which sheet opens, only the matching binding is touched later, including in
     * onActivityResult.
     */
    private lateinit var hBinding: SheetFiltrationHorsesBinding
    private lateinit var sBinding: SheetFiltrationServicesBinding
    lateinit var gBinding: SheetFiltrationGoodsBinding
    private lateinit var rsBinding: SheetFiltrationRealEstateBinding
    private lateinit var sp: SharedPref
    /**
     * The activity itself, used as a Context and to reach binding from inside listener objects.
     */
    var context: FiltrationActivity = this
    /**
     * Reassigned each time a sheet opens. The location click reads it when clicked, so it refers
     * to the listener of the sheet shown most recently.
     */
    private lateinit var permissionListener: PermissionListener
    private lateinit var loadingDialog: LoadingDialog
    /**
     * Null until a location is chosen; while null, every listing's distance counts as 0.0 and
     * passes the radius check. It stays set across sheet reopens.
     */
    private var selectedLocation: GeoPoint? = null
    private var catName = ""
    private val allHorsesList = arrayListOf<Horse>()
    /**
     * Owner-paired results shown in the list. It is cleared when each horse filter starts and
     * refilled asynchronously by getUserInfo.
     */
    private val filteredHorsesDualList = arrayListOf<HorseDual>()
    private val allServices = arrayListOf<Service>()
    private val filteredServicesDualList = arrayListOf<ServiceDual>()
    private val allGoods = arrayListOf<Goods>()
    private val filteredGoodsDualList = arrayListOf<GoodsDual>()
    private val allRealEstates = arrayListOf<RealEstate>()
    private val filteredRealEstateDualList = arrayListOf<RealEstateDual>()
    /**
     * Filled asynchronously by getFavorites and handed to every listing adapter this activity
     * creates.
     */
    private var favoritesList = ArrayList<Favorites>()
    /**
     * Feature names that the real-estate filter requires. An empty list means no feature filter,
     * because all on an empty list is true.
     */
    private var selectedFeatures = ArrayList<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFiltrationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initUI()
    }

    /**
     * Order matters here. sp must exist before getFavorites reads the profile uid, and
     * loadingDialog must exist before the fetch callbacks dismiss it. The four fetches run in
     * parallel while the sheet opens at once, so an Apply pressed before they finish filters empty
     * lists and shows the no-data text.
     */
    private fun initUI() {
        sp = SharedPref(context)
        // The activity cannot start without this extra. Any value other than Horses, Goods or
        // Services is handled as real estate, both here and in onActivityResult.
        catName = intent.getStringExtra("data")!!
        binding.textView2.text = catName
        loadingDialog = LoadingDialog(context, "Loading...")
        // The horse and real-estate fetch callbacks dismiss this dialog; the service and goods
        // callbacks do not touch it.
        loadingDialog.show()
        getFavorites()
        getAllHorsesList()
        getAllServicesList()
        getAllGoodsList()
        getAllRealEstateList()
        clickListeners()
        showDialog()
    }

    /**
     * Opens the category's sheet right away, so the user starts on the filters rather than on an
     * empty list.
     */
    private fun showDialog() {
        when (catName) {
            "Horses" -> showHorseFilterDialog()
            "Goods" -> showGoodsFilterDialog()
            "Services" -> showServiceFilterDialog()
            else -> showRealEstateFilterDialog()
        }
    }

    private fun clickListeners() {
        binding.ivBack.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        // Each reopen inflates a fresh sheet, so earlier spinner, price and location label choices
        // are not shown again. selectedLocation and selectedFeatures are fields, though, and still
        // apply.
        binding.ivFilter.setOnClickListener {
            when (catName) {
                "Horses" -> showHorseFilterDialog()
                "Goods" -> showGoodsFilterDialog()
                "Services" -> showServiceFilterDialog()
                else -> showRealEstateFilterDialog()
            }
        }
    }

    /**
     * Builds the horse sheet with the same wiring as the other three: a radius seek bar, a
     * location picker behind the fine-location permission, and Apply guarded by isValidPrice.
     */
    private fun showHorseFilterDialog() {
        val dialog =
            BottomSheetDialog(context, R.style.BottomSheetDialog)
        hBinding = SheetFiltrationHorsesBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(hBinding.root)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
        dialog.setCanceledOnTouchOutside(false)
        hBinding.seekBarRadius.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(sb: SeekBar, progress: Int, fromUser: Boolean) {
                // The label is progress times ten plus a unit: progress 3 gives "30 Miles" and
                // progress 1 gives "10 Mile". handleSelectedDistance later parses this text back
                // into the radius, so the two formats must stay in step.
                val unit: String = if (progress <= 1) "Mile" else "Miles"
                val label: String = "${(progress * 10)} $unit"
                hBinding.tvRadius.text = label
            }

            override fun onStartTrackingTouch(sb: SeekBar) {}
            override fun onStopTrackingTouch(sb: SeekBar) {}
        })

        hBinding.tvSelect.setOnClickListener {
            // LocationActivity opens only once the permission is granted, through
            // permissionListener. A denial does nothing beyond the library's denied message.
            TedPermission.create()
                .setPermissionListener(permissionListener)
                .setDeniedMessage("If you reject permission,you can not use this service\n\nPlease turn on permissions at [Setting] > [Permission]")
                .setPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
                .check()
        }

        permissionListener = object : PermissionListener {
            override fun onPermissionGranted() {
                val intent = Intent(context, LocationActivity::class.java)
                // Request code 4 is the one onActivityResult checks for a picked location.
                startActivityForResult(intent, 4)
            }

            override fun onPermissionDenied(deniedPermissions: List<String>) {}
        }

        hBinding.btnApply.setOnClickListener {
            if (isValidPrice(hBinding.etMinPrice, hBinding.etMaxPrice)) {
                applyHorseFilteration(hBinding, dialog)
            } else {
                Toast.makeText(context, "Max price should not less than min price", Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }

    private fun isValidPrice(etMinPrice: EditText, etMaxPrice: EditText): Boolean {
        val minPrice = etMinPrice.text.toString().trim().toDoubleOrNull() ?: 0.0
        val maxPrice = etMaxPrice.text.toString().trim().toDoubleOrNull() ?: 0.0
        // Passes when max is empty or unparseable (read as 0, no upper bound), or when max is at
        // least min. For example, 100 and 100 passes, empty and 500 passes, and 100 with an empty
        // max passes.
        return maxPrice == 0.0 || maxPrice >= minPrice
    }

    private fun showGoodsFilterDialog() {
        val dialog = BottomSheetDialog(context, R.style.BottomSheetDialog)
        gBinding = SheetFiltrationGoodsBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(gBinding.root)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
        dialog.setCanceledOnTouchOutside(false)
        // The spinner position is used as an index into this array, so the spinner's entries must
        // be in the same order as goods_category_all.
        val goodsCategories = resources.getStringArray(R.array.goods_category_all)

        gBinding.spCategory.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val selectedCategory = goodsCategories[position]
                // Only these categories have subcategories. For any other category the sub spinner
                // is hidden, and applyGoodsFilteration then treats the subcategory as All.
                when (selectedCategory) {
                    "Hats/Helmets", "Trucks", "Saddles", "Driving", "Heavy Equipment",
                    "Tack", "Footwear", "Arena Supplies", "Fencing Equipment",
                    "Trailers", "Nutrition" -> {
                        gBinding.subCategory.visibility = View.VISIBLE
                        val subCategories = getSubcategories(selectedCategory)
                        val subcategoryAdapter = ArrayAdapter(context, android.R.layout.simple_spinner_item, subCategories)
                        subcategoryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                        // A new adapter is set on each selection, so the sub spinner goes back to
                        // its first entry whenever the category changes.
                        gBinding.spSubCategory.adapter = subcategoryAdapter
                    }
                    else -> {
                        gBinding.subCategory.visibility = View.GONE
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        gBinding.seekBarRadius.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                val unit = if (progress <= 1) "Mile" else "Miles"
                val label = "${(progress * 10)} $unit"
                gBinding.tvRadius.text = label
            }
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

        gBinding.tvSelect.setOnClickListener {
            TedPermission.create()
                .setPermissionListener(permissionListener)
                .setDeniedMessage("If you reject permission,you can not use this service\n\nPlease turn on permissions at [Setting] > [Permission]")
                .setPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
                .check()
        }

        permissionListener = object : PermissionListener {
            override fun onPermissionGranted() {
                val intent = Intent(context, LocationActivity::class.java)
                startActivityForResult(intent, 4)
            }

            override fun onPermissionDenied(deniedPermissions: List<String>) {}
        }

        gBinding.btnApply.setOnClickListener {
            if (isValidPrice(gBinding.etMinPrice, gBinding.etMaxPrice)) {
                applyGoodsFilteration(gBinding, dialog)
            } else {
                Functions.showToast(context,"Max price should not less than min price")
            }
        }
    }

    /**
     * Unlike the other sheets, this one adds a features picker whose result is kept in
     * selectedFeatures and is not reset when the sheet is rebuilt.
     */
    private fun showRealEstateFilterDialog() {
        val dialog =
            BottomSheetDialog(context, R.style.BottomSheetDialog)
        rsBinding = SheetFiltrationRealEstateBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(rsBinding.root)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
        rsBinding.seekBarRadius.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(sb: SeekBar, progress: Int, fromUser: Boolean) {
                val unit: String = if (progress <= 1) "Mile" else "Miles"
                val label: String = "${(progress * 10)} $unit"
                rsBinding.tvRadius.text = label
            }

            override fun onStartTrackingTouch(sb: SeekBar) {}
            override fun onStopTrackingTouch(sb: SeekBar) {}
        })

        rsBinding.tvSelect.setOnClickListener {
            TedPermission.create()
                .setPermissionListener(permissionListener)
                .setDeniedMessage("If you reject permission,you can not use this service\n\nPlease turn on permissions at [Setting] > [Permission]")
                .setPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
                .check()
        }

        permissionListener = object : PermissionListener {
            override fun onPermissionGranted() {
                val intent = Intent(context, LocationActivity::class.java)
                startActivityForResult(intent, 4)
            }

            override fun onPermissionDenied(deniedPermissions: List<String>) {}
        }

        rsBinding.tvFeatures.setOnClickListener {
            showFeaturedListDialog()
        }

        rsBinding.btnApply.setOnClickListener {
            if (isValidPrice(rsBinding.etMinPrice, rsBinding.etMaxPrice)) {
                applyRealEstateFilteration(rsBinding, dialog)
            } else {
                Functions.showToast(context,"Max price should not less than min price")
            }
        }
    }

    /**
     * The features adapter is given the full features array and the current selectedFeatures. Done
     * replaces selectedFeatures with the adapter's selection and writes it comma-joined onto the
     * sheet.
     */
    private fun showFeaturedListDialog() {
        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_features_list, null)
        val recyclerView: RecyclerView = dialogView.findViewById(R.id.rvFeatures)
        val doneButton: Button = dialogView.findViewById(R.id.buttonDone)
        val categories = resources.getStringArray(R.array.features)
        val featuresList = ArrayList(categories.asList())
        val featuresAdapter = FeaturesAdapter(featuresList, selectedFeatures)
        recyclerView.adapter = featuresAdapter
        val dialog =
            AlertDialog.Builder(context)
                .setView(dialogView)
                .create()
        doneButton.setOnClickListener {
            selectedFeatures = featuresAdapter.getFeaturesSelected()
            // Writes to rsBinding, so this dialog is opened only from the real-estate sheet, after
            // rsBinding has been inflated.
            rsBinding.tvFeatures.text = selectedFeatures.joinToString(", ")
            dialog.dismiss()
        }
        dialog.show()
    }

    private fun showServiceFilterDialog() {
        val dialog =
            BottomSheetDialog(context, R.style.BottomSheetDialog)
        sBinding = SheetFiltrationServicesBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(sBinding.root)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
        dialog.setCanceledOnTouchOutside(false)

        // The spinner position indexes this array, so its entries must line up with services_all.
        val servicesCategories = resources.getStringArray(R.array.services_all)
        sBinding.spService.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val selectedCategory = servicesCategories[position]
                // Leasing is the only service with subcategories; for every other service,
                // applyServiceFilteration reads the subcategory as All.
                if (selectedCategory == "Leasing") {
                    sBinding.subCategory.visibility = View.VISIBLE
                    val subCategories = resources.getStringArray(R.array.leasingSubCategories)
                    val subcategoryAdapter = ArrayAdapter(context, android.R.layout.simple_spinner_item, subCategories)
                    subcategoryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                    sBinding.spSubCategory.adapter = subcategoryAdapter
                } else {
                    sBinding.subCategory.visibility = View.GONE
                }
                // Stallion Alley listings are priced by stud fee, so the same min and max fields
                // are relabelled as fees.
                if (selectedCategory == "Stallion Alley") {
                    sBinding.tvPrice.text = "Stud Fee"
                    sBinding.tvStPrice.text = "Min Fee"
                    sBinding.tvEndPrice.text = "Max Fee"
                } else {
                    sBinding.tvPrice.text = "Price"
                    sBinding.tvStPrice.text = "Min Price"
                    sBinding.tvEndPrice.text = "Max Price"
                }
                // Hiding the price block for Veterinary Services leaves the price fields
                // themselves in place; applyServiceFilteration still reads them.
                sBinding.price.visibility =
                    if (selectedCategory == "Veterinary Services") View.GONE else View.VISIBLE
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        sBinding.seekBarRadius.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                val label = "${(progress * 10)} ${if (progress <= 1) "Mile" else "Miles"}"
                sBinding.tvRadius.text = label
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

        sBinding.tvSelect.setOnClickListener {
            TedPermission.create()
                .setPermissionListener(permissionListener)
                .setDeniedMessage("If you reject permission,you can not use this service\n\nPlease turn on permissions at [Setting] > [Permission]")
                .setPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
                .check()
        }

        permissionListener = object : PermissionListener {
            override fun onPermissionGranted() {
                val intent = Intent(context, LocationActivity::class.java)
                startActivityForResult(intent, 4)
            }

            override fun onPermissionDenied(deniedPermissions: List<String>) {}
        }

        sBinding.btnApply.setOnClickListener {
            if (isValidPrice(sBinding.etMinPrice, sBinding.etMaxPrice)) {
                applyServiceFilteration(sBinding, dialog)
            } else {
                Functions.showToast(context,"Max price should not less than min price")
            }
        }
    }

    /**
     * Reads the favorites subcollection under the signed-in user's uid. If the read fails, the
     * list stays empty.
     */
    private fun getFavorites() {
        favoritesList.clear()
        FireRef.FAVORITES
            .document(sp.profile.uid).collection("favorites").get()
            .addOnCompleteListener {
                if (it.isSuccessful) {
                    favoritesList.addAll(
                        it.result.toObjects(
                            Favorites::class.java
                        )
                    )
                }
            }
    }

    /**
     * Keeps only listings whose status is Active and whose publishStatus is published. The list is
     * cleared inside the callback, so a failed query leaves it empty.
     */
    private fun getAllHorsesList() {
        FireRef.HORSES
            .whereEqualTo("status", "Active")
            .whereEqualTo("publishStatus", "published")
            .get()
            .addOnCompleteListener {
                allHorsesList.clear()
                loadingDialog.dismiss()
                if (it.isSuccessful) {
                    allHorsesList.addAll(it.result.toObjects(Horse::class.java))
                }
            }
    }

    private fun getAllServicesList() {
        FireRef.SERVICES
            .whereEqualTo("status", "Active")
            .whereEqualTo("publishStatus", "published")
            .get()
            .addOnCompleteListener {
                allServices.clear()
                if (it.isSuccessful) {
                    allServices.addAll(it.result.toObjects(Service::class.java))
                }
            }
    }

    private fun getAllGoodsList() {
        FireRef.GOODS
            .whereEqualTo("status", "Active")
            .whereEqualTo("publishStatus", "published")
            .get()
            .addOnCompleteListener {
                allGoods.clear()
                if (it.isSuccessful) {
                    allGoods.addAll(it.result.toObjects(Goods::class.java))
                }
            }
    }

    private fun getAllRealEstateList() {
        FireRef.REAL_ESTATE
            .whereEqualTo("status", "Active")
            .whereEqualTo("publishStatus", "published")
            .get()
            .addOnCompleteListener {
                allRealEstates.clear()
                loadingDialog.dismiss()
                if (it.isSuccessful) {
                    allRealEstates.addAll(it.result.toObjects(RealEstate::class.java))
                }
            }
    }

    /**
     * Filters allHorsesList synchronously, then looks up owners asynchronously, so the results
     * list fills in as each owner lookup completes.
     */
    private fun applyHorseFilteration(
        binding: SheetFiltrationHorsesBinding,
        dialog: BottomSheetDialog
    ) {
        val list = arrayListOf<Horse>()
        filteredHorsesDualList.clear()
        dialog.dismiss()
        val discipline = binding.spDiscipline.selectedItem.toString()
        val breed = binding.spBreed.selectedItem.toString()
        val color = binding.spColor.selectedItem.toString()
        val gender = binding.spGender.selectedItem.toString()
        val age = binding.spAge.selectedItem.toString()
        // Parses the seek bar label, so "30 Miles" becomes a radius of 30.0 and "0 Mile" becomes
        // 0.0.
        val radius = handleSelectedDistance(binding.tvRadius.text.toString())
        val minPrice = binding.etMinPrice.text.toString().trim().toDoubleOrNull() ?: 0.0
        val maxPrice = binding.etMaxPrice.text.toString().trim().toDoubleOrNull() ?: 0.0

        for (horse in allHorsesList) {
            // With no location picked the distance is 0.0, and a listing exactly at the picked
            // point also gives 0.0; both pass whatever the radius.
            val distance = selectedLocation?.let { Functions.distance(it, horse.location) } ?: 0.0
            // A max of 0.0, from an empty or unparseable field, leaves only a lower bound. With
            // min 500 and an empty max a 700 horse is kept, while with min 500 and max 600 it is
            // dropped. All on any spinner turns off that field's check.
            if ((distance == 0.0 || distance <= radius) &&
                (((maxPrice == 0.0 && horse.price.toDouble() in minPrice..Double.MAX_VALUE) ||
                        (horse.price.toDouble() in minPrice..maxPrice)) &&
                        (discipline == "All" || discipline == horse.discipline) &&
                        (breed == "All" || breed == horse.breed) &&
                        (color == "All" || color == horse.color) &&
                        (gender == "All" || gender == horse.gender) &&
                        (age == "All" || age == horse.age))
            ) {
                list.add(horse)
            }
        }

        // With no matches, an empty horse adapter is attached so that the results of an earlier
        // filter disappear.
        if (list.size == 0) {
            context.binding.tvNoData.visibility = View.VISIBLE
            setFilterAdapter()
            return
        } else {
            context.binding.tvNoData.visibility = View.GONE
            // One owner lookup is made per match. Results arrive in completion order rather than
            // in list order, and a match whose owner cannot be loaded is left out.
            for (e in list) {
                getUserInfo(e)
            }
        }
    }

    private fun applyRealEstateFilteration(
        binding: SheetFiltrationRealEstateBinding,
        dialog: BottomSheetDialog
    ) {
        val list = arrayListOf<RealEstate>()
        filteredRealEstateDualList.clear()
        dialog.dismiss()
        val radius = handleSelectedDistance(binding.tvRadius.text.toString())
        val type = binding.spPropertyType.selectedItem.toString()
        val size = binding.spPropertySize.selectedItem.toString()
        // Turns the size label into an inclusive acre range: "6 to 10 acres" gives 6.0..10.0, so a
        // 7.5-acre property matches and a 12-acre one does not.
        val sizes = getSizeRange(size)
        val minPropertySize = sizes.first
        val maxPropertySize = sizes.second
        val minPrice = binding.etMinPrice.text.toString().trim().toDoubleOrNull() ?: 0.0
        val maxPrice = binding.etMaxPrice.text.toString().trim().toDoubleOrNull() ?: 0.0

        for (realEstate in allRealEstates) {
            val distance =
                selectedLocation?.let { Functions.distance(it, realEstate.location) } ?: 0.0
            val price = realEstate.price.toDouble()
            // A (0, 0) size range means no size filter
            val sizeMatches = (minPropertySize.toInt() == 0 && maxPropertySize.toInt() == 0) ||
                    realEstate.propertySize.toDouble() in minPropertySize..maxPropertySize
            if ((distance == 0.0 || distance <= radius)
                && ((maxPrice == 0.0 && price in minPrice..Double.MAX_VALUE) || (price in minPrice..maxPrice))
                && ((type == "All" || type == realEstate.propertyType))
                && sizeMatches
                && (selectedFeatures.all { realEstate.features.contains(it) })
            ) {
                list.add(realEstate)
            }
        }

        if (list.size == 0) {
            context.binding.tvNoData.visibility = View.VISIBLE
            // Only notifies whatever adapter is already attached; filteredRealEstateDualList was
            // cleared above.
            context.binding.rvFiltration.adapter?.notifyDataSetChanged()
            return
        } else {
            context.binding.tvNoData.visibility = View.GONE
            // Shown here and dismissed by the getUserInfo callbacks, so the first owner lookup to
            // finish hides it.
            loadingDialog.show()
            // An empty adapter is attached right away. Each getUserInfo callback then replaces it
            // with a new adapter over the grown list.
            val adapter = RealEstateListingsAdapter(context, filteredRealEstateDualList, favoritesList)
            context.binding.rvFiltration.adapter = adapter
            for (e in list) {
                getUserInfo(e)
            }
        }
    }

    private fun applyServiceFilteration(
        binding: SheetFiltrationServicesBinding,
        dialog: BottomSheetDialog
    ) {
        val list = arrayListOf<Service>()
        filteredServicesDualList.clear()
        dialog.dismiss()

        val distance =
            handleSelectedDistance(binding.tvRadius.text.toString())
        val service = binding.spService.selectedItem.toString()
        // A hidden sub spinner means the current service has no subcategories, so the filter uses
        // All instead of a stale selection.
        val subCategory = if (binding.subCategory.visibility == View.VISIBLE) {
            binding.spSubCategory.selectedItem.toString()
        } else {
            "All"
        }
        val minPrice =
            binding.etMinPrice.text.toString().trim().toDoubleOrNull() ?: 0.0
        val maxPrice =
            binding.etMaxPrice.text.toString().trim().toDoubleOrNull() ?: 0.0

        for (s in allServices) {
            // Holds the distance from selectedLocation to the service, or 0.0 with no location. It
            // is compared against the parsed radius held in distance.
            val location = selectedLocation?.let { Functions.distance(it, s.location) } ?: 0.0
            // Price comes from pricePerHour when it is set, otherwise from studFee. A service
            // with neither (e.g. Veterinary Services) counts as 0.0, as unpriced goods do.
            val price = if (s.pricePerHour.isNotEmpty()) {
                s.pricePerHour.toDouble()
            } else {
                s.studFee.toDoubleOrNull() ?: 0.0
            }

            // The same radius and price rules as the horse filter, plus an exact match on service
            // name and subcategory unless either is All.
            if (
                (location == 0.0 || location <= distance) && ((maxPrice == 0.0 && price in minPrice..Double.MAX_VALUE) || (price in minPrice..maxPrice)) &&
                (((service == "All") || (service == s.serviceName)) && ((subCategory == "All") || (subCategory == s.subCategory)))
            ) {
                list.add(s)
            }
        }

        if (list.size == 0) {
            context.binding.tvNoData.visibility = View.VISIBLE
            context.binding.rvFiltration.adapter?.notifyDataSetChanged()
            return
        } else {
            context.binding.tvNoData.visibility = View.GONE
            loadingDialog.show()
            val adapter = ServiceListingsAdapter(context, filteredServicesDualList, favoritesList)
            context.binding.rvFiltration.adapter = adapter
            for (e in list) {
                getUserInfo(e)
            }
        }
    }

    private fun applyGoodsFilteration(
        binding: SheetFiltrationGoodsBinding,
        dialog: BottomSheetDialog
    ) {
        val list = arrayListOf<Goods>()
        filteredGoodsDualList.clear()
        dialog.dismiss()
        val distance =
            handleSelectedDistance(binding.tvRadius.text.toString())
        val category =
            binding.spCategory.selectedItem.toString()
        val subCategory = if (binding.subCategory.visibility == View.VISIBLE) {
            binding.spSubCategory.selectedItem.toString()
        } else {
            "All"
        }
        val condition =
            binding.spCondition.selectedItem.toString()
        val minPrice =
            binding.etMinPrice.text.toString().trim().toDoubleOrNull() ?: 0.0
        val maxPrice =
            binding.etMaxPrice.text.toString().trim().toDoubleOrNull() ?: 0.0

        for (g in allGoods) {
            // Goods store their position in geoPoints rather than location.
            val location = selectedLocation?.let { Functions.distance(it, g.geoPoints) } ?: 0.0
            // The radius is checked first, so price parsing and the remaining checks run only for
            // listings inside the radius.
            if (location == 0.0 || location <= distance) {
                // An empty or unparseable price counts as 0.0, so the listing matches only when
                // min is 0 or empty.
                val price = g.price.toDoubleOrNull() ?: 0.0
                if (
                    ((maxPrice == 0.0 && price in minPrice..Double.MAX_VALUE) || (price in minPrice..maxPrice)) &&
                    (((category == "All") || (category == g.category)) &&
                            ((subCategory == "All") || (subCategory == g.subCategory)) &&
                            ((condition == "All") || (condition == g.condition)))
                ) {
                    list.add(g)
                }
            }
        }

        if (list.size == 0) {
            context.binding.tvNoData.visibility = View.VISIBLE
            context.binding.rvFiltration.adapter?.notifyDataSetChanged()
            return
        } else {
            context.binding.tvNoData.visibility = View.GONE
            loadingDialog.show()
            val adapter = GoodsListingsAdapter(context, filteredGoodsDualList, favoritesList)
            context.binding.rvFiltration.adapter = adapter
            for (e in list) {
                getUserInfo(e)
            }
        }
    }

    /**
     * Rebuilds the horse adapter on every completion, success or failure, so the list grows one
     * owner at a time. No loading dialog is involved on this path.
     */
    private fun getUserInfo(horse: Horse) {
        FireRef.USERS
            .document(horse.userId)
            .get()
            .addOnCompleteListener {
                if (it.isSuccessful) {
                    val user = it.result.toObject(User::class.java)
                    if (user != null) {
                        filteredHorsesDualList.add(HorseDual(user, horse))
                    }
                }
                setFilterAdapter()
            }
    }

    /**
     * Pairs the service with its owner, then dismisses the loading dialog and attaches a new
     * adapter over the grown list. A failed lookup or a missing owner document skips the service.
     */
    private fun getUserInfo(s: Service) {
        FireRef.USERS
            .document(s.userId)
            .get()
            .addOnCompleteListener {
                if (it.isSuccessful) {
                    val user = it.result.toObject(User::class.java)
                    if (user != null) {
                        filteredServicesDualList.add(ServiceDual(s, user))
                    }
                }
                loadingDialog.dismiss()
                val adapter =
                    ServiceListingsAdapter(context, filteredServicesDualList, favoritesList)
                binding.rvFiltration.adapter = adapter
            }
    }

    /**
     * Works the same way as the service lookup, but for goods, pairing each goods listing with its
     * owner.
     */
    private fun getUserInfo(g: Goods) {
        FireRef.USERS
            .document(g.userId)
            .get()
            .addOnCompleteListener {
                if (it.isSuccessful) {
                    val user = it.result.toObject(User::class.java)
                    if (user != null) {
                        filteredGoodsDualList.add(GoodsDual(g, user))
                    }
                }
                loadingDialog.dismiss()
                val adapter = GoodsListingsAdapter(context, filteredGoodsDualList, favoritesList)
                binding.rvFiltration.adapter = adapter
            }
    }

    /**
     * Works the same way as the service lookup, but for real estate, pairing each property with
     * its owner.
     */
    private fun getUserInfo(r: RealEstate) {
        FireRef.USERS
            .document(r.userId)
            .get()
            .addOnCompleteListener {
                if (it.isSuccessful) {
                    val user = it.result.toObject(User::class.java)
                    if (user != null) {
                        filteredRealEstateDualList.add(RealEstateDual(r, user))
                    }
                }
                loadingDialog.dismiss()
                val adapter = RealEstateListingsAdapter(context, filteredRealEstateDualList, favoritesList)
                binding.rvFiltration.adapter = adapter
            }
    }

    /**
     * Builds a new horse adapter over the current filteredHorsesDualList. It is called both for
     * the empty result and after each owner lookup.
     */
    private fun setFilterAdapter() {
        val adapter = HorseListingsAdapter(context, filteredHorsesDualList, favoritesList)
        binding.rvFiltration.adapter = adapter
    }

    /**
     * Handles the location chosen in LocationActivity. Both lat and lng must be non-empty, and
     * then Geocoder turns them into a "locality,country" label on the open sheet. selectedLocation
     * changes only when the geocoder returns an address; if it returns none or throws, the
     * previous location is kept.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 4 && data != null) {
            // Whenever data is non-null, the lat extra must be present, and lng must be present
            // too when lat is non-empty.
            val lat = data.getStringExtra("lat")!!
            if (lat.isNotEmpty()) {
                val lng = data.getStringExtra("lng")!!
                if (lng.isNotEmpty()) {
                    try {
                        val geocoder = Geocoder(context, Locale.getDefault())
                        val addresses = geocoder.getFromLocation(lat.toDouble(), lng.toDouble(), 1)
                        if (!addresses.isNullOrEmpty()) {
                            val locality = addresses[0]?.locality
                            val country = addresses[0]?.countryName
                            // Uses the same catName mapping as showDialog, so the binding written
                            // here is the one that was inflated.
                            when (catName) {
                                "Services" -> sBinding.tvSelect.text = "$locality,${country}"
                                "Goods" -> gBinding.tvSelect.text = "$locality,${country}"
                                "Horses" -> hBinding.tvSelect.text = "$locality,${country}"
                                else -> rsBinding.tvSelect.text = "$locality,${country}"
                            }
                            // Set only after the label is written, so the filters use this point
                            // from the next Apply onward.
                            selectedLocation = GeoPoint(lat.toDouble(), lng.toDouble())
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    fun getSubcategories(category: String): Array<String> {
        // Keys must match the category names that make the subcategory spinner visible in
        // showGoodsFilterDialog; the add and edit goods forms use the same names.
        return GoodsFragment.getSubCategories(resources, category)
    }

    /**
     * Turns a seek bar label back into a number: "30 Miles" gives 30.0, "10 Mile" gives 10.0, and
     * any text without either unit gives 0.0.
     */
    private fun handleSelectedDistance(selectedDistance: String): Double {
        return when {
            // "Miles" must be checked before "Mile", because "Mile" is contained in "Miles".
            // Checked the other way round, "30 Miles" would become "30 s", fail to parse and give
            // 0.0.
            selectedDistance.contains("Miles") -> {
                val number = selectedDistance.replace("Miles", "").trim().toDoubleOrNull()
                number ?: 0.0
            }
            selectedDistance.contains("Mile") -> {
                val number = selectedDistance.replace("Mile", "").trim().toDoubleOrNull()
                number ?: 0.0
            }
            else -> 0.0
        }
    }

    /**
     * Maps a size spinner label to an inclusive acre range, so 100 acres matches both "51 to 100
     * acres" and "Over 100 acres". Any label not listed gives (0, 0), which
     * applyRealEstateFilteration reads as no size filter.
     */
    private fun getSizeRange(selectedOption: String): Pair<Double, Double> {
        return when (selectedOption) {
            "Over 100 acres" -> Pair(100.0, Double.MAX_VALUE)
            "11 to 20 acres" -> Pair(11.0, 20.0)
            "6 to 10 acres" -> Pair(6.0, 10.0)
            "1 to 5 acres" -> Pair(1.0, 5.0)
            "51 to 100 acres" -> Pair(51.0, 100.0)
            "21 to 50 acres" -> Pair(21.0, 50.0)
            "Less than 1 acre" -> Pair(0.0, 1.0)
            else -> Pair(0.0, 0.0)
        }
    }
}
