/*
 * Holds one goods listing with its images, price, location, category and status; because every
 * property has a default, Kotlin also generates a no-argument constructor, which Firestore needs
 * to build instances from documents.
 */
package com.fenneza.equineelite.models

import com.fenneza.equineelite.utils.Functions
import com.google.firebase.firestore.GeoPoint
import java.util.Date

data class Goods(
    var imagesList: ArrayList<UploadImg> = arrayListOf(),
    var price: String = "",
    var itemTitle: String = "",
    var geoPoints: GeoPoint = GeoPoint(0.0, 0.0),
    var city: String = "",
    var state: String = "",
    var country: String = "",
    var desc: String = "",
    var id: String = "",
    var userId: String = "",
    var category: String = "",
    var subCategory: String = "",
    var condition: String = "",
    var status: String = "Active",
    var publishStatus: String = "published",
    var serviceName: String = "Goods",
    var datePosted: Date = Date(),
    var expireDate: Date = Functions.expiryDate,
    var isPremiumAd: Boolean = false,
    var isReviewed: Boolean = false
)
