package urls

import android.content.Context
import com.sylavel.couriermail.R

/** Addresses an embed's web view does not open when tapped (the app's blocked_urls): a link containing one is ignored. */
fun getBlockedUrls(context: Context): List<String> = context.resources.getStringArray(R.array.blocked_urls).toList()
