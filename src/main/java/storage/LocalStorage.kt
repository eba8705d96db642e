package storage

import android.content.Context

/** The app's local storage. */
class LocalStorage(private val context: Context)
