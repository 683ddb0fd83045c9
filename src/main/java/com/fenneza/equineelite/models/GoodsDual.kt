/*
 * Pairs a goods listing with a user; neither field has a default.
 */
package com.fenneza.equineelite.models

data class GoodsDual(
    var goods: Goods,
    var user: User
)
