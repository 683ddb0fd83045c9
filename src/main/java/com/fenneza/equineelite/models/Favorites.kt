/*
 * Mutable favorite record pairing itemId with category; every property defaults to an empty
 * string.
 */
package com.fenneza.equineelite.models

data class Favorites(
    var id : String = "",
    var itemId: String = "",
    var category: String = "" ,
)
