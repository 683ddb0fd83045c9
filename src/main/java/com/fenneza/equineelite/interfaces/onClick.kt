package com.fenneza.equineelite.interfaces

/**
 * Clicks carry only the category name.
 */
interface onClick {
    fun onClick(categoryName:String)
}
