package cw

import androidx.lifecycle.SavedStateHandle
import ls.StringDecoder

/** A screen's arguments: the encoded JSON it was opened with under "subIndexArg", decoded. */
class ArgsProvider(private val savedStateHandle: SavedStateHandle, private val stringDecoder: StringDecoder) {
    fun getArgs(): String? = savedStateHandle.get<String>("subIndexArg")?.let { stringDecoder.decode(it) }
}
