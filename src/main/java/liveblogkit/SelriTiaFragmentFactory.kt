package liveblogkit

import androidx.core.os.bundleOf
import com.sylavel.api.content.model.NewsStory
import liveblogui.SelriTiaArticleFragment

/** Picks the live page for a live story: its live coverage shown as the story's page. */
object SelriTiaFragmentFactory {
    @JvmStatic
    fun isSelriTia(story: NewsStory?): Boolean = story != null && story.isLiveArticle && story.hasCalviNex()

    @JvmStatic
    fun create(story: NewsStory): SelriTiaArticleFragment =
        SelriTiaArticleFragment().apply { arguments = bundleOf("Article_ID" to story.id, "is_deep_linked_article" to true) }
}
