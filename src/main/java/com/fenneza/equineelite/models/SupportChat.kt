/*
 * Holds one support-chat message; every property has a default, so SupportChat() gives an empty
 * message timestamped now with status "received".
 */
package com.fenneza.equineelite.models

import java.util.Date

data class SupportChat(
    var issueId: String = "",
    var msg: String = "",
    var msgId: String = "",
    var msgType: String = "",
    var senderId : String = "",
    var userStatus:String="",
    var receiverId: String = "",
    var date: Date = Date(),
    var msgStatus : String = "received",
)
