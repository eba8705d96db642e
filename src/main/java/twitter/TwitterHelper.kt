package twitter

import android.app.Activity
import android.net.Uri
import browser.BrowserUtils

/** Opens an author's Twitter profile outside the app. */
object TwitterHelper {
    fun openProfile(twitterId: String, activity: Activity) =
        BrowserUtils.openUrl(activity, Uri.parse("https://twitter.com/" + twitterId.removePrefix("@")))
}
