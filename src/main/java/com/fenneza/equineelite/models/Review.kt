/*
 * Holds one rating with optional feedback and references; every property has a default, so it can
 * be built with no arguments.
 */
package com.fenneza.equineelite.models

import com.fenneza.equineelite.utils.DateUtils

data class Review(
    var id: String = "",
    var category: String = "",
    var rating: Float = 0f,
    var feedBack: String? = "",
    var productId: String?= "",
    var providerId: String?= "",
    var uid: String ?= "",
    var name: String ?= "",
    var image: String ?= "",
    var date: String? = DateUtils.getCurrentDate()
)
