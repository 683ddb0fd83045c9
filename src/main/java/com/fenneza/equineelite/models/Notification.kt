/*
 * Holds one notification; every property has a default, so Kotlin also generates a no-argument
 * constructor for reflection-based deserializers.
 */
package com.fenneza.equineelite.models

data class Notification(
    var notId: String = "",
    var title: String = "",
    var message: String = "",
    var date: Long = 0L,
    var receiverId: String = "",
    var senderId: String = "",
    var read: Boolean = false,
    var bookingType: String = "",
    var rating: Float = 0f,
    var review: String = "",
    var productId: String = ""
)
