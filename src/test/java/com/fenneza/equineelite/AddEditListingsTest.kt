/*
 * Drives the add, view, edit and delete flows for the four listing kinds (horse, goods, service
 * and real estate) through the app's screens, and checks what lands in the collections named by
 * FireRef. Each picked file holds its own name as its text, so reading back the file at a stored
 * URL shows which pick was stored and in what order. For the add flows, addScreen signs in and
 * reaches the add screen, form selects a tab and finds its page, and addPhoto or galleryPick
 * answer the picker with a result. The detail, edit and delete tests instead seed one listing of
 * each kind with listings and open each detail screen from an intent that carries the listing as
 * JSON.
 */
package com.fenneza.equineelite

import android.app.Activity
import android.app.Activity.RESULT_OK
import android.content.DialogInterface
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.fenneza.equineelite.activities.main.GoodsDetailActivity
import com.fenneza.equineelite.activities.main.HorseDetailActivity
import com.fenneza.equineelite.activities.main.PreviewImagesActivity
import com.fenneza.equineelite.activities.main.RealEstateDetailsActivity
import com.fenneza.equineelite.activities.main.ServiceDetailActivity
import com.fenneza.equineelite.models.Goods
import com.fenneza.equineelite.models.GoodsDual
import com.fenneza.equineelite.models.HorseDual
import com.fenneza.equineelite.models.RealEstate
import com.fenneza.equineelite.models.RealEstateDual
import com.fenneza.equineelite.models.ServiceDual
import com.fenneza.equineelite.models.User
import com.google.android.exoplayer2.ui.PlayerView
import com.google.firebase.firestore.GeoPoint
import com.google.gson.Gson
import androidx.recyclerview.widget.RecyclerView
import com.fenneza.equineelite.activities.main.AddNewListingActivity
import com.fenneza.equineelite.activities.main.HomeActivity
import com.fenneza.equineelite.activities.startUp.SplashActivity
import com.fenneza.equineelite.models.Horse
import com.fenneza.equineelite.models.Service
import com.fenneza.equineelite.models.UploadImg
import com.fenneza.equineelite.utils.Const
import com.fenneza.equineelite.utils.FireRef
import com.google.android.material.tabs.TabLayout
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.DocumentSnapshot
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource
import org.robolectric.shadows.ShadowToast
import java.io.File

/** L1-L4: add, view, edit and delete a listing of each kind. */
class AddEditListingsTest : AppTest() {
    /** A file the gallery hands back. */
    private fun media(name: String): Uri = Uri.fromFile(File(app.filesDir, name).apply { writeText(name) })

    /**
     * Every document in the collection, from one fetch; the tests call single() on it to prove
     * exactly one document was written, or isEmpty() to prove none was.
     */
    private fun CollectionReference.all(): List<DocumentSnapshot> = get().done().documents

    /**
     * Idles after the click so any work the click posts has run before the next step or assertion
     * reads the outcome.
     */
    private fun View.click(id: Int) = findViewById<View>(id).performClick().also { idle() }

    /**
     * Sets the text without idling; only the later click on a form button idles.
     */
    private fun View.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    /** Taps [source] (gallery or camera) in the picker dialog that is up, and answers the pick with [uri]. */
    private fun galleryPick(screen: Activity, uri: Uri, source: Int = R.id.tv_gallery) {
        // The picker is taken as the most recent dialog, so this must run right after the tap that
        // opened it.
        ShadowDialog.getLatestDialog().findViewById<View>(source).performClick()
        idle()
        // Tapping the source starts an activity for result; that intent is answered with RESULT_OK
        // and [uri] as its data, which the screen takes as the picked file. The camera source gets
        // the same answer, so a camera pick also yields [uri].
        shadowOf(screen).receiveResult(shadowOf(screen).nextStartedActivityForResult.intent, RESULT_OK, Intent().setData(uri))
        // Idling again lets the follow-up work of the result finish before the next pick reads the
        // grid again.
        idle()
    }

    /** Fills the service form's Stallion Alley fields, in Potsdam. */
    private fun View.fillStallion() = mapOf(R.id.et_stud_fee to "800", R.id.et_registration to "AQHA 1", R.id.et_height to "16",
        R.id.et_weight to "550", R.id.et_genetic_diseases to "None", R.id.et_desc to "Champion", R.id.et_country to "Germany",
        R.id.et_state to "Brandenburg", R.id.et_city to "Potsdam").forEach { (id, text) -> type(id, text) }

    /** Taps the "add" tile of the form's image grid and picks [uri] from [source]. */
    private fun addPhoto(screen: Activity, form: View, uri: Uri, source: Int = R.id.tv_gallery) {
        // Child 0 of the image grid is taken to be the add tile, and picked photos follow it at
        // children 1, 2 and so on, as the goods flow below relies on.
        form.findViewById<RecyclerView>(R.id.rv_images).getChildAt(0).findViewById<View>(R.id.cv_add_img).performClick()
        idle()
        galleryPick(screen, uri, source)
    }

    /** Signed in, paid, from the launcher to Home and its add button. */
    private fun addScreen(): AddNewListingActivity {
        // The sign-in comes before the launch, so the splash screen can lead on to Home, which the
        // cast below checks.
        signInWithProfile("+4915123456789", "anna")
        // Cleared before the launch so that Home's add button is expected to reach
        // AddNewListingActivity, which the cast on return checks.
        Const.subExpired = false
        // idle(1500) waits for the splash screen to start the next screen, and next takes that
        // screen, which must be Home.
        val home = next(start(SplashActivity::class.java).also { idle(1500) }) as HomeActivity
        home.findViewById<View>(R.id.fab_add).performClick()
        return next(home) as AddNewListingActivity
    }

    /** Selects tab [tab] and gives the form it shows. */
    private fun form(screen: AddNewListingActivity, tab: Int): View {
        // Tabs 0 to 3 are horse, goods, service and real estate, as the tests use them. getTabAt
        // gives null for an index past the last tab, so the !! fails at once there.
        screen.findViewById<TabLayout>(R.id.tabLayout).getTabAt(tab)!!.select()
        idle()
        // All four forms are fragments with views attached at the same time, so the shown form is
        // found by its position. A page counts when it has a width and its left edge lies in [0,
        // width), which is where the pager shows it. A neighbouring page has a left edge equal to
        // its width, or a negative one.
        return screen.supportFragmentManager.fragments.map(Fragment::requireView)
            .first { it.isShown && it.width > 0 && it.left >= 0 && it.left < it.width }
    }

    /** L1: one listing of each kind, with photos (gallery or camera) and a video, uploaded and published to its collection; then Home. */
    @Test
    fun addListingOfEachKind() {
        // Signs in and reaches the add screen; the four forms below are filled on this same screen
        // in turn.
        val screen = addScreen()
        val horse = form(screen, 0)
        // The first photo comes from the gallery and the second from the camera source; both are
        // stored as plain photos, as the type list below shows.
        addPhoto(screen, horse, media("h1.jpg"))
        addPhoto(screen, horse, media("h2.jpg"), R.id.tv_camera)
        // The video tile opens the same source dialog, which is answered from the gallery.
        horse.click(R.id.cv_video)
        galleryPick(screen, media("h.mp4"))
        mapOf(R.id.et_horse_name to "Blaze", R.id.et_height to "16", R.id.et_weight to "500", R.id.et_price to "9000",
            R.id.et_headline to "Calm gelding", R.id.et_desc to "Ten years", R.id.et_country to "Germany",
            R.id.et_state to "Berlin", R.id.et_city to "Berlin").forEach { (id, text) -> horse.type(id, text) }
        // Publish uploads the three picks and writes the horse; the click idles until that work
        // has run.
        horse.click(R.id.btn_publish)
        val horseDoc = FireRef.HORSES.all().single().toObject(Horse::class.java)!!
        // The price is kept as the typed string. The latitude 52.52 is the point GeoPoint(52.52,
        // 13.405) that listings() below uses for Berlin, so the place typed on the form was turned
        // into that point.
        assertEquals(listOf("Blaze", "9000", 52.52), listOf(horseDoc.horseName, horseDoc.price, horseDoc.location.latitude))
        // Photos carry the type "" and the video carries "video", in pick order: gallery photo,
        // camera photo, then video.
        assertEquals(listOf("", "", "video"), horseDoc.imagesList.map(UploadImg::type))
        // What Storage holds at each stored URL.
        assertEquals(listOf("h1.jpg", "h2.jpg", "h.mp4"), horseDoc.imagesList.map { File(Uri.parse(it.url).path!!).readText() })
        // A dialog is still showing right after publishing; Home has been started from this screen
        // only after idle(1000).
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        idle(1000)
        assertEquals(HomeActivity::class.java.name, startedBy(screen).component?.className)

        // The same add screen is used again for the next kind, after it has started Home.
        val goods = form(screen, 1)
        // Three gallery picks fill grid children 1 to 3, behind the add tile.
        listOf("g.jpg", "g2.jpg", "g3.jpg").forEach { addPhoto(screen, goods, media(it)) }
        // The first photo is picked as cover, then the second is deleted: the cover stays.
        goods.findViewById<RecyclerView>(R.id.rv_images).run { getChildAt(1).click(R.id.cv_add_img); getChildAt(2).click(R.id.iv_delete_img) }
        mapOf(R.id.etItemTitle to "Saddle", R.id.et_price_per_hour to "300", R.id.et_desc to "Used", R.id.et_country to "Germany",
            R.id.et_state to "Bavaria", R.id.et_city to "Munich").forEach { (id, text) -> goods.type(id, text) }
        goods.click(R.id.btn_add)
        val goodsDoc = FireRef.GOODS.all().single().toObject(Goods::class.java)!!
        assertEquals("Saddle", goodsDoc.itemTitle)
        // Trace: g, g2 and g3 sit at children 1 to 3. Tapping the tile of child 1 marks g.jpg as
        // the cover, and deleting child 2 removes g2.jpg. So g.jpg is stored as the cover and
        // g3.jpg is stored without the flag, in that order.
        assertEquals(listOf("g.jpg" to true, "g3.jpg" to false), goodsDoc.imagesList.map { File(Uri.parse(it.url).path!!).readText() to it.isSelected })

        val service = form(screen, 2)
        addPhoto(screen, service, media("s.jpg"))
        service.click(R.id.cv_video)
        galleryPick(screen, media("s.mp4"))
        // The pedigree section has its own add tile inside the view with id pedigree. Its pick is
        // answered at once, with no source tapped in a dialog.
        service.findViewById<View>(R.id.pedigree).click(R.id.cv_add_img)
        shadowOf(screen).receiveResult(shadowOf(screen).nextStartedActivityForResult.intent, RESULT_OK, Intent().setData(media("p.jpg")))
        idle()
        // fillStallion types no service name; the stored "Stallion Alley" comes from the service
        // the form has selected as it stands.
        service.fillStallion()
        service.click(R.id.btn_publish)
        val serviceDoc = FireRef.SERVICES.all().single().toObject(Service::class.java)!!
        assertEquals(listOf("Stallion Alley", "800"), listOf(serviceDoc.serviceName, serviceDoc.studFee))
        // The photo comes first, then the video; the pedigree photo is kept apart, in
        // pedigreeList.
        assertEquals(listOf("", "video"), serviceDoc.imagesList.map(UploadImg::type))
        assertEquals(1, serviceDoc.pedigreeList.size)

        val realEstate = form(screen, 3)
        addPhoto(screen, realEstate, media("r.jpg"))
        mapOf(R.id.etPropertySize to "20 acres", R.id.etPrice to "500000", R.id.etDeed to "None", R.id.et_country to "Germany",
            R.id.et_state to "Berlin", R.id.et_city to "Berlin").forEach { (id, text) -> realEstate.type(id, text) }
        realEstate.click(R.id.btn_add)
        // Read as the raw propertySize field of the only document in the collection.
        assertEquals("20 acres", FireRef.REAL_ESTATE.all().single().get("propertySize"))
    }

    /** L1: a form without photos, without a required field or with an unknown place shows why and writes nothing. */
    @Test
    fun incompleteListingShowsWhyAndWritesNothing() {
        val screen = addScreen()
        // The horse and service forms publish with btn_publish, and goods and real estate with
        // btn_add; the list index matches the tab.
        val publish = listOf(R.id.btn_publish, R.id.btn_add, R.id.btn_publish, R.id.btn_add)
        val forms = (0..3).map { tab ->
            form(screen, tab).also {
                it.click(publish[tab])
                // Each empty form is first refused for having no images. The text is trimmed and
                // lowercased, so the case and any spaces around the toast text don't matter.
                assertEquals("please select images", ShadowToast.getTextOfLatestToast().trim().lowercase())
            }
        }
        addPhoto(screen, forms[3], media("r.jpg"))
        mapOf(R.id.etPropertySize to "20 acres", R.id.etPrice to "500000", R.id.etDeed to "None", R.id.et_country to "Germany",
            R.id.et_state to "Nowhere", R.id.et_city to "Atlantis").forEach { (id, text) -> forms[3].type(id, text) }
        // With a photo and every field filled, the place is still refused, because the city, state
        // and country given are not found.
        forms[3].click(R.id.btn_add)
        assertEquals("Location not found, please check city, state and country", ShadowToast.getTextOfLatestToast())

        val horse = form(screen, 0)
        addPhoto(screen, horse, media("h.jpg"))
        // A horse with a photo but no fields stops at the check for the horse name.
        horse.click(R.id.btn_publish)
        assertEquals("Please enter horse name", ShadowToast.getTextOfLatestToast())
        // None of the refused attempts wrote a document to any of the four collections.
        assertTrue(listOf(FireRef.HORSES, FireRef.GOODS, FireRef.SERVICES, FireRef.REAL_ESTATE).all { it.all().isEmpty() })
    }

    /** L1: when an upload fails, publishing again stores each file once: a service with a pedigree photo, real estate with a video. */
    @Test
    fun publishAgainAfterAFailedUploadStoresEachFileOnce() {
        val screen = addScreen()
        // Points at a file in filesDir that is written only later, so the first upload of that
        // pick fails.
        val notYetThere = { name: String -> Uri.fromFile(File(app.filesDir, name)) }
        val service = form(screen, 2)
        addPhoto(screen, service, media("s.jpg"))
        service.findViewById<View>(R.id.pedigree).click(R.id.cv_add_img)
        shadowOf(screen).receiveResult(shadowOf(screen).nextStartedActivityForResult.intent, RESULT_OK, Intent().setData(notYetThere("p.jpg")))
        idle()
        service.fillStallion()
        // s.jpg exists but p.jpg does not, so the publish fails and no service document is
        // written.
        service.click(R.id.btn_publish)
        assertTrue(FireRef.SERVICES.all().isEmpty())
        // The file is written with its own name as its text, so the retry can upload it and the
        // check below can recognise it.
        File(app.filesDir, "p.jpg").writeText("p.jpg")
        service.click(R.id.btn_publish)
        val serviceDoc = FireRef.SERVICES.all().single().toObject(Service::class.java)!!
        // Each list has exactly one entry, so the retry stored s.jpg once and p.jpg once.
        assertEquals(listOf(listOf("s.jpg"), listOf("p.jpg")), listOf(serviceDoc.imagesList, serviceDoc.pedigreeList).map { list ->
            list.map { File(Uri.parse(it.url).path!!).readText() } })

        val realEstate = form(screen, 3)
        // Here the photo is the missing file, while the video already exists.
        addPhoto(screen, realEstate, notYetThere("r.jpg"))
        realEstate.click(R.id.iv_video)
        galleryPick(screen, media("r.mp4"))
        mapOf(R.id.etPropertySize to "20 acres", R.id.etPrice to "500000", R.id.etDeed to "None", R.id.et_country to "Germany",
            R.id.et_state to "Berlin", R.id.et_city to "Berlin").forEach { (id, text) -> realEstate.type(id, text) }
        // This first attempt is made while r.jpg is missing; nothing is checked before the retry.
        realEstate.click(R.id.btn_add)
        File(app.filesDir, "r.jpg").writeText("r.jpg")
        realEstate.click(R.id.btn_add)
        val images = FireRef.REAL_ESTATE.all().single().toObject(RealEstate::class.java)!!.images
        // The photo comes first, then the video, one of each.
        assertEquals(listOf("r.jpg", "r.mp4"), images.map { File(Uri.parse(it.url).path!!).readText() })
    }

    /** L1: a video of two minutes or more is refused, and the listing is published without it. */
    @Test
    fun longVideoIsRefused() {
        val screen = addScreen()
        val realEstate = form(screen, 3)
        val clip = media("long.mp4")
        // Durations are in milliseconds, so 120000 is 120 s, exactly two minutes; a clip of
        // exactly that length is refused.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(app, clip), MediaMetadataRetriever.METADATA_KEY_DURATION, "120000")
        addPhoto(screen, realEstate, media("r.jpg"))
        realEstate.click(R.id.iv_video)
        galleryPick(screen, clip)
        assertEquals("Please select 2 minutes video or shorter", ShadowToast.getTextOfLatestToast())
        mapOf(R.id.etPropertySize to "20", R.id.etPrice to "500000", R.id.etDeed to "None", R.id.et_country to "Germany",
            R.id.et_state to "Berlin", R.id.et_city to "Berlin").forEach { (id, text) -> realEstate.type(id, text) }
        realEstate.click(R.id.btn_add)
        // Only the photo, with type "", was stored; the refused clip left no video entry.
        assertEquals(listOf(""), FireRef.REAL_ESTATE.all().single().toObject(RealEstate::class.java)!!.images.map(UploadImg::type))
    }

    /** L1: a boarding service keeps the level of care picked on the form. */
    @Test
    fun addBoardingServiceKeepsItsLevelOfCare() {
        val screen = addScreen()
        val service = form(screen, 2)
        // Picks the spinner position whose item equals "Boarding Facilities" rather than a fixed
        // index; if no item matches, first() throws.
        service.findViewById<Spinner>(R.id.sp_service).run { setSelection((0 until count).first { getItemAtPosition(it) == "Boarding Facilities" }) }
        idle()
        // Position 3 of the care-level spinner is expected to be stored as "Pasture Board", as the
        // last line checks.
        service.findViewById<Spinner>(R.id.spCareLevel).setSelection(3)
        addPhoto(screen, service, media("b.jpg"))
        mapOf(R.id.et_price_per_hour to "30", R.id.et_desc to "Stalls", R.id.et_country to "Germany", R.id.et_state to "Berlin",
            R.id.et_city to "Berlin").forEach { (id, text) -> service.type(id, text) }
        service.click(R.id.btn_publish)
        assertEquals("Pasture Board", FireRef.SERVICES.all().single().get("levelOfCare"))
    }

    /**
     * The detail screen for each kind, in the same order as the dual classes in opened(), which
     * uses that index to pick from this list.
     */
    private val details = listOf(HorseDetailActivity::class.java, GoodsDetailActivity::class.java,
        ServiceDetailActivity::class.java, RealEstateDetailsActivity::class.java)

    /** One listing of each kind by [owner], with a photo and a video, stored as Publish leaves them; as the list rows send them. */
    private fun listings(owner: User): List<Any> {
        // A lambda, so each listing gets its own new list of the same two entries: a photo flagged
        // true and a video, both real files.
        val media = { arrayListOf(UploadImg("", media("p.jpg").toString(), true, 0), UploadImg("video", media("v.mp4").toString())) }
        // The Berlin point shared by all four seeded listings.
        val place = GeoPoint(52.52, 13.405)
        val horse = Horse(id = "h1", userId = owner.uid, horseName = "Blaze", price = "9000", height = "16", weight = "500",
            headline = "Calm", desc = "Ten years", city = "Berlin", state = "Berlin", country = "Germany", location = place, imagesList = media())
        val goods = Goods(id = "g1", userId = owner.uid, itemTitle = "Saddle", price = "300", desc = "Used",
            city = "Berlin", state = "Berlin", country = "Germany", geoPoints = place, imagesList = media())
        val service = Service(serviceName = "Stallion Alley", id = "s1", userId = owner.uid, studFee = "800", registration = "AQHA 1",
            height = "16", weight = "550", geneticTesting = "None", desc = "Champion", discipline = "Dressage", city = "Berlin",
            state = "Berlin", country = "Germany", location = place, imagesList = media(), pedigreeList = arrayListOf(UploadImg("", media("ped.jpg").toString())))
        val realEstate = RealEstate(id = "r1", userId = owner.uid, propertySize = "20", price = "500000", deedRestrictions = "None",
            city = "Berlin", state = "Berlin", country = "Germany", location = place, images = media())
        // Written straight to the collections; idle then lets the writes finish before any detail
        // screen reads them.
        FireRef.HORSES.document("h1").set(horse); FireRef.GOODS.document("g1").set(goods)
        FireRef.SERVICES.document("s1").set(service); FireRef.REAL_ESTATE.document("r1").set(realEstate)
        idle()
        // Wrapped with the owner, as the list rows send them. HorseDual takes the owner first,
        // while the other three take it second.
        return listOf(HorseDual(owner, horse), GoodsDual(goods, owner), ServiceDual(service, owner), RealEstateDual(realEstate, owner))
    }

    /** The detail screen of [dual]'s kind, opened as a list row opens it, with its lifecycle at hand. */
    private fun opened(dual: Any): ActivityController<out Activity> =
        details[listOf(HorseDual::class, GoodsDual::class, ServiceDual::class, RealEstateDual::class).indexOf(dual::class)]
            .let { Robolectric.buildActivity(it, Intent(app, it).putExtra("send_data", Gson().toJson(dual))).setup() }
            .also { idle() }

    /** The detail screen of [dual]'s kind, opened as a list row opens it. */
    private fun detail(dual: Any): Activity = opened(dual).get()

    /** L2: each detail screen shows its listing, seller and rating; a tapped photo opens the preview, whose video page plays. */
    @Test
    fun detailShowsListingAndPreviewsItsMedia() {
        // The seller's ratings sum to 9 over 2 ratings, which the detail screens show as 9 / 2 =
        // "4.50", with two decimals.
        val seller = signInWithProfile("+4915111111111", "bob").apply { totalRating = 9f; ratingCounter = 2 }
        // Stored in USERS so the detail screens can load the seller. The viewer then signs in as a
        // different user.
        FireRef.USERS.document(seller.uid).set(seller)
        signInWithProfile("+4915123456789", "anna")
        // Each kind's detail screen, opened by a viewer who does not own the listings.
        val screens = listings(seller).map(::detail)
        // The seller shows under a full name. The view count reads 1 after this single view, and
        // the bookmark count reads 0.
        assertEquals(listOf("Blaze", "bob Rider", "4.50", "1", "0"),
            listOf(R.id.tv_horse_name, R.id.tv_name, R.id.tv_rating, R.id.tv_viewed_by, R.id.tv_bookmarks).map { screens[0].text(it) })
        assertEquals(listOf("Saddle", "4.50"), listOf(R.id.tv_item_title, R.id.avgRating).map { screens[1].text(it) })
        assertEquals(listOf("Stallion Alley", "4.50"), listOf(R.id.tv_service_name, R.id.avgRating).map { screens[2].text(it) })
        // The stored "20" shows as "20 Acres".
        assertEquals("20 Acres", screens[3].text(R.id.tvPropertySize))

        // The horse screen shows its media in a pager. The other three use an image grid, whose
        // child 0 is tapped.
        screens[0].findViewById<ViewPager>(R.id.viewPager).getChildAt(0).performClick()
        screens.drop(1).forEach { it.findViewById<RecyclerView>(R.id.rv_images).getChildAt(0).click(R.id.cv_add_img) }
        val previews = screens.map { startedBy(it) }
        assertTrue(previews.all { it.component?.className == PreviewImagesActivity::class.java.name })
        // Each preview carries both media items of its listing: the photo and the video.
        assertEquals(listOf(2, 2, 2, 2), previews.map { it.getParcelableArrayListExtra<UploadImg>("data")!!.size })
        // Opened at position 0, the photo, so the zoomable image view shows.
        val preview = start(PreviewImagesActivity::class.java, previews[0].putExtra("pos", 0))
        assertEquals("1/2", preview.text(R.id.tv_counter))
        assertTrue(preview.findViewById<View>(R.id.myZoomageView).isShown)
        // Page 1 is the video; the counter is 1-based, so it reads "2/2".
        preview.findViewById<ViewPager>(R.id.viewPagerMain).currentItem = 1
        idle()
        assertEquals("2/2", preview.text(R.id.tv_counter))
        // Exactly one fragment's PlayerView has a player, the one on the video page. It holds the
        // stored file and is set to play once ready.
        val player = preview.supportFragmentManager.fragments.mapNotNull { it.view?.findViewById<PlayerView>(R.id.videoView)?.player }.single()
        assertEquals(media("v.mp4"), player.currentMediaItem!!.localConfiguration!!.uri)
        assertTrue(player.playWhenReady)
    }

    /** L3: the owner edits each kind from its detail screen, prefilled; Update writes it and the detail shows the change. */
    @Test
    fun editListingWritesAndDetailShowsIt() {
        val owner = signInWithProfile("+4915123456789", "anna")
        // Controllers rather than activities, so the detail screens can be paused and resumed
        // later to reload.
        val screens = listings(owner).map(::opened)
        // Each detail screen's edit button starts the edit screen for its kind, and next takes
        // that screen.
        val edits = screens.map { it.get().apply { window.decorView.click(R.id.btn_edit) }.let(::next) }
        // Prefilled from the listing: the goods price shows in the per-hour price field, then the
        // service's stud fee and the real estate size.
        assertEquals(listOf("Blaze", "300", "800", "20"),
            listOf(R.id.et_horse_name, R.id.et_price_per_hour, R.id.et_stud_fee, R.id.etPropertySize).mapIndexed { i, id -> edits[i].text(id) })
        edits[0].findViewById<EditText>(R.id.et_horse_name).setText("Blaze II")
        edits[1].findViewById<EditText>(R.id.et_price_per_hour).setText("350")
        // Changing the city and state moves the service, and a second pedigree photo is added.
        edits[2].window.decorView.apply {
            type(R.id.et_stud_fee, "900"); type(R.id.et_city, "Potsdam"); type(R.id.et_state, "Brandenburg")
            findViewById<View>(R.id.pedigree).click(R.id.cv_add_img)
        }
        // The pick for the pedigree tile is answered at once; the update click below does the
        // idling.
        shadowOf(edits[2]).receiveResult(shadowOf(edits[2]).nextStartedActivityForResult.intent, RESULT_OK, Intent().setData(media("ped2.jpg")))
        edits[3].findViewById<EditText>(R.id.etPropertySize).setText("25")
        // Goods saves with btn_add, and the other three save with btn_update.
        listOf(R.id.btn_update, R.id.btn_add, R.id.btn_update, R.id.btn_update).forEachIndexed { i, id -> edits[i].window.decorView.click(id) }

        assertEquals("Blaze II", FireRef.HORSES.document("h1").get().done().get("horseName"))
        assertEquals("350", FireRef.GOODS.document("g1").get().done().get("price"))
        val service = FireRef.SERVICES.document("s1").get().done().toObject(Service::class.java)!!
        // 52.39 is the latitude BrowseTest uses for Potsdam, so the new place was looked up. The
        // pedigree list now holds the seeded photo and the new one.
        assertEquals(listOf("900", 52.39, 2), listOf(service.studFee, service.location.latitude, service.pedigreeList.size))
        assertEquals("25", FireRef.REAL_ESTATE.document("r1").get().done().get("propertySize"))
        // Every edit screen finishes after saving.
        assertTrue(edits.all { it.isFinishing })
        // Pausing and resuming the first three detail screens makes them show the saved values.
        screens.take(3).forEach { it.pause().resume(); idle() }
        assertEquals(listOf("Blaze II", "$ 350", "$ 900"),
            listOf(R.id.tv_horse_name, R.id.tv_price, R.id.tv_stud_fee).mapIndexed { i, id -> screens[i].get().text(id) })
        // The real estate edit starts a new detail screen rather than reloading the old one, and
        // that screen shows "25 Acres".
        assertEquals("25 Acres", next(edits[3]).text(R.id.tvPropertySize))
    }

    /** L3: a service whose disciplines come from the multi-select keeps them when saved without reopening it. */
    @Test
    fun editServiceKeepsItsDisciplines() {
        val owner = signInWithProfile("+4915123456789", "anna")
        // A comma-separated discipline list, stored before the screens open so that detail and
        // edit both load it.
        val lessons = (listings(owner)[2] as ServiceDual).apply { service.serviceName = "Riding Lessons"; service.discipline = "Dressage, Jumping"; service.pricePerHour = "40" }
        FireRef.SERVICES.document("s1").set(lessons.service)
        val edit = next(opened(lessons).get().apply { window.decorView.click(R.id.btn_edit) })
        edit.findViewById<EditText>(R.id.et_price_per_hour).setText("45")
        edit.window.decorView.click(R.id.btn_update)
        val saved = FireRef.SERVICES.document("s1").get().done()
        // Only the price was changed; the discipline string comes back as it was seeded.
        assertEquals(listOf("45", "Dressage, Jumping"), listOf(saved.get("pricePerHour"), saved.get("discipline")))
    }

    /** L3: a boarding service's changed level of care is saved, and its detail shows it; a long video leaves its stored one. */
    @Test
    fun editBoardingServiceSavesItsLevelOfCareAndRefusesALongVideo() {
        val owner = signInWithProfile("+4915123456789", "anna")
        // Seeded as a boarding service with "Full Care", so the edit screen shows the care-level
        // spinner.
        val boarding = (listings(owner)[2] as ServiceDual).apply { service.serviceName = "Boarding Facilities"; service.levelOfCare = "Full Care"; service.pricePerHour = "40" }
        FireRef.SERVICES.document("s1").set(boarding.service)
        val detail = opened(boarding)
        val edit = next(detail.get().apply { window.decorView.click(R.id.btn_edit) })
        // Position 2 is expected to be saved as "Self Care".
        edit.findViewById<Spinner>(R.id.spCareLevel).setSelection(2)
        val clip = media("long.mp4")
        // 120000 ms is two minutes, which is refused, as in longVideoIsRefused.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(app, clip), MediaMetadataRetriever.METADATA_KEY_DURATION, "120000")
        edit.window.decorView.click(R.id.iv_video)
        galleryPick(edit, clip)
        edit.window.decorView.click(R.id.btn_update)
        val saved = FireRef.SERVICES.document("s1").get().done().toObject(Service::class.java)!!
        // The last media entry is still the seeded v.mp4, so the refused clip replaced nothing.
        assertEquals(listOf("Self Care", media("v.mp4").toString()), listOf(saved.levelOfCare, saved.imagesList.last().url))
        // Resuming reloads the detail screen, which then shows the new level.
        detail.pause().resume(); idle()
        assertEquals("Self Care", detail.get().text(R.id.tv_care_level))
    }

    /** L3: after editing a horse whose cover is its second photo, a service with one photo and no video still saves, that photo its cover. */
    @Test
    fun serviceWithOnePhotoSavesAfterEditingAHorseWithALaterCover() {
        val owner = signInWithProfile("+4915123456789", "anna")
        // Destructuring takes the horse and the service; goods is skipped.
        val (horse, _, service) = listings(owner)
        (horse as HorseDual).horse.imagesList = arrayListOf(UploadImg("", media("a.jpg").toString()), UploadImg("", media("b.jpg").toString(), true, 1))
        (service as ServiceDual).service.imagesList = arrayListOf(UploadImg("", media("s.jpg").toString(), true, 0))
        FireRef.SERVICES.document("s1").set(service.service)
        // The horse's edit screen is opened and left as it is, in the same run, before the service
        // is edited.
        next(opened(horse).get().apply { window.decorView.click(R.id.btn_edit) })
        val edit = next(opened(service).get().apply { window.decorView.click(R.id.btn_edit) })
        edit.window.decorView.click(R.id.btn_update)
        // The single photo is still the only entry and is still flagged as the cover.
        assertEquals(listOf(true), FireRef.SERVICES.document("s1").get().done().toObject(Service::class.java)!!.imagesList.map(UploadImg::isSelected))
    }

    /** L4: the owner deletes each kind from its detail screen once confirmed ("no" keeps it); the lists are told to refresh. */
    @Test
    fun deleteOwnListingOnceConfirmed() {
        val owner = signInWithProfile("+4915123456789", "anna")
        val screens = listings(owner).map(::detail)
        // Taps delete, then the given button of the confirm dialog that delete opened.
        val answer = { screen: Activity, button: Int ->
            screen.window.decorView.click(R.id.btn_delete)
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(button).performClick()
            idle()
        }
        // "No" leaves the horse in place.
        answer(screens[0], DialogInterface.BUTTON_NEGATIVE)
        assertTrue(FireRef.HORSES.document("h1").get().done().exists())
        // The flags are cleared so that the final check proves each delete set its own flag.
        Const.updateHorses = false; Const.updateGoods = false; Const.updateServices = false; Const.updateRealEstate = false
        screens.forEach { answer(it, DialogInterface.BUTTON_POSITIVE) }
        // Every confirmed delete removed its document.
        assertTrue(listOf(FireRef.HORSES, FireRef.GOODS, FireRef.SERVICES, FireRef.REAL_ESTATE).all { it.all().isEmpty() })
        // Each detail screen closes after its listing is deleted.
        assertTrue(screens.all { it.isFinishing })
        assertEquals(listOf(true, true, true, true), listOf(Const.updateHorses, Const.updateGoods, Const.updateServices, Const.updateRealEstate))
    }
}
