package player

/** The event the main screen posts on the event bus once its banner has loaded: players may go on. */
object PlayerEvents
