/*
 * Parcelable type/value pair with hand-written serialization.
 */
package com.sylavel.torvitec.models

import android.os.Parcel
import android.os.Parcelable

data class Content(
    val type: String? = null,
    val value: String? = null
) : Parcelable{

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(type)
        out.writeString(value)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Content> {
        /**
         * Reads type then value, matching the write order in writeToParcel; changing either order
         * would swap the fields.
         */
        override fun createFromParcel(parcel: Parcel) =
            Content(parcel.readString(), parcel.readString())

        override fun newArray(size: Int) = arrayOfNulls<Content>(size)
    }
}
