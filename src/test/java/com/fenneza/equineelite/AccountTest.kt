package com.fenneza.equineelite

import android.app.NotificationManager
import android.content.DialogInterface
import android.webkit.WebView
import android.widget.CompoundButton
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import com.fenneza.equineelite.activities.main.GiveRatingActivity
import com.fenneza.equineelite.activities.main.MyGoodsActivity
import com.fenneza.equineelite.activities.main.MyHorsesActivity
import com.fenneza.equineelite.activities.main.MyRealEstatesActivity
import com.fenneza.equineelite.activities.main.MyServicesActivity
import com.fenneza.equineelite.activities.settings.EditProfileActivity
import com.fenneza.equineelite.activities.settings.HelpActivity
import com.fenneza.equineelite.activities.settings.NotificationSettingsActivity
import com.fenneza.equineelite.activities.settings.SettingsActivity
import com.fenneza.equineelite.fragments.main.ProfileFragment
import com.fenneza.equineelite.models.BlockedUsers
import com.fenneza.equineelite.notifications.MessagingService
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertNotNull
import org.robolectric.Robolectric
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.CheckBox
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import com.google.firebase.firestore.GeoPoint
import com.google.firebase.storage.FirebaseStorage
import org.robolectric.shadows.ShadowDialog
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import com.fenneza.equineelite.activities.main.ChatlistActivity
import com.fenneza.equineelite.activities.main.HomeActivity
import com.fenneza.equineelite.activities.main.PurchaseHistoryActivity
import com.fenneza.equineelite.activities.main.SavedActivity
import com.fenneza.equineelite.activities.main.SearchActivity
import com.fenneza.equineelite.activities.settings.BlockedUsersActivity
import com.fenneza.equineelite.activities.settings.SubscriptionActivity
import com.fenneza.equineelite.activities.settings.SubscriptionStatusActivity
import com.fenneza.equineelite.activities.startUp.SplashActivity
import com.fenneza.equineelite.activities.supportChat.SupportIssuesActivity
import com.fenneza.equineelite.models.Notification
import com.google.android.material.navigation.NavigationView
import com.fenneza.equineelite.activities.startUp.CreateProfileActivity
import com.fenneza.equineelite.activities.startUp.LoginActivity
import com.fenneza.equineelite.activities.startUp.VerificationActivity
import com.fenneza.equineelite.models.User
import com.fenneza.equineelite.utils.Const
import com.fenneza.equineelite.utils.FireRef
import com.fenneza.equineelite.utils.SharedPref
import com.hbb20.CountryCodePicker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** S2-S10: sign-in, profile, home shell, settings, logout, notifications and blocked users. */
@Config(shadows = [AccountTest.DeviceToken::class])
class AccountTest : AppTest() {
    /**
     * The device's messaging token, which FCM asks Play services for; Robolectric has none
     * (the real call fails with MISSING_INSTANCEID_SERVICE).
     */
    @Implements(FirebaseMessaging::class)
    class DeviceToken {
        companion object {
            const val TOKEN = "token-of-this-device"
        }

        @Implementation
        fun getToken(): Task<String> = Tasks.forResult(TOKEN)
    }

    private val phone = "+4915123456789"

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    /** What a stand-in task gives once the main looper has run it. */
    private fun <T> Task<T>.done(): T = also { idle() }.result

    private fun Activity.click(id: Int) = findViewById<View>(id).performClick().also { idle() }

    /** Login with a German number, up to the code screen. */
    private fun codeScreen(number: String = "15123456789"): Activity {
        val login = start(LoginActivity::class.java)
        login.findViewById<CountryCodePicker>(R.id.ccp).setCountryForNameCode("DE")
        login.type(R.id.et_phone, number)
        login.click(R.id.btn_send_code)
        return next(login)
    }

    /** Types [code] on the code screen and taps Verify. */
    private fun Activity.verify(code: String) {
        type(R.id.pinView, code)
        click(R.id.btn_verify)
    }

    /** S2: a new phone number signs in with the code it was sent and goes on to create its profile. */
    @Test
    fun newPhoneSignsInAndCreatesAProfile() {
        val verification = codeScreen()
        assertTrue(verification is VerificationActivity)
        assertEquals("Enter the code sent to your phone number +4********6789", verification.text(R.id.textView))
        verification.verify(smsCode(phone))

        assertEquals(CreateProfileActivity::class.java.name, startedBy(verification).component?.className)
        val uid = FireRef.AUTH.currentUser!!.uid
        assertEquals(listOf(phone, uid, DeviceToken.TOKEN), SharedPref(app).profile.let { listOf(it.phone, it.uid, it.token) })
        assertFalse(SharedPref(app).getBoolean(Const.IS_PROFILE_COMPLETED))
    }

    /** S2: a known phone number goes to Home with its saved profile. */
    @Test
    fun knownPhoneOpensHomeWithItsProfile() {
        val anna = User(firstName = "Anna", username = "anna", phone = phone, uid = "u-anna")
        FireRef.USERS.document(anna.uid).set(anna)
        idle()
        val verification = codeScreen()
        verification.verify(smsCode(phone))

        assertEquals(HomeActivity::class.java.name, startedBy(verification).component?.className)
        assertEquals("anna", SharedPref(app).profile.username)
        assertTrue(SharedPref(app).getBoolean(Const.IS_PROFILE_COMPLETED))
    }

    /** S2: a bad number is refused; a wrong code shows an error and stays signed out. */
    @Test
    fun badNumberAndWrongCodeAreRefused() {
        val login = start(LoginActivity::class.java)
        login.type(R.id.et_phone, "12")
        login.click(R.id.btn_send_code)
        assertEquals("Please enter valid phone number", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(login).nextStartedActivity)

        val verification = codeScreen()
        val right = smsCode(phone)
        verification.verify(if (right == "000000") "111111" else "000000")
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("The sms verification code used to create the phone auth credential is invalid."))
        assertNull(FireRef.AUTH.currentUser)
        assertNull(shadowOf(verification).nextStartedActivity)
    }

    /** A recycler row, laid out as the screen would show it. */
    private fun RecyclerView.row(i: Int): View {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
        return findViewHolderForAdapterPosition(i)!!.itemView
    }

    private fun ImageView.resId() = shadowOf(drawable).createdFromResId

    /** Signed in with a new phone number, as the code screen leaves it for CreateProfile. */
    private fun newUser(): String = signIn(phone).also { SharedPref(app).saveProfile(User(phone = phone, uid = it)) }

    private fun Activity.fillProfile(username: String = "Anna_R", city: String = "Berlin") {
        type(R.id.et_first_name, "Anna")
        type(R.id.et_last_name, "Rider")
        type(R.id.et_username, username)
        type(R.id.et_business_name, "Anna's Stables")
        type(R.id.et_city, city)
        type(R.id.et_state, "Berlin")
        type(R.id.et_country, "Germany")
        type(R.id.et_experience, "12")
        type(R.id.et_about, "Dressage rider")
    }

    /** Picks [name] (a new small file) as the photo the picker hands back. */
    private fun Activity.pickPhoto(name: String) {
        val file = java.io.File(cacheDir, name).apply { writeBytes(byteArrayOf(1, 2, 3, 4)) }
        val pick = shadowOf(this).nextStartedActivityForResult
        shadowOf(this).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        idle()
    }

    /** Ticks [names] in the disciplines dialog and taps Done. */
    private fun pickDisciplines(vararg names: String) {
        val dialog = ShadowDialog.getLatestDialog()
        val list = dialog.findViewById<RecyclerView>(R.id.recyclerViewDisciplines)
        val all = app.resources.getStringArray(R.array.discipline).toList()
        names.forEach { list.row(all.indexOf(it)).findViewById<CheckBox>(R.id.checkBoxDiscipline).performClick() }
        dialog.findViewById<View>(R.id.buttonDone).performClick()
        idle()
    }

    /** S3: a new user fills in the profile with a photo and disciplines; `users/<uid>` and the photo are stored, Home opens. */
    @Test
    fun createProfileStoresItAndOpensHome() {
        val uid = newUser()
        val create = start(CreateProfileActivity::class.java)
        create.fillProfile()
        idle(1000)
        assertEquals(R.drawable.check_circle, create.findViewById<ImageView>(R.id.ivStatus).resId())
        create.click(R.id.iv_add_img)
        create.pickPhoto("me.jpg")
        create.click(R.id.et_discipline)
        pickDisciplines("Dressage", "Eventing")
        assertEquals("Dressage, Eventing", create.text(R.id.et_discipline))
        create.click(R.id.btn_save)

        val saved = FireRef.USERS.document(uid).get().done().toObject(User::class.java)!!
        assertEquals(listOf("Anna Rider", "anna_r", "Anna's Stables", "12", "Dressage rider", phone),
            listOf(saved.name, saved.username, saved.businessName, saved.yearExperience, saved.about, saved.phone))
        assertEquals(listOf("Dressage", "Eventing"), saved.disciplines)
        assertEquals(GeoPoint(52.52, 13.405), saved.address)
        assertEquals(FirebaseStorage.getInstance().reference.child("profile/").child(uid).downloadUrl.done().toString(), saved.dp)
        assertEquals(4L, java.io.File(Uri.parse(saved.dp).path!!).length())
        assertTrue(SharedPref(app).getBoolean(Const.IS_PROFILE_COMPLETED))
        assertEquals("anna_r", SharedPref(app).profile.username)
        assertEquals(HomeActivity::class.java.name, startedBy(create).component?.className)
    }

    /** S3: a taken or short username is flagged; a missing required field or an unknown place writes nothing. */
    @Test
    fun createProfileRefusesBadInput() {
        FireRef.USERS.document("u-other").set(User(username = "anna_r", uid = "u-other"))
        val uid = newUser()
        val create = start(CreateProfileActivity::class.java)
        create.fillProfile(username = "ANNA_R")
        idle(1000)
        assertEquals(R.drawable.cancel_black, create.findViewById<ImageView>(R.id.ivStatus).resId())
        create.type(R.id.et_username, "ann")
        idle(1000)
        assertEquals("Minimum 4 characters required!", create.text(R.id.tvStatus))
        create.click(R.id.btn_save)
        assertEquals("Please enter valid username", ShadowToast.getTextOfLatestToast())

        create.fillProfile(city = "Atlantis")
        create.type(R.id.et_last_name, "")
        create.click(R.id.btn_save)
        assertEquals("Please enter last name", ShadowToast.getTextOfLatestToast())
        create.type(R.id.et_last_name, "Rider")
        create.click(R.id.btn_save)
        assertEquals("Location not found, please check city, state and country", ShadowToast.getTextOfLatestToast())

        assertFalse(FireRef.USERS.document(uid).get().done().exists())
        assertFalse(SharedPref(app).getBoolean(Const.IS_PROFILE_COMPLETED))
        assertNull(shadowOf(create).nextStartedActivity)
    }

    /** From the launcher to Home, past the splash delay. */
    private fun home(): HomeActivity = next(start(SplashActivity::class.java).also { idle(1500) }) as HomeActivity

    private fun HomeActivity.drawerItem(id: Int) = findViewById<NavigationView>(R.id.navigation_view).menu.findItem(id)

    /** Taps drawer item [id] and gives the screen it started. */
    private fun HomeActivity.fromDrawer(id: Int): String? {
        findViewById<NavigationView>(R.id.navigation_view).menu.performIdentifierAction(id, 0)
        idle()
        return startedBy(this).component?.className
    }

    /** S4: Home has its two pages on the bottom bar, the free drawer whose items open their screens, and the unread dot. */
    @Test
    fun homeShellPagesDrawerAndUnreadDot() {
        val anna = signInWithProfile(phone, "anna")
        FireRef.NOTIFICATIONS.document("n1").set(Notification(notId = "n1", title = "Message", receiverId = anna.uid))
        val home = home()
        val pager = home.findViewById<ViewPager>(R.id.viewPager)
        assertEquals(2, pager.adapter!!.count)
        home.click(R.id.ll_profile)
        assertEquals(1, pager.currentItem)
        assertEquals(View.GONE, home.findViewById<View>(R.id.toolbar).visibility)
        home.click(R.id.ll_home)
        assertEquals(0, pager.currentItem)
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.toolbar).visibility)

        assertEquals("anna Rider", (home.findViewById<NavigationView>(R.id.navigation_view).getHeaderView(0) as ViewGroup).findViewById<TextView>(R.id.tv_name).text.toString())
        assertEquals("Subscribe", home.drawerItem(R.id.menu_subscription).title)
        assertEquals(
            listOf(PurchaseHistoryActivity::class, SavedActivity::class, BlockedUsersActivity::class, SupportIssuesActivity::class, SubscriptionActivity::class).map { it.java.name },
            listOf(R.id.menu_horses_history, R.id.menu_saved, R.id.menu_blocked_users, R.id.menu_support, R.id.menu_subscription).map { home.fromDrawer(it) })
        home.click(R.id.iv_search)
        assertEquals(SearchActivity::class.java.name, startedBy(home).component?.className)
        home.click(R.id.iv_messanger)
        assertEquals(ChatlistActivity::class.java.name, startedBy(home).component?.className)

        assertEquals(DeviceToken.TOKEN, FireRef.USERS.document(anna.uid).get().done().getString("token"))
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.iv_circle).visibility)
        FireRef.NOTIFICATIONS.document("n1").update("read", true)
        idle()
        assertEquals(View.GONE, home.findViewById<View>(R.id.iv_circle).visibility)
    }

    /** S4: a paid user gets the pro drawer, whose subscription item opens the status screen. */
    @Test
    fun paidUserGetsTheProDrawer() {
        signInWithProfile(phone, "anna")
        Const.subExpired = false
        val home = home()
        assertEquals("My Subscription", home.drawerItem(R.id.menu_subscription).title)
        assertEquals(SubscriptionStatusActivity::class.java.name, home.fromDrawer(R.id.menu_subscription))
    }

    /** Opens Home's profile tab and gives its view. */
    private fun HomeActivity.profileTab(): View =
        also { click(R.id.ll_profile) }.supportFragmentManager.fragments.first { it is ProfileFragment }.requireView()

    private fun View.tap(id: Int) = findViewById<View>(id).performClick().also { idle() }

    private val entries = listOf(R.id.ll_my_horses, R.id.ll_my_goods, R.id.ll_my_services, R.id.ll_my_real_estate)

    /** S5: the profile tab shows name, username and rating, and opens Settings and Edit Profile; unpaid, no listing entries. */
    @Test
    fun profileTabShowsTheProfile() {
        val anna = signInWithProfile(phone, "anna")
        FireRef.USERS.document(anna.uid).update(mapOf("totalRating" to 9.0, "ratingCounter" to 2))
        val home = home()
        val tab = home.profileTab()
        assertEquals(listOf("anna Rider", "anna", String.format("%.2f", 4.5), "(2)"),
            listOf(R.id.tv_name, R.id.tvUsername, R.id.avgRating, R.id.totalReviews).map { tab.findViewById<TextView>(it).text.toString() })
        assertEquals(List(4) { View.GONE }, entries.map { tab.findViewById<View>(it).visibility })
        tab.tap(R.id.ll_settings)
        assertEquals(SettingsActivity::class.java.name, startedBy(home).component?.className)
        tab.tap(R.id.btn_edit_profile)
        assertEquals(EditProfileActivity::class.java.name, startedBy(home).component?.className)
    }

    /** S5: paid, My Horses and My Goods show; the "pro" plan adds My Services and My Real Estate. */
    @Test
    fun profileTabEntriesFollowThePlan() {
        val anna = signInWithProfile(phone, "anna")
        Const.subExpired = false
        val open = home().profileTab()
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.GONE, View.GONE), entries.map { open.findViewById<View>(it).visibility })

        SharedPref(app).saveProfile(anna.apply { subPlan = "pro" })
        val home = home()
        val pro = home.profileTab()
        assertEquals(List(4) { View.VISIBLE }, entries.map { pro.findViewById<View>(it).visibility })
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
        assertEquals(listOf("anna", "Berlin"), listOf(edit.text(R.id.et_username), edit.text(R.id.et_city)))
        edit.type(R.id.et_first_name, "Annika")
        edit.type(R.id.et_city, "Potsdam")
        edit.type(R.id.et_state, "Brandenburg")
        edit.type(R.id.etYearsExperience, "15")
        edit.type(R.id.et_about, "Show jumper")
        edit.click(R.id.iv_camera)
        edit.pickPhoto("new.jpg")
        edit.click(R.id.btn_save)

        val saved = FireRef.USERS.document(anna.uid).get().done().toObject(User::class.java)!!
        assertEquals(listOf("Annika Rider", "anna", "Potsdam", "15", "Show jumper"),
            listOf(saved.name, saved.username, saved.city, saved.yearExperience, saved.about))
        assertEquals(GeoPoint(52.39, 13.065), saved.address)
        assertEquals(4L, java.io.File(Uri.parse(saved.dp).path!!).length())
        assertEquals(listOf(saved.name, saved.dp, saved.address), SharedPref(app).profile.let { listOf(it.name, it.dp, it.address) })
        assertEquals("updated", ShadowToast.getTextOfLatestToast())
        assertTrue(edit.isFinishing)
    }

    /** S6: an empty required field or an unknown place changes nothing. */
    @Test
    fun editProfileRefusesBadInput() {
        val anna = signInWithProfile(phone, "anna")
        val edit = start(EditProfileActivity::class.java)
        edit.type(R.id.et_about, "Show jumper")
        edit.type(R.id.et_city, "")
        edit.click(R.id.btn_save)
        assertEquals("Please enter city", ShadowToast.getTextOfLatestToast())
        edit.type(R.id.et_city, "Atlantis")
        edit.click(R.id.btn_save)
        assertEquals("Location not found, please check city, state and country", ShadowToast.getTextOfLatestToast())

        assertEquals("Berlin", FireRef.USERS.document(anna.uid).get().done().getString("city"))
        assertEquals("", SharedPref(app).profile.about)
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
        assertEquals(listOf(true, true), listOf(R.id.sw_message, R.id.sw_app).map { switches.findViewById<CompoundButton>(it).isChecked })
        switches.click(R.id.sw_message)
        assertEquals(listOf(false, true), listOf("chat", "app").map { SharedPref(app).getBoolean(it, true) })
        assertFalse(start(NotificationSettingsActivity::class.java).findViewById<CompoundButton>(R.id.sw_message).isChecked)

        settings.click(R.id.ll_terms)
        assertEquals("https://sites.google.com/", shadowOf(next(settings).findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
        settings.click(R.id.ll_about)
        assertEquals("Version 1.0", next(settings).text(R.id.tv_version))
        settings.click(R.id.ll_help)
        assertEquals(HelpActivity::class.java.name, next(settings).javaClass.name)

        // Applying a mode recreates every live screen: done last, and put back as the app's start sets it.
        try {
            settings.findViewById<View>(R.id.swDarkMode).performClick()
            assertTrue(SharedPref(app).getBoolean("isDarkMode"))
            assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        } finally {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }
    }

    /** S7: chat pushes are on until the chat switch is turned off, as that switch shows. */
    @Test
    fun chatPushesFollowTheChatSwitch() {
        val push = RemoteMessage.Builder("sender@fcm.googleapis.com")
            .setData(mapOf("type" to "msg", "title" to "Bo", "body" to "Hello", "send_id" to "u-bo")).build()
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        Robolectric.setupService(MessagingService::class.java).onMessageReceived(push)
        assertEquals(1, notifications.allNotifications.size)

        start(NotificationSettingsActivity::class.java).click(R.id.sw_message)
        Robolectric.setupService(MessagingService::class.java).onMessageReceived(push)
        assertEquals(1, notifications.allNotifications.size)
    }

    /** S8: Logout (drawer or profile tab): Close keeps the session; Logout signs out, clears the saved data and opens Login. */
    @Test
    fun logoutSignsOutAndOpensLogin() {
        signInWithProfile(phone, "anna")
        val home = home()
        home.findViewById<NavigationView>(R.id.navigation_view).menu.performIdentifierAction(R.id.menu_logout, 0)
        idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.cv_close).performClick()
        idle()
        assertNotNull(FireRef.AUTH.currentUser)
        assertNull(shadowOf(home).nextStartedActivity)

        home.profileTab().tap(R.id.ll_logout)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_logout).performClick()
        idle()
        assertNull(FireRef.AUTH.currentUser)
        assertEquals(listOf("", false), listOf(SharedPref(app).getString("user"), SharedPref(app).getBoolean(Const.IS_PROFILE_COMPLETED)))
        val login = startedBy(home)
        assertEquals(LoginActivity::class.java.name, login.component?.className)
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, login.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK)
    }

    /** S9: the list shows my notifications; a message one is marked read on tap; a booking one opens the review of its sender and listing. */
    @Test
    fun notificationsListMarksReadAndOpensTheReview() {
        val anna = signInWithProfile(phone, "anna")
        FireRef.USERS.document("u-bo").set(User(name = "Bo Brown", uid = "u-bo"))
        FireRef.HORSES.document("h1").set(mapOf("id" to "h1", "horseName" to "Star"))
        FireRef.NOTIFICATIONS.document("n1").set(Notification(notId = "n1", title = "Bo", message = "Hello", receiverId = anna.uid, senderId = "u-bo"))
        FireRef.NOTIFICATIONS.document("n2").set(Notification(notId = "n2", title = "Booking", message = "Bo has booked your product Star.",
            receiverId = anna.uid, senderId = "u-bo", bookingType = "Horse", productId = "h1"))
        FireRef.NOTIFICATIONS.document("n3").set(Notification(notId = "n3", title = "Not mine", receiverId = "u-bo"))
        val home = home()
        home.click(R.id.iv_notification)
        val screen = next(home)
        val list = screen.findViewById<RecyclerView>(R.id.rv_notifications)
        assertEquals(2, list.adapter!!.itemCount)
        fun row(title: String) = (0..1).map { list.row(it) }.first { it.findViewById<TextView>(R.id.tv_title).text == title }

        row("Bo").performClick()
        idle()
        assertEquals(true, FireRef.NOTIFICATIONS.document("n1").get().done().get("read"))
        assertEquals(R.drawable.ic_read, row("Bo").findViewById<ImageView>(R.id.iv_msg_status).resId())

        row("Booking").performClick()
        idle()
        val rating = next(screen)
        assertTrue(rating is GiveRatingActivity)
        rating.click(R.id.star5)
        rating.type(R.id.etReview, "Quick and friendly")
        rating.click(R.id.btn_review)
        val review = FireRef.REVIEWS.get().done().single()
        assertEquals(listOf("u-bo", "h1", "Horse", anna.uid), listOf("providerId", "productId", "category", "uid").map { review.getString(it) })
        assertEquals(1L, FireRef.USERS.document("u-bo").get().done().getLong("ratingCounter"))
        assertEquals(true, FireRef.HORSES.document("h1").get().done().get("reviewed"))
    }

    /** S10: the list shows the users I blocked; Unblock, confirmed, deletes that `blockedUsers` entry. */
    @Test
    fun blockedUsersListAndUnblock() {
        val anna = signInWithProfile(phone, "anna")
        FireRef.USERS.document("u-bo").set(User(name = "Bo Brown", uid = "u-bo"))
        FireRef.BLOCKED_USERS.document(anna.uid + "u-bo").set(BlockedUsers(anna.uid, "u-bo", anna.uid + "u-bo"))
        FireRef.BLOCKED_USERS.document("u-bo" + anna.uid).set(BlockedUsers("u-bo", anna.uid, "u-bo" + anna.uid))
        val home = home()
        home.findViewById<NavigationView>(R.id.navigation_view).menu.performIdentifierAction(R.id.menu_blocked_users, 0)
        idle()
        val list = next(home).findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals("Bo Brown", list.row(0).findViewById<TextView>(R.id.tv_name).text.toString())

        list.row(0).tap(R.id.btn_unblock)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals("Unblocked", ShadowToast.getTextOfLatestToast())
        assertEquals(0, list.adapter!!.itemCount)
        assertEquals(listOf("u-bo" + anna.uid), FireRef.BLOCKED_USERS.get().done().documents.map { it.id })
    }
}
