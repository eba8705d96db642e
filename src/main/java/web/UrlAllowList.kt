package web

import android.content.Context
import com.sylavel.couriermail.R

/** The hosts whose links an embed opens in place rather than in another app. */
object UrlAllowList {
    @JvmStatic
    fun getAllowedHosts(context: Context): List<String> =
        context.resources.getStringArray(R.array.webview_allowed_hosts).toList()
}
