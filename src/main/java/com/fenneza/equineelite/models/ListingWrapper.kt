/*
 * Wraps horse, service, goods and real-estate listings with their user in one sealed hierarchy, so
 * a mixed list can be filtered by one text query. Each subtype's matchesQuery checks a fixed set
 * of its own fields, ignoring case, and returns true at the first field that contains the query.
 */
package com.fenneza.equineelite.models

import com.google.gson.annotations.SerializedName

sealed class ListingWrapper {
    /**
     * Separate from the top-level HorseDual: immutable, and part of this sealed set.
     */
    data class HorseDual(
        val user: User ,
        val horse: Horse
    ) : ListingWrapper() {
        override fun matchesQuery(query: String): Boolean {
            // An empty query matches every listing, since any string contains the empty string;
            // "arab" matches breed "Arabian".
            return horse.horseName.contains(query, ignoreCase = true) ||
                    horse.headline.contains(query, ignoreCase = true) ||
                    horse.discipline.contains(query, ignoreCase = true) ||
                    horse.breed.contains(query, ignoreCase = true) ||
                    horse.gender.contains(query, ignoreCase = true)
        }
    }
    data class ServiceDual(
        val user: User,
        val service: Service
    ) : ListingWrapper() {
        override fun matchesQuery(query: String): Boolean {
            // Unlike the other subtypes, it also searches the owner's name, so a provider's name
            // finds their services.
            return service.serviceName.contains(query, ignoreCase = true) ||
                    user.name.contains(query, ignoreCase = true)
        }
    }

    data class GoodsDual(
        val user: User,
        @SerializedName("goods") val good: Goods
    ) : ListingWrapper() {
        override fun matchesQuery(query: String): Boolean {
            return good.itemTitle.contains(query, ignoreCase = true) ||
                    good.condition.contains(query, ignoreCase = true) ||
                    good.city.contains(query, ignoreCase = true) ||
                    good.state.contains(query, ignoreCase = true) ||
                    good.country.contains(query, ignoreCase = true)
        }
    }

    data class RealEstateDual(
        val user: User,
        val realEstate: RealEstate
    ) : ListingWrapper() {
        override fun matchesQuery(query: String): Boolean {
            return realEstate.propertyType.contains(query, ignoreCase = true) ||
                    realEstate.propertySize.contains(query, ignoreCase = true) ||
                    realEstate.city.contains(query, ignoreCase = true) ||
                    realEstate.state.contains(query, ignoreCase = true) ||
                    realEstate.country.contains(query, ignoreCase = true)
        }
    }
    abstract fun matchesQuery(query: String): Boolean
}
