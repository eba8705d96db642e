package snackbarmodel

/** The kind of message a snackbar gives. */
enum class SnackbarType {
    Info
}
