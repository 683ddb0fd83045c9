/*
 * Pairs one RealEstate listing with one User record.
 */
package com.fenneza.equineelite.models

data class RealEstateDual(
    var realEstate: RealEstate,
    var user: User,
)
