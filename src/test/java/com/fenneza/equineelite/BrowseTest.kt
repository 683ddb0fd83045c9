/*
 * Seeds sellers and listings of all four kinds in Berlin and Munich straight into the FireRef
 * collections. It then drives Home, search, a service-category list and the filter screen to check
 * which rows show and which detail screen each opens. The signed-in profile is in Berlin, so the
 * Berlin listing of each kind is the nearby one. rows lays a list out at a fixed large size so its
 * rows are bound and readable, and opens taps a row and returns the intent it started, which dual
 * turns back into the listing. The filter tests call filterScreen, then optionally pickLocation,
 * then apply.
 */
package com.fenneza.equineelite

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenneza.equineelite.activities.main.FiltrationActivity
import com.fenneza.equineelite.activities.main.GoodsDetailActivity
import com.fenneza.equineelite.activities.main.HomeActivity
import com.fenneza.equineelite.activities.main.HorseDetailActivity
import com.fenneza.equineelite.activities.main.LocationActivity
import com.fenneza.equineelite.activities.main.MoreServiceCategoriesActivity
import com.fenneza.equineelite.activities.main.RealEstateDetailsActivity
import com.fenneza.equineelite.activities.main.SearchActivity
import com.fenneza.equineelite.activities.main.ServiceDetailActivity
import com.fenneza.equineelite.activities.startUp.SplashActivity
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
import com.google.firebase.firestore.GeoPoint
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.Calendar
import java.util.Date

/** B1-B3: the home feed, search and the filter screen, over listings of all four kinds in Berlin and Munich. */
class BrowseTest : AppTest() {
    /**
     * The viewer's profile is in Berlin, Potsdam is the place picked in the filter tests, and
     * Munich holds the second listing of each kind.
     */
    private val berlin = GeoPoint(52.52, 13.405)
    private val potsdam = GeoPoint(52.39, 13.065)
    private val munich = GeoPoint(48.137, 11.575)

    /**
     * The name is stored both split and joined; rows that show the seller show the joined full
     * name.
     */
    private fun seller(uid: String, first: String, last: String) =
        FireRef.USERS.document(uid).set(User(firstName = first, lastName = last, name = "$first $last", username = uid, uid = uid))

    /**
     * The defaults give a horse that shows: "Active", "published" and expiring at
     * Functions.expiryDate. Tests override one of these to hide it. Its price of 5000 lies inside
     * the horse filter range.
     */
    private fun horse(id: String, name: String, at: GeoPoint, seller: String, status: String = "Active",
                      publish: String = "published", expires: Date = Functions.expiryDate) =
        FireRef.HORSES.document(id).set(Horse(id = id, horseName = name, discipline = "Dressage", breed = "Arabian",
            color = "Bay", gender = "Mare", age = "4 years", price = "5000", location = at, userId = seller,
            status = status, publishStatus = publish, expireDate = expires))

    /**
     * Priced 800 and in condition "New", which the goods filter tests rely on.
     */
    private fun goods(id: String, city: String, at: GeoPoint, seller: String) =
        FireRef.GOODS.document(id).set(Goods(id = id, itemTitle = "Western Saddle", category = "Saddles",
            subCategory = "Western Saddles", condition = "New",
            price = "800", geoPoints = at, city = city, country = "Germany", userId = seller))

    /**
     * Priced 40 per hour, inside the 30 to 50 range the services filter uses.
     */
    private fun service(id: String, city: String, at: GeoPoint, seller: String) =
        FireRef.SERVICES.document(id).set(Service(id = id, serviceName = "Riding Lessons", pricePerHour = "40",
            location = at, city = city, country = "Germany", userId = seller))

    /**
     * A size of 12 falls in "11 to 20 acres", and the price of 900000 lies within 800000 to
     * 1000000.
     */
    private fun realEstate(id: String, city: String, at: GeoPoint, seller: String) =
        FireRef.REAL_ESTATE.document(id).set(RealEstate(id = id, propertyType = "Horse Farm", propertySize = "12",
            price = "900000", location = at, city = city, country = "Germany", userId = seller))

    /** One listing of each kind in Berlin by Sam, one in Munich by Max. */
    private fun listings() {
        seller("sam", "Sam", "Stable"); seller("max", "Max", "Muller")
        horse("h-berlin", "Berlin Bay", berlin, "sam"); horse("h-munich", "Munich Bay", munich, "max")
        goods("g-berlin", "Berlin", berlin, "sam"); goods("g-munich", "Munich", munich, "max")
        service("s-berlin", "Berlin", berlin, "sam"); service("s-munich", "Munich", munich, "max")
        realEstate("r-berlin", "Berlin", berlin, "sam"); realEstate("r-munich", "Munich", munich, "max")
        // Lets the writes finish before any screen reads them.
        idle()
    }

    /** From the launcher to Home, signed in with a profile in Berlin; [before] runs with it before the launch. */
    private fun home(before: (User) -> Unit = {}): HomeActivity {
        // Signs in first and passes the user to [before], so seed data can use the viewer's uid.
        before(signInWithProfile("+4915123456789", "anna", berlin))
        idle()
        // idle(1500) lets the splash screen start the next screen, which must be Home.
        return next(start(SplashActivity::class.java).also { idle(1500) }) as HomeActivity
    }

    /** The rows [rv] shows, laid out on a phone-sized screen. */
    private fun rows(rv: RecyclerView): List<View> {
        // An exact size of 1080 by 6000 px, so the list lays out rows for every result these tests
        // expect; childCount then counts the bound rows.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 6000)
        return (0 until rv.childCount).map { rv.getChildAt(it) }
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun View.click() = performClick().also { idle() }

    private fun feed(home: Activity) = rows(home.findViewById(R.id.rv_listing_near_me))

    /**
     * Finds the category tab by its shown name and taps the name view itself.
     */
    private fun tab(home: Activity, name: String) =
        rows(home.findViewById(R.id.rv_category)).first { it.text(R.id.tv_category_name) == name }
            .findViewById<View>(R.id.tv_category_name).click()

    /** Taps [row], checks it started [screen] and gives the intent. */
    private fun opens(from: Activity, row: View, screen: Class<*>): Intent {
        // The touch lands on the card, or passes through it to the row when only the row listens.
        (row.findViewById<View>(R.id.cardView).takeIf { it.hasOnClickListeners() } ?: row).click()
        // The started intent must name [screen].
        return startedBy(from).also { assertEquals(screen.name, it.component!!.className) }
    }

    /** The row of the kind whose layout has view [id]. */
    private fun List<View>.having(id: Int) = first { it.findViewById<View>(id) != null }

    /**
     * The detail intent carries the listing as JSON under SEND_DATA, and parsing it with the dual
     * class gives back the listing the row sent.
     */
    private fun <T> Intent.dual(cls: Class<T>): T = Gson().fromJson(getStringExtra(Functions.SEND_DATA), cls)

    /**
     * Reads the stored status after idling on the fetch, to see what Home wrote back.
     */
    private fun status(id: String) = FireRef.HORSES.document(id).get().also { idle() }.result.getString("status")

    /** B1: near me lists each kind's Berlin listing, marks favourites, and each row opens its detail screen. */
    @Test
    fun homeFeedShowsNearbyListingsOfEachKindAndOpensTheirDetails() {
        listings()
        val home = home { me ->
            FireRef.FAVORITES.document(me.uid).collection("favorites").document("f1").set(Favorites("f1", "h-berlin", "horse"))
        }

        // Only the Berlin horse is near the Berlin viewer, so the feed holds one row.
        val horse = feed(home).single()
        assertEquals("Berlin Bay", horse.text(R.id.tv_name))
        // The bookmark is filled because a favourite was seeded for h-berlin before the launch.
        assertEquals(R.drawable.ic_bookmark_filled, shadowOf(horse.findViewById<ImageView>(R.id.iv_save_ic).drawable).createdFromResId)
        assertEquals("h-berlin", opens(home, horse, HorseDetailActivity::class.java).dual(HorseDual::class.java).horse.id)

        tab(home, "Goods")
        val goods = feed(home).single()
        // No favourite was seeded for goods, so the outline icon shows.
        assertEquals(R.drawable.ic_bookmark, shadowOf(goods.findViewById<ImageView>(R.id.iv_save_ic).drawable).createdFromResId)
        assertEquals("g-berlin", opens(home, goods, GoodsDetailActivity::class.java).dual(GoodsDual::class.java).goods.id)

        tab(home, "Services")
        assertEquals("s-berlin", opens(home, feed(home).single(), ServiceDetailActivity::class.java).dual(ServiceDual::class.java).service.id)

        tab(home, "Real Estate")
        assertEquals("r-berlin", opens(home, feed(home).single(), RealEstateDetailsActivity::class.java)
            .dual(RealEstateDual::class.java).realEstate.id)
    }

    /** B1: a service category's rows, the horses filed under it, open the tapped horse's detail screen. */
    @Test
    fun serviceCategoryRowOpensTheTappedHorse() {
        listings()
        // The category name is sent as JSON; "Horses" makes this list show horses.
        val screen = start(MoreServiceCategoriesActivity::class.java,
            Intent(app, MoreServiceCategoriesActivity::class.java).putExtra(Functions.SEND_DATA, Gson().toJson("Horses")))
        // Takes the row that shows the Munich seller's full name. It opens the Munich horse, so
        // this list is not limited to nearby listings.
        val row = rows(screen.findViewById(R.id.rv_service_category)).first { it.text(R.id.tv_name) == "Max Muller" }
        assertEquals("h-munich", opens(screen, row, HorseDetailActivity::class.java).dual(HorseDual::class.java).horse.id)
    }

    /** B1: a reload Home starts while its first load's owner lookups are pending lists each listing once; a horse changed elsewhere reloads Home only while horses are shown. */
    @Test
    fun homeReloadsListEachListingOnceInTheCategoryShown() {
        listings()
        signInWithProfile("+4915123456789", "anna", berlin)
        // Set before Home is created, so a horse reload is pending while the first load is still
        // looking up owners; the Berlin horse must still show only once.
        Const.updateHorses = true
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup()
        idle()
        assertEquals(listOf("Berlin Bay"), feed(home.get()).map { it.text(R.id.tv_name) })

        tab(home.get(), "Goods")
        // Set again while Goods is shown. After the resume the feed must stay on goods.
        Const.updateHorses = true
        home.pause().resume()
        idle()
        assertEquals(listOf("Western Saddle"), feed(home.get()).map { it.findViewById<TextView>(R.id.tv_item_name)?.text?.toString() })
    }

    /** B1: "All" adds far listings, nearest first; expired ones are written back "Expired"; sold and unpublished ones never show. */
    @Test
    fun allAddsFarListingsWhileExpiredSoldAndUnpublishedStayHidden() {
        listings()
        // One day back, so this horse's expiry has passed.
        val yesterday = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -1) }.time
        horse("h-old", "Old Bay", berlin, "sam", expires = yesterday)
        horse("h-sold", "Sold Bay", berlin, "sam", status = "Sold")
        horse("h-draft", "Draft Bay", berlin, "sam", publish = "draft")
        idle()
        val home = home()
        assertEquals(listOf("Berlin Bay"), feed(home).map { it.text(R.id.tv_name) })
        // Loading Home wrote the expired horse back as "Expired", even though it never showed.
        assertEquals("Expired", status("h-old"))

        home.findViewById<View>(R.id.ivSort).click()
        // The "All" option of the sort dialog widens the feed beyond nearby listings.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvAll).click()
        assertEquals("All Listings", home.findViewById<TextView>(R.id.textView).text.toString())
        // Berlin comes before Munich, nearest first from the Berlin viewer; the sold, draft and
        // expired horses stay out.
        assertEquals(listOf("Berlin Bay", "Munich Bay"), feed(home).map { it.text(R.id.tv_name) })
    }

    /** B1: a service of kind "Other" shows its sub-category in the feed. */
    @Test
    fun otherServiceRowShowsItsSubCategory() {
        seller("sam", "Sam", "Stable")
        FireRef.SERVICES.document("s-other").set(Service(id = "s-other", serviceName = "Other", subCategory = "Seeking",
            pricePerHour = "60", location = berlin, userId = "sam"))
        idle()
        val home = home()
        tab(home, "Services")
        // For a service named "Other", the row shows its subCategory.
        assertEquals("Seeking", feed(home).single().text(R.id.tv_sub_category))
    }

    /** B2: free text finds listings of all four kinds, and a goods row opens the goods detail screen with its goods. */
    @Test
    fun searchFindsTextInAllFourKindsAndOpensTheDetailScreens() {
        listings()
        val home = home()
        home.findViewById<View>(R.id.iv_search).click()
        val search = next(home) as SearchActivity
        val list = search.findViewById<RecyclerView>(R.id.rv_filtration)
        // Eight rows with no text typed: two listings of each of the four kinds.
        assertEquals(8, rows(list).size)

        search.findViewById<EditText>(R.id.et_search).setText("berlin")
        val found = rows(list)
        // Three rows match "berlin": a horse, a goods and a real estate row, each picked below by
        // a view that only its kind's layout has.
        assertEquals(3, found.size)
        assertEquals("h-berlin", opens(search, found.having(R.id.tv_highlight), HorseDetailActivity::class.java)
            .dual(HorseDual::class.java).horse.id)
        // The goods intent is started to check that the detail screen shows the listing it was
        // sent.
        val goodsDetail = start(GoodsDetailActivity::class.java,
            opens(search, found.having(R.id.tv_item_name), GoodsDetailActivity::class.java))
        assertEquals("Western Saddle", goodsDetail.findViewById<TextView>(R.id.tv_item_title).text.toString())
        assertEquals("r-berlin", opens(search, found.having(R.id.tv_property_type), RealEstateDetailsActivity::class.java)
            .dual(RealEstateDual::class.java).realEstate.id)

        search.findViewById<EditText>(R.id.et_search).setText("sam")
        // The seller's id matches only the service row.
        val service = rows(list).single()
        assertEquals("Riding Lessons", service.text(R.id.tv_service_name))
        assertEquals("s-berlin", opens(search, service, ServiceDetailActivity::class.java).dual(ServiceDual::class.java).service.id)

        search.findViewById<EditText>(R.id.et_search).setText("zebra")
        // No listing matches, so no rows are laid out.
        assertEquals(0, rows(list).size)
    }

    /** Opens the filter screen of Home's [tab]; gives it with its bottom sheet. */
    private fun filterScreen(home: Activity, tab: String): Pair<Activity, Dialog> {
        tab(home, tab)
        home.findViewById<View>(R.id.cv_filter).click()
        // next gives the filter screen; its bottom sheet is the latest dialog and is open on
        // arrival.
        val screen = next(home)
        assertEquals(FiltrationActivity::class.java, screen.javaClass)
        return screen to ShadowDialog.getLatestDialog()
    }

    /** Taps "Select location": the permission check, then LocationActivity (request 4) on a device at [place]. */
    private fun pickLocation(screen: Activity, sheet: Dialog, place: GeoPoint) {
        // Grants the permission and sets a last known fix at [place], so the tap can go on to the
        // picker.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.GPS_PROVIDER,
            Location(LocationManager.GPS_PROVIDER).apply { latitude = place.latitude; longitude = place.longitude; time = 1 })
        sheet.findViewById<View>(R.id.tv_select).click()
        // The tap must start LocationActivity for result with request code 4.
        val request = shadowOf(screen).nextStartedActivityForResult
        assertEquals(LocationActivity::class.java.name, request.intent.component!!.className)
        assertEquals(4, request.requestCode)
        // The picker is only created, never started or shown; the result code and intent it has
        // set by then are handed back to the filter screen.
        val picker = shadowOf(Robolectric.buildActivity(LocationActivity::class.java, request.intent).create().get())
        shadowOf(screen).receiveResult(request.intent, picker.resultCode, picker.resultIntent)
        idle()
    }

    private fun Dialog.choose(spinner: Int, value: String) = findViewById<Spinner>(spinner).run {
        // Selects by item text; if no item matches, first() throws.
        setSelection((0 until count).first { getItemAtPosition(it) == value })
    }

    /** Sets the radius and price range and applies the sheet; gives the result rows. */
    private fun apply(screen: Activity, sheet: Dialog, progress: Int, min: String, max: String): List<View> {
        // This is the SeekBar's progress, not miles; the label is checked after applying.
        sheet.findViewById<SeekBar>(R.id.seekBarRadius).progress = progress
        sheet.findViewById<EditText>(R.id.etMinPrice).setText(min)
        sheet.findViewById<EditText>(R.id.etMaxPrice).setText(max)
        sheet.findViewById<View>(R.id.btn_apply).click()
        // The results are read from the filter screen's list, not from the sheet.
        return rows(screen.findViewById(R.id.rv_filtration))
    }

    /** B3: for each category, a place picked near Berlin, a 50-mile radius, a price range and attributes give the Berlin listing only. */
    @Test
    fun filterByPlaceRadiusPriceAndAttributesInEachCategory() {
        listings()
        val home = home()
        for ((category, price, expect) in listOf(Triple("Horses", "4000" to "6000", "Berlin Bay"),
            Triple("Goods", "500" to "1000", "Western Saddle"), Triple("Services", "30" to "50", "Riding Lessons"),
            Triple("Real Estate", "800000" to "1000000", "Horse Farm"))) {
            val (screen, sheet) = filterScreen(home, category)
            // The screen title names the category.
            assertEquals(category, screen.findViewById<TextView>(R.id.textView2).text.toString())
            pickLocation(screen, sheet, potsdam)
            // The picked place shows as city and country, joined by a comma with no space.
            assertEquals("Potsdam,Germany", sheet.findViewById<TextView>(R.id.tv_select).text.toString())
            when (category) {
                "Horses" -> { sheet.choose(R.id.sp_breed, "Arabian"); sheet.choose(R.id.sp_gender, "Mare") }
                "Goods" -> sheet.choose(R.id.sp_condition, "New")
                "Services" -> sheet.choose(R.id.sp_service, "Riding Lessons")
                else -> { sheet.choose(R.id.sp_property_type, "Horse Farm"); sheet.choose(R.id.sp_property_size, "11 to 20 acres") }
            }
            // The test expects progress 5 to read as "50 Miles", with the Berlin listing kept and
            // the Munich one left out.
            val found = apply(screen, sheet, 5, price.first, price.second)
            assertEquals("50 Miles", sheet.findViewById<TextView>(R.id.tv_radius).text.toString())
            val title = mapOf("Horses" to R.id.tv_name, "Goods" to R.id.tv_item_name, "Services" to R.id.tv_service_name)
                .getOrDefault(category, R.id.tv_property_type)
            // The category is the assertion message, so a failure names the iteration that failed.
            assertEquals(category, listOf(expect), found.map { it.text(title) })
            assertEquals(View.GONE, screen.findViewById<View>(R.id.tv_no_data).visibility)
        }
    }

    /** B3: a price range of one price, or a minimum alone, is applied; when nothing matches, "no data" shows and the earlier results are gone. */
    @Test
    fun filterWithNothingMatchingShowsNoData() {
        listings()
        val (screen, sheet) = filterScreen(home(), "Goods")
        // With no place picked and a range of exactly 800, both goods listings, each priced 800,
        // match; both ends of the range are inclusive.
        assertEquals(2, apply(screen, sheet, 10, "800", "800").size)

        // The filter icon reopens the sheet on the results screen.
        screen.findViewById<View>(R.id.iv_filter).click()
        val again = ShadowDialog.getLatestDialog()
        again.choose(R.id.sp_condition, "Used")
        again.findViewById<EditText>(R.id.etMinPrice).setText("800")
        again.findViewById<View>(R.id.btn_apply).click()
        // idle(100) lets the filter run. No children plus a visible no-data label show that the
        // earlier two rows were removed.
        idle(100)
        assertEquals(0, screen.findViewById<RecyclerView>(R.id.rv_filtration).childCount)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.tv_no_data).visibility)
    }

    /** B3: a service with no price, as veterinary services are listed, is found by its kind. */
    @Test
    fun filterFindsAServiceWithNoPrice() {
        seller("vet", "Vera", "Vet")
        // No price fields are set on this service.
        FireRef.SERVICES.document("s-vet").set(Service(id = "s-vet", serviceName = "Veterinary Services", location = berlin, userId = "vet"))
        idle()
        val (screen, sheet) = filterScreen(home(), "Services")
        sheet.choose(R.id.sp_service, "Veterinary Services")
        // Empty minimum and maximum fields set no price bound, so the service without a price is
        // found.
        assertEquals(listOf("Veterinary Services"), apply(screen, sheet, 10, "", "").map { it.text(R.id.tv_service_name) })
    }

    /** B3: without the location permission no picker opens and the place stays unset. */
    @Test
    fun deniedLocationPermissionOpensNoPicker() {
        listings()
        val (screen, sheet) = filterScreen(home(), "Horses")
        // Tapped without the permission granted.
        sheet.findViewById<View>(R.id.tv_select).click()
        // Drains every activity started for result; none of them may be LocationActivity.
        assertNull(generateSequence { shadowOf(screen).nextStartedActivityForResult }
            .firstOrNull { it.intent.component!!.className == LocationActivity::class.java.name })
        assertEquals("", sheet.findViewById<TextView>(R.id.tv_select).text.toString())
        // A toast explains the refusal.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("If you reject permission"))
    }
}
