/*
 * Drives the signed-in account screens end to end under Robolectric. Each test signs a user in
 * through the base class's helpers, opens Home or a settings screen, and clicks and types into
 * real views. It then checks both the views and what landed in the Firestore collections behind
 * FireRef and in SharedPref. The private helpers turn Robolectric shadows into short steps: row
 * lays a list out so its rows exist, pickPhoto answers the image picker, profileTab switches Home
 * to its profile fragment, and tap clicks and then lets posted work run. Const.subExpired is a
 * global flag, and in this file only the plan test sets it.
 */
package com.fenneza.equineelite

import android.app.Activity
import android.app.NotificationManager
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.RecyclerView
import com.fenneza.equineelite.activities.main.GiveRatingActivity
import com.fenneza.equineelite.activities.main.HomeActivity
import com.fenneza.equineelite.activities.main.MyGoodsActivity
import com.fenneza.equineelite.activities.main.MyHorsesActivity
import com.fenneza.equineelite.activities.main.MyRealEstatesActivity
import com.fenneza.equineelite.activities.main.MyServicesActivity
import com.fenneza.equineelite.activities.settings.ChangePwdActivity
import com.fenneza.equineelite.activities.settings.EditProfileActivity
import com.fenneza.equineelite.activities.settings.HelpActivity
import com.fenneza.equineelite.activities.settings.NotificationSettingsActivity
import com.fenneza.equineelite.activities.settings.SettingsActivity
import com.fenneza.equineelite.activities.startUp.LoginActivity
import com.fenneza.equineelite.fragments.main.ProfileFragment
import com.fenneza.equineelite.models.BlockedUsers
import com.fenneza.equineelite.models.Notification
import com.fenneza.equineelite.models.User
import com.fenneza.equineelite.notifications.MessagingService
import com.fenneza.equineelite.utils.Const
import com.fenneza.equineelite.utils.FireRef
import com.fenneza.equineelite.utils.SharedPref
import com.google.android.material.navigation.NavigationView
import com.google.firebase.firestore.GeoPoint
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** S5-S10: profile tab, edit profile, settings, logout, notifications and blocked users. */
class AccountSettingsTest : AppTest() {
    /**
     * The number is in international form with its country code, and every test here signs in with
     * it.
     */
    private val phone = "+4915123456789"

    /** A recycler row, laid out as the screen would show it. */
    private fun RecyclerView.row(i: Int): View {
        // A RecyclerView binds its view holders only once it is measured and laid out. The exact
        // 1080 by 4000 pixel box fits the short lists these tests build. A row outside it would
        // have no holder, so the !! below would throw.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
        return findViewHolderForAdapterPosition(i)!!.itemView
    }

    /**
     * Robolectric records the resource a drawable was loaded from, so an icon can be compared with
     * an R.drawable id instead of by its pixels.
     */
    private fun ImageView.resId() = shadowOf(drawable).createdFromResId

    /** Picks [name] (a new small file) as the photo the picker hands back. */
    private fun Activity.pickPhoto(name: String) {
        // The four known bytes let a later check on the stored file's length (4) prove that the
        // upload copied this picked file.
        val file = java.io.File(cacheDir, name).apply { writeBytes(byteArrayOf(1, 2, 3, 4)) }
        // This must run after the click that launched the picker; it takes the pending request
        // whose intent the reply below has to match.
        val pick = shadowOf(this).nextStartedActivityForResult
        shadowOf(this).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        // Lets the activity's result handling and anything it posts run before the test goes on.
        idle()
    }

    /** Opens Home's profile tab and gives its view. */
    private fun HomeActivity.profileTab(): View =
        also { click(R.id.ll_profile) }.supportFragmentManager.fragments.first { it is ProfileFragment }.requireView()

    /**
     * Clicks a view found inside this one, such as a fragment's or a row's, then drains the main
     * looper so the click's effects are visible to the next assertion.
     */
    private fun View.tap(id: Int) = findViewById<View>(id).performClick().also { idle() }

    /**
     * The listing entries are kept in the order the expected visibility and screen lists below
     * use: horses, goods, services, real estate.
     */
    private val entries = listOf(R.id.ll_my_horses, R.id.ll_my_goods, R.id.ll_my_services, R.id.ll_my_real_estate)

    /** S5: the profile tab shows name, username and rating, and opens Settings and Edit Profile; unpaid, no listing entries. */
    @Test
    fun profileTabShowsTheProfile() {
        // signInWithProfile returns the user it saved, and that user's uid keys the document
        // changed below.
        val anna = signInWithProfile(phone, "anna")
        // A total of 9.0 over 2 ratings should show as an average of 4.5 and a count of (2).
        FireRef.USERS.document(anna.uid).update(mapOf("totalRating" to 9.0, "ratingCounter" to 2))
        val home = home()
        val tab = home.profileTab()
        // The expected average is formatted with %.2f in the default locale rather than written
        // out, so its decimal separator follows the device's.
        assertEquals(listOf("anna Rider", "anna", String.format("%.2f", 4.5), "(2)"),
            listOf(R.id.tv_name, R.id.tvUsername, R.id.avgRating, R.id.totalReviews).map { tab.findViewById<TextView>(it).text.toString() })
        // Without a paid state, none of the four listing entries show.
        assertEquals(List(4) { View.GONE }, entries.map { tab.findViewById<View>(it).visibility })
        tab.tap(R.id.ll_settings)
        // startedBy reads the intent the tap launched from Home; its component names the screen
        // that opened.
        assertEquals(SettingsActivity::class.java.name, startedBy(home).component?.className)
        tab.tap(R.id.btn_edit_profile)
        assertEquals(EditProfileActivity::class.java.name, startedBy(home).component?.className)
    }

    /** S5: paid, My Horses and My Goods show; the "pro" plan adds My Services and My Real Estate. */
    @Test
    fun profileTabEntriesFollowThePlan() {
        val anna = signInWithProfile(phone, "anna")
        // A global flag that marks the subscription as not expired for the profile tab.
        Const.subExpired = false
        val open = home().profileTab()
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.GONE, View.GONE), entries.map { open.findViewById<View>(it).visibility })

        // A fresh Home is opened after saving, so this tab is built from the saved pro profile
        // rather than from the first one.
        SharedPref(app).saveProfile(anna.apply { subPlan = "pro" })
        val home = home()
        val pro = home.profileTab()
        assertEquals(List(4) { View.VISIBLE }, entries.map { pro.findViewById<View>(it).visibility })
        // Each entry is tapped in turn and the screen it launched is read straight away, so the
        // launched classes line up with the order of entries.
        assertEquals(listOf(MyHorsesActivity::class, MyGoodsActivity::class, MyServicesActivity::class, MyRealEstatesActivity::class).map { it.java.name },
            entries.map { pro.tap(it); startedBy(home).component?.className })
    }

    /** S6: a new photo, name and place update `users/<uid>` and the saved "user"; the screen closes. */
    @Test
    fun editProfileUpdatesTheStoreAndTheSavedUser() {
        val anna = signInWithProfile(phone, "anna")
        val home = home()
        home.profileTab().tap(R.id.btn_edit_profile)
        val edit = next(home)
        // The form starts filled from the saved profile, with username anna and city Berlin.
        assertEquals(listOf("anna", "Berlin"), listOf(edit.text(R.id.et_username), edit.text(R.id.et_city)))
        edit.type(R.id.et_first_name, "Annika")
        edit.type(R.id.et_city, "Potsdam")
        edit.type(R.id.et_state, "Brandenburg")
        edit.type(R.id.etYearsExperience, "15")
        edit.type(R.id.et_about, "Show jumper")
        // The camera icon launches the picker that pickPhoto answers next.
        edit.click(R.id.iv_camera)
        edit.pickPhoto("new.jpg")
        edit.click(R.id.btn_save)

        // The result is read back from the store rather than from the screen, so the check covers
        // what was actually written.
        val saved = FireRef.USERS.document(anna.uid).get().done().toObject(User::class.java)!!
        // Only the first name was typed, and the stored name joins it with the kept last name:
        // Annika plus Rider.
        assertEquals(listOf("Annika Rider", "anna", "Potsdam", "15", "Show jumper"),
            listOf(saved.name, saved.username, saved.city, saved.yearExperience, saved.about))
        // A point that differs from Berlin's shows that the place was looked up again for Potsdam,
        // Brandenburg.
        assertEquals(GeoPoint(52.39, 13.065), saved.address)
        // The stored photo URI points at a file holding the 4 bytes that pickPhoto wrote.
        assertEquals(4L, java.io.File(Uri.parse(saved.dp).path!!).length())
        // The saved profile in SharedPref must hold the same name, photo and address as the store.
        assertEquals(listOf(saved.name, saved.dp, saved.address), SharedPref(app).profile.let { listOf(it.name, it.dp, it.address) })
        assertEquals("updated", ShadowToast.getTextOfLatestToast())
        // The latest dialog must no longer be showing once the save is done.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertTrue(edit.isFinishing)
    }

    /** Change password: with the old one it is changed, `users/<uid>` keeps only a hash of it, and Login opens. */
    @Test
    fun changePasswordStoresOnlyAHashAndOpensLogin() {
        val anna = signInWithProfile(phone, "anna")
        // Gives the signed-in account a known old password, which the form types below.
        FireRef.AUTH.currentUser!!.updatePassword("oldpass1").done()
        val change = start(ChangePwdActivity::class.java)
        change.type(R.id.et_old_password, "oldpass1")
        change.type(R.id.et_new_pwd, "newpass12")
        change.type(R.id.et_cnfrm_pwd, "newpass12")
        change.click(R.id.btn_change_pwd)

        // orEmpty makes a missing field fail the length check below instead of throwing.
        val stored = FireRef.USERS.document(anna.uid).get().done().getString("pwd").orEmpty()
        // The stored string doubles as the failure message, so a broken check shows what was
        // stored. It must be longer than 20 characters and must not contain the new password in
        // plain text.
        assertTrue(stored, stored.length > 20 && !stored.contains("newpass12"))
        // Changing the password also signs the user out.
        assertNull(FireRef.AUTH.currentUser)
        assertEquals(LoginActivity::class.java.name, startedBy(change).component?.className)
    }

    /** S6: an empty required field or an unknown place changes nothing. */
    @Test
    fun editProfileRefusesBadInput() {
        val anna = signInWithProfile(phone, "anna")
        val edit = start(EditProfileActivity::class.java)
        edit.type(R.id.et_about, "Show jumper")
        // The city is cleared so the empty-field check fires before any place lookup.
        edit.type(R.id.et_city, "")
        edit.click(R.id.btn_save)
        assertEquals("Please enter city", ShadowToast.getTextOfLatestToast())
        // A city the place lookup cannot find, while all the other required fields are filled.
        edit.type(R.id.et_city, "Atlantis")
        edit.click(R.id.btn_save)
        assertEquals("Location not found, please check city, state and country", ShadowToast.getTextOfLatestToast())

        // Neither attempt wrote anything: the store keeps Berlin, and the saved profile keeps its
        // empty about even though Show jumper was typed.
        assertEquals("Berlin", FireRef.USERS.document(anna.uid).get().done().getString("city"))
        assertEquals("", SharedPref(app).profile.about)
        // The screen stays open so the input can be corrected.
        assertFalse(edit.isFinishing)
    }

    /** S7: Settings keeps the notification switches, shows Terms, About and Help, and saves and applies dark mode. */
    @Test
    fun settingsScreens() {
        signInWithProfile(phone, "anna")
        val home = home()
        home.profileTab().tap(R.id.ll_settings)
        val settings = next(home)

        settings.click(R.id.ll_noti_setting)
        val switches = next(settings)
        // Both switches start on.
        assertEquals(listOf(true, true), listOf(R.id.sw_message, R.id.sw_app).map { switches.findViewById<CompoundButton>(it).isChecked })
        switches.click(R.id.sw_message)
        // Each key is read with true as the default, so only a stored false counts as off. The
        // chat key is now off and the app key is unchanged.
        assertEquals(listOf(false, true), listOf("chat", "app").map { SharedPref(app).getBoolean(it, true) })
        // A newly started settings screen reads the stored state back, so its switch shows as off.
        assertFalse(start(NotificationSettingsActivity::class.java).findViewById<CompoundButton>(R.id.sw_message).isChecked)

        settings.click(R.id.ll_terms)
        assertEquals("https://sites.google.com/", shadowOf(next(settings).findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
        settings.click(R.id.ll_about)
        assertEquals("Version 1.0", next(settings).text(R.id.tv_version))
        settings.click(R.id.ll_help)
        assertEquals(HelpActivity::class.java.name, next(settings).javaClass.name)

        // Applying a mode recreates every live screen: done last, and put back as the app's start sets it.
        try {
            // The click turns the switch on, which both stores isDarkMode and sets the default
            // night mode.
            settings.findViewById<View>(R.id.swDarkMode).performClick()
            assertTrue(SharedPref(app).getBoolean("isDarkMode"))
            assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        } finally {
            // The default night mode is process-wide, so it is reset to off for the tests that run
            // after this one.
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }
    }

    /** S7: chat pushes are on until the chat switch is turned off, as that switch shows. */
    @Test
    fun chatPushesFollowTheChatSwitch() {
        // A data push of type msg from user u-bo, the kind the chat switch governs.
        val push = RemoteMessage(mapOf("type" to "msg", "title" to "Bo", "body" to "Hello", "send_id" to "u-bo"))
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // A fresh service instance handles each push, so nothing from this call carries into the
        // second one.
        Robolectric.setupService(MessagingService::class.java).onMessageReceived(push)
        // With the chat switch at its default, the push posts one notification.
        assertEquals(1, notifications.allNotifications.size)

        start(NotificationSettingsActivity::class.java).click(R.id.sw_message)
        Robolectric.setupService(MessagingService::class.java).onMessageReceived(push)
        // The count is still one, because the second push added nothing once the switch was off.
        assertEquals(1, notifications.allNotifications.size)
    }

    /** S8: Logout (drawer or profile tab): Close keeps the session; Logout signs out, clears the saved data and opens Login. */
    @Test
    fun logoutSignsOutAndOpensLogin() {
        signInWithProfile(phone, "anna")
        val home = home()
        // performIdentifierAction runs the drawer's logout item as a tap would, which opens the
        // confirm dialog.
        home.findViewById<NavigationView>(R.id.navigation_view).menu.performIdentifierAction(R.id.menu_logout, 0)
        idle()
        // Close dismisses the dialog: the session stays and no screen starts.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.cv_close).performClick()
        idle()
        assertNotNull(FireRef.AUTH.currentUser)
        assertNull(shadowOf(home).nextStartedActivity)

        // The profile tab's logout entry opens a dialog whose logout button confirms.
        home.profileTab().tap(R.id.ll_logout)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_logout).performClick()
        idle()
        assertNull(FireRef.AUTH.currentUser)
        // The saved user is cleared to an empty string and the profile-completed flag goes back to
        // false.
        assertEquals(listOf("", false), listOf(SharedPref(app).getString("user"), SharedPref(app).getBoolean(Const.IS_PROFILE_COMPLETED)))
        val login = startedBy(home)
        assertEquals(LoginActivity::class.java.name, login.component?.className)
        // Masking with the flag checks that bit alone, whatever other flags the intent carries.
        // The cleared task means Back cannot return to Home.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, login.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK)
    }

    /** S9: the list shows my notifications, each marked read on tap; a booking one opens the review of its buyer and leaves the listing alone. */
    @Test
    fun notificationsListMarksReadAndOpensTheReview() {
        val anna = signInWithProfile(phone, "anna")
        // The sender's user document, which the review screen rates.
        FireRef.USERS.document("u-bo").set(User(name = "Bo Brown", uid = "u-bo"))
        // The horse listing that the booking notification points at, stored with no reviewed
        // field.
        FireRef.HORSES.document("h1").set(mapOf("id" to "h1", "horseName" to "Star"))
        FireRef.NOTIFICATIONS.document("n1").set(Notification(notId = "n1", title = "Bo", message = "Hello", receiverId = anna.uid, senderId = "u-bo"))
        FireRef.NOTIFICATIONS.document("n2").set(Notification(notId = "n2", title = "Booking", message = "Bo has booked your product Star.",
            receiverId = anna.uid, senderId = "u-bo", bookingType = "Horse", productId = "h1"))
        // This one is addressed to another user, so it must not appear in anna's list.
        FireRef.NOTIFICATIONS.document("n3").set(Notification(notId = "n3", title = "Not mine", receiverId = "u-bo"))
        val home = home()
        home.click(R.id.iv_notification)
        val screen = next(home)
        val list = screen.findViewById<RecyclerView>(R.id.rv_notifications)
        assertEquals(2, list.adapter!!.itemCount)
        // Rows are found by title so the test does not depend on the list's order.
        fun row(title: String) = (0..1).map { list.row(it) }.first { it.findViewById<TextView>(R.id.tv_title).text == title }

        row("Bo").performClick()
        idle()
        // The tap writes read: true to that notification's document.
        assertEquals(true, FireRef.NOTIFICATIONS.document("n1").get().done().get("read"))
        // The row's status icon switches to the read one after the tap.
        assertEquals(R.drawable.ic_read, row("Bo").findViewById<ImageView>(R.id.iv_msg_status).resId())

        row("Booking").performClick()
        idle()
        val rating = next(screen)
        // The booking notification, which carries bookingType and productId, opens the rating
        // screen.
        assertTrue(rating is GiveRatingActivity)
        rating.click(R.id.star5)
        rating.type(R.id.etReview, "Quick and friendly")
        rating.click(R.id.btn_review)
        val review = FireRef.REVIEWS.get().done().single()
        // The review rates the sender u-bo as a Buyer of listing h1, with anna as the writer.
        assertEquals(listOf("u-bo", "h1", "Buyer", anna.uid), listOf("providerId", "productId", "category", "uid").map { review.getString(it) })
        // The buyer's rating count goes from none to 1.
        assertEquals(1L, FireRef.USERS.document("u-bo").get().done().getLong("ratingCounter"))
        // A buyer review leaves the horse listing without a reviewed field.
        assertEquals(null, FireRef.HORSES.document("h1").get().done().get("reviewed"))
        assertEquals(true, FireRef.NOTIFICATIONS.document("n2").get().done().get("read"))
    }

    /** S10: the list shows the users I blocked; Unblock, confirmed, deletes that `blockedUsers` entry. */
    @Test
    fun blockedUsersListAndUnblock() {
        val anna = signInWithProfile(phone, "anna")
        FireRef.USERS.document("u-bo").set(User(name = "Bo Brown", uid = "u-bo"))
        // Block documents are keyed by the blocker's uid followed by the blocked uid; this one is
        // anna blocking Bo.
        FireRef.BLOCKED_USERS.document(anna.uid + "u-bo").set(BlockedUsers(anna.uid, "u-bo", anna.uid + "u-bo"))
        // The reverse block, Bo blocking anna, must not show in anna's list.
        FireRef.BLOCKED_USERS.document("u-bo" + anna.uid).set(BlockedUsers("u-bo", anna.uid, "u-bo" + anna.uid))
        val home = home()
        home.findViewById<NavigationView>(R.id.navigation_view).menu.performIdentifierAction(R.id.menu_blocked_users, 0)
        idle()
        val list = next(home).findViewById<RecyclerView>(R.id.recyclerView)
        // Only the block anna made is listed.
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals("Bo Brown", list.row(0).findViewById<TextView>(R.id.tv_name).text.toString())

        // Unblock asks for confirmation in an AlertDialog, and its positive button confirms.
        list.row(0).tap(R.id.btn_unblock)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals("Unblocked", ShadowToast.getTextOfLatestToast())
        // The row leaves the list without the screen being reopened.
        assertEquals(0, list.adapter!!.itemCount)
        // Only Bo's block of anna is left in the collection.
        assertEquals(listOf("u-bo" + anna.uid), FireRef.BLOCKED_USERS.get().done().documents.map { it.id })
    }
}
