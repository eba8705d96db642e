package mainstate

/** The main screen's state before anything has changed it. */
object DefaultMainState
