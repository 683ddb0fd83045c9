/*
 * Drives the app's chat flows under Robolectric. A shared base class signs two users in, writes
 * listings into the Firestore collections and opens detail and chat screens. It reads back what
 * the chats and chat-list nodes hold in the Realtime Database. The test class then walks whole
 * flows against those helpers: it sends, attaches, deletes inbox rows, blocks, and marks a listing
 * sold. Every helper that writes or clicks calls idle() afterwards, so store callbacks and
 * main-looper work finish before the next assertion reads state. Signing a user in again through
 * switchTo changes whose side the screens act for, so one test can alternate between buyer and
 * seller.
 */
package com.fenneza.equineelite

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.fenneza.equineelite.activities.main.ChatActivity
import com.fenneza.equineelite.activities.main.ChatGoodsActivity
import com.fenneza.equineelite.activities.main.ChatHorseActivity
import com.fenneza.equineelite.activities.main.ChatRealEstateActivity
import com.fenneza.equineelite.activities.main.ChatServiceActivity
import com.fenneza.equineelite.activities.main.ChatlistActivity
import com.fenneza.equineelite.activities.main.GiveRatingActivity
import com.fenneza.equineelite.activities.main.GoodsDetailActivity
import com.fenneza.equineelite.activities.main.HorseDetailActivity
import com.fenneza.equineelite.activities.main.PlayVideoActivity
import com.fenneza.equineelite.activities.main.RealEstateDetailsActivity
import com.fenneza.equineelite.activities.main.SeeImgActivity
import com.fenneza.equineelite.activities.main.ServiceDetailActivity
import com.fenneza.equineelite.activities.settings.SubscriptionActivity
import com.fenneza.equineelite.models.BlockedUsers
import com.fenneza.equineelite.models.Booking
import com.fenneza.equineelite.models.Chat
import com.fenneza.equineelite.models.ChatList
import com.fenneza.equineelite.models.Goods
import com.fenneza.equineelite.models.GoodsDual
import com.fenneza.equineelite.models.Horse
import com.fenneza.equineelite.models.HorseDual
import com.fenneza.equineelite.models.RealEstate
import com.fenneza.equineelite.models.RealEstateDual
import com.fenneza.equineelite.models.Service
import com.fenneza.equineelite.models.ServiceDual
import com.fenneza.equineelite.models.UploadImg
import com.fenneza.equineelite.models.User
import com.fenneza.equineelite.utils.Const
import com.fenneza.equineelite.utils.FireRef
import com.fenneza.equineelite.utils.SharedPref
import com.google.android.exoplayer2.ui.PlayerView
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.Query
import com.google.firebase.database.ValueEventListener
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * Chats about a listing between a buyer and a seller, each signed in in turn on this device. A tall
 * screen shows every bubble.
 */
@Config(qualifiers = "h1600dp")
abstract class ChatAppTest : AppTest() {
    /**
     * Set by twoUsers(); both are lateinit, so any test that reads them without calling it first
     * throws.
     */
    protected lateinit var seller: User
    protected lateinit var buyer: User

    /** Both users have profiles; the buyer is signed in last. */
    protected fun twoUsers() {
        // The seller signs in first so that the buyer, signed in second, is the current device
        // user when a test opens its first screen.
        seller = signInWithProfile("+4915100000001", "anna")
        buyer = signInWithProfile("+4915100000002", "ben")
    }

    /** Signs [user] in again, as the one using the device now. */
    protected fun switchTo(user: User) = signInWithProfile(user.phone, user.username)

    /**
     * Always writes the same document id, so a second call overwrites one listing rather than
     * adding another. idle() lets the write land before a screen queries it. The image URL set
     * here is what the chat later hands to the rating screen.
     */
    protected fun horse(owner: User = seller) = Horse(id = "horse1", horseName = "Storm", discipline = "Dressage",
        userId = owner.uid, city = "Berlin", state = "Berlin", country = "Germany",
        imagesList = arrayListOf(UploadImg("image", "file:///horse.jpg", true))).also { FireRef.HORSES.document(it.id).set(it); idle() }

    /**
     * Same pattern as horse(): a fixed id, the given owner's uid and one image, written and
     * settled before it is returned.
     */
    protected fun goods(owner: User) = Goods(id = "goods1", itemTitle = "Saddle", category = "Tack", userId = owner.uid,
        city = "Berlin", state = "Berlin", country = "Germany",
        imagesList = arrayListOf(UploadImg("image", "file:///saddle.jpg", true))).also { FireRef.GOODS.document(it.id).set(it); idle() }

    /**
     * No image list here, unlike the horse and goods listings; the id is fixed to "service1".
     */
    protected fun service(owner: User) = Service(id = "service1", serviceName = "Farrier", userId = owner.uid,
        city = "Berlin", state = "Berlin", country = "Germany").also { FireRef.SERVICES.document(it.id).set(it); idle() }

    protected fun realEstate(owner: User) = RealEstate(id = "estate1", propertyType = "Farm", propertySize = "12 ha",
        userId = owner.uid, city = "Potsdam", state = "Brandenburg", country = "Germany").also { FireRef.REAL_ESTATE.document(it.id).set(it); idle() }

    /** A listing's detail screen, opened with the listing as the list rows open it. */
    protected fun detail(cls: Class<out Activity>, dual: Any): Activity =
        start(cls, Intent(app, cls).putExtra("send_data", Gson().toJson(dual)))

    /** The chat screen the detail screen's chat button opens. */
    protected fun chatFrom(detail: Activity): Activity = next(detail.apply { click(R.id.btn_chat) })

    /**
     * Every message under the chats node, in the order the database hands back its children; a
     * child that does not map to Chat is dropped by mapNotNull.
     */
    protected fun chats(): List<Chat> = read(FireRef.CHATS).mapNotNull { it.getValue(Chat::class.java) }

    /**
     * Turns the callback-based single read into a plain return value. The listener stores the
     * children, and idle() runs the pending callback before the function returns.
     */
    protected fun read(query: Query): List<DataSnapshot> {
        var children = listOf<DataSnapshot>()
        query.addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) { children = snapshot.children.toList() }
            // On cancel nothing is stored, so the result stays the empty list and callers see no
            // entries rather than an error.
            override fun onCancelled(error: DatabaseError) {}
        })
        idle()
        return children
    }

    /**
     * Inbox entries stored under one user's uid. As the C1 assertions show, each ChatList holds
     * the other party's uid, the listing id and the listing kind.
     */
    protected fun chatList(uid: String): List<ChatList> = read(FireRef.CHAT_LIST.child(uid)).mapNotNull { it.getValue(ChatList::class.java) }

    /**
     * Fills the message field and taps send, the path a user takes, so the screen's own checks for
     * blank text and blocking still run.
     */
    protected fun Activity.send(text: String) {
        findViewById<EditText>(R.id.et_msg).setText(text)
        click(R.id.btn_send)
    }

    /** Lets the window lay its views out, as the next frame would. */
    protected fun Activity.laidOut() = apply {
        // Requesting layout on the decor view and then running looper work lets RecyclerViews bind
        // and place their rows before the helpers read child views.
        window.decorView.requestLayout()
        idle(20)
    }

    /**
     * Depth-first collection of every TextView text under v, in child order; a view that is
     * neither a TextView nor a ViewGroup adds nothing.
     */
    protected fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> listOf()
    }

    /** The message bubbles' texts, time stamps left out. */
    protected fun Activity.bubbles(): List<String> = laidOut().findViewById<RecyclerView>(R.id.rv_chats).let { rv ->
        (0 until rv.childCount).map { texts(rv.getChildAt(it)).first() }
    }

    /** The message bubble at [position], scrolled into view. */
    protected fun Activity.bubble(position: Int): View = laidOut().findViewById<RecyclerView>(R.id.rv_chats).let { rv ->
        rv.scrollToPosition(position)
        // Laying out again after the scroll is what binds the row at position. Without it,
        // findViewHolderForAdapterPosition may give null and the !! throws.
        laidOut()
        rv.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The inbox rows of tab [tab] (0 Horse, 1 Goods, 2 Services, 3 Real Estate). */
    protected fun ChatlistActivity.rows(tab: Int): RecyclerView {
        // Switches page without animation, so the page is current at once and the next layout pass
        // shows it.
        findViewById<ViewPager2>(R.id.view_pager).setCurrentItem(tab, false)
        laidOut()
        // Takes the first resumed fragment as the visible tab's page, which relies on the other
        // pager pages not being resumed.
        val fragment = supportFragmentManager.fragments.first { it.isResumed }
        // Lays out once more so the returned list has bound its rows before callers read
        // getChildAt(0).
        return fragment.requireView().findViewById<RecyclerView>(R.id.rv_chat).also { laidOut() }
    }

    /**
     * The dialog Robolectric recorded as shown most recently; each confirmation step in the tests
     * reads it again after the tap that opens it.
     */
    protected fun latestDialog(): Dialog = ShadowDialog.getLatestDialog()

    /**
     * Clicks a view inside the dialog and settles the work it starts, such as the store writes
     * after a delete or block is confirmed.
     */
    protected fun Dialog.click(id: Int) = findViewById<View>(id).performClick().also { idle() }

    /** A file on the device, as the file picker would hand it over. */
    protected fun file(name: String) = File(app.cacheDir, name).apply { writeBytes(byteArrayOf(1, 2, 3)) }

    /** Taps the attach icon and hands back [file] as the picked one. */
    protected fun Activity.pick(file: File) {
        // Tapping the attach icon must start an activity for a result. The helper takes that
        // request and checks its request code.
        click(R.id.iv_link)
        val request = shadowOf(this).nextStartedActivityForResult
        assertEquals(111, request.requestCode)
        // Replies as the picker would: RESULT_OK with the file's Uri as the intent data. idle()
        // then lets the upload and the chat write finish.
        shadowOf(this).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        idle()
    }

    /** A chat screen opened straight with [dual], as the listing or inbox row hands it over. */
    protected fun openChat(cls: Class<out Activity>, dual: Any): Activity = detail(cls, dual)

    /** The windows shown now: screens, dialogs and popups. */
    @Suppress("UNCHECKED_CAST")
    protected fun windows(): List<View> = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        .let { global -> global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View> }

    /** Picks [item] in the popup menu the view [id] opens. */
    protected fun Activity.menu(id: Int, item: String) {
        // Opens the popup first, then searches the attached windows newest first, so the popup's
        // list is found before any ListView on the screen beneath it.
        click(id)
        val list = windows().reversed().firstNotNullOf { find(it) }
        // Matches by menu item title; first() throws if no item has that title, which fails the
        // test with no click made.
        val position = (0 until list.adapter.count).first { (list.adapter.getItem(it) as MenuItem).title == item }
        // A null view with the item's position still reaches the list's item-click handler, which
        // picks the menu item.
        list.performItemClick(null, position, 0)
        idle()
    }

    /**
     * Depth-first search that returns the first ListView in a view tree, or null when the tree has
     * none.
     */
    private fun find(v: View): ListView? = when (v) {
        is ListView -> v
        is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
        else -> null
    }
}

/** C1-C6: listing chats, media, the inbox, blocking and reporting, mark sold and reviews. */
class ChatTest : ChatAppTest() {
    /** C1: a listing's chat button opens the plans when unpaid, the listing chat when paid, which sends no empty message. */
    @Test
    fun chatButtonOpensPlansUnpaidAndTheChatPaid() {
        // Before Const.subExpired is cleared, the chat button on a horse's detail screen starts
        // the subscription screen instead of a chat.
        twoUsers()
        val horse = horse()
        val detail = detail(HorseDetailActivity::class.java, HorseDual(seller, horse)).apply { click(R.id.btn_chat) }
        assertEquals(SubscriptionActivity::class.java.name, startedBy(detail).component?.className)

        // Clearing the expiry flag is what lets the same detail screen open the horse chat on the
        // next tap.
        Const.subExpired = false
        val chat = chatFrom(detail)
        assertTrue(chat is ChatHorseActivity)
        assertEquals("Storm", chat.findViewById<TextView>(R.id.tv_horse_name).text.toString())
        assertEquals("anna Rider", chat.findViewById<TextView>(R.id.tv_name).text.toString())
        // Opening the chat writes one inbox entry on each side, each naming the other user with
        // the listing id and the kind "Horse".
        assertEquals(listOf(ChatList(seller.uid, horse.id, "Horse")), chatList(buyer.uid))
        assertEquals(listOf(ChatList(buyer.uid, horse.id, "Horse")), chatList(seller.uid))
        // A message of only spaces is refused with a toast, and nothing is written to the chats
        // node.
        chat.send("   ")
        assertEquals("Type a message first!", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf<Chat>(), chats())
    }

    /** C2, C4: the buyer writes in the four listing chats; each seller finds it in the inbox tab, reads and answers. */
    @Test
    fun textInTheFourListingChatsReachesEachSellersInbox() {
        // Four separate sellers, each with its own phone number built from the index, so every
        // listing kind ends up in a different seller's inbox.
        val sellers = listOf("anna", "carla", "dora", "emil").mapIndexed { i, name -> signInWithProfile("+491510000001$i", name) }
        buyer = signInWithProfile("+4915100000002", "ben")
        Const.subExpired = false
        val listings = listOf(
            Triple(HorseDetailActivity::class.java, HorseDual(sellers[0], horse(sellers[0])), "Storm"),
            Triple(GoodsDetailActivity::class.java, GoodsDual(goods(sellers[1]), sellers[1]), "Saddle"),
            Triple(ServiceDetailActivity::class.java, ServiceDual(service(sellers[2]), sellers[2]), "Farrier"),
            Triple(RealEstateDetailsActivity::class.java, RealEstateDual(realEstate(sellers[3]), sellers[3]), "Farm"),
        )
        val screens = listOf(ChatHorseActivity::class.java, ChatGoodsActivity::class.java, ChatServiceActivity::class.java, ChatRealEstateActivity::class.java)
        // Listing i opens the chat screen at screens[i], and the question sent there is that
        // screen's only bubble.
        listings.forEachIndexed { i, (cls, dual, name) ->
            val chat = chatFrom(detail(cls, dual))
            assertEquals(screens[i], chat.javaClass)
            chat.send("Is the $name still there?")
            assertEquals(listOf("Is the $name still there?"), chat.bubbles())
        }
        // The assertion expects one message per listing, in the order the listings were written
        // to.
        assertEquals(listOf("horse1", "goods1", "service1", "estate1"), chats().map { it.productId })
        // single() fails if the buyer has no entry, or more than one, for a given seller; the
        // entry's type is the listing kind written when the chat opened.
        assertEquals(listOf("Horse", "Goods", "Service", "RealEstate"), sellers.map { s -> chatList(buyer.uid).single { it.id == s.uid }.type })

        // Each seller in turn signs in and opens the inbox; tab i holds the kind of listing i, so
        // index i picks both the seller and the tab.
        listings.forEachIndexed { i, (_, _, name) ->
            switchTo(sellers[i])
            val inbox = start(ChatlistActivity::class.java)
            val row = inbox.rows(i).getChildAt(0)
            // A row's first three texts are the other user's display name, the listing name and
            // the last message.
            assertEquals(listOf("ben Rider", name, "Is the $name still there?"), texts(row).take(3))
            row.performClick()
            val chat = next(inbox)
            assertEquals(screens[i], chat.javaClass)
            chat.send("Yes, the $name is.")
            // After the reply, both messages show in the chat, the buyer's question first.
            assertEquals(listOf("Is the $name still there?", "Yes, the $name is."), chat.bubbles())
        }
        // Four messages from the buyer, plus one answer per seller that reaches the buyer, with
        // the answers in the sellers' order.
        assertEquals(4, chats().count { it.senderId == buyer.uid } )
        assertEquals(sellers.map { it.uid }, chats().filter { it.receiverId == buyer.uid }.map { it.senderId })
    }

    /** C3: on the pro plan the buyer sends an image and a video; the image opens full screen, the video plays; other files are refused. */
    @Test
    fun proPlanSendsImageAndVideo() {
        twoUsers()
        Const.subExpired = false
        // Mappings in the shadow MimeTypeMap let the picked jpg and mp4 files resolve to image and
        // video types.
        shadowOf(MimeTypeMap.getSingleton()).apply {
            addExtensionMimeTypeMapping("jpg", "image/jpeg"); addExtensionMimeTypeMapping("mp4", "video/mp4")
        }
        val horse = horse()
        // Without the pro plan, the attach icon is hidden in the chat.
        assertEquals(View.GONE, chatFrom(detail(HorseDetailActivity::class.java, HorseDual(seller, horse))).findViewById<View>(R.id.iv_link).visibility)

        // Saving the profile with subPlan "pro" before the chat opens is what makes the attach
        // icon usable for the next screen.
        SharedPref(app).saveProfile(buyer.apply { subPlan = "pro" })
        val chat = chatFrom(detail(HorseDetailActivity::class.java, HorseDual(seller, horse)))
        chat.pick(file("storm.jpg"))
        chat.pick(file("storm.mp4"))
        // The .txt file has no mapping and is refused with a toast. Only the image and the video
        // are stored, with their extensions as the message type.
        chat.pick(file("notes.txt"))
        assertEquals("Invalid file", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("jpg", "mp4"), chats().map { it.type })
        // The stored image message is a file Uri whose bytes equal the picked file's bytes.
        assertEquals(listOf(byteArrayOf(1, 2, 3).toList()), listOf(File(Uri.parse(chats()[0].msg).path!!).readBytes().toList()))

        // After the first tap, the assertion checks that the started intent carries the image
        // message as a JSON string under send_data; the second tap is the one checked as the
        // opened screen.
        chat.bubble(0).findViewById<View>(R.id.cardView).performClick()
        assertEquals(chats()[0].msg, Gson().fromJson(startedBy(chat).getStringExtra("send_data"), String::class.java))
        chat.bubble(0).findViewById<View>(R.id.cardView).performClick()
        assertTrue(next(chat) is SeeImgActivity)
        chat.bubble(1).findViewById<View>(R.id.cardView).performClick()
        val video = next(chat)
        assertTrue(video is PlayVideoActivity)
        // The video screen's player has the message's Uri as its current media item.
        assertEquals(chats()[1].msg, video.findViewById<PlayerView>(R.id.player_view).player!!.currentMediaItem!!.localConfiguration!!.uri.toString())
    }

    /** C4: the inbox opens from Home's messenger icon, a row per listing chat in its tab on both sides; unpaid, a row opens the plans; a long press deletes that entry alone once confirmed, cancel keeps it. */
    @Test
    fun inboxLongPressDeletesAChat() {
        // Two listing chats give one row in the Horse tab and one in the Goods tab, with the
        // listing name as each row's second text, on both sides.
        twoUsers()
        Const.subExpired = false
        chatFrom(detail(HorseDetailActivity::class.java, HorseDual(seller, horse()))).send("Hello")
        chatFrom(detail(GoodsDetailActivity::class.java, GoodsDual(goods(seller), seller))).send("And the saddle?")
        val buyerInbox = start(ChatlistActivity::class.java)
        assertEquals(listOf("Storm", "Saddle"), (0..1).map { texts(buyerInbox.rows(it).getChildAt(0))[1] })
        switchTo(seller)
        // The seller reaches the inbox through Home's messenger icon rather than by starting the
        // inbox screen directly.
        val inbox = next(home().apply { click(R.id.iv_messanger) }) as ChatlistActivity
        assertEquals(listOf("Storm", "Saddle"), (0..1).map { texts(inbox.rows(it).getChildAt(0))[1] })
        val rows = inbox.rows(0)
        // With the flag set, tapping a row opens the plans screen, while a long press still opens
        // the delete dialog.
        Const.subExpired = true
        rows.getChildAt(0).performClick()
        assertEquals(SubscriptionActivity::class.java.name, startedBy(inbox).component?.className)
        rows.getChildAt(0).performLongClick()
        // Cancelling leaves both of the seller's entries in place.
        latestDialog().click(R.id.cancelBtn)
        assertEquals(2, chatList(seller.uid).size)

        rows.getChildAt(0).performLongClick()
        latestDialog().click(R.id.deleteBtn)
        // Deleting removes only the Horse entry from the seller's list and empties that tab's
        // adapter.
        assertEquals(listOf(ChatList(buyer.uid, "goods1", "Goods")), chatList(seller.uid))
        assertEquals(0, rows.adapter!!.itemCount)
        val goodsRows = inbox.rows(1)
        goodsRows.getChildAt(0).performLongClick()
        latestDialog().click(R.id.deleteBtn)
        assertEquals(listOf<ChatList>(), chatList(seller.uid))
        assertEquals(0, goodsRows.adapter!!.itemCount)
        // The buyer's two entries remain, so a delete touches only the signed-in user's list.
        assertEquals(2, chatList(buyer.uid).size)
    }

    /** C4: a delete confirmed again before the first one is done removes that chat once, in each tab. */
    @Test
    fun inboxDeleteConfirmedTwiceRemovesTheChatOnce() {
        twoUsers()
        Const.subExpired = false
        listOf(HorseDetailActivity::class.java to HorseDual(seller, horse()), GoodsDetailActivity::class.java to GoodsDual(goods(seller), seller),
            ServiceDetailActivity::class.java to ServiceDual(service(seller), seller),
            RealEstateDetailsActivity::class.java to RealEstateDual(realEstate(seller), seller)).forEach { (cls, dual) -> chatFrom(detail(cls, dual)).send("Hello") }
        val inbox = start(ChatlistActivity::class.java)
        for (tab in 0..3) {
            val rows = inbox.rows(tab)
            // The delete button is clicked directly, with no idle() between the two rounds, so the
            // second confirm lands before the first delete's work settles.
            repeat(2) {
                rows.getChildAt(0).performLongClick()
                latestDialog().findViewById<View>(R.id.deleteBtn).performClick()
            }
            idle()
            // Settled after the double confirm, each tab's adapter must end empty, whatever the
            // order in which the two deletes finish.
            assertEquals(0, rows.adapter!!.itemCount)
        }
        // Across all four tabs, the buyer's chat list ends empty.
        assertEquals(listOf<ChatList>(), chatList(buyer.uid))
    }

    /** C4: two buyers write about the same listing of each kind; each of the seller's inbox rows shows its own chat's last message; with the listings gone, no tab keeps loading. */
    @Test
    fun inboxRowsShowTheirOwnChatsLastMessage() {
        twoUsers()
        Const.subExpired = false
        val duals = listOf(HorseDual(seller, horse()), GoodsDual(goods(seller), seller), ServiceDual(service(seller), seller), RealEstateDual(realEstate(seller), seller))
        val screens = listOf(ChatHorseActivity::class.java, ChatGoodsActivity::class.java, ChatServiceActivity::class.java, ChatRealEstateActivity::class.java)
        // A second buyer writes about the same four listings, so the seller gets two rows per tab
        // for one listing id.
        val cleo = signInWithProfile("+4915100000003", "cleo")
        for (who in listOf(buyer, cleo)) {
            switchTo(who)
            // The chat screen is opened directly with the seller inside the dual, skipping the
            // detail screen.
            duals.forEachIndexed { i, dual -> openChat(screens[i], dual).send("${who.username} asks") }
        }
        switchTo(seller)
        val inbox = start(ChatlistActivity::class.java)
        for (tab in 0..3) {
            val rows = inbox.rows(tab)
            // Compared as a set because row order is not fixed. t[0] is the buyer's display name
            // and t[2] the last message of that buyer's own chat.
            assertEquals(setOf(listOf("ben Rider", "ben asks"), listOf("cleo Rider", "cleo asks")),
                (0 until rows.childCount).map { texts(rows.getChildAt(it)).let { t -> listOf(t[0], t[2]) } }.toSet())
        }

        // All four listings are deleted; in a fresh inbox each tab's progress bar must end hidden
        // although its listing lookups find nothing.
        listOf(FireRef.HORSES.document("horse1"), FireRef.GOODS.document("goods1"), FireRef.SERVICES.document("service1"),
            FireRef.REAL_ESTATE.document("estate1")).forEach { it.delete() }
        idle()
        val emptied = start(ChatlistActivity::class.java)
        assertEquals(List(4) { View.GONE }, (0..3).map { (emptied.rows(it).parent as View).findViewById<View>(R.id.progress_bar).visibility })
    }

    /** C5: reporting only says so; the buyer blocks the seller, who then can't send; unblocking opens the chat again. */
    @Test
    fun blockUnblockAndReport() {
        twoUsers()
        Const.subExpired = false
        val horse = horse()
        val chat = chatFrom(detail(HorseDetailActivity::class.java, HorseDual(seller, horse)))
        chat.menu(R.id.iv_more, "Report")
        // The report dialog names the other user, and confirming only shows a toast.
        assertEquals("Report anna Rider?", latestDialog().findViewById<TextView>(R.id.tv_title).text.toString())
        latestDialog().click(R.id.btn_report)
        assertEquals("Report sent", ShadowToast.getTextOfLatestToast())

        chat.menu(R.id.iv_more, "Block")
        latestDialog().click(R.id.btn_block)
        // The block document's id is the blocker's uid followed by the blocked user's uid.
        val key = buyer.uid + seller.uid
        assertEquals(BlockedUsers(buyer.uid, seller.uid, key), FireRef.BLOCKED_USERS.document(key).get().done().toObject(BlockedUsers::class.java))
        // Blocking hides the input row and shows who was blocked.
        assertEquals(View.GONE, chat.findViewById<View>(R.id.layout_chat).visibility)
        assertEquals("You have blocked anna Rider", chat.text(R.id.tv_block))

        switchTo(seller)
        val sellerChat = openChat(ChatHorseActivity::class.java, HorseDual(buyer, horse))
        // The seller sees the block from the other side. With the input row hidden, a send writes
        // nothing to the chats node.
        assertEquals("ben Rider has blocked you", sellerChat.text(R.id.tv_block))
        assertEquals(View.GONE, sellerChat.findViewById<View>(R.id.layout_chat).visibility)
        sellerChat.send("Still there?")
        assertEquals(listOf<Chat>(), chats())

        switchTo(buyer)
        val again = chatFrom(detail(HorseDetailActivity::class.java, HorseDual(seller, horse)))
        again.menu(R.id.iv_more, "Unblock")
        latestDialog().click(R.id.btn_unblock)
        // Unblocking deletes the block document, shows the input row again and lets the next
        // message through.
        assertFalse(FireRef.BLOCKED_USERS.document(key).get().done().exists())
        assertEquals(View.VISIBLE, again.findViewById<View>(R.id.layout_chat).visibility)
        again.send("Sorry")
        assertEquals(listOf("Sorry"), chats().map { it.msg })
    }

    /** C5: a deleted account's chat opens in each chat screen, also when it had blocked me; its menu stays shut and nothing is sent. */
    @Test
    fun deletedAccountsChatOpensAndSendsNothing() {
        twoUsers()
        Const.subExpired = false
        // The seller has blocked the buyer here; the key puts the seller's uid first, the reverse
        // of the block test above.
        FireRef.BLOCKED_USERS.document(seller.uid + buyer.uid).set(BlockedUsers(seller.uid, buyer.uid, seller.uid + buyer.uid))
        // ChatActivity is opened with the other user's uid alone, while the four listing chat
        // screens take a dual.
        val screens = listOf(ChatActivity::class.java to seller.uid, ChatHorseActivity::class.java to HorseDual(seller, horse()),
            ChatGoodsActivity::class.java to GoodsDual(goods(seller), seller), ChatServiceActivity::class.java to ServiceDual(service(seller), seller),
            ChatRealEstateActivity::class.java to RealEstateDual(realEstate(seller), seller))
        // The seller's user document is deleted before any of the screens opens.
        FireRef.USERS.document(seller.uid).delete()
        screens.forEach { (cls, dual) ->
            val chat = openChat(cls, dual)
            // Counting attached windows before and after tapping the menu icon shows that no popup
            // opened.
            val shown = windows().size
            chat.click(R.id.iv_more)
            assertEquals(shown, windows().size)
            chat.send("Hello?")
        }
        // Across all five screens, no message was written.
        assertEquals(listOf<Chat>(), chats())
    }

    /** C6: the buyer is offered to review the horse or goods; the seller marks the horse sold, then may review the buyer, unless the buyer's account is gone. */
    @Test
    fun markSoldAndReviewsFromTheChat() {
        twoUsers()
        Const.subExpired = false
        val horse = horse()
        val goods = goods(seller)
        val horseChat = chatFrom(detail(HorseDetailActivity::class.java, HorseDual(seller, horse)))
        // For the buyer, the button offers a review of the listing.
        assertEquals("Give Review", horseChat.text(R.id.btn_mark))
        horseChat.click(R.id.btn_mark)
        val extras = listOf("url", "userId", "productId", "category")
        startedBy(horseChat).run {
            assertEquals(GiveRatingActivity::class.java.name, component?.className)
            // The rating screen gets the listing's image URL, the seller's uid, the listing id and
            // the kind.
            assertEquals(listOf("file:///horse.jpg", seller.uid, horse.id, "Horse"), extras.map { getStringExtra(it) })
        }
        val goodsChat = chatFrom(detail(GoodsDetailActivity::class.java, GoodsDual(goods, seller)))
        goodsChat.click(R.id.btn_mark)
        assertEquals(listOf("file:///saddle.jpg", seller.uid, goods.id, "Goods"), startedBy(goodsChat).let { started -> extras.map { started.getStringExtra(it) } })

        switchTo(seller)
        val chat = openChat(ChatHorseActivity::class.java, HorseDual(buyer, horse))
        // For the owner, the same button marks the listing sold.
        assertEquals("Mark as Sold", chat.text(R.id.btn_mark))
        chat.click(R.id.btn_mark)
        latestDialog().click(R.id.btn_cancel)
        // Cancel leaves the status "Active".
        assertEquals("Active", FireRef.HORSES.document(horse.id).get().done().get("status"))
        chat.click(R.id.btn_mark)
        latestDialog().click(R.id.btn_continue)
        assertEquals("Sold", FireRef.HORSES.document(horse.id).get().done().get("status"))
        // Continue sets the status to "Sold" and writes a booking keyed by the listing id.
        assertEquals(Booking(buyer.uid, seller.uid, "", horse.id, horse.id, "Horse"), FireRef.BOOKINGS.document(horse.id).get().done().toObject(Booking::class.java))
        assertEquals("Review Buyer", chat.text(R.id.btn_mark))
        chat.click(R.id.btn_mark)
        // After the sale, the button reviews the buyer: empty url and productId, the buyer's uid,
        // and the category "Buyer".
        assertEquals(listOf("", buyer.uid, "", "Buyer"), startedBy(chat).let { started -> extras.map { started.getStringExtra(it) } })
        FireRef.USERS.document(buyer.uid).delete()
        // Once the buyer's user document is gone, tapping the button starts no screen.
        assertEquals(null, shadowOf(openChat(ChatHorseActivity::class.java, HorseDual(buyer, horse)).apply { click(R.id.btn_mark) }).nextStartedActivity)
    }
}
