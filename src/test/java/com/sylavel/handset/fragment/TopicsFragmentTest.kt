/*
 * A Robolectric test that tapping a topic in TopicsFragment opens ArticlePagerActivityV2 on that
 * topic's route. SplashScreenActivity hosts the fragment because it loads the configs from
 * StandInServer into ConfigRegistry; the fragment is added once AppConfig is registered. Texts and
 * click actions come from the Compose semantics tree, and the local waitFor moves the looper clock
 * so Compose's frames run. Started activities are scanned because the splash may start others too.
 */
package com.sylavel.handset.fragment

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.sylavel.api.config.ConfigRegistry
import com.sylavel.handset.SplashScreenActivity
import com.sylavel.handset.SplashScreenActivityTest.Companion.DATA
import com.sylavel.handset.SplashScreenActivityTest.Companion.PORT
import com.sylavel.handset.config.AppConfig
import com.sylavel.handset.v2.ArticlePagerActivityV2
import com.sylavel.taldatia.common.data.ArticleArgs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

@OptIn(ExperimentalComposeUiApi::class)
@RunWith(RobolectricTestRunner::class)
class TopicsFragmentTest {
    private lateinit var server: StandInServer

    @Before
    fun startServer() {
        server = StandInServer.start(PORT, DATA)
    }

    /** The screen's last frames run before the next test. */
    @After
    fun stopServer() {
        // Runs a second of clock so the screen's pending work ends before the server stops.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        server.stop()
    }

    /** As SplashScreenActivityTest.waitFor, letting the clock run so that Compose's frames come. */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            androidx.compose.runtime.snapshots.Snapshot.sendApplyNotifications()
            // Unlike idle(), idleFor moves the clock by 50 ms, so frame callbacks come due.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    private fun root(view: View): ViewRootForTest? =
        view as? ViewRootForTest ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }

    /**
     * Empty until a Compose root exists, so waitFor can poll before the fragment has composed.
     */
    private fun all(view: View) = root(view)?.let { it.measureAndLayoutForTest(); nodes(it.semanticsOwner.unmergedRootSemanticsNode) }.orEmpty()

    private fun texts(view: View) = all(view).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }

    @Test
    fun tappedTopicOpensItsStories() {
        val host = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().visible().get()
        waitFor { ConfigRegistry.getInstance(host).getConfig(AppConfig::class.java) != null }
        // Added over the splash's own views in android.R.id.content.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, TopicsFragment()).commitNow()
        val screen = host.window.decorView
        waitFor { texts(screen).containsAll(listOf("News", "Entertainment", "Sport", "Lifestyle")) }

        val sport = all(screen).first { it.config.getOrNull(SemanticsProperties.Text)?.map { t -> t.text } == listOf("Sport") }
        // The Text node may have no click action itself, so the walk goes up to the nearest
        // ancestor that has one.
        generateSequence(sport) { it.parent }.first { it.config.contains(SemanticsActions.OnClick) }
            .config[SemanticsActions.OnClick].action!!.invoke()

        // Reads started intents until none are left; first() throws if none targets
        // ArticlePagerActivityV2.
        val opened = generateSequence { shadowOf(host).nextStartedActivity }
            .first { it.component?.className == ArticlePagerActivityV2::class.java.name }
        assertEquals("sport", opened.getParcelableExtra<ArticleArgs>("article_args")!!.route)
    }
}
