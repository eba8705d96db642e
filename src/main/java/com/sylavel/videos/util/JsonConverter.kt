package com.sylavel.videos.util

import com.google.gson.Gson

/** The one Gson through which the video screens write and read their arguments. */
object JsonConverter {
    val gson: Gson = Gson()

    fun instance(): Gson = gson

    fun serializer(): Gson = gson

    fun mapper(): Gson = gson
}
