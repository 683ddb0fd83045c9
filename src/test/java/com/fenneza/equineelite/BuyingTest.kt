package com.fenneza.equineelite

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.fenneza.equineelite.activities.main.ChatGoodsActivity
import com.fenneza.equineelite.activities.main.CheckOutActivity
import com.fenneza.equineelite.activities.main.GiveRatingActivity
import com.fenneza.equineelite.activities.main.GoodsDetailActivity
import com.fenneza.equineelite.activities.main.HorseDetailActivity
import com.fenneza.equineelite.activities.main.ProviderProfileActivity
import com.fenneza.equineelite.activities.main.PurchaseHistoryActivity
import com.fenneza.equineelite.activities.main.SavedActivity
import com.fenneza.equineelite.dialogs.LoadingDialog
import com.fenneza.equineelite.models.Booking
import com.fenneza.equineelite.models.Favorites
import com.fenneza.equineelite.models.HorseDual
import com.fenneza.equineelite.models.Horse
import com.fenneza.equineelite.utils.Const
import com.fenneza.equineelite.utils.FireRef
import com.fenneza.equineelite.utils.UriUtils
import com.google.android.material.navigation.NavigationView
import com.google.gson.Gson
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.net.InetSocketAddress
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.TimeUnit
import com.fenneza.equineelite.fragments.purchaseHistory.GoodsFragment as BoughtGoods
import com.fenneza.equineelite.fragments.purchaseHistory.HorseFragment as BoughtHorses
import com.fenneza.equineelite.fragments.saved.GoodsFragment as SavedGoods
import com.fenneza.equineelite.fragments.saved.HorseFragment as SavedHorses
import com.fenneza.equineelite.fragments.saved.RealEstateFragment as SavedRealEstate
import com.fenneza.equineelite.fragments.saved.ServiceFragment as SavedServices

/** L7-L11: favourites and Saved, purchase history, reviews, a provider's profile, checkout. */
class BuyingTest : ListingsTest() {

    /** Taps the drawer item [item] of Home. */
    private fun Activity.tapDrawerItem(item: Int) {
        findViewById<NavigationView>(R.id.navigation_view).menu.performIdentifierAction(item, 0)
        idle()
    }

    /** Opens the drawer item [item] of Home and the screen it starts. */
    private fun Activity.drawerItem(item: Int): Activity = tapDrawerItem(item).let { next(this) }

    /** Taps the only row of Home's listings and opens the detail screen it starts. */
    private fun Activity.openFeedRow(): Activity =
        findViewById<RecyclerView>(R.id.rv_listing_near_me).rows().single().findViewById<View>(R.id.cardView).performClick().let { next(this) }

    private fun favourites() = FireRef.FAVORITES.document(buyer.uid).collection("favorites").get().done()
        .documents.map { it.getString("category") to it.getString("itemId") }.toSet()

    private fun counted(itemId: String) = FireRef.FAVORITES_COUNTER.document("${itemId}_${buyer.uid}").read().exists()

    private fun booking(id: String, type: String) =
        FireRef.BOOKINGS.document(id).set(Booking(buyer.uid, seller.uid, "", id, id, type))

    /** L7: the heart on a Home row saves the listing under its kind, Saved lists it in that tab; a second tap unsaves it. */
    @Test
    fun heartSavesAndUnsavesAndSavedListsEachKind() {
        buyerSignedIn()
        horse("h1", "Comet")
        realEstate("r1", "Farm")
        val home = home()
        val feed = home.findViewById<RecyclerView>(R.id.rv_listing_near_me)
        fun heart() = feed.rows().single().findViewById<View>(R.id.cv_fav).performClick().also { idle() }
        heart()
        home.findViewById<RecyclerView>(R.id.rv_category).rows()[3].findViewById<View>(R.id.tv_category_name).performClick()
        idle()
        assertEquals("Farm", feed.rows().single().listing())
        heart()
        assertEquals(setOf("horse" to "h1", "realEstate" to "r1"), favourites())
        assertTrue(counted("h1") && counted("r1"))

        val intent = startedBy(home.apply { tapDrawerItem(R.id.menu_saved) })
        val savedScreen = Robolectric.buildActivity(SavedActivity::class.java, intent).setup()
        idle()
        val saved = savedScreen.get()
        assertEquals(listOf(listOf("Comet"), listOf(), listOf(), listOf("Farm")),
            listOf(SavedHorses::class.java, SavedGoods::class.java, SavedServices::class.java, SavedRealEstate::class.java).map { saved.listed(it) })

        heart()
        assertEquals(setOf("horse" to "h1"), favourites())
        assertFalse(counted("r1"))
        savedScreen.pause().resume()
        idle()
        assertTrue(saved.rows(SavedRealEstate::class.java).isEmpty())
    }

    /** L7: the heart on a Search row saves a service under the kind the Saved tab reads. */
    @Test
    fun searchRowHeartSavesAServiceThatSavedLists() {
        buyerSignedIn()
        service("s1", "Farrier")
        val home = home()
        val search = next(home.apply { click(R.id.iv_search) })
        search.findViewById<RecyclerView>(R.id.rv_filtration).rows().single().findViewById<View>(R.id.cv_fav).performClick()
        idle()

        assertEquals(setOf("service" to "s1"), favourites())
        assertEquals(listOf("Farrier"), (home.drawerItem(R.id.menu_saved) as FragmentActivity).listed(SavedServices::class.java))
    }

    /** L8: Purchase History (drawer) lists the horses and goods booked by me, not others' bookings; rows open the detail. */
    @Test
    fun purchaseHistoryListsMyBookedHorsesAndGoods() {
        buyerSignedIn()
        horse("h1", "Comet", "Sold"); goods("g1", "Saddle", "Sold"); horse("h2", "Dusty", "Sold")
        booking("h1", "Horse"); booking("g1", "Goods")
        FireRef.BOOKINGS.document("h2").set(Booking(seller.uid, buyer.uid, "", "h2", "h2", "Horse"))

        val history = home().drawerItem(R.id.menu_horses_history) as FragmentActivity
        assertTrue(history is PurchaseHistoryActivity)
        assertEquals(listOf("Comet"), history.listed(BoughtHorses::class.java))
        assertEquals(listOf("Saddle"), history.listed(BoughtGoods::class.java))
        assertTrue(history.openRow(BoughtGoods::class.java) is GoodsDetailActivity)
    }

    /** L7, L8: Saved with only deleted listings leaves no loading dialog up; Saved and Purchase History reloaded before their lookups end list each row once; leaving them while they reload crashes nothing. */
    @Test
    fun savedOfDeletedListingsAndLeavingWhileLoading() {
        buyerSignedIn()
        val favourites = FireRef.FAVORITES.document(buyer.uid).collection("favorites")
        listOf("horse", "goods", "service", "realEstate").forEach { favourites.document(it).set(Favorites(it, "gone-$it", it)) }
        idle()
        val saved = Robolectric.buildActivity(SavedActivity::class.java).setup()
        idle()
        assertTrue(ShadowDialog.getShownDialogs().filterIsInstance<LoadingDialog>().none { it.isShowing })

        horse("h1", "Comet", "Sold"); goods("g1", "Saddle", "Sold"); booking("h1", "Horse"); booking("g1", "Goods")
        favourites.document("h1").set(Favorites("h1", "h1", "horse"))
        val history = Robolectric.buildActivity(PurchaseHistoryActivity::class.java).setup()
        idle()
        // Back on both screens twice before their lookups are done: each row is listed once.
        for (screen in listOf(saved, history)) screen.pause().resume().pause().resume()
        idle()
        assertEquals(listOf(listOf("Comet"), listOf("Comet"), listOf("Saddle")),
            listOf(saved.get().listed(SavedHorses::class.java), history.get().listed(BoughtHorses::class.java), history.get().listed(BoughtGoods::class.java)))
        for (screen in listOf(saved, history)) screen.pause().resume().pause().stop().destroy()
        idle()
    }

    /** Opens the review screen from the detail of my purchase in tab [page], gives [stars] and [text]. */
    private fun review(page: Class<*>, stars: Int, text: String) {
        val detail = (home().drawerItem(R.id.menu_horses_history) as FragmentActivity).openRow(page)
        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.btn_review).visibility)
        val rating = detail.apply { click(R.id.btn_review) }.let { next(it) }
        assertTrue(rating is GiveRatingActivity)
        rating.click(listOf(R.id.star1, R.id.star2, R.id.star3, R.id.star4, R.id.star5)[stars - 1])
        rating.findViewById<EditText>(R.id.etReview).setText(text)
        // While the review is written the button is off, so a second tap sends nothing more.
        rating.findViewById<View>(R.id.btn_review).run { performClick(); assertFalse(isEnabled) }
        idle()
    }

    /** L9: a bought horse is reviewed: a `reviews` entry, the seller's rating raised, the horse marked reviewed. */
    @Test
    fun reviewOfABoughtHorseIsSavedAndRaisesTheSellersRating() {
        buyerSignedIn()
        horse("h1", "Comet", "Sold")
        booking("h1", "Horse")

        review(BoughtHorses::class.java, 4, "Lovely horse")

        assertEquals("Success", ShadowToast.getTextOfLatestToast())
        val review = FireRef.REVIEWS.get().done().documents.single()
        assertEquals(listOf("Horse", "Lovely horse", "h1", seller.uid, buyer.uid, "bea Rider"),
            listOf("category", "feedBack", "productId", "providerId", "uid", "name").map { review.getString(it) })
        assertEquals(4.0, review.getDouble("rating")!!, 0.0)
        val user = FireRef.USERS.document(seller.uid).read()
        assertEquals(4.0, user.getDouble("totalRating")!!, 0.0)
        assertEquals(1L, user.getLong("ratingCounter"))
        assertEquals(true, FireRef.HORSES.document("h1").read().get("reviewed"))
    }

    /** L9: a bought item of goods is marked reviewed in `goods`. */
    @Test
    fun reviewOfBoughtGoodsMarksTheGoodsReviewed() {
        buyerSignedIn()
        goods("g1", "Saddle", "Sold")
        booking("g1", "Goods")

        review(BoughtGoods::class.java, 2, "Worn")

        assertEquals("goods", FireRef.REVIEWS.get().done().documents.single().getString("category"))
        assertEquals(true, FireRef.GOODS.document("g1").read().get("reviewed"))
        assertEquals(2.0, FireRef.USERS.document(seller.uid).read().getDouble("totalRating")!!, 0.0)
    }

    /** L9: the review given from the goods chat is filed under goods and marks the goods reviewed. */
    @Test
    fun reviewFromTheGoodsChatMarksTheGoodsReviewed() {
        buyerSignedIn()
        Const.subExpired = false
        goods("g1", "Saddle", "Sold")
        booking("g1", "Goods")
        val detail = (home().drawerItem(R.id.menu_horses_history) as FragmentActivity).openRow(BoughtGoods::class.java)
        val chat = next(detail.apply { click(R.id.btn_chat) })
        assertTrue(chat is ChatGoodsActivity)
        assertEquals("Give Review", chat.text(R.id.btn_mark))
        val rating = next(chat.apply { click(R.id.btn_mark) })
        rating.click(R.id.btn_review)

        assertEquals("Goods", FireRef.REVIEWS.get().done().documents.single().getString("category"))
        assertEquals(true, FireRef.GOODS.document("g1").read().get("reviewed"))
        assertFalse(FireRef.HORSES.document("g1").read().exists())
    }

    /** L9: no review is offered for a horse I haven't booked, nor for one already reviewed. */
    @Test
    fun noReviewWithoutABookingOrOnceReviewed() {
        buyerSignedIn()
        horse("h1", "Comet")
        horse("h2", "Dusty", "Sold")
        FireRef.HORSES.document("h2").update("reviewed", true)
        booking("h2", "Horse")
        val home = home()

        val notBooked = home.openFeedRow()
        val reviewed = (home.drawerItem(R.id.menu_horses_history) as FragmentActivity).openRow(BoughtHorses::class.java)
        assertEquals(listOf("Comet", "Dusty"), listOf(notBooked, reviewed).map { it.text(R.id.tv_horse_name) })
        assertEquals(listOf(View.GONE, View.GONE), listOf(notBooked, reviewed).map { it.findViewById<View>(R.id.btn_review).visibility })
    }

    /** L10: a horse's seller opens on their profile: details, average rating and services. */
    @Test
    fun providerProfileShowsTheSellerRatingAndServices() {
        buyerSignedIn()
        FireRef.USERS.document(seller.uid).update(mapOf("totalRating" to 9.0, "ratingCounter" to 2L, "about" to "Farrier since 1999"))
        horse("h1", "Comet")
        service("s1", "Farrier")
        val home = home()
        val detail = home.openFeedRow()
        assertTrue(detail is HorseDetailActivity)
        detail.click(R.id.ll_profile)
        val profile = next(detail)
        assertTrue(profile is ProviderProfileActivity)

        assertEquals(listOf("sam Rider", "sam", "4.50", "(2)", "Farrier since 1999", "Berlin"),
            listOf(R.id.tv_name, R.id.tvUsername, R.id.avgRating, R.id.totalReviews, R.id.et_about, R.id.et_city).map { profile.text(it) })
        assertEquals(View.VISIBLE, profile.findViewById<View>(R.id.ll_more_services).visibility)
        assertEquals("Farrier", profile.findViewById<RecyclerView>(R.id.rv_more_services).rows().single().listing())
    }

    /** L10: the seller's own horse opens no profile of theirs. */
    @Test
    fun ownHorseOpensNoProviderProfile() {
        paidSeller()
        horse("h1", "Comet")
        val home = home()
        val detail = home.openFeedRow()
        detail.click(R.id.ll_profile)
        assertNull(shadowOf(detail).nextStartedActivity)
    }

    /** L11: once the order is paid, checkout books the horse, marks it sold and notifies the seller, in `notifications` and by push. */
    @Test
    fun paidCheckoutBooksMarksSoldAndNotifies() {
        buyerSignedIn()
        seller.token = "token-of-sam"
        horse("h1", "Comet")
        val pushes = ArrayBlockingQueue<String>(1)
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/send") { exchange ->
                pushes.add(exchange.requestBody.readBytes().decodeToString())
                exchange.sendResponseHeaders(200, -1)
                exchange.close()
            }
            start()
        }
        val defaultUrl = Const.sendUrl
        Const.sendUrl = "http://127.0.0.1:${server.address.port}/send"
        try {
            val intent = Intent(app, CheckOutActivity::class.java).putExtra("send_data", Gson().toJson(HorseDual(seller, horseOf("h1"))))
            val checkout = Robolectric.buildActivity(CheckOutActivity::class.java, intent).setup()
            idle()
            assertTrue(FireRef.BOOKINGS.get().done().isEmpty)

            UriUtils.updateOrder = true
            checkout.pause().resume()
            idle()

            assertFalse(UriUtils.updateOrder)
            val booking = FireRef.BOOKINGS.get().done().toObjects(Booking::class.java).single()
            assertEquals(Booking(buyer.uid, seller.uid, "Active", booking.bookingId, "h1", "Horse"), booking)
            assertEquals("Sold", FireRef.HORSES.document("h1").read().getString("status"))
            val notification = FireRef.NOTIFICATIONS.get().done().documents.single()
            assertEquals(listOf("Booking", "bea Rider has booked your product Comet.", seller.uid, buyer.uid, "h1"),
                listOf("title", "message", "receiverId", "senderId", "productId").map { notification.getString(it) })
            assertEquals("Booking successful", ShadowToast.getTextOfLatestToast())
            val push = pushes.poll(10, TimeUnit.SECONDS)!!
            assertTrue(push.contains("token-of-sam") && push.contains("\"type\":\"Booking\"") && push.contains(buyer.uid))
        } finally {
            Const.sendUrl = defaultUrl
            server.stop(0)
        }
    }

    private fun horseOf(id: String) = FireRef.HORSES.document(id).read().toObject(Horse::class.java)!!
}
