/*
 * Holds app-wide constants and a few mutable globals shared across screens: payload and extra
 * keys, layout and request codes, FCM request settings, update flags, the shared cover position
 * and subscription state. Because it is an object, its vars live as long as the process, and a
 * write from any screen is seen by all the others.
 */
package com.fenneza.equineelite.utils

import java.util.HashMap

object Const {
    /**
     * Same title and body keys that MessagingService reads from the data payload, like
     * REMOTE_MSG_TYPE and SEND_ID below.
     */
    const val KEY_TITLE: String = "title"
    const val KEY_BODY: String = "body"
    const val ADD: String = "add"
    const val tst = 1
    const val LAYOUT_ONE: Int = 1
    const val LAYOUT_TWO: Int = 2
    const val MIN_TIME: Long = 400
    const val MIN_DISTANCE: Float = 1000f
    /**
     * The chat item codes 1 to 6 reuse the values of LAYOUT_ONE and LAYOUT_TWO, so each set is
     * distinct only within its own list.
     */
    const val LAYOUT_SEND_MSG: Int = 1
    const val LAYOUT_RECEIVE_MSG: Int = 2
    const val LAYOUT_SEND_IMG: Int = 3
    const val LAYOUT_RECEIVE_IMG: Int = 4
    const val LAYOUT_SEND_VIDEO: Int = 5
    const val LAYOUT_RECEIVE_VIDEO: Int = 6
    const val SEND_ID: String = "send_id"
    const val SELECT_PICTURES: Int = 3
    const val REQUEST_VIDEO_CAPTURE: Int = 44
    const val REQUEST_VIDEO_PICK: Int = 55



    const val REMOTE_MSG_TYPE: String = "type"
    const val REMOTE_MSG_INVITER_TOKEN: String = "inviterToken"
    const val REMOTE_MSG_DATA: String = "data"
    const val REMOTE_MSG_REGISTRATION_IDS: String = "registration_ids"
    private const val REMOTE_MSG_AUTHORIZATION: String = "Authorization"
    private const val REMOTE_MSG_CONTENT_TYPE: String = "Content-Type"

    /**
     * A fresh map is built on every read, so a caller that adds headers doesn't change what the
     * next caller gets.
     */
    val remoteMessageHeaders: HashMap<String, String>
        get() {
            val headers = HashMap<String, String>()
            headers[REMOTE_MSG_AUTHORIZATION] = "key=YOUR_FCM_SERVER_KEY"
            headers[REMOTE_MSG_CONTENT_TYPE] = "application/json"
            return headers
        }

    /**
     * Where NotifHelper posts these messages; a run or test can point it at a local server.
     */
    var sendUrl: String = "https://fcm.googleapis.com/fcm/send"

    /**
     * Process-wide flags that one screen can set and another can read; nothing in this object
     * resets them.
     */
    var updateReviews = false
    var updateServices = false
    var updateHorses = false
    var updateGoods = false
    var updateRealEstate = false

    var updateOrder: Boolean? = false
    /**
     * Traced through coverPos: with 5 entries (the add tile plus four images), selectedPos 3 gives
     * 3, while 0 or 7 fall back to 1.
     */
    var selectedPos : Int = 1

    /**
     * The cover's place in an image list of [size] entries (the add tile at 0): selectedPos, which
     * every form and editor shares, or the first image when it is past this list.
     */
    fun coverPos(size: Int) = if (selectedPos in 1 until size) selectedPos else 1

    var IS_PROFILE_COMPLETED: String = "isProfileCompleted"

    var prePurchaseToken: String = ""
    var prePackageId: String = ""
    var subPackageTitle: String = ""
    /**
     * Subscription state held for the life of the process; subExpired starts as true.
     */
    var subExpired = true

    const val OPEN_MONTHLY: String = "com.fenneza.equineelite.open_monthly"
    const val PRO_MONTHLY: String = "com.fenneza.equineelite.pro_monthly"

    const val OPEN_YEARLY: String = "com.fenneza.equineelite.open_yearly"
    const val PRO_YEARLY: String = "com.fenneza.equineelite.pro_yearly"

    var transactionId: String? = ""
}
