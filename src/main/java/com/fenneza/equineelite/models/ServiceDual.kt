/*
 * Pairs a service with a user; neither property has a default.
 */
package com.fenneza.equineelite.models

data class ServiceDual(
    var service: Service,
    var user: User
)
