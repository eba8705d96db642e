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
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class SearchActivityTest {
    private lateinit var server: StandInServer

    @Before
    fun startServer() {
        server = StandInServer.start(SplashScreenActivityTest.PORT, SplashScreenActivityTest.DATA)
    }

    @After
    fun stopServer() {
        server.stop()
        recentsearch.RecentSearches.clear()
    }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    private fun root(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { root(group.getChildAt(it)) } }

    /** The screen's semantics after a layout pass (the pager lays out its pages' lists only then). */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun Activity.nodes() = root(window.decorView)!!.let { root ->
        root.measureAndLayoutForTest()
        nodes(root.semanticsOwner.unmergedRootSemanticsNode)
    }

    private fun Activity.texts() =
        nodes().flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    private fun Activity.tap(text: String) {
        val node = nodes().first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        generateSequence(node) { it.parent }.first { it.config.contains(SemanticsActions.OnClick) }
            .config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun Activity.type(text: String) =
        nodes().first { it.config.contains(SemanticsActions.SetText) }.config[SemanticsActions.SetText].action!!(AnnotatedString(text))

    private fun Activity.submit() =
        nodes().first { it.config.contains(SemanticsActions.OnImeAction) }.config[SemanticsActions.OnImeAction].action!!()

    private fun launch() = Robolectric.buildActivity(SearchActivity::class.java).setup().visible().get()

    @Test
    fun topBarsSearchButtonOpensTheSearch() {
        val shell = Robolectric.buildActivity(com.sylavel.handset.v2.MainActivityV2::class.java).setup().visible().get()
        waitFor { shell.nodes().any { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Search") } }
        val button = shell.nodes().first { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Search") }
        generateSequence(button) { it.parent }.first { it.config.contains(SemanticsActions.OnClick) }
            .config[SemanticsActions.OnClick].action!!.invoke()

        assertEquals(SearchActivity::class.java.name, shadowOf(shell).nextStartedActivity.component!!.className)
    }

    @Test
    fun typedQueryListsTheServersMatchingStoriesAndOneOpensItsArticle() {
        val activity = launch()
        activity.type("summer")
        activity.submit()
        waitFor { "Watch: the catch of the summer" in activity.texts() }

        assertTrue(activity.texts().containsAll(listOf("Summer's best new shows to stream", "In pictures: the city lights up for summer")))
        activity.tap("Watch: the catch of the summer")
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ArticlePagerActivityV2::class.java.name, started.component!!.className)
        assertEquals("couriermail://article/2002", started.dataString)
    }

    @Test
    fun queryWithoutMatchShowsTheEmptyState() {
        val activity = launch()
        activity.type("zebra crossing")
        activity.submit()
        waitFor { "No results for “zebra crossing”" in activity.texts() }
    }

    @Test
    fun recipesTabOffersTheSearchTermsThatBeginWithTheTypedText() {
        val activity = launch()
        val model = androidx.lifecycle.ViewModelProvider(activity)[com.sylavel.torvitec.viewmodel.RecipeRecentSearchViewModel::class.java]
        waitFor {
            model.onQueryChanged("ch")
            model.stateFlow.value.predictions.isNotEmpty()
        }

        assertEquals(listOf("chicken", "chocolate cake"), model.stateFlow.value.predictions)
        assertEquals(search.SearchMode.PREDICTION, model.stateFlow.value.mode)
    }
}
