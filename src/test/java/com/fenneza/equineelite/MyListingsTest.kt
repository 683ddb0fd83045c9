package com.fenneza.equineelite

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.fenneza.equineelite.activities.main.GoodsDetailActivity
import com.fenneza.equineelite.activities.main.HomeActivity
import com.fenneza.equineelite.activities.main.HorseDetailActivity
import com.fenneza.equineelite.activities.main.MyGoodsActivity
import com.fenneza.equineelite.activities.main.MyHorsesActivity
import com.fenneza.equineelite.activities.main.MyRealEstatesActivity
import com.fenneza.equineelite.activities.main.MyServicesActivity
import com.fenneza.equineelite.activities.main.RealEstateDetailsActivity
import com.fenneza.equineelite.activities.main.ServiceDetailActivity
import com.fenneza.equineelite.activities.startUp.SplashActivity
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
import com.fenneza.equineelite.models.Goods
import com.fenneza.equineelite.models.Horse
import com.fenneza.equineelite.models.RealEstate
import com.fenneza.equineelite.models.Service
import com.fenneza.equineelite.models.User
import com.fenneza.equineelite.utils.Const
import com.fenneza.equineelite.utils.FireRef
import com.fenneza.equineelite.utils.SharedPref
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.DocumentSnapshot
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.Date

/** L5-L6: marking sold, re-activating and de-activating own listings; My Horses/Goods/Services/Real Estate. */
class MyListingsTest : AppTest() {
    private lateinit var buyer: User
    private lateinit var seller: User

    /** A buyer "bea" in `users`, then the paid seller "sam" signed in, with the plan [plan]. */
    private fun paidSeller(plan: String = "open") {
        buyer = signInWithProfile("+4915100000001", "bea")
        seller = signInWithProfile("+4915100000002", "sam").apply {
            subPlan = plan
            FireRef.USERS.document(uid).set(this)
            SharedPref(app).saveProfile(this)
        }
        Const.subExpired = false
        idle()
    }

    private fun horse(id: String, name: String, status: String = "Active") =
        FireRef.HORSES.document(id).set(Horse(id = id, horseName = name, userId = seller.uid, status = status))

    private fun goods(id: String, title: String, status: String = "Active") =
        FireRef.GOODS.document(id).set(Goods(id = id, itemTitle = title, userId = seller.uid, status = status))

    private fun service(id: String, name: String, status: String = "Active") =
        FireRef.SERVICES.document(id).set(Service(id = id, serviceName = name, userId = seller.uid, status = status))

    private fun realEstate(id: String, type: String, status: String = "Active") =
        FireRef.REAL_ESTATE.document(id).set(RealEstate(id = id, propertyType = type, userId = seller.uid, status = status))

    /** From the launcher to Home, then the Profile tab's entry [entry]: the My ... screen. */
    private fun myListings(entry: Int): FragmentActivity {
        val home = next(start(SplashActivity::class.java).also { idle(1500) }) as HomeActivity
        home.click(R.id.ll_profile)
        home.click(entry)
        return next(home) as FragmentActivity
    }

    /** The rows the tab page [page] shows, laid out. */
    private fun FragmentActivity.rows(page: Class<*>): List<View> {
        val list = supportFragmentManager.fragments.first { page.isInstance(it) }.requireView().recycler()!!
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun View.recycler(): RecyclerView? = when (this) {
        is RecyclerView -> this
        is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).recycler() }
        else -> null
    }

    /** Every text a row shows, joined. */
    private fun View.texts(): String = when (this) {
        is TextView -> text.toString()
        is ViewGroup -> (0 until childCount).joinToString(" ") { getChildAt(it).texts() }
        else -> ""
    }

    /** Which listings (by a text each shows) the tab page [page] lists. */
    private fun FragmentActivity.listed(page: Class<*>, vararg names: String): List<String> =
        rows(page).map { row -> names.first { row.texts().contains(it) } }

    /** Taps the only row of [page] and opens the detail screen it starts. */
    private fun FragmentActivity.openRow(page: Class<*>): Activity = rows(page).single().performClick().let { next(this) }

    private fun Activity.click(id: Int) = findViewById<View>(id).performClick().also { idle() }

    private fun Dialog.click(id: Int) = findViewById<View>(id).performClick().also { idle() }

    private fun confirm() = (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick().also { idle() }

    /** Taps Mark as Sold, continues past the disclaimer and sells to [username]. */
    private fun Activity.sellTo(username: String) {
        click(R.id.btn_mark)
        ShadowDialog.getLatestDialog().click(R.id.btn_continue)
        val sold = ShadowDialog.getLatestDialog()
        sold.findViewById<EditText>(R.id.etUsername).setText(username)
        sold.click(R.id.btnMarkSold)
    }

    private fun <T> Task<T>.done(): T = also { idle() }.result

    private fun doc(task: Task<DocumentSnapshot>) = task.done()

    /** L5: the owner marks an active horse sold to a username: status "Sold", a booking for that user; the tabs follow. */
    @Test
    fun horseMarkedSoldToAUsernameIsBookedAndMovesToSold() {
        paidSeller()
        horse("h1", "Comet")
        val myHorses = myListings(R.id.ll_my_horses)
        val detail = myHorses.openRow(ActiveHorsesFragment::class.java)
        assertTrue(detail is HorseDetailActivity)

        detail.sellTo("bea")

        assertEquals("Marked as sold", ShadowToast.getTextOfLatestToast())
        assertEquals("Sold", doc(FireRef.HORSES.document("h1").get()).getString("status"))
        val booking = doc(FireRef.BOOKINGS.document("h1").get())
        assertEquals(listOf(buyer.uid, seller.uid, "h1", "Horse"), listOf("bookedBy", "postedBy", "productId", "type").map { booking.getString(it) })
        assertEquals(View.GONE, detail.findViewById<View>(R.id.btn_mark).visibility)
        assertTrue(myHorses.rows(ActiveHorsesFragment::class.java).isEmpty())
        assertEquals(listOf("Comet"), myHorses.listed(SoldHorsesFragment::class.java, "Comet"))
    }

    /** L5: a blank, own or unknown username sells nothing. */
    @Test
    fun sellingToNoOneToOneselfOrAnUnknownUsernameWritesNothing() {
        paidSeller()
        horse("h1", "Comet")
        val detail = myListings(R.id.ll_my_horses).openRow(ActiveHorsesFragment::class.java)

        for ((name, message) in listOf("" to "Please enter username", "sam" to "You can't sold to yourself", "nobody" to "Invalid username")) {
            detail.sellTo(name)
            assertEquals(message, ShadowToast.getTextOfLatestToast())
        }
        assertEquals("Active", doc(FireRef.HORSES.document("h1").get()).getString("status"))
        assertTrue(FireRef.BOOKINGS.get().done().isEmpty)
    }

    /** L5: goods are sold the same way; an expired horse is re-activated with a new expiry date. */
    @Test
    fun goodsMarkedSoldAndExpiredHorseReactivated() {
        paidSeller()
        goods("g1", "Saddle")
        val detail = myListings(R.id.ll_my_goods).openRow(ActiveGoodsFragment::class.java)
        assertTrue(detail is GoodsDetailActivity)
        detail.sellTo("bea")
        assertEquals("Sold", doc(FireRef.GOODS.document("g1").get()).getString("status"))
        assertEquals("Goods", doc(FireRef.BOOKINGS.document("g1").get()).getString("type"))

        horse("h2", "Dusty", "Expired")
        val expired = myListings(R.id.ll_my_horses).openRow(ExpiredHorsesFragment::class.java)
        assertEquals("Re-activate", expired.findViewById<TextView>(R.id.btn_mark).text.toString())
        expired.click(R.id.btn_mark)
        confirm()
        val horse = doc(FireRef.HORSES.document("h2").get())
        assertEquals("Active", horse.getString("status"))
        assertTrue(horse.toObject(Horse::class.java)!!.expireDate.after(Date()))
        assertEquals("Mark as Sold", expired.findViewById<TextView>(R.id.btn_mark).text.toString())
    }

    /** L5: the owner de-activates an active real estate and re-activates an inactive service. */
    @Test
    fun realEstateDeactivatedAndServiceReactivated() {
        paidSeller("pro")
        realEstate("r1", "Farm")
        service("s1", "Farrier", "Inactive")

        val estate = myListings(R.id.ll_my_real_estate).openRow(ActiveRealEstateFragment::class.java)
        assertTrue(estate is RealEstateDetailsActivity)
        estate.click(R.id.btn_mark)
        confirm()
        assertEquals("Inactive", doc(FireRef.REAL_ESTATE.document("r1").get()).getString("status"))
        assertEquals("Re-activate", estate.findViewById<TextView>(R.id.btn_mark).text.toString())

        val svc = myListings(R.id.ll_my_services).openRow(InactiveServicesFragment::class.java)
        assertTrue(svc is ServiceDetailActivity)
        svc.click(R.id.btn_mark)
        confirm()
        assertEquals("Active", doc(FireRef.SERVICES.document("s1").get()).getString("status"))
        assertEquals("re-activated successfully", ShadowToast.getTextOfLatestToast())
    }
}
