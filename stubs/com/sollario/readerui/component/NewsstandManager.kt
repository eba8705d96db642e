package com.sollario.readerui.component

import android.util.Log
import com.sollario.reader_sdk.component.`object`.content.ContentException

/** Stands in for the reader SDK's newsstand manager (not served): where the SDK's screens report their errors. */
object NewsstandManager {
    @JvmStatic
    fun reportError(error: ContentException) {
        Log.e(error.tag, error.message, error.internalException)
    }
}
