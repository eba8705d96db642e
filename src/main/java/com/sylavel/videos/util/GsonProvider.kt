package com.sylavel.videos.util

import com.google.gson.Gson

/** The video screens' one Gson (JsonConverter's), as the linked-story screen asks for it. */
object GsonProvider {
    @JvmStatic
    fun getGson(): Gson = JsonConverter.gson
}
