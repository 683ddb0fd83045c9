/*
 * Shows a splash screen with the app version, then after 1.5 seconds opens the home, profile
 * creation or login screen depending on the Firebase user and a stored profile flag. For a
 * signed-in user it also connects to Google Play Billing, queries subscription purchases and
 * writes the matching plan's expiry flag, purchase token, title and product id into static fields
 * on Const. The billing callbacks and the delayed navigation run independently, so the Const
 * fields are written whenever the query returns.
 */
package com.fenneza.equineelite.activities.startUp

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.fenneza.equineelite.R
import com.fenneza.equineelite.activities.main.HomeActivity
import com.fenneza.equineelite.databinding.ActivitySplashBinding
import com.fenneza.equineelite.utils.Const
import com.fenneza.equineelite.utils.FireRef
import com.fenneza.equineelite.utils.Functions
import com.fenneza.equineelite.utils.SharedPref

class SplashActivity : AppCompatActivity() {

    private lateinit var binding: ActivitySplashBinding
    private val context: Context = this@SplashActivity
    private var billingClient: BillingClient? = null
    /**
     * Receives purchase updates from the billing client but does nothing with them; it exists only
     * so the builder has a listener to register.
     */
    private val purchasesUpdatedListener =
        PurchasesUpdatedListener { billingResult, purchases -> }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initUI()
    }

    private fun initUI() {

        if (Functions.isDarkMode(context)) {
            //true - has dark mode
            // false - does not have dark mode
            Functions.changeStatusBarColor(context, R.color.whiteGrey, true)
        }

        binding.tvVersion.text = Functions.getAppVersion(context)
        Functions.hideSystemUI(context)

        // Billing is started only for a signed-in user, since the subscription fields matter only
        // after login.
        if (FireRef.AUTH.currentUser != null) {
            googlePayInit()
        }

        // Runs on the main thread after 1500 ms and checks the current user again at that moment
        // rather than reusing the earlier check.
        Handler(Looper.getMainLooper()).postDelayed({

            if (FireRef.AUTH.currentUser != null) {
                // A signed-in user whose stored profile flag is false is sent to finish the
                // profile before reaching the home screen.
                if (SharedPref(context).getBoolean(Const.IS_PROFILE_COMPLETED)) {
                    Functions.startActivityWithFlags(context, HomeActivity::class.java)
                } else {
                    Functions.startActivityWithFlags(context, CreateProfileActivity::class.java)
                }
            } else {
                Functions.startActivityWithFlags(context, LoginActivity::class.java)
            }

        }, 1500)

    }

    private fun googlePayInit() {
        //google pay
        billingClient = BillingClient.newBuilder(this)
            .setListener(purchasesUpdatedListener)
            .enablePendingPurchases()
            .build()

        // The connection is asynchronous, and the subscription check runs only when setup reports
        // OK; the empty disconnect handler means no reconnect is attempted.
        billingClient!!.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    //subscribe check
                    checkSubscriptionStatus()
                }
            }

            override fun onBillingServiceDisconnected() {}
        })
    }

    fun checkSubscriptionStatus() {
        // Asks only for subscription purchases; an empty result leaves every Const subscription
        // field unchanged.
        billingClient!!.queryPurchasesAsync(BillingClient.ProductType.SUBS) { billingResult, purchases ->
            if (purchases.isNotEmpty()) {
                handlePurchases(purchases)
            }
        }
    }

    private fun handlePurchases(purchases: List<Purchase>) {
        // Purchases are handled in list order, so if several match a known plan, the last one's
        // values stay in Const.
        for (purchase in purchases) {
            checkPurchasedAndExpired(purchase)
        }
    }

    private fun checkPurchasedAndExpired(purchase: Purchase) {
        // Pending or unacknowledged purchases are skipped entirely.
        if (purchase.isAcknowledged && purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            // Only the first product id is compared; monthly plans pass 1 and yearly plans pass 12
            // to checkNextDate, and its result is negated so subExpired is true when checkNextDate
            // returns false. A product id matching none of the four leaves Const untouched.
            if (purchase.products[0] == "com.fenneza.equineelite.open_monthly") {
                Const.subExpired =
                    !Functions.checkNextDate(purchase.purchaseTime, 1) //true expired
                Const.prePurchaseToken = purchase.purchaseToken
                Const.subPackageTitle = "Open Membership - Monthly"
                Const.prePackageId = purchase.products[0]
            } else if (purchase.products[0] == "com.fenneza.equineelite.pro_monthly") {
                Const.subExpired =
                    !Functions.checkNextDate(purchase.purchaseTime, 1) //true expired
                Const.prePurchaseToken = purchase.purchaseToken
                Const.subPackageTitle = "Pro Membership - Monthly"
                Const.prePackageId = purchase.products[0]
            } else if (purchase.products[0] == "com.fenneza.equineelite.open_yearly") {
                Const.subExpired =
                    !Functions.checkNextDate(purchase.purchaseTime, 12) //true expired
                Const.prePurchaseToken = purchase.purchaseToken
                Const.subPackageTitle = "Open Membership - Yearly"
                Const.prePackageId = purchase.products[0]
            } else if (purchase.products[0] == "com.fenneza.equineelite.pro_yearly") {
                Const.subExpired =
                    !Functions.checkNextDate(purchase.purchaseTime, 12) //true expired
                Const.prePurchaseToken = purchase.purchaseToken
                Const.subPackageTitle = "Pro Membership - Yearly"
                Const.prePackageId = purchase.products[0]
            }
        }
    }

}
