package util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/** The activity this context is or wraps. */
fun Context.findActivity(): Activity = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.findActivity()
    else -> error("no activity in this context")
}
