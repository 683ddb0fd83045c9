/*
 * Records a view by pairing a uid with a horseId, each defaulting to empty.
 */
package com.fenneza.equineelite.models

data class Views(
    var id: String = "",
    var uid: String = "",
    var horseId: String = ""
)
