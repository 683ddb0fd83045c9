/*
 * Mutable image entry with a type, a Uri that defaults to null, a selection flag and a position.
 */
package com.fenneza.equineelite.models

import android.net.Uri

data class AddImg(var type:String="",var uri:Uri?=null,var isSelected:Boolean=false
                  ,var position:Int=0)
