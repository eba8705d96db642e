package tcog

import androidx.fragment.app.Fragment
import com.sylavel.api.config.model.Section
import com.sylavel.api.content.model.NewsStory

/**
 * Which stories the pager hands to a renderer of their own instead of news.article.ArticleFragment.
 * This version carries no such renderer, so every story goes to ArticleFragment.
 */
object TcogArticleHelper {
    @JvmStatic
    fun isSupported(story: NewsStory): Boolean = false

    @JvmStatic
    fun newFragment(story: NewsStory, section: Section): Fragment =
        throw UnsupportedOperationException("no own renderer for story " + story.id + " in " + section.slug)
}
