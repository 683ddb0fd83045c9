/*
 * Records a paid subscription; both dates default to construction time, and only expireDate
 * accepts null.
 */
package com.fenneza.equineelite.models

import java.util.Date

data class SubscriptionHistory(
    val id: String = "",
    val subscribeBy: String = "",
    val transactionId: String = "",
    val pkgId: String = "",
    val paidPrice: Double = 0.0,
    val purchaseDate: Date = Date(),
    val expireDate: Date? = Date()
)
