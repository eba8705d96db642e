/*
 * Checks for release notes newer than the installed build: loadWhatsNewAsync queries the share
 * server on its own background scope and turns the reply into available or unavailable. Network
 * and parse failures also count as unavailable.
 */
package repository

import android.content.Context
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import com.sylavel.commonapi.model.whatsnew.WhatsNewStatusCheck
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException

/** Asks the share server whether there are release notes newer than the installed version. */
class TrackingContext(private val context: Context, private val httpClient: OkHttpClient) {

    /**
     * SupervisorJob keeps one failed check from cancelling the scope, so later calls still run; IO
     * suits the blocking execute below.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** A failed or unreadable answer counts as nothing new. */
    fun loadWhatsNewAsync(shareUrl: String): Deferred<WhatsNewStatusCheck> = scope.async {
        val version = context.packageManager.getPackageInfo(context.packageName, 0).longVersionCode
        // Trimming trailing slashes leaves exactly one before whats-new. A shareUrl with or
        // without '/' and version 1203 both end in /whats-new?version=1203.
        val request = Request.Builder().url("${shareUrl.trimEnd('/')}/whats-new?version=$version").build()
        try {
            httpClient.newCall(request).execute().use { response ->
                val notes = if (response.isSuccessful) JsonParser.parseString(response.body!!.string()).let { if (it.isJsonArray) it.asJsonArray else null } else null
                // Only a non-empty JSON array counts as available: [], an object or a non-2xx
                // reply all give unavailable.
                if (notes != null && notes.size() > 0) WhatsNewStatusCheck.WHATS_NEW_AVAILABLE
                else WhatsNewStatusCheck.WHATS_NEW_UNAVAILABLE
            }
        } catch (e: IOException) {
            WhatsNewStatusCheck.WHATS_NEW_UNAVAILABLE
        } catch (e: JsonParseException) {
            WhatsNewStatusCheck.WHATS_NEW_UNAVAILABLE
        }
    }
}
