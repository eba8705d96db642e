package links

import android.content.Context
import android.net.Uri
import browser.BrowserUtils

/** Opens a link outside the app: one job with the browser helper's. */
object ExternalLinkHelper {
    fun open(context: Context, uri: Uri) = BrowserUtils.openUrl(context, uri)
}
