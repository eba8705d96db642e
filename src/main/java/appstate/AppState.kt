package appstate

/** The main shell's app-wide state, handed to its scaffold. */
class AppState
