package nielsen

import java.util.Collections

/**
 * Stands in for the Nielsen audience-measurement SDK: it keeps the views it is told of, in order.
 * It has no opt-out page to offer, so [optOutUrl] is null.
 */
class NielsenMeter(val appId: String, val appName: String) {

    data class View(val type: String, val id: String?, val title: String?)

    val views: MutableList<View> = Collections.synchronizedList(mutableListOf())

    val optOutUrl: String? = null

    fun view(type: String, id: String?, title: String?) {
        views.add(View(type, id, title))
    }
}
