package browser

import android.content.Context
import android.content.Intent
import android.net.Uri
import logging.DebugLog

/** Opens links outside the app. */
object BrowserUtils {
    /** Opens the link in the device's browser; with no browser to take it, nothing opens. */
    fun openUrl(context: Context, uri: Uri) {
        val intent = Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        } else {
            DebugLog.warning("No browser for $uri")
        }
    }
}
