/*
 * Shows a games table as a plain ListView: a fixed header row, then one text row per result read
 * over HTTP from the url the intent carries. onCreate builds the list, then a coroutine fetches
 * and parses the response off the main thread and sets the adapter back on it. The companion's
 * builders fill the intent, each building on the one before by adding layouts and then the FIFA
 * flag.
 */
package com.sylavel.handset

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.sylavel.couriermail.R
import com.sylavel.handset.fragment.FIFA
import com.sylavel.handset.fragment.Olympic
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException

/**
 * A games section's medal tally (Olympics, Commonwealth Games) or group tables (FIFA), read from
 * the section's url, each row drawn with the row layout the caller names under its header.
 */
class OlympicActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = intent.getStringExtra(EXTRA_TITLE)
        val list = ListView(this)
        setContentView(list)
        // The header is added before any adapter is set and cannot be selected; without a header
        // extra, the Commonwealth header layout is used.
        list.addHeaderView(layoutInflater.inflate(intent.getIntExtra(EXTRA_HEADER, R.layout.row_medal_header_commonwealth), list, false), null, false)
        // With no url, the screen stops after showing the header: no request is made and no error
        // toast shows.
        val url = intent.getStringExtra(EXTRA_URL) ?: return
        val fifa = intent.getBooleanExtra(EXTRA_FIFA, false)
        lifecycleScope.launch {
            // The request and parsing run on the IO dispatcher. Any exception thrown inside
            // runCatching is logged and turns the result into null rows.
            val rows = withContext(Dispatchers.IO) {
                runCatching {
                    val body = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use {
                        // A status outside 2xx throws; for example, a 404 becomes IOException
                        // "HTTP 404", which runCatching records as a failure.
                        if (!it.isSuccessful) throw IOException("HTTP ${it.code}")
                        it.body?.string()
                    }
                    if (fifa) {
                        val groups = Gson().fromJson(body, FIFA.Response::class.java)
                        // Groups A to H are read in that order and flattened; a null group adds no
                        // rows, so fewer groups simply mean fewer rows.
                        listOf(groups.groupA, groups.groupB, groups.groupC, groups.groupD, groups.groupE, groups.groupF, groups.groupG, groups.groupH)
                            .flatMap { group -> group.orEmpty().map { "${it.nation}  P ${it.p}  W ${it.w}  D ${it.d}  L ${it.l}  Pts ${it.pts}" } }
                    } else {
                        // Rows are sorted by rank, ascending. A rank 1 entry with 10, 8 and 5
                        // medals and a total of 23 reads "1. <country>  10 / 8 / 5  (23)". The
                        // total is printed as received, not summed here.
                        Gson().fromJson(body, Olympic.OlympicData::class.java).medalTally.medalTableNOC
                            .sortedBy { it.rank }
                            .map { "${it.rank}. ${it.country}  ${it.gold} / ${it.silver} / ${it.bronze}  (${it.total})" }
                    }
                }.onFailure { Log.w("OlympicActivity", "Could not load table", it) }.getOrNull()
            }
            // Null rows mean the load failed; the header stays and a toast shows.
            if (rows == null) {
                Toast.makeText(this@OlympicActivity, R.string.error_msg_unexpected, Toast.LENGTH_LONG).show()
                return@launch
            }
            // Rows use the caller's row layout, row_medal_tally by default. ArrayAdapter puts each
            // string into the view with id row_text, so any row layout passed in needs that id.
            val rowLayout = intent.getIntExtra(EXTRA_ROW, R.layout.row_medal_tally)
            list.adapter = ArrayAdapter(this@OlympicActivity, rowLayout, R.id.row_text, rows)
        }
    }

    companion object {
        private const val EXTRA_TITLE = "olympic_title"
        private const val EXTRA_SLUG = "olympic_slug"
        private const val EXTRA_URL = "olympic_url"
        private const val EXTRA_HEADER = "olympic_header_layout"
        private const val EXTRA_ROW = "olympic_row_layout"
        private const val EXTRA_DROPDOWN = "olympic_dropdown_layout"
        private const val EXTRA_SCHEDULE = "olympic_schedule_layout"
        private const val EXTRA_SCHEDULE_ROW = "olympic_schedule_row_layout"
        private const val EXTRA_FIFA = "olympic_fifa"

        /**
         * Builds the base intent. With no header or row extras, onCreate's defaults apply and the
         * response is parsed as a medal tally.
         */
        @JvmStatic
        fun newIntent(context: Context, title: String?, slug: String?, url: String?): Intent =
            Intent(context, OlympicActivity::class.java)
                .putExtra(EXTRA_TITLE, title).putExtra(EXTRA_SLUG, slug).putExtra(EXTRA_URL, url)

        @JvmStatic
        fun newCommonwealthGamesIntent(context: Context, title: String?, slug: String?, url: String?, header: Int, row: Int, dropdown: Int, schedule: Int, scheduleRow: Int): Intent =
            newIntent(context, title, slug, url)
                .putExtra(EXTRA_HEADER, header).putExtra(EXTRA_ROW, row).putExtra(EXTRA_DROPDOWN, dropdown)
                .putExtra(EXTRA_SCHEDULE, schedule).putExtra(EXTRA_SCHEDULE_ROW, scheduleRow)

        /**
         * Adds the FIFA flag on top of the Commonwealth intent; passing false gives the same
         * parsing as that builder.
         */
        @JvmStatic
        fun newFifaIntent(context: Context, title: String?, slug: String?, url: String?, header: Int, row: Int, dropdown: Int, schedule: Int, scheduleRow: Int, fifa: Boolean): Intent =
            newCommonwealthGamesIntent(context, title, slug, url, header, row, dropdown, schedule, scheduleRow).putExtra(EXTRA_FIFA, fifa)
    }
}
