/*
 * Holds one user's profile, location, rating totals and subscription state as a mutable data
 * class, with defaults for every field so an empty instance can be built and filled field by
 * field.
 */
package com.fenneza.equineelite.models

import com.google.firebase.firestore.GeoPoint
import java.util.Date

/**
 * Defaults on all parameters give a no-argument constructor; subDate stays null until set.
 */
data class User(
    var firstName: String = "",
    var lastName: String = "",
    var username: String = "",
    var businessName: String = "",
    var name: String = "",
    var city: String = "",
    var state: String = "",
    var country: String = "",
    var yearExperience: String = "",
    var disciplines: ArrayList<String> = arrayListOf(),
    var phone: String = "",
    var uid: String = "",
    var token: String = "",
    var dp: String = "",
    var deviceType: String = "android",
    var address: GeoPoint = GeoPoint(0.0, 0.0),
    var about: String = "",
    var totalRating: Float = 0F,
    var ratingCounter: Int = 0,
    var isSubscribed: Boolean = false,
    var subPlan: String = "free",
    var subDuration: String = "",
    var subDate: Date? = null,
)
