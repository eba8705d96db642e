package u8

import android.content.Context
import coil.request.ImageRequest
import coil.size.Scale

/**
 * Minified name of Coil's ImageRequest: its builder a_2 hands on to ImageRequest.Builder (c: data, n: placeholder,
 * v: scale, b: build).
 */
class i_2 private constructor() {
    class a_2(context: Context) {
        private val builder = ImageRequest.Builder(context)

        fun c(data: Any?): a_2 = apply { builder.data(data) }

        fun n(placeholderRes: Int): a_2 = apply { builder.placeholder(placeholderRes) }

        fun v(scale: Scale): a_2 = apply { builder.scale(scale) }

        fun b(): ImageRequest = builder.build()
    }
}
