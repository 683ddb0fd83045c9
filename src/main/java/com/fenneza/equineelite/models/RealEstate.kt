/*
 * Holds one property listing: details, price and place as strings, a GeoPoint location, images,
 * posting and expiry dates, and status flags.
 */
package com.fenneza.equineelite.models

import com.fenneza.equineelite.utils.Functions
import com.google.firebase.firestore.GeoPoint
import java.util.ArrayList
import java.util.Date

/**
 * All properties have defaults, so Kotlin generates a no-argument constructor; datePosted takes
 * the construction time and expireDate reads Functions.expiryDate then.
 */
data class RealEstate(
    var id: String = "",
    var userId: String = "",
    var propertyType: String = "",
    var propertySize: String = "",
    var bedrooms: String = "",
    var bathrooms: String = "",
    var outbuildings: String = "",
    var datePosted: Date = Date(),
    var features: ArrayList<String> = arrayListOf(),
    var deedRestrictions: String = "",
    var images: ArrayList<UploadImg> = arrayListOf(),
    var video: String = "",
    var country: String = "",
    var state: String = "",
    var city: String = "",
    var price: String = "",
    var location: GeoPoint = GeoPoint(0.0, 0.0),
    var expireDate: Date = Functions.expiryDate,
    var status: String = "Active",
    var publishStatus: String = "published",
    var isReviewed: Boolean = false,
)
