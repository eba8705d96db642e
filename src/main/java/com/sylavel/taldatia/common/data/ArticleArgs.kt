package com.sylavel.taldatia.common.data

import android.os.Parcelable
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
) : Parcelable
