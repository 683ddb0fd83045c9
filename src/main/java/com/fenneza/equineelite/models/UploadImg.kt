/*
 * Carries an image's type, url, selection flag and list position, and implements Parcelable so an
 * instance can be written to a Parcel and rebuilt from it.
 */
package com.fenneza.equineelite.models

import android.os.Parcel
import android.os.Parcelable

data class UploadImg(
    var type: String = "", var url: String = "",
    var isSelected: Boolean = false, var position: Int = 0
): Parcelable {
    /**
     * Reads the fields in the exact order writeToParcel writes them; a null string becomes "" and
     * any nonzero byte becomes true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readByte() != 0.toByte(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(url)
        // The Boolean is stored as a single byte, 1 or 0, matching the check in the Parcel
        // constructor.
        parcel.writeByte(if (isSelected) 1 else 0)
        parcel.writeInt(position)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UploadImg> {
        override fun createFromParcel(parcel: Parcel): UploadImg {
            return UploadImg(parcel)
        }

        override fun newArray(size: Int): Array<UploadImg?> {
            return arrayOfNulls(size)
        }
    }
}
