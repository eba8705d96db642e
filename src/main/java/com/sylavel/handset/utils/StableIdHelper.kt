package com.sylavel.handset.utils

/** A story's id as the stable item id a pager keeps its pages by. */
object StableIdHelper {
    @JvmStatic
    fun getStableId(id: String?): Long = id?.toLongOrNull() ?: id?.hashCode()?.toLong() ?: 0L
}
