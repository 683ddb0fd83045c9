/*
 * Pairs one user with one horse in a mutable holder.
 */
package com.fenneza.equineelite.models

data class HorseDual(
    var user: User,
    var horse: Horse,
)
