/*
 * Loads the served app config through the splash activity, maps it with FirebaseConfigMapper, and
 * checks a value from each remote config group, including the hub sections, health shorts,
 * featured carousel, banner, collection colours and enabled utilities.
 */
package feed

import com.sylavel.handset.SplashScreenActivity
import com.sylavel.handset.SplashScreenActivityTest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class RemoteConfigTest {
    private val server = StandInServer.start(SplashScreenActivityTest.PORT, SplashScreenActivityTest.DATA)

    @After
    fun stopServer() {
        server.stop()
    }

    @Test
    fun remoteConfigValuesComeFromTheServedAppConfig() {
        val activity = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        // Polls until the splash activity's repository holds the served config.
        SplashScreenActivityTest.waitFor { activity.configRepository.appConfig != null }

        val remote = FirebaseConfigMapper.toFirebaseConfig(activity.configRepository.appConfig!!)
        assertEquals(listOf("Latest", "Lifestyle"), remote.tvHubConfig!!.map { it.title })
        assertEquals("lifestyle", remote.healthShortsConfig!!.slug)
        assertEquals(listOf("news"), remote.featuredCarouselConfig!!.single().linkedRoutes)
        assertTrue(remote.eolBannerConfig!!.isEnabled)
        assertEquals("#C8102E", remote.defconCollectionIds!!.single().hexColor)
        // Only utilities whose isEnabled is exactly true remain, so null and false are both left
        // out; the served order is kept.
        assertEquals(listOf("games", "internalBrowser"), remote.newsSdk!!.utilities!!.filter { it.isEnabled == true }.map { it.sectionType })
    }
}
