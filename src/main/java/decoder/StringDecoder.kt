package decoder

/** Reads the URL-encoded strings screens hand each other. */
class StringDecoder
