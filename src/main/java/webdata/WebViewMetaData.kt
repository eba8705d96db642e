package webdata

import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * A page a native web view opens: its [url], the [cookies] (name=value) set for its host first, and how it is shown.
 * The article's long-form page gives the address and cookies and leaves the rest at their defaults.
 */
data class WebViewMetaData(
    val url: String,
    val title: String?,
    val cookies: List<String>,
    val userAgent: String?,
    val showToolbar: Boolean,
    val allowZoom: Boolean,
    val openLinksInBrowser: Boolean,
    val referrer: String?,
) {
    /** The form with defaults as the decompiled callers build it (a set mask bit takes the default). */
    constructor(
        url: String, title: String?, cookies: List<*>?, userAgent: String?, showToolbar: Boolean, allowZoom: Boolean,
        openLinksInBrowser: Boolean, referrer: String?, mask: Int, marker: DefaultConstructorMarker?,
    ) : this(
        url, if (mask and 2 != 0) null else title, if (mask and 4 != 0) emptyList() else cookies.orEmpty().map { it.toString() },
        if (mask and 8 != 0) null else userAgent, mask and 16 == 0 && showToolbar, mask and 32 == 0 && allowZoom,
        mask and 64 == 0 && openLinksInBrowser, if (mask and 128 != 0) null else referrer,
    )
}
