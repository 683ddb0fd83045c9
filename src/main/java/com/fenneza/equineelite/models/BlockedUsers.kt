/*
 * Mutable record linking blockedBy to blockedId under a key; every field has a default.
 */
package com.fenneza.equineelite.models

data class BlockedUsers(var blockedBy:String="",var blockedId:String="",var key:String="")
