package com.fenneza.equineelite

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.fenneza.equineelite.models.Goods
import com.fenneza.equineelite.models.Horse
import com.fenneza.equineelite.models.RealEstate
import com.fenneza.equineelite.models.Service
import com.fenneza.equineelite.models.UploadImg
import com.fenneza.equineelite.models.User
import com.fenneza.equineelite.utils.Const
import com.fenneza.equineelite.utils.FireRef
import com.fenneza.equineelite.utils.SharedPref
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.GeoPoint
import org.robolectric.shadows.ShadowDialog

/** What the listings tests share: a seller "sam" and a buyer "bea", listings of sam's near Berlin, and screen helpers. */
abstract class ListingsTest : AppTest() {
    protected lateinit var buyer: User
    protected lateinit var seller: User

    /** The listing names the tests use, to tell rows apart. */
    private val names = listOf("Comet", "Dusty", "Echo", "Saddle", "Bridle", "Blanket", "Farrier", "Vet", "Groom", "Farm", "Barn", "Arena", "Stranger")

    private val berlin = GeoPoint(52.52, 13.40)

    private val photo = arrayListOf(UploadImg(url = "file:///photos/comet.jpg", isSelected = true))

    /** A buyer "bea" in `users`, then the paid seller "sam" signed in, with the plan [plan]. */
    protected fun paidSeller(plan: String = "open") {
        buyer = signInWithProfile("+4915100000001", "bea")
        seller = signInWithProfile("+4915100000002", "sam").apply {
            subPlan = plan
            FireRef.USERS.document(uid).set(this)
            SharedPref(app).saveProfile(this)
        }
        Const.subExpired = false
        idle()
    }

    /** The seller "sam" in `users`, then the buyer "bea" signed in, unpaid. */
    protected fun buyerSignedIn() {
        seller = signInWithProfile("+4915100000002", "sam")
        buyer = signInWithProfile("+4915100000001", "bea")
    }

    protected fun horse(id: String, name: String, status: String = "Active", owner: String = seller.uid) =
        FireRef.HORSES.document(id).set(Horse(id = id, horseName = name, price = "2500", userId = owner, status = status, location = berlin, imagesList = photo))

    protected fun goods(id: String, title: String, status: String = "Active") =
        FireRef.GOODS.document(id).set(Goods(id = id, itemTitle = title, userId = seller.uid, status = status, geoPoints = berlin, imagesList = photo))

    protected fun service(id: String, name: String, status: String = "Active") =
        FireRef.SERVICES.document(id).set(Service(id = id, serviceName = name, userId = seller.uid, status = status, location = berlin))

    protected fun realEstate(id: String, type: String, status: String = "Active") =
        FireRef.REAL_ESTATE.document(id).set(RealEstate(id = id, propertyType = type, userId = seller.uid, status = status, location = berlin))

    /** The rows this list shows, laid out. */
    protected fun RecyclerView.rows(): List<View> {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
        return (0 until childCount).map { getChildAt(it) }
    }

    /** The rows the tab page [page] shows. */
    protected fun FragmentActivity.rows(page: Class<*>): List<View> =
        supportFragmentManager.fragments.first { page.isInstance(it) }.requireView().recycler()!!.rows()

    private fun View.recycler(): RecyclerView? = when (this) {
        is RecyclerView -> this
        is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).recycler() }
        else -> null
    }

    /** Every text a view shows, joined. */
    private fun View.texts(): String = when (this) {
        is TextView -> text.toString()
        is ViewGroup -> (0 until childCount).joinToString(" ") { getChildAt(it).texts() }
        else -> ""
    }

    /** Which listing (by a name it shows) a row is. */
    protected fun View.listing(): String = names.first { texts().contains(it) }

    /** Which listings the tab page [page] lists, sorted. */
    protected fun FragmentActivity.listed(page: Class<*>): List<String> = rows(page).map { it.listing() }.sorted()

    /** Taps the first row of [page] and opens the detail screen it starts. */
    protected fun FragmentActivity.openRow(page: Class<*>): Activity = rows(page).first().performClick().let { next(this) }

    protected fun Dialog.click(id: Int) = findViewById<View>(id).performClick().also { idle() }

    /** Taps "yes" in the confirmation shown last. */
    protected fun confirm() = (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick().also { idle() }

    protected fun DocumentReference.read() = get().done()
}
