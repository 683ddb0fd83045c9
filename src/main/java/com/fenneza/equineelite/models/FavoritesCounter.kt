/*
 * Mutable record pairing uid with horseId under an id; the empty-string defaults allow no-argument
 * construction.
 */
package com.fenneza.equineelite.models

data class FavoritesCounter(
    var id : String = "",
    var uid: String = "",
    var horseId: String = ""
)
