/*
 * Drives the DTTV video hub end to end: a view model built on the served app config and content,
 * its Compose screen, the effects it emits on taps, a navigation graph that carries a sub-index,
 * and the vertical video list activity with its picture-in-picture and settings sheet. hub() loads
 * and stores the config before it builds the view model, and each test then sends VerifyAccess and
 * waits for both sections before reading the contents. Effects are collected on a main-dispatcher
 * coroutine, which is cancelled once the wanted effect has arrived. The view helpers idle the main
 * looper before reading, so that pending layout and composition have run.
 */
package dttv

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.createGraph
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import app.resources.SelriTiaConfig
import app.videos.ui.IndexEffect
import app.videos.ui.LoadingUiState
import app.videos.ui.VerticalVideoEvent
import app.videos.ui.ViewEvent
import bridge.LocalConfigDataStorage
import bridge.RequestHandler
import com.brightcove.player.view.BaseVideoView
import com.sylavel.couriermail.R
import com.sylavel.handset.AppComponent
import com.sylavel.handset.SplashScreenActivityTest
import com.sylavel.handset.SplashScreenActivityTest.Companion.waitFor
import com.sylavel.taldatia.common.sharedpref.AppPreferenceManager
import com.sylavel.taldatia.dttv.model.VideoItem
import com.sylavel.taldatia.dttv.navigation.DTTVSubIndexArgs
import com.sylavel.taldatia.dttv.viewmodel.DTTVHomeScreenViewModel
import com.sylavel.taldatia.dttv.viewmodel.DTTVIndexScreenViewModel
import com.sylavel.videos.ui.VideosListActivity
import com.sylavel.videos.ui.dialog.SettingsBottomSheetFragment
import com.sylavel.videos.ui.models.VerticalVideo
import com.sylavel.videos.ui.models.VideoArguments
import com.sylavel.videos.util.JsonConverter
import com.sylavel.videos.util.StringEncoderDecoder
import configrepo.ConfigService
import content.ContentRepository
import contentapi.ContentFetcher
import dagger.hilt.internal.GeneratedComponentManagerHolder
import dttv.hub.DTTVHub
import events.CustomEvent
import feed.FirebaseConfigMapper
import k60.d_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import preferences.VideoPreferenceManager
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import sections.CarouselItem
import sections.HeaderItem
import sections.MosaicItem
import standin.StandInServer
import tracking.TrackingContextV2
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class DttvHubTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val server = StandInServer.start(SplashScreenActivityTest.PORT, SplashScreenActivityTest.DATA)

    @After
    fun stopServer() {
        server.stop()
    }

    /**
     * A dynamic proxy: getBaseUrl answers "sn" and every other method of the interface answers
     * null.
     */
    private val resources = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SelriTiaConfig::class.java)) { _, method, _ ->
        if (method.name == "getBaseUrl") "sn" else null
    } as SelriTiaConfig

    /** A subscriber's purchases: the hub is open to them. */
    private val subscriber = object : RequestHandler {
        // Each method ignores its continuation argument and answers at once: query, load, fetch
        // and update answer true, delete answers false and save answers null.
        override fun query(coroutine: d_2<*>?): Any = true
        override fun load(coroutine: d_2<*>?): Any = true
        override fun save(coroutine: d_2<*>?): Any? = null
        override fun delete(coroutine: d_2<*>?): Any = false
        override fun fetch(coroutine: d_2<*>?): Any = true
        override fun update(coroutine: d_2<*>?): Any = true
    }

    /** The hub's view model on the served app config and content, for an onboarded subscriber. */
    private fun hub(): DTTVHomeScreenViewModel {
        val configs = LocalConfigDataStorage()
        // runBlocking makes the fetched config fully stored in configs before the view model is
        // built on it.
        runBlocking {
            val service = Retrofit.Builder().baseUrl(app.getString(R.string.config_base_url))
                .addConverterFactory(GsonConverterFactory.create()).build().create(ConfigService::class.java)
            // The config comes from the config service at the resource base URL; it is fetched
            // under the primary key and mapped before it is stored.
            configs.transform(FirebaseConfigMapper.toFirebaseConfig(service.appConfig(app.getString(R.string.primary_config_key))))
        }
        // Onboarding is marked done on the preference manager before the manager is handed to the
        // view model.
        return DTTVHomeScreenViewModel(
            ContentRepository(ContentFetcher.api(ContentFetcher.contentDomain(app))),
            configs,
            app.getString(R.string.content_api_key),
            AppPreferenceManager(app).apply { setDttvOnboardingStatus(true) },
            StringEncoderDecoder(),
            TrackingContextV2(),
            resources,
            subscriber
        )
    }

    private fun DTTVHomeScreenViewModel.awaitSections(): LoadingUiState {
        // Two header items is what the served config's two sections, Latest and Lifestyle, give;
        // returns the state as it is once that holds.
        waitFor { !uiState.value.isLoading && uiState.value.contents.count { it is HeaderItem } == 2 }
        return uiState.value
    }

    @OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
    @Test
    fun hubListsTheServersCarousels() {
        val model = hub()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The hub is composed in a 400 by 800 dp window, with its window size class calculated
        // from that size.
        activity.setContent { DTTVHub(model, WindowSizeClass.calculateFromSize(DpSize(400.dp, 800.dp)), {}) }
        // The sections are awaited only after VerifyAccess has been sent.
        model.setEvent(ViewEvent.VerifyAccess.INSTANCE)
        val contents = model.awaitSections().contents

        // Each configured section in order: its title, its mosaic rows, then its carousel.
        assertEquals(listOf("Latest", "Lifestyle"), contents.filterIsInstance<HeaderItem>().map { it.title })
        // The first mosaic row belongs to Latest, the first section.
        val latest = contents.filterIsInstance<MosaicItem>().first()
        assertEquals(listOf("Storm front sweeps the coast"), latest.items.map { it.headline })
        assertEquals(
            listOf("Inside the new harbour tunnel", "Rookie's first-ball wicket", "Markets close at a record high"),
            contents.filterIsInstance<CarouselItem>().single().items.map { it.headline }
        )
        assertEquals(
            listOf(listOf("Five-minute summer salad", "How to keep basil alive")),
            contents.filterIsInstance<MosaicItem>().filter { it.route == "dttv/lifestyle" }.map { row -> row.items.map { it.headline } }
        )
        // Waits until the composed screen's semantics hold the headline, which shows that the
        // state has reached the UI.
        waitFor { texts(activity).contains("Storm front sweeps the coast") }
        assertTrue(texts(activity).containsAll(listOf("Latest", "0:58")))
    }

    @Test
    fun videoOpensTheVerticalListWithTheNextVideos() {
        val model = hub()
        model.setEvent(ViewEvent.VerifyAccess.INSTANCE)
        val carousel = model.awaitSections().contents.filterIsInstance<CarouselItem>().single()
        // Index 1 of the carousel is "Rookie's first-ball wicket", the carousel's second item.
        val tapped: VideoItem = carousel.items[1]
        // The position sent is 2, which is where the tapped video sits in the four-video list:
        // Latest's mosaic video first, then the carousel's three.
        model.setEvent(ViewEvent.VideoItemClicked(tapped, "carousel-click", carousel.route, 2))
        var opened: IndexEffect.NavigateToVerticalVideoPage? = null
        // Collects on the main dispatcher and keeps only the navigation effect; cancelled below so
        // the collector does not outlive the test.
        val collecting = CoroutineScope(Dispatchers.Main).launch {
            model.effect.collect { if (it is IndexEffect.NavigateToVerticalVideoPage) opened = it }
        }
        waitFor { opened != null }
        collecting.cancel()
        // The encoded argument string is the same one the activity takes as its extra.
        val metadata = opened!!.encodeArg

        // The list holds the section's videos and opens at the tapped one.
        val arguments = JsonConverter.gson.fromJson(StringEncoderDecoder().decode(metadata), VideoArguments::class.java)
        assertEquals(listOf("v-5001", "v-5002", "v-5003", "v-5004"), arguments.videoList.map { it.videoId })
        assertEquals(2, arguments.videoIndex)

        val intent = Intent(app, VideosListActivity::class.java).putExtra("videoListMetadata", metadata)
        val activity = Robolectric.buildActivity(VideosListActivity::class.java, intent).setup().visible().get()
        val pager = activity.requireViewById<ViewPager2>(com.sylavel.videos.R.id.videos_pager)
        // Waits for the pager to hold all four videos and for the visible page to show the tapped
        // title, which means index 2 was opened.
        waitFor { pager.adapter?.itemCount == 4 && shownTitle(pager) == "Rookie's first-ball wicket" }
        assertEquals(2, pager.currentItem)

        // A swipe up shows the next video.
        pager.setCurrentItem(3, false)
        waitFor { shownTitle(pager) == "Markets close at a record high" }
    }

    @Test
    fun seeMoreOpensTheCarouselsOwnList() {
        val model = hub()
        model.setEvent(ViewEvent.VerifyAccess.INSTANCE)
        model.awaitSections()
        var opened: IndexEffect.NavigateToSubIndex? = null
        val collecting = CoroutineScope(Dispatchers.Main).launch {
            model.effect.collect { if (it is IndexEffect.NavigateToSubIndex) opened = it }
        }
        // The route and title of the Latest carousel, as its header and route show.
        model.setEvent(ViewEvent.SeeMoreClicked("dttv/latest", "Latest"))
        waitFor { opened != null }
        collecting.cancel()

        // The sub-index route carries the carousel through the navigation graph to its view model.
        val navController = NavHostController(app).apply { navigatorProvider.addNavigator(ComposeNavigator()) }
        navController.graph = navController.createGraph(startDestination = "dttv") {
            // The callbacks are empty lambdas, because only how the arguments pass through is
            // checked.
            dttvScreen({}, {}, {}, {}, {}, {})
            dttvSubIndexScreen({}, {})
        }
        // The effect's videoItems are cast unchecked to List<VideoItem>.
        @Suppress("UNCHECKED_CAST")
        navController.navigateToDttvSubIndex(
            DTTVSubIndexArgs(opened!!.videoItems as List<VideoItem>, opened!!.titleOfCarousel, opened!!.routeOfCarousel)
        )
        // The destination's arguments hold the "subIndexArgs" string, which goes into a
        // SavedStateHandle as the view model would receive it.
        val arguments = navController.currentBackStackEntry!!.arguments!!
        val index = DTTVIndexScreenViewModel(
            SavedStateHandle(mapOf("subIndexArgs" to arguments.getString("subIndexArgs"))),
            StringEncoderDecoder(), StringEncoderDecoder(), TrackingContextV2(), resources
        )
        index.setEvent(VerticalVideoEvent.LoadData.INSTANCE)
        // The title shows that LoadData has decoded the arguments.
        waitFor { index.uiState.value.title == "Latest" }
        assertEquals(
            listOf("Storm front sweeps the coast", "Inside the new harbour tunnel", "Rookie's first-ball wicket", "Markets close at a record high"),
            index.uiState.value.videoList.map { (it as VideoItem).headline }
        )
    }

    @Test
    fun leavingTheListKeepsItsVideoInPictureInPicture() {
        // A single video at index 0, so the list opens straight onto it.
        val arguments = VideoArguments(0, listOf(VerticalVideo("v-6001", "Five-minute summer salad")), false)
        val metadata = StringEncoderDecoder().encode(JsonConverter.gson.toJson(arguments))
        val intent = Intent(app, VideosListActivity::class.java).putExtra("videoListMetadata", metadata)
        val controller = Robolectric.buildActivity(VideosListActivity::class.java, intent).setup().visible()
        val activity = controller.get()
        val pager = activity.requireViewById<ViewPager2>(com.sylavel.videos.R.id.videos_pager)
        waitFor { shownTitle(pager) == "Five-minute summer salad" }
        val controls = activity.requireViewById<View>(com.sylavel.videos.R.id.overlay_view)

        // userLeaving delivers the user-leave hint, and the activity must react by entering
        // picture-in-picture.
        controller.userLeaving()
        assertTrue(activity.isInPictureInPictureMode)
        // The system then tells the activity; in the small window the controls are hidden.
        activity.onPictureInPictureModeChanged(true, activity.resources.configuration)
        assertEquals(View.INVISIBLE, controls.visibility)
        activity.onPictureInPictureModeChanged(false, activity.resources.configuration)
        assertEquals(View.VISIBLE, controls.visibility)
    }

    @Test
    fun theSettingsControlOpensTheVideosSettingsSheet() {
        val arguments = VideoArguments(0, listOf(VerticalVideo("v-6001", "Five-minute summer salad")), false)
        val metadata = StringEncoderDecoder().encode(JsonConverter.gson.toJson(arguments))
        val intent = Intent(app, VideosListActivity::class.java).putExtra("videoListMetadata", metadata)
        val controller = Robolectric.buildActivity(VideosListActivity::class.java, intent).setup().visible()
        val activity = controller.get()
        val pager = activity.requireViewById<ViewPager2>(com.sylavel.videos.R.id.videos_pager)
        waitFor { shownTitle(pager) == "Five-minute summer salad" }
        // The settings are the player's video's: wait for the catalogue's video to be in it.
        waitFor { activity.requireViewById<BaseVideoView>(com.sylavel.videos.R.id.vertical_video_view).currentVideo != null }

        activity.requireViewById<View>(com.sylavel.videos.R.id.button_settings).performClick()
        // Idling runs the fragment transaction, so the sheet is attached and its view exists
        // before the lookup.
        shadowOf(Looper.getMainLooper()).idle()
        // Found by its TAG; if the sheet is absent, the cast throws and the test fails.
        val sheet = (activity.supportFragmentManager.findFragmentByTag(SettingsBottomSheetFragment.TAG) as SettingsBottomSheetFragment).requireView()
        // The video has no captions: the sheet offers mute only; muting is kept in the viewer's video settings and tracked.
        assertEquals(View.GONE, sheet.requireViewById<View>(com.sylavel.videos.R.id.toggle_closed_caption_layout).visibility)
        sheet.requireViewById<CompoundButton>(com.sylavel.videos.R.id.toggle_mute).performClick()
        assertTrue(VideoPreferenceManager(app).currentPreferences().isMuted)
        // The tracking context comes from the app's Hilt component, the app-wide instance, so it
        // holds the event the sheet sent.
        val tracking = ((app as GeneratedComponentManagerHolder).generatedComponent() as AppComponent).trackingContextV2()
        assertTrue(tracking.sent.any { (it.event as? CustomEvent)?.data?.label == "mute" })

        // Re-created, as on rotation, the screen shows the same video's sheet again.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val restored = (controller.get().supportFragmentManager.findFragmentByTag(SettingsBottomSheetFragment.TAG) as SettingsBottomSheetFragment).requireView()
        assertEquals(View.GONE, restored.requireViewById<View>(com.sylavel.videos.R.id.toggle_closed_caption_layout).visibility)
    }

    private fun shownTitle(pager: ViewPager2): String? {
        // Idles first so that pending page binding and layout have happened.
        shadowOf(Looper.getMainLooper()).idle()
        // ViewPager2's first child is its internal RecyclerView, whose children are the pages.
        val pages = (pager.getChildAt(0) as ViewGroup)
        // The page on screen is the one that is shown and sits at left 0 and top 0; the result is
        // null if none fits or the page has no title view.
        return (0 until pages.childCount).map { pages.getChildAt(it) }
            .firstOrNull { it.isShown && it.left == 0 && it.top == 0 }
            ?.findViewById<TextView>(com.sylavel.videos.R.id.video_title)?.text?.toString()
    }

    private fun texts(activity: ComponentActivity): List<String> {
        shadowOf(Looper.getMainLooper()).idle()
        // Searches under the decor view's first child for the Compose root, then reads its
        // unmerged semantics tree.
        val root = root((activity.window.decorView as ViewGroup).getChildAt(0))
        // Gathers the Text strings of every node; a node without Text contributes nothing.
        return nodes(root.semanticsOwner.unmergedRootSemanticsNode)
            .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
    }

    /**
     * Depth-first and in pre-order: each node comes before its children.
     */
    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    /**
     * A view that is not a ViewGroup throws on the cast; runCatching turns that into null, and
     * firstNotNullOf throws if no child holds a root.
     */
    private fun root(view: View): ViewRootForTest =
        view as? ViewRootForTest ?: (0 until (view as ViewGroup).childCount).firstNotNullOf { runCatching { root(view.getChildAt(it)) }.getOrNull() }
}
