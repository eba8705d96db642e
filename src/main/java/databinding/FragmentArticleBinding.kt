/*
 * Inflates the article layout and resolves its six views once, in declaration order; the fields
 * are @JvmField, so Java callers read them directly, while root stays private behind getRoot.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.sylavel.couriermail.R

/** The views of fragment_article.xml: an article's rows, its web page, the loading, error and live-update states. */
class FragmentArticleBinding private constructor(private val root: View) {
    @JvmField
    val recyclerView: RecyclerView = ViewCompat.requireViewById(root, R.id.article_recycler_view)
    @JvmField
    val webView: WebView = ViewCompat.requireViewById(root, R.id.article_web_view)
    @JvmField
    val progressBar: View = ViewCompat.requireViewById(root, R.id.article_progress)
    @JvmField
    val errorView: View = ViewCompat.requireViewById(root, R.id.article_error)
    @JvmField
    val retryButton: View = ViewCompat.requireViewById(root, R.id.article_retry)
    @JvmField
    val newUpdateButton: ExtendedFloatingActionButton = ViewCompat.requireViewById(root, R.id.live_new_update_button)

    fun getRoot(): View = root

    companion object {
        /**
         * When attach is true and parent is non-null, the returned view is the parent, so getRoot
         * then yields the parent and every lookup searches the whole parent; a missing id throws
         * IllegalArgumentException.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            FragmentArticleBinding(inflater.inflate(R.layout.fragment_article, parent, attach))
    }
}
