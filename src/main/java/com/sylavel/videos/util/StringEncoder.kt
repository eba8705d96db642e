package com.sylavel.videos.util

/** Encodes the strings screens hand each other: one class with the encoder-decoder. */
typealias StringEncoder = StringEncoderDecoder
