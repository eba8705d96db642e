package webviewmodel

import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * A page a native web view opens: its [url] and [title], the [extras] (name=value cookies) that go with every address
 * the view loads, and the view's settings. The article's long-form page gives the address and its cookies.
 */
data class WebViewMetaData(
    val url: String?,
    val title: String? = null,
    val extras: List<String> = emptyList(),
    val isJavaScriptEnabled: Boolean = true,
    val isDomStorageEnabled: Boolean = true,
    val isSupportMultipleWindows: Boolean = false,
) {
    /**
     * The form with defaults as the decompiled callers build it (a set mask bit takes the default); the fourth and
     * eighth arguments are slots the callers leave null, which no web view reads.
     */
    constructor(
        url: String?, title: String?, extras: List<*>?, fourth: Any?, javaScriptEnabled: Boolean, domStorageEnabled: Boolean,
        supportMultipleWindows: Boolean, eighth: Any?, mask: Int, marker: DefaultConstructorMarker?,
    ) : this(
        url, if (mask and 2 != 0) null else title, if (mask and 4 != 0) emptyList() else extras.orEmpty().map { it.toString() },
        mask and 16 != 0 || javaScriptEnabled, mask and 32 != 0 || domStorageEnabled, mask and 64 == 0 && supportMultipleWindows,
    )
}
