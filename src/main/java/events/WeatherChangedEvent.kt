package events

/** Posted on the event bus once the user has picked another weather location. */
object WeatherChangedEvent
