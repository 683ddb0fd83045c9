package com.fenneza.equineelite.utils

/**
 * updateOrder is set once an order is paid; CheckOutActivity then books it and clears the flag.
 */
object UriUtils {
    var updateOrder = false
}
