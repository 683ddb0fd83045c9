/*
 * Holds one support issue with its message fields; every property has a default, with issueStatus
 * starting as "pending" and date as construction time.
 */
package com.fenneza.equineelite.models

import java.util.Date

data class SupportIssues(
    var issueId: String = "",
    var issueTitle: String = "",
    var msg: String = "",
    var msgId: String = "",
    var msgStatus: String = "",
    var msgType: String = "",
    var receiverId: String = "",
    var senderId : String = "",
    var userStatus: String = "",
    var issueStatus: String = "pending",
    var date: Date = Date(),
)
