package com.sylavel.api.config

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.sylavel.api.config.service.ExploreTopicConfigAPI
import com.sylavel.api.config.service.SectionConfigAPI
import com.sylavel.couriermail.R
import com.sylavel.handset.SplashScreenActivityTest
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class SectionConfigTest {
    private val server = StandInServer.start(SplashScreenActivityTest.PORT, SplashScreenActivityTest.DATA)

    @After
    fun stopServer() {
        server.stop()
    }

    private fun retrofit(): Retrofit {
        val app = ApplicationProvider.getApplicationContext<Application>()
        return Retrofit.Builder().baseUrl(app.getString(R.string.resources_base_url))
            .addConverterFactory(GsonConverterFactory.create()).build()
    }

    @Test
    fun sitemapTeamsAndAuthorsReadAsSections() = runBlocking {
        val api = retrofit().create(SectionConfigAPI::class.java)

        val menu = api.getSiteMap().sections!!
        assertEquals(listOf("news/national", "news/world"), menu.first().subSections!!.map { it.slug })
        assertEquals(listOf("a-101"), menu.filter { it.isSitemapContentAuthor() }.map { it.sitemapContentType!!.value })
        assertTrue(menu.single { it.title == "Puzzles" }.isWebviewItem)
        assertEquals("football", api.getTeams().sports!!.first().path)
        val author = api.getAuthors().authors!!.first()
        assertTrue(author.isAuthor)
        assertEquals("Mara Ellison", author.name)
    }

    @Test
    fun exploreTopicsConfigReadsItsBlocks() = runBlocking {
        val config = retrofit().create(ExploreTopicConfigAPI::class.java).getExploreTopicConfigData()

        assertEquals("Sport", config.topicBlocks!!.first().topicCollection)
        assertEquals("sport/cricket", config.topicBlocks!!.first().data!![1].content!!.value)
    }
}
