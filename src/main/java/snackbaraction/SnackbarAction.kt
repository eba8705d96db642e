package snackbaraction

import androidx.annotation.DrawableRes

/** A snackbar's action button: its label, and whether it has a dismiss icon, which icon. */
data class SnackbarAction(
    val label: String,
    val withDismissAction: Boolean,
    @DrawableRes val actionIconRes: Int,
)
