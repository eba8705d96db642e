package snackbarmodel

import androidx.annotation.DrawableRes
import com.sylavel.couriermail.R

/** The kind of message a snackbar gives, with its icon. */
enum class SnackbarType(@DrawableRes val icon: Int) {
    Info(R.drawable.ic_info)
}
