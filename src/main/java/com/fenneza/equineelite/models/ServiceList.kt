/*
 * Holds a name with a selection flag that is false when omitted.
 */
package com.fenneza.equineelite.models

data class ServiceList(
    var name: String="",
    var isSelected: Boolean = false
)
