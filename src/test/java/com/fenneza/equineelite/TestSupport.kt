package com.fenneza.equineelite

import android.app.Activity
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.fenneza.equineelite.activities.main.HomeActivity
import com.fenneza.equineelite.activities.startUp.SplashActivity
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider
import com.fenneza.equineelite.models.User
import com.fenneza.equineelite.utils.Const
import com.fenneza.equineelite.utils.FireRef
import com.fenneza.equineelite.utils.SharedPref
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.GeoPoint
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.time.Duration
import java.util.Locale

/**
 * Each test starts signed out, unpaid and with empty stand-in stores: the stand-ins keep their data
 * and listeners for the whole process, as the services would.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlacesGeocoder::class])
abstract class AppTest {
    @Before
    fun resetStandIns() {
        // What the merged manifest's FirebaseInitProvider does on a device; Robolectric starts no providers.
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app)
        FirebaseAuth.getInstance().signOut()
        Const.subExpired = true
        val store = FirebaseFirestore.getInstance()
        (field(store, "collections") as MutableMap<*, *>).clear()
        (field(store, "watches") as MutableList<*>).clear()
        val tree = Class.forName("com.google.firebase.database.MemoryTree").getDeclaredField("INSTANCE")
            .apply { isAccessible = true }.get(null)
        (field(tree, "registrations") as MutableList<*>).clear()
        tree.javaClass.getDeclaredField("root").apply { isAccessible = true }.set(tree, null)
    }

    private fun field(owner: Any, name: String): Any? =
        owner.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(owner)
}

val app get() = RuntimeEnvironment.getApplication()

/** Runs what the main looper has due, after moving the clock on by [ms]. */
fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

/** What a stand-in task gives once the main looper has run it. */
fun <T> Task<T>.done(): T = also { idle() }.result

/** Starts [cls] as the system would, through onResume, with what its start-up posted done. */
fun <T : Activity> start(cls: Class<T>, intent: Intent = Intent(app, cls)): T =
    Robolectric.buildActivity(cls, intent).setup().get().also { idle() }

/** From the launcher to Home, past the splash delay. */
fun home(): HomeActivity = next(start(SplashActivity::class.java).also { idle(1500) }) as HomeActivity

fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

fun Activity.click(id: Int) = findViewById<View>(id).performClick().also { idle() }

/** The intent [from] started last. */
fun startedBy(from: Activity): Intent = shadowOf(from).nextStartedActivity

/** Starts the activity that [from] started last. */
@Suppress("UNCHECKED_CAST")
fun next(from: Activity): Activity = startedBy(from).let {
    start(Class.forName(it.component!!.className) as Class<Activity>, it)
}

/** The code the sign-in stand-in logged for [phone], as the SMS would carry it. */
fun smsCode(phone: String): String = ShadowLog.getLogsForTag("FirebaseAuthStandIn")
    .last { it.msg.startsWith("SMS code for $phone:") }.msg.substringAfterLast(": ")

/** Signs [phone] in through the sign-in stand-in; returns the uid. */
fun signIn(phone: String): String {
    var verificationId = ""
    PhoneAuthProvider.verifyPhoneNumber(
        PhoneAuthOptions.newBuilder(FirebaseAuth.getInstance()).setPhoneNumber(phone)
            .setCallbacks(object : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
                override fun onVerificationCompleted(credential: PhoneAuthCredential) {}
                override fun onVerificationFailed(exception: FirebaseException) {}
                override fun onCodeSent(id: String, token: PhoneAuthProvider.ForceResendingToken) {
                    verificationId = id
                }
            }).build()
    )
    idle()
    FirebaseAuth.getInstance().signInWithCredential(PhoneAuthProvider.getCredential(verificationId, smsCode(phone)))
    idle()
    return FirebaseAuth.getInstance().currentUser!!.uid
}

/** Signs [phone] in and gives it a completed profile, in `users` and in the saved "user", as CreateProfile leaves it. */
fun signInWithProfile(phone: String, username: String, address: GeoPoint = GeoPoint(52.52, 13.40)): User {
    val user = User(firstName = username, lastName = "Rider", name = "$username Rider", username = username,
        city = "Berlin", state = "Berlin", country = "Germany", phone = phone, uid = signIn(phone), address = address)
    FireRef.USERS.document(user.uid).set(user)
    idle()
    SharedPref(app).saveProfile(user)
    SharedPref(app).saveBoolean(Const.IS_PROFILE_COMPLETED, true)
    return user
}

/**
 * The platform's geocoding service, which Robolectric lacks for place names: a few known places,
 * looked up by "city, state, country" and, backwards, the nearest one to a point.
 */
@Implements(Geocoder::class)
class PlacesGeocoder {
    companion object {
        val places = mapOf(
            "Berlin, Berlin, Germany" to doubleArrayOf(52.52, 13.405),
            "Potsdam, Brandenburg, Germany" to doubleArrayOf(52.39, 13.065),
            "Munich, Bavaria, Germany" to doubleArrayOf(48.137, 11.575),
        )

        private fun address(name: String) = Address(Locale.US).apply {
            val (city, _, country) = name.split(", ")
            locality = city
            countryName = country
            latitude = places.getValue(name)[0]
            longitude = places.getValue(name)[1]
        }
    }

    @Implementation
    fun getFromLocationName(name: String, max: Int): List<Address> =
        places.keys.filter { it.equals(name, ignoreCase = true) }.map { address(it) }

    @Implementation
    fun getFromLocation(lat: Double, lng: Double, max: Int): List<Address> =
        listOf(address(places.keys.minBy { Math.hypot(places.getValue(it)[0] - lat, places.getValue(it)[1] - lng) }))
}
