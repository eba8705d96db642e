package trackers

/** Tracks what the reader does in the comments. */
interface CommentTracker
