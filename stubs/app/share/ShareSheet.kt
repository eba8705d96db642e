/*
 * Keeps three remembered states (the link, the limit message and a busy flag) and shows one step
 * at a time: first a generate button, then either the link with a copy button or the limit message
 * with a my-gifts button. The tap launches requestGiftLink on the IO dispatcher. Status 429 sets
 * the limit message, 200 to 299 sets the link, and a null answer or any other status calls
 * snackbarNotification.
 */
package app.share

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.feed.ShareData
import com.sylavel.couriermail.R
import com.sylavel.handset.utils.readIdToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * Stands in for the gifting SDK's share sheet (not served): it asks the gifting service (the
 * setting gifting_base_url) for a gift link to the story as the signed-in reader, shows it and
 * copies it. When the service says the reader has reached the gift limit, it shows the service's
 * message with the way to the reader's gifts; any other failure goes to snackbarNotification.
 */
@Composable
fun ShareSheet(
    giftConfig: Any?,
    shareUrl: String?,
    title: String,
    subtitle: String,
    shareData: ShareData,
    goToMyGiftsClicked: () -> Unit,
    snackbarNotification: () -> Unit,
    analyticsGenerateLinkTap: () -> Unit,
    analyticsCopyLinkTap: () -> Unit,
    analyticsGiftLimitReachedTap: () -> Unit,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    var giftLink by remember { mutableStateOf<String?>(null) }
    var limitMessage by remember { mutableStateOf<String?>(null) }
    var busy by remember { mutableStateOf(false) }
    Column(Modifier.fillMaxWidth().padding(24.dp)) {
        Text(title, style = MaterialTheme.typography.titleLarge)
        Text(subtitle, Modifier.padding(top = 4.dp), style = MaterialTheme.typography.bodyMedium)
        val link = giftLink
        val limit = limitMessage
        when {
            limit != null -> {
                Text(limit, Modifier.padding(top = 16.dp))
                OutlinedButton(goToMyGiftsClicked, Modifier.padding(top = 8.dp)) { Text(stringResource(R.string.gift_go_to_my_gifts)) }
            }
            link != null -> {
                Text(link, Modifier.padding(top = 16.dp))
                Button({
                    analyticsCopyLinkTap()
                    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    clipboard.setPrimaryClip(ClipData.newPlainText(title, link))
                }, Modifier.padding(top = 8.dp)) { Text(stringResource(R.string.gift_copy_link)) }
            }
            else -> Button({
                if (busy || shareUrl == null) return@Button
                busy = true
                analyticsGenerateLinkTap()
                scope.launch {
                    val answer = withContext(Dispatchers.IO) { requestGiftLink(context, shareData) }
                    busy = false
                    when {
                        answer == null -> snackbarNotification()
                        answer.first == 429 -> {
                            limitMessage = answer.second.optString("message")
                            analyticsGiftLimitReachedTap()
                        }
                        answer.first in 200..299 -> giftLink = answer.second.optString("link")
                        else -> snackbarNotification()
                    }
                }
            }, Modifier.padding(top = 16.dp)) { Text(stringResource(R.string.gift_generate_link)) }
        }
    }
}

private val client = OkHttpClient()

/** POSTs the story to the gifting service as the signed-in reader: the status and the answer, or null when unreachable. */
private fun requestGiftLink(context: Context, shareData: ShareData): Pair<Int, JSONObject>? = try {
    val body = JSONObject().put("articleId", shareData.id).put("link", shareData.link).toString()
    val request = Request.Builder()
        .url(context.getString(R.string.gifting_base_url) + "links")
        .header("Authorization", "Bearer " + readIdToken(context).orEmpty())
        .post(body.toRequestBody("application/json".toMediaType()))
        .build()
    client.newCall(request).execute().use { response ->
        response.code to JSONObject(response.body?.string().orEmpty().ifEmpty { "{}" })
    }
} catch (e: Exception) {
    null
}
