/*
 * Pairs a listing and a user with the latest chat message.
 */
package com.fenneza.equineelite.models

data class RealEstateChats(
    var user: User,
    var realEstate: RealEstate,
    var lastMessage: Chat,
)
