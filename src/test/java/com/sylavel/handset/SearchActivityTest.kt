/*
 * Tests SearchActivity against a local StandInServer, using the waitFor from
 * SplashScreenActivityTest's companion. The first test opens search from the search icon in
 * MainActivityV2, types a term, submits through the IME action and taps a result, which must open
 * the article pager with its deep link. The second switches to the Recipes tab, types a term,
 * waits for a suggestion and submits, which must start the recipe results screen with the typed
 * text. Activity extensions lay out the screen and find nodes; click() climbs to the nearest
 * clickable ancestor.
 */
package com.sylavel.handset

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.sylavel.handset.SplashScreenActivityTest.Companion.waitFor
import com.sylavel.handset.v2.ArticlePagerActivityV2
import com.sylavel.handset.v2.MainActivityV2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.StandInServer

@Config(qualifiers = "w400dp-h2000dp")
@RunWith(RobolectricTestRunner::class)
class SearchActivityTest {
    private lateinit var server: StandInServer

    @Before
    fun startServer() {
        server = StandInServer.start(SplashScreenActivityTest.PORT, SplashScreenActivityTest.DATA)
    }

    /** Lets the frames the screens asked for run, so none is left pending for the next test. */
    @After
    fun stopServer() {
        // A second of looper time runs the frames the screens asked for before the server stops.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        server.stop()
        // RecentSearches keeps what earlier tests typed, so it is cleared after each one.
        recentsearch.RecentSearches.clear()
    }

    /**
     * Depth-first, each node before its children.
     */
    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    private fun root(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { root(group.getChildAt(it)) } }

    /** The screen's semantics after a layout pass (lazy lists compose their items then). */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun Activity.nodes() = root(window.decorView)!!.let { root ->
        root.measureAndLayoutForTest()
        // Reads the unmerged tree, so text sits on the node that declares it rather than on its
        // clickable parent.
        nodes(root.semanticsOwner.unmergedRootSemanticsNode)
    }

    /**
     * Null when no node matches; waitFor relies on that to poll.
     */
    private fun Activity.find(what: SemanticsNode.() -> Boolean): SemanticsNode? = nodes().firstOrNull(what)

    /**
     * Climbs from the node to the first ancestor with OnClick and runs it; it throws if none has
     * one.
     */
    private fun SemanticsNode.click() = generateSequence(this) { it.parent }.first { it.config.contains(SemanticsActions.OnClick) }
        .config[SemanticsActions.OnClick].action!!.invoke()

    /**
     * Matches if any text piece equals the string, unlike the exact single-piece match used in the
     * other test classes.
     */
    private fun shows(text: String): SemanticsNode.() -> Boolean = { config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }

    @Test
    fun topBarsSearchListsTheServersMatchingStoriesAndOneOpensItsArticle() {
        val shell = Robolectric.buildActivity(MainActivityV2::class.java).setup().visible().get()
        // The search icon has no text, so it is found by its content description.
        val isSearch: SemanticsNode.() -> Boolean = { config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Search") }
        waitFor { shell.find(isSearch) != null }
        shell.find(isSearch)!!.click()
        // Read from the shell's shadow, so only intents this activity started are seen.
        val started = shadowOf(shell).nextStartedActivity
        assertEquals(SearchActivity::class.java.name, started.component!!.className)

        val search = Robolectric.buildActivity(SearchActivity::class.java, started).setup().visible().get()
        // Setting the text and then running the IME action stands for typing and pressing the
        // keyboard's search key.
        search.find { config.contains(SemanticsActions.SetText) }!!.config[SemanticsActions.SetText].action!!(AnnotatedString("summer"))
        search.find { config.contains(SemanticsActions.OnImeAction) }!!.config[SemanticsActions.OnImeAction].action!!()
        waitFor { search.find(shows("Watch: the catch of the summer")) != null }
        search.find(shows("Watch: the catch of the summer"))!!.click()
        val article = shadowOf(search).nextStartedActivity
        assertEquals(ArticlePagerActivityV2::class.java.name, article.component!!.className)
        // The article is identified by its data URI, with id 2002 in the path.
        assertEquals("couriermail://article/2002", article.dataString)
    }

    @Test
    fun recipesTabOffersTheRecipeSearchTermsAndOpensTheMatchingRecipes() {
        // Built without an intent, straight onto the search screen.
        val search = Robolectric.buildActivity(SearchActivity::class.java).setup().visible().get()
        waitFor { search.find(shows("Recipes")) != null }
        search.find(shows("Recipes"))!!.click()
        waitFor { search.find(shows("Search recipes")) != null }
        search.find { config.contains(SemanticsActions.SetText) }!!.config[SemanticsActions.SetText].action!!(AnnotatedString("pumpkin"))
        // The suggestion showing means the recipe terms have loaded; the IME action then submits
        // the typed text, not the suggestion.
        waitFor { search.find(shows("pumpkin soup")) != null }
        search.find { config.contains(SemanticsActions.OnImeAction) }!!.config[SemanticsActions.OnImeAction].action!!()
        val results = shadowOf(search).nextStartedActivity
        assertEquals(com.sylavel.torvitec.RecipeSearchResultActivity::class.java.name, results.component!!.className)
        // The results screen receives the typed term, "pumpkin", under search_text_key.
        assertEquals("pumpkin", results.getStringExtra("search_text_key"))
    }
}
