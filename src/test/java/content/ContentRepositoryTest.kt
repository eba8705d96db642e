package content

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.sylavel.api.content.model.Content
import com.sylavel.api.content.model.ContentType
import com.sylavel.api.content.model.HTMLText
import com.sylavel.api.content.model.ImageGallery
import com.sylavel.api.content.model.NewsStory
import com.sylavel.api.content.model.VideoStory
import com.sylavel.api.content.model.calvinex.CalviNex
import com.sylavel.handset.SplashScreenActivityTest
import contentapi.ContentFetcher
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import network.ApiResult
import network.LiveCoverageApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class ContentRepositoryTest {
    /**
     * Nullable because the network-error test makes a request before any server exists, and
     * stopServer must then have nothing to stop.
     */
    private var server: StandInServer? = null

    @After
    fun stopServer() {
        server?.stop()
    }

    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * A new repository for each call, on the API built for the app's content domain; the author
     * test builds an absolute URL from the same domain.
     */
    private fun repository() = ContentRepository(ContentFetcher.api(ContentFetcher.contentDomain(app)))

    private fun startServer() {
        server = StandInServer.start(SplashScreenActivityTest.PORT, SplashScreenActivityTest.DATA)
    }

    @Test
    fun routeGivesThatSectionsStoriesNewestFirst() = runBlocking {
        startServer()
        // single() throws unless the flow emits exactly one value, so this also checks that
        // exactly one result arrives.
        val result = repository().fetchContent("/sport", "key").single()

        // The cast throws, failing the test, if the result is a Failure or a NetworkError rather
        // than a Success.
        val response = (result as ApiResult.Success).data
        val stories = response.results!!.map { it as NewsStory }
        assertEquals(listOf("2001", "2002", "2003"), stories.map { it.id })
        assertTrue(stories.all { it.primarySection?.route == "sport" })
        // Index 1 is story "2002", the middle one in the asserted order, served as a video story.
        val video = stories[1] as VideoStory
        assertEquals(ContentType.VIDEO, video.contentType)
        assertEquals("16:9", video.primaryVideo?.aspectRatio)
        // single() also requires the response's layout to hold exactly one entry.
        assertEquals("sport-latest", response.layout!!.single().collectionId)
    }

    @Test
    fun authorGivesTheStoriesNamingThem() = runBlocking {
        startServer()
        // The path and query are appended straight onto the domain string, with no separator added
        // here.
        val url = ContentFetcher.contentDomain(app) + "wp-json/content/v1/newscorpau_get_authors_info/a-103?get_related_posts"
        val result = repository().fetchContentByAuthorId(url, "key").single()

        val stories = (result as ApiResult.Success).data.results!!.map { it as NewsStory }
        // The exact order is asserted, so a change in how the author's stories are ordered fails
        // this test.
        assertEquals(listOf("1003", "2002", "3001", "4001"), stories.map { it.id })
        assertTrue(stories.all { story -> story.authorsProfiles!!.any { it.id == "a-103" } })
    }

    @Test
    fun articleByIdGivesThatArticle() = runBlocking {
        startServer()
        val result = repository().fetchArticle("1004", "key").single()

        val gallery = (result as ApiResult.Success).data as ImageGallery
        assertEquals("In pictures: the city lights up for summer", gallery.headline)
        assertEquals(2, gallery.galleryImages!!.size)
        assertTrue(gallery.body!!.first() is HTMLText)
    }

    @Test
    fun articleByIdThroughCallbackGivesStoryOrNotFound() {
        startServer()
        val answers = mutableMapOf<String, Response<Content>>()
        // One id that the data serves and one it does not, so both callback outcomes are seen;
        // each response is keyed by its id.
        for (id in listOf("3002", "9999")) {
            ContentFetcher.fetchArticle(app, id, false, null, object : Callback<Content> {
                override fun onResponse(call: Call<Content>, response: Response<Content>) {
                    answers[id] = response
                }

                override fun onFailure(call: Call<Content>, t: Throwable) = throw t
            })
        }
        // Both answers must come back through onResponse; neither id may end in onFailure.
        SplashScreenActivityTest.waitFor { answers.size == 2 }

        assertTrue((answers.getValue("3002").body() as NewsStory).isLiveArticle)
        // An unknown id still reaches onResponse, carrying HTTP code 404 instead of a body.
        assertEquals(404, answers.getValue("9999").code())
    }

    @Test
    fun liveArticleNamesItsCoverageWhoseEntriesComeNewestFirst() = runBlocking {
        startServer()
        // The live article supplies both the coverage base URL and its own id, which is the key
        // the entries are requested under.
        val story = (repository().fetchArticle("1002", "key").single() as ApiResult.Success).data
        var entries: List<CalviNex.Content>? = null
        LiveCoverageApi.requestEntries(story.calviNex!!.baseUrl, story.id, object : Callback<CalviNex.Entries> {
            override fun onResponse(call: Call<CalviNex.Entries>, response: Response<CalviNex.Entries>) {
                entries = response.body()!!.entries
            }

            override fun onFailure(call: Call<CalviNex.Entries>, t: Throwable) = throw t
        })
        SplashScreenActivityTest.waitFor { entries != null }

        // The same id can appear more than once: "e2" comes first and again third, and the first
        // of these is a delete entry.
        assertEquals(listOf("e2", "e3", "e2", "e1"), entries!!.map { it.id })
        assertTrue(entries!!.first().isTypeDelete)
        // The second entry's plain body has an image as its second element.
        assertTrue(entries!![1].plainBody!![1].isImage)
    }

    @Test
    fun unknownIdOrRouteGivesFailureAndNoServerGivesNetworkError() = runBlocking {
        val repository = repository()
        // No server is listening yet, so the call is reported as ApiResult.NetworkError, not as a
        // Failure with a code.
        assertEquals(ApiResult.NetworkError, repository.fetchArticle("1001", "key").single())

        // The same repository is used after the server starts, so an earlier network error does
        // not keep it from working.
        startServer()
        assertEquals(404, (repository.fetchArticle("9999", "key").single() as ApiResult.Failure).code)
        // An unknown route gives an HTTP 404 Failure, just as an unknown article id does.
        assertEquals(404, (repository.fetchContent("weather", "key").single() as ApiResult.Failure).code)
    }
}
