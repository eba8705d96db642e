package com.sylavel.taldatia.common.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import fetch.FetchMode
import kotlinx.parcelize.Parcelize

/**
 * The id and authorId fields are var, so they can change after construction; the other fields are
 * fixed once built.
 */
@Parcelize
data class ArticleArgs(
    val fetchMode: FetchMode = FetchMode.BY_ROUTE,
    var id: String? = null,
    var authorId: String? = null,
    val route: String? = null,
    val currentPosition: Int = 0,
    val itemCount: Int = 0,
    val mainSection: String? = null,
    val childSection: String? = null,
    val deepLinkSlug: String? = null,
    val canonicalLink: String? = null,
    val longFormUrl: String? = null,
) : Parcelable {
    // Written by hand as the Parcelize compiler plugin would (it does not run in this build): the
    // fields travel as one JSON string.
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(Gson().toJson(this))

    companion object CREATOR : Parcelable.Creator<ArticleArgs> {
        override fun createFromParcel(source: Parcel): ArticleArgs = Gson().fromJson(source.readString(), ArticleArgs::class.java)
        override fun newArray(size: Int) = arrayOfNulls<ArticleArgs>(size)
    }
}
