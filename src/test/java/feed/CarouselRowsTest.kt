package feed

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.home.FeaturedCarouselNews
import com.sylavel.api.article.component.ArticleRow
import com.sylavel.api.article.component.RowFeaturedCarousel
import com.sylavel.api.article.component.RowTeamsCarousel
import com.sylavel.api.content.model.ContentType
import com.sylavel.api.content.model.NewsStory
import com.sylavel.taldatia.repo.model.config.FeaturedCarouselConfig
import news.article.ArticleActions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import teams.TeamCarousalItem
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CarouselRowsTest {
    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    private fun root(view: View): ViewRootForTest =
        view as? ViewRootForTest ?: (0 until (view as ViewGroup).childCount).firstNotNullOf { runCatching { root(view.getChildAt(it)) }.getOrNull() }

    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    /** Puts the row's view in an activity as a feed's list would, binds it and returns its semantics. */
    private fun show(makeRow: (Context) -> ArticleRow): List<SemanticsNode> {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val row = makeRow(activity)
        val parent = FrameLayout(activity)
        activity.setContentView(parent)
        val holder = row.createViewHolder(parent)
        parent.addView(holder.itemView)
        row.bind(holder)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        return nodes(root(holder.itemView).semanticsOwner.unmergedRootSemanticsNode)
    }

    private fun SemanticsNode.tap() = config[SemanticsActions.OnClick].action!!.invoke()

    @Test
    fun teamsCarouselShowsItsTeamsAndATapHandsTheTeamOnAndTheSwitchReachesTheHost() {
        val teams = listOf(TeamCarousalItem("", "/sport/broncos", "Broncos"), TeamCarousalItem("", "/sport/titans", "Titans"))
        val tapped = mutableListOf<Any?>()
        val toggles = mutableListOf<Boolean>()
        val all = show { RowTeamsCarousel(it, teams, 1, { t: Any? -> tapped.add(t) }, ArticleActions { on -> toggles.add(on) }) }

        assertTrue(all.flatMap { it.texts() }.containsAll(listOf("Broncos", "Titans")))
        all.last { it.config.contains(SemanticsActions.OnClick) && nodes(it).any { n -> "Titans" in n.texts() } }.tap()
        assertEquals(listOf<Any?>(teams[1]), tapped)
        all.first { it.config.contains(SemanticsProperties.ToggleableState) }.tap()
        assertEquals(listOf(false), toggles)
    }

    @Test
    fun featuredCarouselShowsTheStoriesOfTheConfigNamingItsSlug() {
        fun story(title: String) = NewsStory(ContentType.NEWS_STORY).apply { this.title = title }
        val other = FeaturedCarouselNews(FeaturedCarouselConfig("/other", listOf("sport"), 1, true), listOf(story("Elsewhere")))
        val ours = FeaturedCarouselNews(FeaturedCarouselConfig("/featured", listOf("news"), 1, true), listOf(story("First pick"), story("Second pick")))
        val tapped = mutableListOf<Any?>()
        val all = show { RowFeaturedCarousel(it, 1, null, "news").apply { updateNews(listOf(other, ours)) { s: Any? -> tapped.add((s as NewsStory).title) } } }

        val texts = all.flatMap { it.texts() }
        assertTrue(texts.containsAll(listOf("First pick", "Second pick")) && "Elsewhere" !in texts)
        all.last { it.config.contains(SemanticsActions.OnClick) && nodes(it).any { n -> "Second pick" in n.texts() } }.tap()
        assertEquals(listOf<Any?>("Second pick"), tapped)
    }
}
