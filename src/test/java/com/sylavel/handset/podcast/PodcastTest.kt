/*
 * Drives the podcast screens under Robolectric against a StandInServer that is started before each
 * test. The tests cover the directory list, the roadblock for a non-subscriber, a channel's
 * episodes, the mini player and its service notification, the follow analytics event and an
 * episode download. Each test opens ONRPodcastActivity through open(), reaches a channel through
 * openChannel, which reads the directory through rows, and then uses waitFor for results that
 * arrive asynchronously. Access is set on the shared AccessHolder before the activity opens.
 * stopServer resets that access and clears sticky EventBus events, so one test's subscriber state
 * or ChannelInfo does not carry into the next.
 */
package com.sylavel.handset.podcast

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.media3.exoplayer.offline.Download
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.sylavel.couriermail.R
import com.sylavel.handset.AppComponent
import com.sylavel.handset.ONRPodcastActivity
import com.sylavel.handset.RoadblockActivity
import com.sylavel.handset.SplashScreenActivityTest
import com.sylavel.handset.SplashScreenActivityTest.Companion.waitFor
import com.sylavel.handset.podcast.model.ChannelInfo
import com.sylavel.handset.podcast.ui.service.PodcastDownloadService
import com.sylavel.handset.podcast.ui.service.PodcastService
import com.sylavel.handset.utils.AccessHolder
import dagger.hilt.internal.GeneratedComponentManagerHolder
import entitlements.Anonymous
import entitlements.Subscriber
import org.greenrobot.eventbus.EventBus
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import standin.StandInServer

/** The podcast screens as the menu opens them, over the stand-in podcast feed. */
@RunWith(RobolectricTestRunner::class)
class PodcastTest {
    /**
     * Assigned in startServer before each test and stopped in stopServer, so it is lateinit rather
     * than set at construction.
     */
    private lateinit var server: StandInServer

    @Before
    fun startServer() {
        server = StandInServer.start(SplashScreenActivityTest.PORT, SplashScreenActivityTest.DATA)
    }

    @After
    fun stopServer() {
        server.stop()
        // AccessHolder.accessState is shared across tests, so a test that set Subscriber would
        // otherwise start the next test as a subscriber.
        AccessHolder.accessState.value = Anonymous
        // The roadblock test leaves a sticky ChannelInfo on the default bus; clearing it stops a
        // later getStickyEvent from reading a stale channel.
        EventBus.getDefault().removeAllStickyEvents()
    }

    /**
     * setup() takes the activity through create, start and resume, so its views exist when get()
     * returns it; the explicit Intent carries no extras.
     */
    private fun open(): ONRPodcastActivity = Robolectric.buildActivity(
        ONRPodcastActivity::class.java, Intent(ApplicationProvider.getApplicationContext(), ONRPodcastActivity::class.java)
    ).setup().get()

    /** The list's rows once it has count of them, laid out, each row's first text. */
    private fun ONRPodcastActivity.rows(listId: Int, count: Int): List<View> {
        // The safe calls let the check return false, instead of throwing, while the list or its
        // adapter is not attached yet; it passes only when the adapter reports exactly count
        // items.
        waitFor { findViewById<RecyclerView>(listId)?.adapter?.itemCount == count }
        val list = requireViewById<RecyclerView>(listId)
        // A RecyclerView creates its row views only during layout, so the list is measured and
        // laid out by hand in a 1000 by 3000 pixel area; without this childCount can be zero, and
        // only rows that fit the area are returned.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 3000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun View.title(id: Int) = requireViewById<TextView>(id).text.toString()

    /**
     * The directory holds five rows, categories and channels mixed; first throws
     * NoSuchElementException if no row's title matches.
     */
    private fun ONRPodcastActivity.openChannel(title: String) =
        rows(R.id.podcast_directory_list, 5).first { it.title(R.id.podcast_row_title) == title }.performClick()

    @Test
    fun thePodcastScreenListsTheCategoriesWithTheirChannels() {
        // Category rows and channel rows share one list and one title id, so the expected order
        // interleaves "News" and "Sport" with their channels.
        val rows = open().rows(R.id.podcast_directory_list, 5)
        assertEquals(
            listOf("News", "The Morning Brief", "City Voices", "Sport", "Final Siren"),
            rows.map { it.title(R.id.podcast_row_title) }
        )
        // rows[1] is the first channel under News.
        assertEquals("2 episodes", rows[1].title(R.id.podcast_row_subtitle))
    }

    @Test
    fun aNonSubscriberMeetsTheRoadblockWhenOpeningAChannel() {
        val activity = open()
        activity.openChannel("The Morning Brief")
        // nextStartedActivity takes the most recent started intent from the shadow's queue; here
        // the click has started RoadblockActivity instead of the channel page.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(RoadblockActivity::class.java.name, started.component!!.className)
        assertEquals(6, started.getIntExtra("extra_roadblock_type", 0))
        // The chosen channel is handed over as a sticky EventBus event, which stopServer clears
        // after the test.
        assertEquals("morning-brief", EventBus.getDefault().getStickyEvent(ChannelInfo::class.java).showId)
    }

    @Test
    fun aChannelListsItsEpisodesAndPlayShowsTheEpisodeInTheMiniPlayer() {
        // Set before open(), so opening the channel shows its episode list instead of the
        // roadblock seen by a non-subscriber.
        AccessHolder.accessState.value = Subscriber
        val activity = open()
        activity.openChannel("The Morning Brief")
        // Waits for the channel's two episodes, matching the "2 episodes" the directory showed.
        val episodes = activity.rows(R.id.recycler_view, 2)
        assertEquals(
            listOf("Council votes on the new bridge", "Storm season begins"),
            episodes.map { it.title(R.id.episode_item_title) }
        )

        episodes[1].requireViewById<View>(R.id.episode_item_play).performClick()
        val miniPlayer = activity.requireViewById<View>(R.id.activity_podcast_mini_player_view)
        // The mini player's title is filled in asynchronously after the play click, so it is
        // waited for rather than read at once.
        waitFor { miniPlayer.title(R.id.view_player_mini_title) == "Storm season begins" }
        assertEquals("The Morning Brief", miniPlayer.title(R.id.view_player_mini_channel_name))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)) // the sheet slides up
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.from(miniPlayer).state)

        // The player's service (as Android starts it) shows the episode in its notification, whose tap opens the podcasts.
        Robolectric.buildService(PodcastService::class.java, shadowOf(activity.application).nextStartedService).create().startCommand(0, 1)
        // The shadow NotificationManager lists what the service has posted; the wait matches on
        // EXTRA_TITLE so the service has finished posting before the content intent is read.
        val notifications = shadowOf(activity.getSystemService(NotificationManager::class.java))
        waitFor { notifications.allNotifications.any { it.extras.getCharSequence(Notification.EXTRA_TITLE)?.toString() == "Storm season begins" } }
        // single() fails if the service posted more than one notification; the shadow
        // PendingIntent exposes the Intent it wraps as savedIntent.
        val tap = shadowOf(notifications.allNotifications.single().contentIntent).savedIntent
        assertEquals(ONRPodcastActivity::class.java.name, tap.component!!.className)
        // The tap carries the id of the playing episode, the second one in the channel.
        assertEquals("mb-101", tap.getStringExtra("episode_id"))
    }

    @Test
    fun followingAChannelReachesTheAnalytics() {
        AccessHolder.accessState.value = Subscriber
        val activity = open()
        activity.openChannel("The Morning Brief")
        // Waiting for both episode rows ensures the channel page and its menu are in place before
        // the follow item is clicked.
        activity.rows(R.id.recycler_view, 2)
        shadowOf(activity).clickMenuItem(R.id.channel_page_menu_follow)
        // The Hilt application component is reached through GeneratedComponentManagerHolder and
        // cast to AppComponent to get the tracking context, whose sent list records the events
        // sent.
        val tracking = ((activity.application as GeneratedComponentManagerHolder).generatedComponent() as AppComponent).trackingContextV2()
        // single throws if no "audiosave" event, or more than one, was sent; data is cast to a Map
        // to read show_id.
        assertEquals("morning-brief", (tracking.sent.single { it.event == "audiosave" }.data as Map<*, *>)["show_id"])
    }

    @Test
    fun downloadStoresTheEpisode() {
        // The device's network, validated (downloads wait for one)
        val connectivity = ApplicationProvider.getApplicationContext<Context>().getSystemService(ConnectivityManager::class.java)!!
        val validated = ShadowNetworkCapabilities.newInstance()
        shadowOf(validated).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(validated).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        // The capabilities are attached to activeNetwork, so the connectivity manager reports a
        // validated internet connection for the current network.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, validated)
        AccessHolder.accessState.value = Subscriber
        val activity = open()
        activity.openChannel("City Voices")
        // The channel's only episode row is clicked to open its info view, not to play it.
        activity.rows(R.id.recycler_view, 1)[0].performClick()
        waitFor { activity.findViewById<TextView>(R.id.episode_info_title)?.text?.toString() == "The night-shift nurses" }

        activity.requireViewById<View>(R.id.download_button).performClick()
        // The status text changes only after the download service reports completion, which can
        // take several loop runs.
        waitFor { activity.requireViewById<TextView>(R.id.download_status_text).text.toString() == "Downloaded" }
        // The download index is queried by episode id; getDownload returns null for an unknown id,
        // hence the !!.
        val download = PodcastDownloadService.manager(activity).downloadIndex.getDownload("cv-7")!!
        assertEquals(Download.STATE_COMPLETED, download.state)
        // The byte count is the size of the episode file the server serves.
        assertEquals(8044L, download.bytesDownloaded)
    }
}
