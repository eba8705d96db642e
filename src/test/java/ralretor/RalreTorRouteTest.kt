package ralretor

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ListView
import android.widget.TextView
import androidx.activity.compose.setContent
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import bridge.RequestHandler
import com.brightcove.player.view.BrightcoveExoPlayerVideoView
import com.sylavel.handset.SplashScreenActivityTest
import com.sylavel.handset.SplashScreenActivityTest.Companion.waitFor
import com.sollario.readerui.activity.PSContainerActivity
import com.sollario.readerui.fragment.settings.DownloadSettingsFragment
import com.sylavel.taldatia.ralretor.activity.CustomReaderActivity
import com.sylavel.taldatia.ralretor.viewmodel.RalreTorViewModel
import k60.d_2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pageview.PageViewEvent
import pagetracking.PageViewEvent as ReaderPageView
import ralretor.ui.RalreTorRoute
import standin.StandInServer
import subscription.UnpaidSubscriptionRepository
import tracking.TrackingContextV2

@RunWith(RobolectricTestRunner::class)
class RalreTorRouteTest {
    private val server = StandInServer.start(SplashScreenActivityTest.PORT, SplashScreenActivityTest.DATA)

    @After
    fun stopServer() = server.stop()

    /** The subscription a subscriber has: every lookup answers paid. */
    object Paid : RequestHandler {
        override fun query(coroutine: d_2<*>?): Any = true
        override fun load(coroutine: d_2<*>?): Any = true
        // save answers null; every other lookup answers true.
        override fun save(coroutine: d_2<*>?): Any? = null
        override fun delete(coroutine: d_2<*>?): Any = true
        override fun fetch(coroutine: d_2<*>?): Any = true
        override fun update(coroutine: d_2<*>?): Any = true
    }

    /** A host whose view models see the subscription [subscription] (set by the test). */
    class Host : FragmentActivity() {
        /**
         * The host's own tracking context, handed to the view model; the breach test reads its
         * page view from here.
         */
        val tracking = TrackingContextV2()
        /**
         * ViewModelProvider(host) builds its model with this factory. The factory ignores
         * modelClass and always builds a RalreTorViewModel from this host's application, tracking
         * and the companion's subscription, so only that class may be requested.
         */
        override val defaultViewModelProviderFactory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                RalreTorViewModel(application, tracking, subscription) as T
        }

        companion object {
            /**
             * Shared by all hosts and kept between tests, so show must set it before the activity
             * and its model are created; it defaults to unpaid.
             */
            var subscription: RequestHandler = UnpaidSubscriptionRepository()
        }
    }

    /**
     * Depth-first search, parent before children, for the first view of the type; null if there is
     * none.
     */
    private fun <T : View> find(view: View, type: Class<T>): T? = if (type.isInstance(view)) type.cast(view)
        else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it), type) } }

    private fun show(subscription: RequestHandler, onBreach: () -> Unit): Host {
        // Set before building, since the factory reads it when the model is first requested just
        // below.
        Host.subscription = subscription
        val host = Robolectric.buildActivity(Host::class.java).setup().visible().get()
        val model = ViewModelProvider(host)[RalreTorViewModel::class.java]
        // Replaces whatever content setup left, so the route is all the host shows.
        host.setContent { RalreTorRoute(model = model, navigateToBreachPage = onBreach) }
        return host
    }

    @Test
    fun subscriberSeesTheEditionsNewestFirstAndReadsOneWhosePageViewIsTracked() {
        var breaches = 0
        val host = show(Paid) { breaches++ }
        // The list fills only after the editions load, so the test waits for a non-empty adapter
        // and then looks the list up again.
        waitFor { (find(host.window.decorView, ListView::class.java)?.adapter?.count ?: 0) > 0 }
        val list = find(host.window.decorView, ListView::class.java)!!

        assertEquals(listOf("Thursday 17 December 2026", "Wednesday 16 December 2026", "Tuesday 15 December 2026"),
            (0 until list.adapter.count).map { list.adapter.getItem(it) })
        // Clicking row 0, the newest edition, records an intent on the shadow; the reader is built
        // from that intent below.
        list.performItemClick(null, 0, 0)
        val started = shadowOf(host).nextStartedActivity
        assertEquals(CustomReaderActivity::class.java.name, started.component!!.className)

        // The shell's receiver of the reader's broadcasts tracks the edition's first page.
        val tracking = TrackingContextV2()
        // Registered before the reader is built, so the broadcast for its first page is not
        // missed; unregistered once the wait ends.
        val receiver = RalreTorBroadcast(tracking).apply { register(host) }
        val reader = Robolectric.buildActivity(CustomReaderActivity::class.java, started).setup().get()
        waitFor { reader.title == "Thursday 17 December 2026" && tracking.sent.isNotEmpty() }
        receiver.unregister(host)
        // single() fails unless exactly one page view was tracked; the reader's event wraps the
        // one whose names are checked.
        val pageView = (tracking.sent.single().event as ReaderPageView).event
        assertEquals("sn|veldatra|digitaleditions|full edition", pageView.pageName)
        assertEquals("veldatra/front page/2026-12-17/front page", pageView.sectionName)
        // Rebuilt on each call so later calls see views added after loading. It yields the tree
        // level by level, and ifEmpty(null) ends the sequence at the first level with no children.
        val views = { generateSequence(listOf<View>(reader.window.decorView)) { level -> level.flatMap { v -> (v as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) }.orEmpty() }.ifEmpty { null } }.flatten() }
        // Only texts shaped as a number, a dot, a space and a title count as table-of-contents
        // entries.
        val pages = views().filterIsInstance<TextView>().map { it.text.toString() }.filter { it.matches(Regex("\\d+\\. .+")) }.toList()
        assertEquals(listOf("1. Front page", "2. News", "3. Business", "4. Puzzles", "5. Sport"), pages)
        // The front page's video is drawn by the app's embed handler and looked up in the video catalogue.
        waitFor { views().filterIsInstance<BrightcoveExoPlayerVideoView>().singleOrNull()?.currentVideo != null }
        assertEquals("v-2002", views().filterIsInstance<BrightcoveExoPlayerVideoView>().single().currentVideo!!.id)
        // The paid handler must never trigger navigateToBreachPage.
        assertEquals(0, breaches)
    }

    @Test
    fun nonSubscriberIsSentToTheBreachPageWhichIsTracked() {
        var breaches = 0
        val host = show(UnpaidSubscriptionRepository()) { breaches++ }
        // Waits for both the single breach callback and a page view on the host's own tracking
        // context.
        waitFor { breaches == 1 && host.tracking.sent.isNotEmpty() }

        val pageView = host.tracking.sent.single().event as PageViewEvent
        assertEquals("breach_screen", pageView.data.pageType)
        assertEquals("sylavel:veldatra:breach_screen", pageView.data.pageName)
    }

    @Test
    fun readerSettingsOpenFromTheNewsstandAndEachGroupOpensItsPage() {
        val host = show(Paid) {}
        // The first Button in the newsstand is taken as the settings entry.
        waitFor { find(host.window.decorView, Button::class.java) != null }
        find(host.window.decorView, Button::class.java)!!.performClick()
        val settings = Robolectric.buildActivity(PSContainerActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        waitFor { find(settings.window.decorView, Button::class.java) != null }

        assertEquals("Reader settings", settings.supportActionBar!!.title)
        // The fragment target's first child is the group whose buttons are checked in order.
        val group = settings.findViewById<ViewGroup>(com.sollario.readerui.R.id.ps_container_fragmentTarget)!!.getChildAt(0) as ViewGroup
        assertEquals(listOf("Delete old editions", "Storage", "Downloads"), (0 until group.childCount).map { (group.getChildAt(it) as Button).text.toString() })
        // Index 2 is the Downloads button.
        group.getChildAt(2).performClick()
        val downloads = Robolectric.buildActivity(PSContainerActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
        // Idling lets the new activity attach its fragment before the title and mFragment are
        // read.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals("Downloads", downloads.supportActionBar!!.title)
        assertEquals(DownloadSettingsFragment::class.java, downloads.mFragment!!.javaClass)
    }
}
