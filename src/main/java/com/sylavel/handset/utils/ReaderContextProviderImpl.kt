/*
 * Supplies ReaderContextProvider with the context given to its constructor.
 */
package com.sylavel.handset.utils

import android.content.Context
import reader.ReaderContextProvider

class ReaderContextProviderImpl(override val context: Context) : ReaderContextProvider
