/*
 * Declares one callback, onSearchQuery, that is handed the search query text.
 */
package com.fenneza.equineelite.interfaces

interface SearchListener {
    fun onSearchQuery(query:String)
}
