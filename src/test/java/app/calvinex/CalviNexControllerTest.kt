package app.calvinex

import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sylavel.api.article.component.EmptyRow
import com.sylavel.api.article.component.KeyEventsHeaderRow
import com.sylavel.api.article.component.LiveFeedRow
import com.sylavel.api.article.component.LiveKeyEventsRow
import com.sylavel.api.content.model.calvinex.CalviNexStatus
import com.sylavel.couriermail.R
import com.sylavel.handset.SplashScreenActivityTest
import com.sylavel.handset.SplashScreenActivityTest.Companion.waitFor
import databinding.FragmentArticleBinding
import news.article.ArticleAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInServer
import java.nio.file.Files
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CalviNexControllerTest {
    private val data = Files.createTempDirectory("standin").also { SplashScreenActivityTest.DATA.toFile().copyRecursively(it.toFile()) }
    private val server = StandInServer.start(SplashScreenActivityTest.PORT, data)

    @After
    fun stopServer() = server.stop()

    /** An article page as the article fragment lays it out: its rows over the live-update button. */
    class Page : Fragment() {
        val adapter = ArticleAdapter()
        lateinit var binding: FragmentArticleBinding

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            binding = FragmentArticleBinding.inflate(inflater, container, false)
            binding.recyclerView.layoutManager = LinearLayoutManager(context)
            binding.recyclerView.adapter = adapter
            adapter.setRows(listOf(EmptyRow(requireContext())))
            return binding.getRoot()
        }
    }

    /** The headlines the live posts show, in the page's order. */
    private fun Page.headlines() = adapter.rowList.filterIsInstance<LiveFeedRow>().map { row ->
        val holder = row.createViewHolder(binding.recyclerView)
        row.bind(holder)
        holder.itemView.requireViewById<TextView>(R.id.live_post_headline).text.toString()
    }

    @Test
    fun showsTheCoverageThenAddsThePostTheServerPublishes() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val page = Page()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val controller = CalviNexController(page, page.adapter, page.binding)

        controller.loadCalviNex(CalviNexStatus("http://localhost:8089/live/", true), "news", "1002", null, 1)
        waitFor { page.headlines().isNotEmpty() }
        val rows = page.adapter.rowList
        assertEquals(KeyEventsHeaderRow::class.java, rows[1].javaClass)
        assertEquals(LiveKeyEventsRow::class.java, rows[2].javaClass)
        assertEquals(3, page.headlines().size)

        val live = data.resolve("content/live.json")
        val coverage = JsonParser.parseString(Files.readString(live)).asJsonObject
        coverage.getAsJsonArray("1002").add(JsonObject().apply {
            addProperty("id", "e9"); addProperty("type", "post"); addProperty("timestamp", 1765930000L)
            addProperty("entryTime", 1765930000L); addProperty("headline", "Storm front reaches the coast")
            addProperty("render", "<p>Winds of 90km/h recorded.</p>")
        })
        Files.writeString(live, coverage.toString())

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2))
        waitFor { page.binding.newUpdateButton.text.toString() == "1 new update" }
        page.binding.newUpdateButton.performClick()

        assertEquals("Storm front reaches the coast", page.headlines().first())
        assertEquals(4, page.headlines().size)
        assertEquals(listOf(EmptyRow::class.java, KeyEventsHeaderRow::class.java, LiveKeyEventsRow::class.java, LiveFeedRow::class.java),
            page.adapter.rowList.take(4).map { it.javaClass })
    }
}
