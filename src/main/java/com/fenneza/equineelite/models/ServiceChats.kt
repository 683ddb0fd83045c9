/*
 * Groups a user, a service and a chat message into one value.
 */
package com.fenneza.equineelite.models

data class ServiceChats(
    var user: User,
    var service: Service,
    var lastMessage: Chat
)
