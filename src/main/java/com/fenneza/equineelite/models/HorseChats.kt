/*
 * Pairs a user and a horse listing with their latest chat message.
 */
package com.fenneza.equineelite.models

data class HorseChats (

    var user: User,
    var horse: Horse,
    var lastMessage: Chat

)
