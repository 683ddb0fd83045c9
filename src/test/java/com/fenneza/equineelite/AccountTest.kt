/*
 * Covers phone-code sign-in, profile creation and the Home shell under Robolectric. Each test
 * checks both the screens and the Firestore, Storage, messaging token and SharedPref state they
 * leave behind. codeScreen and verify walk the Login and code screens, while newUser and
 * fillProfile set up and fill the create-profile form. pickPhoto and pickDisciplines answer the
 * picker and the disciplines dialog, and drawerItem and fromDrawer drive Home's navigation drawer.
 * Results are mostly read back from the store rather than taken from the screen.
 */
package com.fenneza.equineelite

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.fenneza.equineelite.activities.main.ChatlistActivity
import com.fenneza.equineelite.activities.main.HomeActivity
import com.fenneza.equineelite.activities.main.PurchaseHistoryActivity
import com.fenneza.equineelite.activities.main.SavedActivity
import com.fenneza.equineelite.activities.main.SearchActivity
import com.fenneza.equineelite.activities.settings.BlockedUsersActivity
import com.fenneza.equineelite.activities.settings.SubscriptionActivity
import com.fenneza.equineelite.activities.settings.SubscriptionStatusActivity
import com.fenneza.equineelite.activities.startUp.CreateProfileActivity
import com.fenneza.equineelite.activities.startUp.LoginActivity
import com.fenneza.equineelite.activities.startUp.VerificationActivity
import com.fenneza.equineelite.activities.supportChat.SupportIssuesActivity
import com.fenneza.equineelite.models.Notification
import com.fenneza.equineelite.models.User
import com.fenneza.equineelite.utils.Const
import com.fenneza.equineelite.utils.FireRef
import com.fenneza.equineelite.utils.SharedPref
import com.google.android.material.navigation.NavigationView
import com.google.firebase.firestore.GeoPoint
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.storage.FirebaseStorage
import com.hbb20.CountryCodePicker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.Date

/** S2-S4: phone sign-in, creating the profile and the home shell (S5-S10: AccountSettingsTest). */
class AccountTest : AppTest() {
    /**
     * The full form of the number that codeScreen types as 15123456789 with Germany picked.
     */
    private val phone = "+4915123456789"

    /** Login, which opens on the United States, with a German number, up to the code screen. */
    private fun codeScreen(number: String = "15123456789"): Activity {
        val login = start(LoginActivity::class.java)
        val picker = login.findViewById<CountryCodePicker>(R.id.ccp)
        // The picker's starting country is checked so the switch to DE below is known to change
        // it.
        assertEquals("+1", picker.selectedCountryCodeWithPlus)
        picker.setCountryForNameCode("DE")
        login.type(R.id.et_phone, number)
        login.click(R.id.btn_send_code)
        return next(login)
    }

    /** Types [code] on the code screen and taps Verify. */
    private fun Activity.verify(code: String) {
        // The code goes into the pin field as one whole string.
        type(R.id.pinView, code)
        click(R.id.btn_verify)
    }

    /** S2: a new phone number signs in with the code it was sent and goes on to create its profile. */
    @Test
    fun newPhoneSignsInAndCreatesAProfile() {
        val verification = codeScreen()
        assertTrue(verification is VerificationActivity)
        // +4915123456789 has 14 characters. The text keeps the first 2 and the last 4 and masks
        // the 8 between them, giving +4********6789.
        assertEquals("Enter the code sent to your phone number +4********6789", verification.text(R.id.textView))
        // Uses the code issued for this number, so the sign-in should succeed.
        verification.verify(smsCode(phone))

        assertEquals(CreateProfileActivity::class.java.name, startedBy(verification).component?.className)
        val uid = FireRef.AUTH.currentUser!!.uid
        // The saved profile holds the phone, the new account's uid and this device's messaging
        // token.
        assertEquals(listOf(phone, uid, FirebaseMessaging.getInstance().token.done()), SharedPref(app).profile.let { listOf(it.phone, it.uid, it.token) })
        // The profile does not count as completed until CreateProfile saves it.
        assertFalse(SharedPref(app).getBoolean(Const.IS_PROFILE_COMPLETED))
    }

    /** S2: a known phone number goes to Home with its saved profile. */
    @Test
    fun knownPhoneOpensHomeWithItsProfile() {
        // signIn returns the new account's uid. Its profile is stored before signing out, so the
        // number is already known at the next sign-in.
        val anna = User(firstName = "Anna", username = "anna", phone = phone, uid = signIn(phone))
        FireRef.USERS.document(anna.uid).set(anna)
        FireRef.AUTH.signOut()
        // Lets the sign-out settle before Login starts.
        idle()
        val verification = codeScreen()
        verification.verify(smsCode(phone))

        assertEquals(HomeActivity::class.java.name, startedBy(verification).component?.className)
        // The saved profile is loaded from users/<uid>, and the account signed in is the one that
        // was stored.
        assertEquals(listOf("anna", anna.uid), SharedPref(app).profile.let { listOf(it.username, FireRef.AUTH.currentUser?.uid) })
        assertTrue(SharedPref(app).getBoolean(Const.IS_PROFILE_COMPLETED))
    }

    /** S2: a bad number is refused; a wrong code shows an error and stays signed out. */
    @Test
    fun badNumberAndWrongCodeAreRefused() {
        val login = start(LoginActivity::class.java)
        // Two digits are too few for a valid number, so no code is sent and no screen starts.
        login.type(R.id.et_phone, "12")
        login.click(R.id.btn_send_code)
        assertEquals("Please enter valid phone number", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(login).nextStartedActivity)

        val verification = codeScreen()
        val right = smsCode(phone)
        // Picks a six-digit code that is sure to differ from the issued one.
        verification.verify(if (right == "000000") "111111" else "000000")
        // The toast shows the auth error text; it is checked by its prefix, since more text may
        // follow.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("The sms verification code used to create the phone auth credential is invalid."))
        assertNull(FireRef.AUTH.currentUser)
        assertNull(shadowOf(verification).nextStartedActivity)
    }

    /** A recycler row, laid out as the screen would show it. */
    private fun RecyclerView.row(i: Int): View {
        // Measuring and laying out is what makes the RecyclerView bind its rows; rows that fall
        // outside the 1080 by 4000 box have no holder.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
        return findViewHolderForAdapterPosition(i)!!.itemView
    }

    /**
     * Compares icons by the resource id Robolectric recorded for the drawable.
     */
    private fun ImageView.resId() = shadowOf(drawable).createdFromResId

    /** Signed in with a new phone number, as the code screen leaves it for CreateProfile. */
    private fun newUser(): String = signIn(phone).also { SharedPref(app).saveProfile(User(phone = phone, uid = it)) }

    /**
     * Fills every field the create form requires. Username and city are parameters so the
     * bad-input test can swap in a taken name or an unknown place.
     */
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
        // A 4-byte file whose length the tests later match against the stored photo.
        val file = java.io.File(cacheDir, name).apply { writeBytes(byteArrayOf(1, 2, 3, 4)) }
        // Takes the picker request launched by the preceding click; reading it consumes it.
        val pick = shadowOf(this).nextStartedActivityForResult
        shadowOf(this).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        idle()
    }

    /** Ticks [names] in the disciplines dialog and taps Done. */
    private fun pickDisciplines(vararg names: String) {
        val dialog = ShadowDialog.getLatestDialog()
        val list = dialog.findViewById<RecyclerView>(R.id.recyclerViewDisciplines)
        // Rows follow the order of the discipline string array, so a name's index there is its row
        // position. A name missing from the array gives -1, and the row lookup then fails.
        val all = app.resources.getStringArray(R.array.discipline).toList()
        names.forEach { list.row(all.indexOf(it)).findViewById<CheckBox>(R.id.checkBoxDiscipline).performClick() }
        // Done closes the dialog and writes the ticked names into the discipline field.
        dialog.findViewById<View>(R.id.buttonDone).performClick()
        idle()
    }

    /** S3: a new user fills in the profile with a photo and disciplines; `users/<uid>` and the photo are stored, Home opens. */
    @Test
    fun createProfileStoresItAndOpensHome() {
        // Starts from the state the code screen leaves: signed in, with only the phone and uid
        // saved.
        val uid = newUser()
        val create = start(CreateProfileActivity::class.java)
        create.fillProfile()
        // Gives the username availability check time to finish before its icon is read.
        idle(1000)
        // check_circle marks the username as free.
        assertEquals(R.drawable.check_circle, create.findViewById<ImageView>(R.id.ivStatus).resId())
        create.click(R.id.iv_add_img)
        create.pickPhoto("me.jpg")
        create.click(R.id.et_discipline)
        pickDisciplines("Dressage", "Eventing")
        // The ticked names are joined with a comma and a space.
        assertEquals("Dressage, Eventing", create.text(R.id.et_discipline))
        create.click(R.id.btn_save)

        val saved = FireRef.USERS.document(uid).get().done().toObject(User::class.java)!!
        // Anna_R is stored lowercased as anna_r, and the name joins the first and last names.
        assertEquals(listOf("Anna Rider", "anna_r", "Anna's Stables", "12", "Dressage rider", phone),
            listOf(saved.name, saved.username, saved.businessName, saved.yearExperience, saved.about, saved.phone))
        assertEquals(listOf("Dressage", "Eventing"), saved.disciplines)
        // Berlin, Berlin, Germany is looked up to the point 52.52, 13.405.
        assertEquals(GeoPoint(52.52, 13.405), saved.address)
        // The photo is stored under profile/<uid>, and dp holds that object's download URL.
        assertEquals(FirebaseStorage.getInstance().reference.child("profile/").child(uid).downloadUrl.done().toString(), saved.dp)
        assertEquals(4L, java.io.File(Uri.parse(saved.dp).path!!).length())
        assertTrue(SharedPref(app).getBoolean(Const.IS_PROFILE_COMPLETED))
        assertEquals("anna_r", SharedPref(app).profile.username)
        assertEquals(HomeActivity::class.java.name, startedBy(create).component?.className)
    }

    /** S3: a taken or short username is flagged and refused; a missing required field or an unknown place writes nothing. */
    @Test
    fun createProfileRefusesBadInput() {
        // Another account already holds the username anna_r.
        FireRef.USERS.document("u-other").set(User(username = "anna_r", uid = "u-other"))
        val uid = newUser()
        val create = start(CreateProfileActivity::class.java)
        create.fillProfile(username = "ANNA_R")
        idle(1000)
        // ANNA_R is flagged as taken although only anna_r is stored, so the check matches it
        // regardless of case.
        assertEquals(R.drawable.cancel_black, create.findViewById<ImageView>(R.id.ivStatus).resId())
        create.click(R.id.btn_save)
        assertEquals("This username is not available", ShadowToast.getTextOfLatestToast())
        // Three characters, one under the minimum of four.
        create.type(R.id.et_username, "ann")
        idle(1000)
        assertEquals("Minimum 4 characters required!", create.text(R.id.tvStatus))
        create.click(R.id.btn_save)
        assertEquals("Please enter valid username", ShadowToast.getTextOfLatestToast())

        // Pairs a free username with an unknown city; the last name is then cleared to show that
        // required fields are checked first.
        create.fillProfile(username = "anna_b", city = "Atlantis")
        idle(1000)
        create.type(R.id.et_last_name, "")
        create.click(R.id.btn_save)
        // The empty last name is reported before the place is looked up.
        assertEquals("Please enter last name", ShadowToast.getTextOfLatestToast())
        create.type(R.id.et_last_name, "Rider")
        create.click(R.id.btn_save)
        assertEquals("Location not found, please check city, state and country", ShadowToast.getTextOfLatestToast())

        // None of the refusals wrote users/<uid>, set the completed flag or opened a screen.
        assertFalse(FireRef.USERS.document(uid).get().done().exists())
        assertFalse(SharedPref(app).getBoolean(Const.IS_PROFILE_COMPLETED))
        assertNull(shadowOf(create).nextStartedActivity)
    }

    /**
     * Looks up a drawer menu item by id so its title can be read.
     */
    private fun HomeActivity.drawerItem(id: Int) = findViewById<NavigationView>(R.id.navigation_view).menu.findItem(id)

    /** Taps drawer item [id] and opens the screen it started. */
    private fun HomeActivity.fromDrawer(id: Int): Activity {
        // Runs the item as a tap would; idle lets it start its screen, and next returns that
        // screen.
        findViewById<NavigationView>(R.id.navigation_view).menu.performIdentifierAction(id, 0)
        idle()
        return next(this)
    }

    /** S4: Home has its two pages on the bottom bar, the free drawer whose items open their screens, and the unread dot. */
    @Test
    fun homeShellPagesDrawerAndUnreadDot() {
        val anna = signInWithProfile(phone, "anna")
        // An unread notification for anna, which should light the unread dot.
        FireRef.NOTIFICATIONS.document("n1").set(Notification(notId = "n1", title = "Message", receiverId = anna.uid))
        val home = home()
        val pager = home.findViewById<ViewPager>(R.id.viewPager)
        // Two pages: home at index 0 and profile at index 1.
        assertEquals(2, pager.adapter!!.count)
        home.click(R.id.ll_profile)
        assertEquals(1, pager.currentItem)
        // The toolbar is hidden on the profile page and shown again on the home page.
        assertEquals(View.GONE, home.findViewById<View>(R.id.toolbar).visibility)
        home.click(R.id.ll_home)
        assertEquals(0, pager.currentItem)
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.toolbar).visibility)

        assertEquals("anna Rider", (home.findViewById<NavigationView>(R.id.navigation_view).getHeaderView(0) as ViewGroup).findViewById<TextView>(R.id.tv_name).text.toString())
        // An unpaid user sees Subscribe on the subscription item.
        assertEquals("Subscribe", home.drawerItem(R.id.menu_subscription).title)
        // Each drawer item is run in turn, and the class of the screen it opened is compared in
        // the same order.
        assertEquals(
            listOf(PurchaseHistoryActivity::class, SavedActivity::class, BlockedUsersActivity::class, SupportIssuesActivity::class, SubscriptionActivity::class).map { it.java.name },
            listOf(R.id.menu_horses_history, R.id.menu_saved, R.id.menu_blocked_users, R.id.menu_support, R.id.menu_subscription).map { home.fromDrawer(it).javaClass.name })
        home.click(R.id.iv_search)
        assertTrue(next(home) is SearchActivity)
        home.click(R.id.iv_messanger)
        assertTrue(next(home) is ChatlistActivity)

        // Opening Home writes this device's messaging token to users/<uid>.
        assertEquals(FirebaseMessaging.getInstance().token.done(), FireRef.USERS.document(anna.uid).get().done().getString("token"))
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.iv_circle).visibility)
        // Marking the notification read in the store hides the dot once the change arrives,
        // without reopening Home.
        FireRef.NOTIFICATIONS.document("n1").update("read", true)
        idle()
        assertEquals(View.GONE, home.findViewById<View>(R.id.iv_circle).visibility)
    }

    /** S4: a paid user gets the pro drawer, whose subscription item opens the status screen. */
    @Test
    fun paidUserGetsTheProDrawer() {
        // The paid profile is saved before Home opens, so the drawer is built from it.
        SharedPref(app).saveProfile(signInWithProfile(phone, "anna").apply { isSubscribed = true; subPlan = "open"; subDuration = "1 month"; subDate = Date() })
        // Marks the subscription as not expired in the global flag.
        Const.subExpired = false
        val home = home()
        assertEquals("My Subscription", home.drawerItem(R.id.menu_subscription).title)
        // On a paid account, the subscription item opens the status screen.
        assertTrue(home.fromDrawer(R.id.menu_subscription) is SubscriptionStatusActivity)
    }
}
