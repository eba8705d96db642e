package linktracking

/** Tracks the links the reader follows. */
interface LinkTracker
