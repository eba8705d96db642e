package navargs

/** The arguments a screen is opened with, handed over as encoded JSON. */
interface NavigationArgs
