/*
 * Mutable chat record; because every property defaults to an empty string, Kotlin also generates a
 * no-argument constructor.
 */
package com.fenneza.equineelite.models

data class ChatList(
    var id: String = "",
    var listingId: String = "",
    var type: String = "",
)
