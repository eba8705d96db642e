package reader

import android.content.Context

/** The context the reader (today's paper) works in. */
interface ReaderContextProvider {
    val context: Context
}
