/*
 * Mutable booking record of string fields, each defaulted, so a no-argument constructor exists.
 */
package com.fenneza.equineelite.models

data class Booking(var bookedBy:String="",var postedBy:String="",var bookingStatus:String="",
                   var bookingId:String="",var productId:String="",var type:String="")
