package base

/** Something a screen asks its view model to do. */
interface ViewEvent
