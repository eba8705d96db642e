package ls

/** Decodes the strings screens hand each other: one class with the encoder-decoder. */
typealias StringDecoder = com.sylavel.videos.util.StringEncoderDecoder
