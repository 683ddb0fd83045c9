/*
 * Category name paired with a mutable selection flag that starts false.
 */
package com.fenneza.equineelite.models

data class Category(var categoryName:String="",var isSelected:Boolean=false)
