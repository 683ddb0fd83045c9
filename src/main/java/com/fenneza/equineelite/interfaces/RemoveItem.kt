/*
 * Declares one callback, removeItem, that is given a horse id string.
 */
package com.fenneza.equineelite.interfaces

interface RemoveItem {
    fun removeItem(horseId:String)
}
