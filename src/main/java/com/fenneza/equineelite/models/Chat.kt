/*
 * Mutable chat message record whose fields all have defaults; seen starts false and dateTime is
 * held as a string.
 */
package com.fenneza.equineelite.models

data class Chat(var senderId:String="",var receiverId:String="",var productId:String="",var msg:String="",
                var type:String="",var seen:Boolean=false,var dateTime:String="",var msgType:String="")
