/*
 * Makes a video Parcelable by hand. writeToParcel writes the fields in declaration order, and
 * CREATOR reads them back by position into the constructor. The two sequences must stay in step,
 * or values land in the wrong fields.
 */
package com.sylavel.taldatia.dttv.model

import android.os.Parcel
import android.os.Parcelable
import com.sylavel.videos.ui.models.CommentsMetaData

/** One video of the video hub: what its tile shows and what the vertical player is handed. */
data class VideoItem(
    val videoId: String? = null,
    val imageUrl: String? = null,
    val headline: String? = null,
    val standFirst: String? = null,
    val duration: String? = null,
    val isLive: Boolean = false,
    val link: String? = null,
    val originalSource: String? = null,
    val creditedSource: String? = null,
    val contentType: String? = null,
    val mediaFormat: String? = null,
    val contentKeyword: String? = null,
    val durationLength: String? = null,
    val accessType: String? = null,
    val capiId: String? = null,
    val route: String? = null,
    val aspectRatio: String? = null,
    val commentsMetaData: CommentsMetaData? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The first five strings come before isLive, matching the constructor's first five
        // parameters.
        listOf(videoId, imageUrl, headline, standFirst, duration).forEach(out::writeString)
        // The Boolean travels as an int, 1 or 0, and is read back as true only when it equals 1.
        out.writeInt(if (isLive) 1 else 0)
        listOf(
            link, originalSource, creditedSource, contentType, mediaFormat, contentKeyword,
            durationLength, accessType, capiId, route, aspectRatio
        ).forEach(out::writeString)
        // This field uses Java serialization, so CommentsMetaData must be Serializable. A null is
        // written and read back as null.
        out.writeSerializable(commentsMetaData)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VideoItem> = object : Parcelable.Creator<VideoItem> {
            // The reads follow the write order exactly: five strings, the int, eleven strings,
            // then the serializable value.
            override fun createFromParcel(parcel: Parcel): VideoItem = VideoItem(
                parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readInt() == 1, parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readSerializable() as CommentsMetaData?
            )

            override fun newArray(size: Int): Array<VideoItem?> = arrayOfNulls(size)
        }
    }
}
