/*
 * Groups a goods listing with a user and the latest chat message.
 */
package com.fenneza.equineelite.models

data class GoodsChats(
    var user: User,
    var goods: Goods,
    var lastMessage: Chat
)
