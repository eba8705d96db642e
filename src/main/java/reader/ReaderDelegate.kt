package reader

/** The reader's callbacks to the app; each has the reader's own default. */
interface ReaderDelegate
