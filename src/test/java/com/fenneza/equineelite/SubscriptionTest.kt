/*
 * Exercises the subscription screens with no billing service present. Proceeding with a plan fails
 * with a toast and changes nothing. Continue-free on the compare screen resets the plan in
 * Firestore and in the saved profile, and stays put if the write fails. The status screen shows
 * the plan, its dates and a manage link. subscriber writes a plan into both stores so the tests
 * can check each after a change, and monthsAgo keeps dates relative to the current clock.
 */
package com.fenneza.equineelite

import android.app.Activity
import android.content.Intent
import android.content.ComponentName
import android.content.IntentFilter
import android.view.View
import com.fenneza.equineelite.activities.main.HomeActivity
import com.fenneza.equineelite.activities.settings.ComparePlansActivity
import com.fenneza.equineelite.activities.settings.SubscriptionActivity
import com.fenneza.equineelite.activities.settings.SubscriptionStatusActivity
import com.fenneza.equineelite.models.User
import com.fenneza.equineelite.utils.Const
import com.fenneza.equineelite.utils.FireRef
import com.fenneza.equineelite.utils.Functions
import com.fenneza.equineelite.utils.SharedPref
import com.google.android.material.navigation.NavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.util.Calendar
import java.util.Date

/** P1-P4: buying a plan (Play is absent here), comparing plans, the status screen and the start-up check. */
class SubscriptionTest : AppTest() {
    /**
     * The expected data of the intent started by the status screen's manage button.
     */
    private val manageUrl = "https://play.google.com/store/account/subscriptions?package=com.fenneza.equineelite"

    /** A signed-in user whose profile, in `users` and in the saved "user", holds this plan. */
    private fun subscriber(plan: String, duration: String, since: Date): User =
        signInWithProfile("+4915123456789", "anna").apply {
            // All four fields are set together so the profile claims a plan from the given date.
            isSubscribed = true; subPlan = plan; subDuration = duration; subDate = since
            FireRef.USERS.document(uid).set(this)
            SharedPref(app).saveProfile(this)
            // Lets the pending write finish before a screen reads the profile.
            idle()
        }

    /**
     * A negative month moves the date back. Thirteen months puts a one-year plan past expiry; two
     * months does the same for a one-month plan.
     */
    private fun monthsAgo(months: Int): Date = Calendar.getInstance().apply { add(Calendar.MONTH, -months) }.time

    private fun drawer(home: Activity) = home.findViewById<NavigationView>(R.id.navigation_view)

    /** Taps the drawer's subscription item and opens the screen it starts. */
    private fun subscriptionScreen(home: Activity): Activity {
        // Fires the drawer item's handler as a tap would; next then starts whatever it launched.
        drawer(home).menu.performIdentifierAction(R.id.menu_subscription, 0)
        idle()
        return next(home)
    }

    @Test
    fun proceedSaysBillingIsUnavailableAndPaysNothing() {
        val user = signInWithProfile("+4915123456789", "anna")
        val home = home()
        // The fab leads to the plans screen because subExpired is still true from the per-test
        // reset.
        home.click(R.id.fab_add)
        val plans = next(home)
        assertTrue(plans is SubscriptionActivity)
        assertEquals("Open Membership - Monthly", plans.text(R.id.tv_package_monthly))

        // Choosing Pro and the yearly layout switches the yearly package title.
        plans.click(R.id.rbPro)
        plans.click(R.id.layoutYearly)
        assertEquals("Pro Membership - Yearly", plans.text(R.id.tvPackageYearly))
        // Without billing, Proceed only shows a toast. subExpired stays true, the user document
        // and subscription history are unchanged, and no screen starts.
        plans.click(R.id.btnProceed)
        assertEquals("Billing is unavailable on this device", ShadowToast.getTextOfLatestToast())
        assertTrue(Const.subExpired)
        assertFalse(FireRef.USERS.document(user.uid).get().done().toObject(User::class.java)!!.isSubscribed)
        assertTrue(FireRef.SUB_HISTORY.get().done().isEmpty)
        assertNull(shadowOf(plans).nextStartedActivity)

        plans.click(R.id.btn_compare)
        assertEquals(ComparePlansActivity::class.java.name, startedBy(plans).component?.className)
    }

    @Test
    fun continueFreeSetsTheFreePlanAndOpensHome() {
        // The profile still says Pro, but Play holds no purchase.
        val user = subscriber("pro", "1 month", monthsAgo(2))
        val compare = next(subscriptionScreen(home()).apply { click(R.id.btn_compare) })
        compare.click(R.id.btnFree)

        val saved = FireRef.USERS.document(user.uid).get().done()
        // Firestore stores Kotlin's isSubscribed under "subscribed". A null subDate means the date
        // is cleared.
        assertEquals(listOf(false, "free", "", null), listOf("subscribed", "subPlan", "subDuration", "subDate").map { saved.get(it) })
        assertEquals("free", SharedPref(app).profile.subPlan)
        assertEquals(HomeActivity::class.java.name, startedBy(compare).component?.className)
    }

    @Test
    fun continueFreeFailingLeavesTheProfileAndStays() {
        val user = subscriber("open", "1 year", monthsAgo(13))
        val compare = next(subscriptionScreen(home()).apply { click(R.id.btn_compare) })
        // With the user document gone, the free-plan update fails, and its error text begins with
        // the Firestore code NOT_FOUND.
        FireRef.USERS.document(user.uid).delete()
        idle()
        compare.click(R.id.btnFree)

        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("NOT_FOUND"))
        // The saved profile keeps the old plan, since the failed write leaves it untouched.
        assertEquals("open", SharedPref(app).profile.subPlan)
        assertNull(shadowOf(compare).nextStartedActivity)
    }

    @Test
    fun statusShowsThePlanDatesAndManageLink() {
        // Zero months back is now, so a one-month plan is still running.
        val since = monthsAgo(0)
        subscriber("pro", "1 month", since)
        // Cleared before Home starts; with it false, the drawer item opens the status screen.
        Const.subExpired = false
        // An activity registered for https VIEW intents lets the manage intent resolve. The lapsed
        // test registers none and gets the no-browser toast instead.
        val browser = ComponentName("org.example.browser", "org.example.browser.Browser")
        shadowOf(app.packageManager).apply {
            addActivityIfNotPresent(browser)
            addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("https") })
        }

        val status = subscriptionScreen(home())
        assertTrue(status is SubscriptionStatusActivity)
        assertEquals("Already Subscribed", status.text(R.id.tvStatus))
        assertEquals("Pro Membership Monthly", status.text(R.id.tvPlan))
        // Expected dates come from the app's own formatting and expiry functions, so the test
        // checks what is shown, not the date format.
        assertEquals(Functions.formatDate(since), status.text(R.id.tvStartDate))
        assertEquals(Functions.formatDate(Functions.getExpirationDate(since, "1 month")), status.text(R.id.tvExpiryDate))

        status.click(R.id.btn_res)
        assertEquals(manageUrl, startedBy(status).dataString)
    }

    @Test
    fun statusOfALapsedPlanSaysExpiredAndManageNeedsABrowser() {
        subscriber("open", "1 year", monthsAgo(13))
        Const.subExpired = false

        val status = subscriptionScreen(home())
        assertEquals("Your Subscription Expired", status.text(R.id.tvStatus))
        assertEquals("Open Membership Yearly", status.text(R.id.tvPlan))
        // For a lapsed plan, the date layout is hidden.
        assertEquals(View.INVISIBLE, status.findViewById<View>(R.id.layoutDate).visibility)

        status.click(R.id.btn_res)
        assertEquals("No web browser installed", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(status).nextStartedActivity)
    }

    @Test
    fun startUpCheckLeavesAProfileThatClaimsAPlanUnpaid() {
        // The profile claims a Pro plan from today, but billing holds no purchase for it.
        subscriber("pro", "1 year", Date())
        val home = home()

        // Home's start-up check leaves subExpired true. The drawer therefore offers Subscribe, and
        // the fab leads to the plans screen.
        assertTrue(Const.subExpired)
        assertEquals("Subscribe", drawer(home).menu.findItem(R.id.menu_subscription).title)
        home.click(R.id.fab_add)
        assertEquals(SubscriptionActivity::class.java.name, startedBy(home).component?.className)
    }
}
