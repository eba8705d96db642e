package navargs

/** The arguments a screen is opened with, handed to it through its route. */
interface ScreenArgs
