/*
 * Declares a single callback, pickImage, that receives a Boolean click flag.
 */
package com.fenneza.equineelite.interfaces

interface PickImages  {
    fun pickImage(isClicked:Boolean)
}
