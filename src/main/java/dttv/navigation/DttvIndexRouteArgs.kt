package dttv.navigation

import androidx.lifecycle.SavedStateHandle
import com.sylavel.videos.util.StringEncoderDecoder

/** The sub-index route's argument: the JSON of the carousel's DTTVSubIndexArgs, decoded. */
class DttvIndexRouteArgs(savedStateHandle: SavedStateHandle, stringDecoder: StringEncoderDecoder) {
    val subIndexArgs: String = stringDecoder.decode(checkNotNull(savedStateHandle[SUB_INDEX_ARGS]))

    companion object {
        const val SUB_INDEX_ARGS = "subIndexArgs"
    }
}
