package com.fenneza.equineelite.interfaces

/**
 * The lower-case interface name stands as is; clicks carry only the category name.
 */
interface onClick {
    fun onClick(categoryName:String)
}
