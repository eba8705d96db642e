package content

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.google.gson.GsonBuilder
import com.sylavel.api.content.json.ContentTypeAdapter
import com.sylavel.api.content.model.Content
import com.sylavel.api.content.model.ContentType
import com.sylavel.api.content.model.HTMLText
import com.sylavel.api.content.model.Image
import com.sylavel.api.content.model.ImageGallery
import com.sylavel.api.content.model.NewsStory
import com.sylavel.api.content.model.Video
import com.sylavel.api.content.model.VideoStory
import com.sylavel.api.content.model.tcog.RuntimeTypeAdapterFactory
import com.sylavel.api.content.service.tcog.TcogAPI
import com.sylavel.couriermail.R
import com.sylavel.handset.SplashScreenActivityTest
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import network.ApiResult
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class ContentRepositoryTest {
    private var server: StandInServer? = null

    @After
    fun stopServer() {
        server?.stop()
    }

    /** The content API as the app builds it: the base domain setting and the content subtypes. */
    private fun repository(): ContentRepository {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val domain = app.getString(R.string.base_domain, app.resources.getStringArray(R.array.base_domain_suffix)[0])
        val types = RuntimeTypeAdapterFactory.of(Content::class.java, "contentType", "content_type", "type")
            .registerSubtype(Image::class.java, "image").registerSubtype(HTMLText::class.java, "html")
            .registerSubtype(NewsStory::class.java, "NEWS_STORY").registerSubtype(ImageGallery::class.java, "IMAGE_GALLERY")
            .registerSubtype(Video::class.java, "video").registerSubtype(VideoStory::class.java, "VIDEO")
        val gson = GsonBuilder().registerTypeAdapterFactory(types)
            .registerTypeAdapter(ContentType::class.java, ContentTypeAdapter()).create()
        val api = Retrofit.Builder().baseUrl(domain).addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson)).build().create(TcogAPI::class.java)
        return ContentRepository(api)
    }

    private fun startServer() {
        server = StandInServer.start(SplashScreenActivityTest.PORT, SplashScreenActivityTest.DATA)
    }

    @Test
    fun routeGivesThatSectionsStoriesNewestFirst() = runBlocking {
        startServer()
        val result = repository().fetchContent("/sport", "key").single()

        val response = (result as ApiResult.Success).data
        val stories = response.results!!.map { it as NewsStory }
        assertEquals(listOf("2001", "2002", "2003"), stories.map { it.id })
        assertTrue(stories.all { it.primarySection?.route == "sport" })
        val video = stories[1] as VideoStory
        assertEquals(ContentType.VIDEO, video.contentType)
        assertEquals("16:9", video.primaryVideo?.aspectRatio)
        assertEquals("sport-latest", response.layout!!.single().collectionId)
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
    fun unknownIdOrRouteGivesFailureAndNoServerGivesNetworkError() = runBlocking {
        val repository = repository()
        assertEquals(ApiResult.NetworkError, repository.fetchArticle("1001", "key").single())

        startServer()
        assertEquals(404, (repository.fetchArticle("9999", "key").single() as ApiResult.Failure).code)
        assertEquals(404, (repository.fetchContent("weather", "key").single() as ApiResult.Failure).code)
    }
}
