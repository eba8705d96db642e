package app.snackbar

/** What a shown snackbar's buttons do: its action button, and its dismiss icon. */
data class SnackbarAction(
    val onClick: () -> Unit,
    val onDismiss: () -> Unit,
)
