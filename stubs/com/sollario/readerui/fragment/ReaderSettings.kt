package com.sollario.readerui.fragment

import android.content.Context
import android.content.SharedPreferences

/** The reader's settings, kept on the device (stand-in for the reader SDK's settings store). */
internal fun Context.readerSettings(): SharedPreferences = getSharedPreferences("reader_settings", Context.MODE_PRIVATE)
