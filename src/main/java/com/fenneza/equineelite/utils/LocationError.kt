/*
 * Failure kinds for a location lookup: empty address parts, geocoding, network, other.
 */
package com.fenneza.equineelite.utils

enum class LocationError {
    EMPTY_CITY,
    EMPTY_STATE,
    EMPTY_COUNTRY,
    GEOCODING_FAILED,
    NETWORK_ISSUE,
    UNKNOWN_ERROR
}
