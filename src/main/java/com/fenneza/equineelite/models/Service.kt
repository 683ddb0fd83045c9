/*
 * Holds one listing record as plain mutable fields: text details, a Firestore GeoPoint location,
 * image lists, status strings and an expiry date. Every property has a default, so Kotlin also
 * generates a no-argument constructor for Firestore object mapping.
 */
package com.fenneza.equineelite.models

import com.fenneza.equineelite.utils.Functions
import com.google.firebase.firestore.GeoPoint

import java.util.ArrayList
import java.util.Date

/**
 * Default expressions run on each construction that omits them, so every instance gets its own
 * empty image lists and reads Functions.expiryDate at creation time.
 */
data class Service(
    var serviceName: String = "",
    var specialty: String = "",
    var studFee: String = "",
    var registration: String = "",
    var color: String = "",
    var discipline: String = "",
    var height: String = "",
    var location: GeoPoint = GeoPoint(0.0, 0.0),
    var city: String = "",
    var state: String = "",
    var country: String = "",
    var desc: String = "",
    var id: String = "",
    var userId: String = "",
    var pedigreeList: ArrayList<UploadImg> = arrayListOf(),
    var serviceType: String = "Service",
    var pricePerHour: String = "",
    var status: String = "Active",
    var publishStatus: String = "published",
    var mc: String = "",
    var dot: String = "",
    var subCategory: String = "",
    var departureDate: String = "",
    var arrivalDate: String = "",
    var departureCity: String = "",
    var arrivalCity: String = "",
    var imagesList: ArrayList<UploadImg> = arrayListOf(),
    var weightType: String = "",
    var weight: String = "",
    var geneticTesting: String = "",
    var semenType: String = "",
    var levelOfCare: String = "",
    var expireDate: Date = Functions.expiryDate,
    var isReviewed: Boolean = false
)
