package snackbaraction

import androidx.annotation.DrawableRes

/**
 * A snackbar's action button: its label, whether it has a dismiss icon and which, and how long the
 * snackbar stays (-1 or null: until the action is tapped).
 */
data class SnackbarAction(
    val label: String,
    val withDismissAction: Boolean,
    @DrawableRes val actionIconRes: Int,
    val durationMillis: Long? = null,
)
