/*
 * Carries a carousel's video list, title and route between navigation destinations as a
 * Parcelable. The Parcel constructor reads fields in the same order writeToParcel writes them
 * (list, title, route), so reordering one side needs the other changed to match.
 */
package com.sylavel.handset.videohub.navigation

import android.os.Parcel
import android.os.Parcelable
import com.sylavel.handset.ui.states.VideoItem
import navargs.NavigationArgs

/**
 * SubIndex arguments
 */
data class VideoHubSubIndexArgs(
    var videoItems: List<VideoItem>? = listOf(),
    var titleOfCarousel: String?,
    var routeOfCarousel: String?
) : NavigationArgs, Parcelable {

    constructor(source: Parcel) : this(
        source.createTypedArrayList(VideoItem.CREATOR),
        source.readString(),
        source.readString()
    )

    /**
     * Zero, since no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeTypedList(videoItems)
        writeString(titleOfCarousel)
        writeString(routeOfCarousel)
        Unit
    }

    companion object CREATOR : Parcelable.Creator<VideoHubSubIndexArgs> {
        override fun createFromParcel(parcel: Parcel): VideoHubSubIndexArgs =
            VideoHubSubIndexArgs(parcel)

        override fun newArray(size: Int): Array<VideoHubSubIndexArgs?> = arrayOfNulls(size)
    }
}
