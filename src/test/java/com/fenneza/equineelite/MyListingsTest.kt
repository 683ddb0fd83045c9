/*
 * Checks the owner's side of listings: selling to a username, re-activating and de-activating from
 * the detail screen, and the My ... screens that sort the owner's listings into status tabs. Each
 * test signs in a paid seller through the shared base and writes listings straight into Firestore.
 * It then reaches the screens as a user would, Home's Profile tab and then an entry. It asserts on
 * store documents, toasts and the rows each tab page shows. The last two tests run only one change
 * notice first, so a second change arrives while the first one's owner lookups are still pending.
 */
package com.fenneza.equineelite

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.fenneza.equineelite.activities.main.GoodsDetailActivity
import com.fenneza.equineelite.activities.main.HorseDetailActivity
import com.fenneza.equineelite.activities.main.MyGoodsActivity
import com.fenneza.equineelite.activities.main.MyHorsesActivity
import com.fenneza.equineelite.activities.main.MyRealEstatesActivity
import com.fenneza.equineelite.activities.main.MyServicesActivity
import com.fenneza.equineelite.activities.main.RealEstateDetailsActivity
import com.fenneza.equineelite.activities.main.ServiceDetailActivity
import com.fenneza.equineelite.fragments.goodsHistory.ActiveGoodsFragment
import com.fenneza.equineelite.fragments.goodsHistory.ExpiredGoodsFragment
import com.fenneza.equineelite.fragments.goodsHistory.SoldGoodsFragment
import com.fenneza.equineelite.fragments.horsesHistory.ActiveHorsesFragment
import com.fenneza.equineelite.fragments.horsesHistory.ExpiredHorsesFragment
import com.fenneza.equineelite.fragments.horsesHistory.SoldHorsesFragment
import com.fenneza.equineelite.fragments.realEstateHistory.ActiveRealEstateFragment
import com.fenneza.equineelite.fragments.realEstateHistory.InactiveRealEstateFragment
import com.fenneza.equineelite.fragments.servicesHistory.ActiveServicesFragment
import com.fenneza.equineelite.fragments.servicesHistory.InactiveServicesFragment
import com.fenneza.equineelite.models.Horse
import com.fenneza.equineelite.utils.FireRef
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.Date

/** L5-L6: marking sold, re-activating and de-activating own listings; My Horses/Goods/Services/Real Estate. */
class MyListingsTest : ListingsTest() {
    /** From the launcher to Home, then the Profile tab's entry [entry]: the My ... screen. */
    private fun myListings(entry: Int): FragmentActivity {
        // The Profile tab must be showing before its entry can be clicked, so the two clicks keep
        // this order.
        val home = home()
        home.click(R.id.ll_profile)
        home.click(entry)
        // The entry starts the My ... screen; the cast lets the tab-page helpers search its
        // fragments by class.
        return next(home) as FragmentActivity
    }

    /** Taps Mark as Sold, continues past the disclaimer and sells to [username]. */
    private fun Activity.sellTo(username: String) {
        // Two dialogs open in sequence, the disclaimer and then the username form shown after
        // Continue, so the latest dialog is read again between them.
        click(R.id.btn_mark)
        ShadowDialog.getLatestDialog().click(R.id.btn_continue)
        val sold = ShadowDialog.getLatestDialog()
        sold.findViewById<EditText>(R.id.etUsername).setText(username)
        // Dialog.click settles the lookup and writes the sale starts, so callers can read the
        // stores right away.
        sold.click(R.id.btnMarkSold)
    }

    /** One listing of the seller's under each tab of the My ... screens. */
    private fun eachStatus() {
        // Horses and goods get Active, Sold and Expired listings; services and real estate get
        // Active and Inactive ones.
        horse("h1", "Comet"); horse("h2", "Dusty", "Sold"); horse("h3", "Echo", "Expired")
        goods("g1", "Saddle"); goods("g2", "Bridle", "Sold"); goods("g3", "Blanket", "Expired")
        service("s1", "Farrier"); service("s2", "Vet", "Inactive")
        realEstate("r1", "Farm"); realEstate("r2", "Barn", "Inactive")
    }

    /** Edits the description of every listing [eachStatus] wrote: each tab's query sees a change. */
    private fun editEach() = listOf("h1", "h2", "h3", "g1", "g2", "g3", "s1", "s2", "r1", "r2").forEach {
        // The id's first letter selects the collection; getValue would throw on any other letter.
        // The same field is updated on every document so that each tab's query sees a change.
        mapOf('h' to FireRef.HORSES, 'g' to FireRef.GOODS, 's' to FireRef.SERVICES, 'r' to FireRef.REAL_ESTATE).getValue(it[0]).document(it).update("desc", "edited")
    }

    /** Runs the stores' first pending change notice alone: the tabs' owner lookups are then under way. */
    private fun firstNotice() = shadowOf(Looper.getMainLooper()).runOneTask()

    /** L5: the owner marks an active horse sold to a username: status "Sold", a booking for that user; the tabs follow. */
    @Test
    fun horseMarkedSoldToAUsernameIsBookedAndMovesToSold() {
        // The default "open" plan is enough to sell a horse.
        paidSeller()
        horse("h1", "Comet")
        val myHorses = myListings(R.id.ll_my_horses)
        val detail = myHorses.openRow(ActiveHorsesFragment::class.java)
        assertTrue(detail is HorseDetailActivity)

        detail.sellTo("bea")

        assertEquals("Marked as sold", ShadowToast.getTextOfLatestToast())
        assertEquals("Sold", FireRef.HORSES.document("h1").read().getString("status"))
        val booking = FireRef.BOOKINGS.document("h1").read()
        // The booking records the buyer as bookedBy, the owner as postedBy, the listing id and its
        // kind.
        assertEquals(listOf(buyer.uid, seller.uid, "h1", "Horse"), listOf("bookedBy", "postedBy", "productId", "type").map { booking.getString(it) })
        // Selling hides the button. The My Horses screen behind it moves the row from Active to
        // Sold without being reopened.
        assertEquals(View.GONE, detail.findViewById<View>(R.id.btn_mark).visibility)
        assertTrue(myHorses.rows(ActiveHorsesFragment::class.java).isEmpty())
        assertEquals(listOf("Comet"), myHorses.listed(SoldHorsesFragment::class.java))
    }

    /** L5: a blank, own or unknown username sells nothing. */
    @Test
    fun sellingToNoOneToOneselfOrAnUnknownUsernameWritesNothing() {
        paidSeller()
        horse("h1", "Comet")
        val detail = myListings(R.id.ll_my_horses).openRow(ActiveHorsesFragment::class.java)

        // Three cases: a blank name, the seller's own username and an unknown one, each stopped
        // with its own toast.
        for ((name, message) in listOf("" to "Please enter username", "sam" to "You can't sold to yourself", "nobody" to "Invalid username")) {
            detail.sellTo(name)
            assertEquals(message, ShadowToast.getTextOfLatestToast())
        }
        // After all three attempts, the horse is still active and the bookings collection is
        // empty.
        assertEquals("Active", FireRef.HORSES.document("h1").read().getString("status"))
        assertTrue(FireRef.BOOKINGS.get().done().isEmpty)
    }

    /** L5: goods are sold the same way; an expired horse is re-activated with a new expiry date. */
    @Test
    fun goodsMarkedSoldAndExpiredHorseReactivated() {
        paidSeller()
        goods("g1", "Saddle")
        val detail = myListings(R.id.ll_my_goods).openRow(ActiveGoodsFragment::class.java)
        assertTrue(detail is GoodsDetailActivity)
        // Goods go through the same flow, and the booking's type is "Goods".
        detail.sellTo("bea")
        assertEquals("Sold", FireRef.GOODS.document("g1").read().getString("status"))
        assertEquals("Goods", FireRef.BOOKINGS.document("g1").read().getString("type"))

        horse("h2", "Dusty", "Expired")
        val expired = myListings(R.id.ll_my_horses).openRow(ExpiredHorsesFragment::class.java)
        assertEquals("Re-activate", expired.text(R.id.btn_mark))
        // Re-activating an expired listing first asks for a yes/no confirmation, answered by
        // confirm().
        expired.click(R.id.btn_mark)
        confirm()
        val horse = FireRef.HORSES.document("h2").read()
        assertEquals("Active", horse.getString("status"))
        // The listing gets an expiry date later than now, and the button goes back to marking it
        // sold.
        assertTrue(horse.toObject(Horse::class.java)!!.expireDate.after(Date()))
        assertEquals("Mark as Sold", expired.text(R.id.btn_mark))
    }

    /** L5: the owner de-activates an active real estate and re-activates an inactive service. */
    @Test
    fun realEstateDeactivatedAndServiceReactivated() {
        paidSeller("pro")
        realEstate("r1", "Farm")
        service("s1", "Farrier", "Inactive")

        val estate = myListings(R.id.ll_my_real_estate).openRow(ActiveRealEstateFragment::class.java)
        assertTrue(estate is RealEstateDetailsActivity)
        // On an active real estate listing, the button de-activates it after confirmation and then
        // offers re-activation.
        estate.click(R.id.btn_mark)
        confirm()
        assertEquals("Inactive", FireRef.REAL_ESTATE.document("r1").read().getString("status"))
        assertEquals("Re-activate", estate.text(R.id.btn_mark))

        // An inactive service opens from the Inactive tab, and its button re-activates it with a
        // toast.
        val svc = myListings(R.id.ll_my_services).openRow(InactiveServicesFragment::class.java)
        assertTrue(svc is ServiceDetailActivity)
        svc.click(R.id.btn_mark)
        confirm()
        assertEquals("Active", FireRef.SERVICES.document("s1").read().getString("status"))
        assertEquals("re-activated successfully", ShadowToast.getTextOfLatestToast())
    }

    /** L6: each My ... screen lists only the owner's listings, each under the tab of its status; rows open their detail. */
    @Test
    fun myListingsShowEachStatusUnderItsTab() {
        paidSeller("pro")
        horse("h1", "Comet"); horse("h2", "Dusty", "Sold"); horse("h3", "Echo", "Expired")
        // A horse owned by the buyer must not appear under any of the seller's tabs.
        horse("h4", "Stranger", owner = buyer.uid)
        goods("g1", "Saddle"); goods("g2", "Bridle", "Sold"); goods("g3", "Blanket", "Expired")
        // Services and real estate have no Expired tab, so their expired listings show under
        // Inactive, after sorting: Groom, Vet and Arena, Barn.
        service("s1", "Farrier"); service("s2", "Vet", "Inactive"); service("s3", "Groom", "Expired")
        realEstate("r1", "Farm"); realEstate("r2", "Barn", "Inactive"); realEstate("r3", "Arena", "Expired")

        val horses = myListings(R.id.ll_my_horses)
        assertEquals(listOf(listOf("Comet"), listOf("Dusty"), listOf("Echo")),
            listOf(ActiveHorsesFragment::class.java, SoldHorsesFragment::class.java, ExpiredHorsesFragment::class.java).map { horses.listed(it) })
        // Rows in the Sold and Expired tabs also open the detail screen.
        assertTrue(horses.openRow(SoldHorsesFragment::class.java) is HorseDetailActivity)

        val goods = myListings(R.id.ll_my_goods)
        assertEquals(listOf(listOf("Saddle"), listOf("Bridle"), listOf("Blanket")),
            listOf(ActiveGoodsFragment::class.java, SoldGoodsFragment::class.java, ExpiredGoodsFragment::class.java).map { goods.listed(it) })
        assertTrue(goods.openRow(ExpiredGoodsFragment::class.java) is GoodsDetailActivity)

        val services = myListings(R.id.ll_my_services)
        assertEquals(listOf(listOf("Farrier"), listOf("Groom", "Vet")),
            listOf(ActiveServicesFragment::class.java, InactiveServicesFragment::class.java).map { services.listed(it) })
        assertTrue(services.openRow(ActiveServicesFragment::class.java) is ServiceDetailActivity)

        val estates = myListings(R.id.ll_my_real_estate)
        assertEquals(listOf(listOf("Farm"), listOf("Arena", "Barn")),
            listOf(ActiveRealEstateFragment::class.java, InactiveRealEstateFragment::class.java).map { estates.listed(it) })
        assertTrue(estates.openRow(InactiveRealEstateFragment::class.java) is RealEstateDetailsActivity)
    }

    /** L6: a change that lands while the owner lookups of the one before are under way lists each listing once. */
    @Test
    fun aChangeDuringOwnerLookupsListsEachListingOnce() {
        paidSeller("pro")
        // All four screens are open before any listing exists, so every listing reaches them as a
        // change notice.
        val screens = listOf(R.id.ll_my_horses, R.id.ll_my_goods, R.id.ll_my_services, R.id.ll_my_real_estate).map { myListings(it) }
        eachStatus()
        // Only one notice runs, so the owner lookups it starts are still pending when editEach
        // sends the next change.
        firstNotice()
        editEach()
        // Settles both rounds; each listing must then be listed once, not added by both the old
        // and the new lookups.
        idle()

        assertEquals(listOf(listOf("Comet"), listOf("Dusty"), listOf("Echo")),
            listOf(ActiveHorsesFragment::class.java, SoldHorsesFragment::class.java, ExpiredHorsesFragment::class.java).map { screens[0].listed(it) })
        assertEquals(listOf(listOf("Saddle"), listOf("Bridle"), listOf("Blanket")),
            listOf(ActiveGoodsFragment::class.java, SoldGoodsFragment::class.java, ExpiredGoodsFragment::class.java).map { screens[1].listed(it) })
        // One service per tab here, since eachStatus writes no expired service.
        assertEquals(listOf(listOf("Farrier"), listOf("Vet")),
            listOf(ActiveServicesFragment::class.java, InactiveServicesFragment::class.java).map { screens[2].listed(it) })
        assertEquals(listOf(listOf("Farm"), listOf("Barn")),
            listOf(ActiveRealEstateFragment::class.java, InactiveRealEstateFragment::class.java).map { screens[3].listed(it) })
    }

    /** L6: leaving the My ... screens, even while their owner lookups are under way, crashes nothing then or at later changes. */
    @Test
    fun leavingMyListingsScreensCrashesNothing() {
        paidSeller("pro")
        // Built and set up directly rather than through Home, so the test holds the controllers
        // needed to destroy them.
        val screens = listOf(MyHorsesActivity::class.java, MyGoodsActivity::class.java, MyServicesActivity::class.java, MyRealEstatesActivity::class.java)
            .map { Robolectric.buildActivity(it).setup() }
        idle()
        eachStatus()
        firstNotice()
        // Destroyed while the lookups started by the first notice are still pending.
        screens.forEach { it.pause().stop().destroy() }
        idle()
        // These edits send notices after the screens are gone. The test has no assertions and
        // passes as long as nothing throws.
        editEach()
        idle()
    }
}
