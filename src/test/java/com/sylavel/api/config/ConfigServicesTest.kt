/*
 * Builds Retrofit clients with Gson on the app's resources_base_url and checks that the config
 * endpoints served by a local StandInServer parse into their models. The checks cover the site
 * map's sections, teams and authors, the brand's navigation menu through TopStoriesRepository,
 * trending topics through TrendingTopicsRepository, and the explore topic blocks. Each test
 * creates its API interface from a new Retrofit and calls it inside runBlocking.
 */
package com.sylavel.api.config

import android.app.Application
import apicall.ConfigResult
import androidx.test.core.app.ApplicationProvider
import com.sylavel.api.config.service.ExploreTopicConfigAPI
import com.sylavel.api.config.service.SectionConfigAPI
import com.sylavel.commonapi.model.route
import com.sylavel.commonapi.service.NavigationApi
import com.sylavel.commonapi.service.TrendingTopicsAPI
import com.sylavel.couriermail.R
import com.sylavel.handset.SplashScreenActivityTest
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import repository.TopStoriesRepository
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import standin.StandInServer
import trending.TrendingTopicsRepository

@RunWith(RobolectricTestRunner::class)
class ConfigServicesTest {
    private val server = StandInServer.start(SplashScreenActivityTest.PORT, SplashScreenActivityTest.DATA)

    @After
    fun stopServer() {
        server.stop()
    }

    /**
     * The calls only reach the server started above if the resources_base_url string names it.
     */
    private fun retrofit(): Retrofit {
        val app = ApplicationProvider.getApplicationContext<Application>()
        return Retrofit.Builder().baseUrl(app.getString(R.string.resources_base_url))
            .addConverterFactory(GsonConverterFactory.create()).build()
    }

    @Test
    fun sitemapTeamsAndAuthorsReadAsSections() = runBlocking {
        val api = retrofit().create(SectionConfigAPI::class.java)

        // The non-null assertion fails the test if the site map has no sections list.
        val menu = api.getSiteMap().sections!!
        assertEquals(listOf("news/national", "news/world"), menu.first().subSections!!.map { it.slug })
        // Keeps the entries that report themselves as authors and reads their content type value;
        // exactly one is expected.
        assertEquals(listOf("a-101"), menu.filter { it.isSitemapContentAuthor() }.map { it.sitemapContentType!!.value })
        // Removing the "author" type must shrink the list by exactly one, which is the same single
        // author entry found just above.
        assertEquals(menu.size - 1, menu.removeSectionsOfType("author").size)
        assertTrue(menu.single { it.title == "Puzzles" }.isWebviewItem)
        assertEquals("football", api.getTeams().sports!!.first().path)
        val author = api.getAuthors().authors!!.first()
        assertTrue(author.isAuthor)
        assertEquals("Mara Ellison", author.name)
    }

    @Test
    fun navigationMenuOfTheBrand() = runBlocking {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The first prefix in the array fills the menu URL template together with the brand name.
        val prefix = app.resources.getStringArray(R.array.sitemap_config_url_prefix)[0]
        val repository = TopStoriesRepository(retrofit().create(NavigationApi::class.java))

        // single() requires the flow to emit exactly one item, and the cast to Success fails the
        // test on any Failure.
        val menu = (repository.fetchMenu(app.getString(R.string.url_menu_config, prefix, "sylavel")).single() as ConfigResult.Success).value.menu
        assertEquals(listOf("National", "World"), menu.first().children.map { it.title })
        assertEquals("a-101", menu.last().content.value)
        // An unknown brand comes back as a Failure carrying the HTTP status 404 instead of as an
        // exception.
        val unknown = repository.fetchMenu(app.getString(R.string.url_menu_config, prefix, "other")).single()
        assertEquals(404, (unknown as ConfigResult.Failure).code)
    }

    @Test
    fun trendingTopicsAreTheBusiestSectionsOfTheWeek() = runBlocking {
        val repository = TrendingTopicsRepository(retrofit().create(TrendingTopicsAPI::class.java))

        // Asks for a limit of 3, and exactly three titles are expected back.
        val topics = (repository.getTrendingTopics("http://localhost:8089/trending-topics?limit=3").single() as ConfigResult.Success).value.items
        assertEquals(listOf("News", "Entertainment", "Sport"), topics.map { it.title })
        assertEquals("news", topics.first().route)
    }

    @Test
    fun exploreTopicsConfigReadsItsBlocks() = runBlocking {
        val config = retrofit().create(ExploreTopicConfigAPI::class.java).getExploreTopicConfigData()

        assertEquals("Sport", config.topicBlocks!!.first().topicCollection)
        // Reads the content value of the second item, at index 1, in the first topic block.
        assertEquals("sport/cricket", config.topicBlocks!!.first().data!![1].content!!.value)
    }
}
