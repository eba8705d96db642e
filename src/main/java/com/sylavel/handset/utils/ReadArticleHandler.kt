package com.sylavel.handset.utils

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.sylavel.handset.BaseApplication

/**
 * Marks a story read once its screen has been shown: its id joins the read stories, which the
 * section of the slug shows as read.
 */
class ReadArticleHandler(private val slug: String, private val articleId: String) : DefaultLifecycleObserver {
    override fun onResume(owner: LifecycleOwner) {
        val context = BaseApplication.getAppContext()
        val ids = AppPreferences.getReadArticleIds(context)
        if (articleId !in ids) {
            ids.add(articleId)
            AppPreferences.saveReadArticleIds(context, ids)
        }
    }
}
