package com.sollario.reader_sdk.component.embedding

import android.content.Context
import android.view.View
import com.sollario.reader_sdk.component.`object`.content.MediaObject

/** Stands in for the reader SDK's hook (not served) through which the app draws a page's embedded media itself. */
interface IExternalEmbeddingHandler {
    fun getBrightcoveEmbed(context: Context, media: MediaObject): View?
    fun getVideoEmbed(context: Context, media: MediaObject): Void?
    fun getLightboxVideoEmbed(context: Context, media: MediaObject): Void?
}
