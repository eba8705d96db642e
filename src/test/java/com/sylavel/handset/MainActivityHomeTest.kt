/*
 * A Robolectric test of MainActivity's older home screen: section tabs built from the brand's
 * navigation menu, each tab holding a Compose page of stories. Before each test, the server is
 * started, an AppConfig naming the sitemap brand is registered and the notification prompt is
 * turned off. Pages are read by finding the Compose roots in a page's view tree, measuring and
 * laying them out, then flattening their semantics trees into texts. page() walks the nested
 * fragment managers down to the sections pager.
 */
package com.sylavel.handset

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.tabs.TabLayout
import com.sylavel.api.config.ConfigRegistry
import com.sylavel.couriermail.R
import com.sylavel.handset.SplashScreenActivityTest.Companion.waitFor
import com.sylavel.handset.config.AppConfig
import com.sylavel.handset.config.SitemapConfiguration
import com.sylavel.handset.utils.AppPreferences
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
import java.time.Duration

/**
 * The tall, narrow screen lets more of each page fit without scrolling.
 */
@Config(qualifiers = "w400dp-h2000dp")
@RunWith(RobolectricTestRunner::class)
class MainActivityHomeTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var server: StandInServer

    @Before
    fun start() {
        server = StandInServer.start(SplashScreenActivityTest.PORT, SplashScreenActivityTest.DATA)
        // The app config as the splash keeps it: the brand whose navigation menu the home's sections are.
        ConfigRegistry.getInstance(app).register(AppConfig(sitemapConfiguration = SitemapConfiguration("sylavel")))
        AppPreferences.setShowNotificationDialog(app, false)
    }

    @After
    fun stop() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        server.stop()
    }

    /**
     * The search stops at a Compose root and does not look for further roots inside it.
     */
    private fun roots(view: View): List<ViewRootForTest> = (view as? ViewRootForTest)?.let { listOf(it) }
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } }.orEmpty()

    /**
     * The list is in pre-order: the node itself first, then each child's subtree.
     */
    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    /** The Compose nodes of every page the screen holds, laid out as a frame would. */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun shown(view: View): List<SemanticsNode> =
        roots(view).filter { (it as View).isAttachedToWindow }.flatMap { it.measureAndLayoutForTest(); nodes(it.semanticsOwner.unmergedRootSemanticsNode) }

    /**
     * Nodes without a Text property give nothing, and a node with several text parts gives one
     * entry for each part.
     */
    private fun texts(view: View) = shown(view).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /** The home sections' page at [position] (FragmentStateAdapter tags its pages "f" and their position). */
    private fun page(activity: MainActivity, position: Int): View? {
        // Each !! fails the test if the nav host or its current destination fragment is missing.
        val home = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!
        val sections = home.childFragmentManager.fragments.first { it is app.fragments.HomeSectionsFragment }
        // This returns null until the pager has created the page at that position, which is why
        // callers poll it.
        return sections.childFragmentManager.findFragmentByTag("f$position")?.view
    }

    @Test
    fun theOlderShellsHomeShowsTheMenuSectionsAsTabsWithTheirStoriesAndOpensATappedStory() {
        // visible() attaches the window; shown() keeps only attached roots, so without it no page
        // would be read.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup().visible()
        val activity = controller.get()
        val tabs = activity.requireViewById<TabLayout>(R.id.tablayout_sections)
        waitFor { tabs.tabCount > 0 }
        // The tab titles and their order must match the brand's menu.
        assertEquals(listOf("Home", "News", "Sport", "Entertainment", "Lifestyle", "Mara Ellison"),
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })

        waitFor { page(activity, 0)?.let { "Live: storms sweep across the southeast" in texts(it) } == true }
        // This finds the node whose text includes the headline.
        val story = shown(page(activity, 0)!!).first { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "Live: storms sweep across the southeast" } == true }
        // The search climbs from the headline node to the nearest node, itself included, that has
        // a click action, and invokes that action as a tap would.
        generateSequence(story) { it.parent }.first { it.config.contains(SemanticsActions.OnClick) }.config[SemanticsActions.OnClick].action!!.invoke()
        // The started activity is read from the application's shadow.
        assertEquals(ArticleMainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        // A section with sub-sections opens on "All": its own stories, with "All" marked in its sub-section row.
        tabs.getTabAt(1)!!.select()
        waitFor { page(activity, 1)?.let { "Council approves new riverside bikeway" in texts(it) } == true }
        val subSections = page(activity, 1)!!.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view)
        // Of the bound sub-section views, only "All" may be selected.
        assertEquals(listOf("All"), (0 until subSections.childCount).map { subSections.getChildAt(it) as android.widget.TextView }
            .filter { it.isSelected }.map { it.text.toString() })

        tabs.getTabAt(3)!!.select()
        waitFor { page(activity, 3)?.let { "Festival line-up revealed" in texts(it) } == true }
        // The activity is torn down in order, then the main looper is idled.
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
