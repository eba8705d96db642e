package app.topstories.ui

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.test.core.app.ApplicationProvider
import androidx.lifecycle.ViewModelProvider
import app.feed.AppConfigHelper
import app.feed.blocks.TopStoriesEvent
import app.resources.SelriTiaConfig
import com.sylavel.handset.SplashScreenActivity
import bridge.LocalConfigDataStorage
import com.sylavel.commonapi.service.NavigationApi
import com.sylavel.couriermail.R
import com.sylavel.handset.SplashScreenActivityTest
import com.sylavel.handset.v2.ArticlePagerActivityV2
import com.sylavel.handset.v2.MainActivityV2
import com.sylavel.handset.weather.WeatherActivity
import com.news.weather.model.WeatherToday
import com.sylavel.taldatia.common.data.ArticleArgs
import com.sylavel.taldatia.topstories.viewmodel.TopStoriesTabViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import repository.TopStoriesRepository
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import standin.StandInServer
import tracking.TrackingContextV2
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class TopStoriesScreenTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Nullable because the last test starts the server only partway through. Teardown stops
     * whichever server is set at the end, including one restarted within a test.
     */
    private var server: StandInServer? = null

    /**
     * Set only by shell(), so teardown skips the shell steps in the standalone tests.
     */
    private var shell: ActivityController<MainActivityV2>? = null

    /**
     * Pauses the shell (its network listener is the app's one, kept across tests) and lets the
     * frames the screen asked for run, so none is left pending for the next test.
     */
    @After
    fun stopServer() {
        shell?.pause()
        shadowOf(Looper.getMainLooper()).idle()
        shell?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        // The server stops last, after the looper has run the teardown's queued work.
        server?.stop()
    }

    /**
     * getLocale answers the menu config URL built from the first sitemap prefix. getBaseUrl
     * answers sn and isDebug answers false. Every other method answers the masthead drawable id.
     */
    private val resources = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SelriTiaConfig::class.java)) { _, method, _ ->
        when (method.name) {
            "getLocale" -> app.getString(R.string.url_menu_config, app.resources.getStringArray(R.array.sitemap_config_url_prefix)[0], "sylavel")
            "getBaseUrl" -> "sn"
            "isDebug" -> false
            else -> R.drawable.logo_masthead_main
        }
    } as SelriTiaConfig

    /**
     * Built once per test instance. show() composes with it, and the tests read its uiState
     * directly.
     */
    private val model = TopStoriesTabViewModel(
        resources,
        TopStoriesRepository(Retrofit.Builder().baseUrl(app.getString(R.string.config_base_url))
            .addConverterFactory(GsonConverterFactory.create()).build().create(NavigationApi::class.java)),
        TrackingContextV2(),
        LocalConfigDataStorage()
    )

    @OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
    private fun show(): ComponentActivity {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Each page's feed takes its view model from the app's graph, as a screen of the app does.
        val graph = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        activity.setContent {
            // Both locals point at the splash activity, so view models that the feed pages ask for
            // come from its store.
            CompositionLocalProvider(LocalContext provides graph, LocalViewModelStoreOwner provides graph) {
                TopStoriesScreen(WindowSizeClass.calculateFromSize(DpSize(400.dp, 800.dp)), model, {}, { _, _, _, _ -> }, { _, _ -> },
                    {}, {}, {}, {}, { _, _ -> }, {}, { _, _ -> }, {}, { _, _ -> }, { _, _, _ -> }, {}, { _, _ -> }, { _, _ -> }, {})
            }
        }
        return activity
    }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    /**
     * Throws rather than answering null when no Compose host is found; see the runCatching branch.
     */
    private fun root(view: View): ViewRootForTest =
        view as? ViewRootForTest ?: (0 until (view as ViewGroup).childCount).firstNotNullOf { runCatching { root(view.getChildAt(it)) }.getOrNull() }

    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun ComponentActivity.nodes() = root(window.decorView).let { root ->
        root.measureAndLayoutForTest()
        nodes(root.semanticsOwner.unmergedRootSemanticsNode)
    }

    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    /** Lets the app run until the screen shows [text]; answers the nodes then shown. */
    private fun ComponentActivity.awaitText(text: String): List<SemanticsNode> {
        // At most 250 rounds, each advancing the looper by 50 ms and sleeping 20 ms of real time.
        // That is up to 12.5 s of looper time and 5 s of sleep. The real sleep gives the server's
        // replies time to arrive on other threads.
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            val all = nodes()
            if (all.any { text in it.texts() }) return all
            Thread.sleep(20)
        }
        // On failure, the message lists every text shown at that moment.
        throw AssertionError("\"$text\" never shown: ${nodes().flatMap { it.texts() }}")
    }

    /** Taps the innermost clickable node that shows [text]. */
    private fun List<SemanticsNode>.tap(text: String) =
        last { it.config.contains(SemanticsActions.OnClick) && nodes(it).any { n -> text in n.texts() } }
            .config[SemanticsActions.OnClick].action!!.invoke()

    @Test
    fun tabsAreTheMenusSectionsAndATabTapShowsItsSection() {
        server = StandInServer.start(SplashScreenActivityTest.PORT, SplashScreenActivityTest.DATA)
        val activity = show()
        // Keeps only the texts that are tab titles, and distinct drops repeats, so the list
        // follows the tab row.
        val shown = activity.awaitText("Mara Ellison").flatMap { it.texts() }
        assertEquals(listOf("Home", "News", "Sport", "Entertainment", "Lifestyle", "Mara Ellison"),
            shown.filter { it in model.uiState.value.tabTitles }.distinct())

        activity.nodes().tap("Sport")
        // The chosen tab's submenu shows under the tabs, and a chip picks the route shown.
        activity.awaitText("Football").tap("Football")
        // Waits again so the chip tap has been handled before the state is checked.
        activity.awaitText("Football")
        // Home is 0 and News is 1, so Sport, the tapped tab, is index 2.
        assertEquals(2, model.uiState.value.selectedTabIndex)
        assertEquals("sport/football", model.uiState.value.mainRoute)
    }

    /** Starts the app's shell on its first tab, Top stories. */
    private fun shell(): ComponentActivity {
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        // MainActivityV2 starts only once the splash has loaded the app config.
        SplashScreenActivityTest.waitFor { splash.configRepository.appConfig != null }
        // visible() attaches the shell's window. The controller is saved in the field for
        // teardown; the tests' local shell shadows that field.
        return Robolectric.buildActivity(MainActivityV2::class.java).setup().visible().also { shell = it }.get()
    }

    @Test
    fun aTabsPageIsTheFeedOfItsRouteAndAStoryTapOpensTheStory() {
        server = StandInServer.start(SplashScreenActivityTest.PORT, SplashScreenActivityTest.DATA)
        val shell = shell()
        shell.awaitText("News").tap("News")
        // The route's newest story leads its feed.
        shell.awaitText("Live: storms sweep across the southeast").tap("Live: storms sweep across the southeast")
        val opened = shadowOf(shell).nextStartedActivity
        assertEquals(ArticlePagerActivityV2::class.java.name, opened.component!!.className)
        // The started intent carries the tapped story's ArticleArgs under article_args.
        assertEquals("1002", opened.getParcelableExtra<ArticleArgs>("article_args")!!.id)
    }

    @Test
    fun theHomePageShowsTheConfiguredBlocksAndItsWeatherOpensTheForecast() {
        server = StandInServer.start(SplashScreenActivityTest.PORT, SplashScreenActivityTest.DATA)
        val shell = shell()
        shell.awaitText("NEWS")
        // Down the page and back (the list draws what fits): under the defcon story the league's and the
        // cricket series' score cards with their round's results, the stories with their comment counts, which come with the
        // feed's last build, the trending topics, the video and the utilities carousels.
        val seen = mutableSetOf<String>()
        // Two passes, down with 1 and back up with -1. Each pass makes 12 steps of one window
        // height on every scrollable node. After each step the looper runs 40 × 16 ms = 640 ms,
        // then the texts shown are added to seen.
        listOf(1f, -1f).forEach { direction ->
            repeat(12) {
                // Every node with a scroll action gets the same vertical amount and no horizontal
                // one.
                shell.nodes().mapNotNull { it.config.getOrNull(SemanticsActions.ScrollBy)?.action }
                    .forEach { it(0f, direction * shell.window.decorView.height) }
                repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16)) }
                seen += shell.nodes().flatMap { it.texts() }
            }
        }
        // The message lists every text seen.
        assertTrue(seen.toString(), seen.any { it.endsWith("2 comments") } &&
            seen.containsAll(listOf("Trending", "Watch", "Puzzles", "NRL", "Harbour Sharks v Valley Rams", "T20I", "NZL")))
        // On top, the weather.
        val nodes = shell.nodes()
        val shown = nodes.flatMap { it.texts() }
        // The first text ending in a degree sign is the temperature, and tapping it opens the
        // forecast.
        nodes.tap(shown.first { it.endsWith("°") })
        val opened = shadowOf(shell).nextStartedActivity
        assertEquals(WeatherActivity::class.java.name, opened.component!!.className)
        // The weather screen gets its WeatherToday under KEY_WEATHER_TODAY.
        assertEquals("Brisbane", opened.getParcelableExtra<WeatherToday>("KEY_WEATHER_TODAY")!!.locationName)
    }

    @Test
    fun theHomePageLeadsWithItsDefconStoryUnderTheWeatherAndItsTapOpensIt() {
        server = StandInServer.start(SplashScreenActivityTest.PORT, SplashScreenActivityTest.DATA)
        val shell = shell()
        // The config's defcon collection names story 1001 on the home page: its section as the
        // block's label in capitals, its title and standfirst, with today's weather over it.
        val shown = shell.awaitText("NEWS")
        val texts = shown.flatMap { it.texts() }
        // The label comes before the title in tree order; the standfirst and a temperature also
        // show.
        assertTrue(texts.toString(), texts.indexOf("NEWS") < texts.indexOf("Council approves new riverside bikeway") &&
            "The 4km path will link the city to the western suburbs by 2028." in texts && texts.any { it.endsWith("°") })
        shown.tap("Council approves new riverside bikeway")
        val opened = shadowOf(shell).nextStartedActivity
        assertEquals(ArticlePagerActivityV2::class.java.name, opened.component!!.className)
        assertEquals("1001", opened.getParcelableExtra<ArticleArgs>("article_args")!!.id)
    }

    @Test
    fun aFailedFeedShowsTheErrorAndRetryLoadsIt() {
        server = StandInServer.start(SplashScreenActivityTest.PORT, SplashScreenActivityTest.DATA)
        val shell = shell()
        shell.awaitText("Entertainment")
        // Stopping the server makes the Entertainment feed's request fail.
        server?.stop()
        shell.nodes().tap("Entertainment")
        shell.awaitText("Retry")
        // Restarts on the same port, so the retry reaches it.
        server = StandInServer.start(SplashScreenActivityTest.PORT, SplashScreenActivityTest.DATA)
        shell.nodes().tap("Retry")
        shell.awaitText("Live: awards night on the red carpet")
    }

    @Test
    fun theGraphsViewModelLoadsTheBrandsMenuTheAppConfigNames() {
        server = StandInServer.start(SplashScreenActivityTest.PORT, SplashScreenActivityTest.DATA)
        val activity = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        // Waits for the app config, which names the brand's menu the view model loads.
        SplashScreenActivityTest.waitFor { AppConfigHelper.getAppConfig(activity) != null }

        // The view model comes from the splash activity's own store, not from the model field.
        val graphModel = ViewModelProvider(activity)[TopStoriesTabViewModel::class.java]
        // ScreenLaunch starts the menu fetch; tabTitles fills once it answers.
        graphModel.setEvent(TopStoriesEvent.ScreenLaunch)
        SplashScreenActivityTest.waitFor { graphModel.uiState.value.tabTitles.isNotEmpty() }
        assertEquals("Sport", graphModel.uiState.value.tabTitles[2])
    }

    @Test
    fun failedMenuFetchShowsTheErrorAndRetryShowsTheTabs() {
        // No server runs yet in this test, so the menu fetch fails.
        val activity = show()
        val failed = activity.awaitText("Retry").flatMap { it.texts() }
        // The error state shows exactly these three texts.
        assertEquals(listOf("No connection", "Check your internet connection and try again.", "Retry"), failed)

        server = StandInServer.start(SplashScreenActivityTest.PORT, SplashScreenActivityTest.DATA)
        // With the server up, Retry fetches the menu again and the tabs appear.
        activity.nodes().tap("Retry")
        activity.awaitText("Sport")
    }
}
