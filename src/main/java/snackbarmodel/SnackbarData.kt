package snackbarmodel

import snackbaraction.SnackbarAction

/** One snackbar: its message, its action button and what kind of message it is. */
data class SnackbarData(
    val showIcon: Boolean,
    val message: String?,
    val dismissible: Boolean,
    val actionLabel: String?,
    val type: SnackbarType,
    val config: SnackbarAction?,
) {
    /** The type's icon, when the snackbar shows one. */
    val icon: Int? get() = if (showIcon) type.icon else null

    companion object {
        /** The highest priority a snackbar can have. */
        const val MAX_PRIORITY = Int.MAX_VALUE
    }
}
