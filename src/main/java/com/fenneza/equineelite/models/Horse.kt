/*
 * Holds one horse listing: photos, descriptive text, location and listing state. Every property
 * has a default, giving a no-argument constructor, which Firestore object mapping needs to rebuild
 * listings from documents.
 */
package com.fenneza.equineelite.models

import com.fenneza.equineelite.utils.Functions
import com.google.firebase.firestore.GeoPoint
import java.util.Date

/**
 * The expireDate default reads Functions.expiryDate each time an instance is built without one.
 */
data class Horse(
    var imagesList: ArrayList<UploadImg> = arrayListOf(),

    var horseName:String="",
    var discipline:String="",
    var color:String="",
    var breed:String="",
    var gender:String="",
    var height:String="",
    var weight:String="",
    var price:String="",
    var headline:String="",
    var desc:String="",
    var id:String="",
    var age:String="",
    var registration:String="",
    var serviceName:String="Horses",
    var location: GeoPoint = GeoPoint(0.0,0.0),
    var city: String = "",
    var state: String = "",
    var country: String = "",
    var userId: String = "",
    var status: String = "Active",
    var publishStatus: String = "published",
    var weightUnit: String = "lbs",

    var isPremiumAd : Boolean=false,
    var expireDate: Date = Functions.expiryDate,
    var isReviewed : Boolean=false


)
