/*
 * Carries one carousel's video list, title and route between screens as a Parcelable.
 * writeToParcel and ParcelCreator.createFromParcel must handle the fields in the same order: null
 * flag, item count, each VideoItem, title, route. Any change to one side must be mirrored in the
 * other, or later fields are read from the wrong bytes.
 */
package com.sylavel.taldatia.dttv.navigation

import android.os.Parcel
import android.os.Parcelable
import com.sylavel.taldatia.dttv.model.VideoItem
import navargs.ScreenArgs

data class DTTVSubIndexArgs(
    var videoItem: List<VideoItem>? = emptyList<VideoItem>(),
    var titleOfCarousel: String?,
    var routeOfCarousel: String?
) : ScreenArgs, Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A leading 0/1 marks whether the list is null.
        if (videoItem == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The count comes before the items so the reader knows how many VideoItem records
            // follow; two items write 1, 2, item, item, then title and route.
            val _size = videoItem!!.size
            out.writeInt(_size)
            for (_item: VideoItem in videoItem!!) {
                _item.writeToParcel(out, flags)
            }
        }
        out.writeString(titleOfCarousel)
        out.writeString(routeOfCarousel)
    }

    override fun toString(): String {
        return "DTTVSubIndexArgs(videoItem=${videoItem}, titleOfCarousel=${titleOfCarousel}, routeOfCarousel=${routeOfCarousel})"
    }

    companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<DTTVSubIndexArgs> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<DTTVSubIndexArgs> {
        override fun createFromParcel(parcel: Parcel): DTTVSubIndexArgs {
            val _videoItem: List<VideoItem>?
            val _videoItemSize: Int
            // A 0 flag restores null rather than an empty list, so null and empty stay distinct
            // after the round trip.
            if (parcel.readInt() == 0) {
                _videoItem = null
            } else {
                _videoItemSize = parcel.readInt()
                val _value: MutableList<VideoItem> = ArrayList(_videoItemSize)
                for (_i in 0 until _videoItemSize) {
                    // Each item is rebuilt by VideoItem.CREATOR, which must consume exactly what
                    // VideoItem.writeToParcel wrote.
                    val _item: VideoItem = VideoItem.CREATOR.createFromParcel(parcel)
                    _value.add(_item)
                }
                _videoItem = _value
            }
            // Title is read before route, matching the write order; swapping these two reads would
            // silently swap the values.
            val _titleOfCarousel: String? = parcel.readString()
            val _routeOfCarousel: String? = parcel.readString()
            return DTTVSubIndexArgs(
                videoItem = _videoItem,
                titleOfCarousel = _titleOfCarousel,
                routeOfCarousel = _routeOfCarousel
            )
        }

        override fun newArray(size: Int): Array<DTTVSubIndexArgs?> {
            return arrayOfNulls(size)
        }
    }
}
