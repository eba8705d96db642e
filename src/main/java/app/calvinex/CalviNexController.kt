/*
 * Shows a live-coverage block inside an article list and keeps it current by polling. loadCalviNex
 * fetches the first entries and inserts key-event rows (from buildRows) followed by feed rows at
 * the anchor position. For enabled coverage it then starts a Handler timer that calls fetchEntries
 * every two minutes. Each poll buffers entries newer than lastTimestamp in pendingRows and shows a
 * floating button with the running count; tapping it runs insertPendingRows, which rebuilds the
 * key events from pendingEntries and inserts the buffered feed rows. Fragment ON_START and ON_STOP
 * events resume and pause the timer, and expand button rows call back through onExpand and
 * onCollapse.
 */
package app.calvinex

import android.os.Handler
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import news.article.ArticleAdapter
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.sylavel.api.article.R
import com.sylavel.api.article.component.ArticleRow
import com.sylavel.api.article.component.ExpandButtonRow
import com.sylavel.api.article.component.KeyEventsHeaderRow
import com.sylavel.api.article.component.LiveFeedRow
import com.sylavel.api.article.component.LiveKeyEventsRow
import com.sylavel.api.content.model.NewsStory
import com.sylavel.api.content.model.calvinex.CalviNex
import com.sylavel.api.content.model.calvinex.CalviNexStatus
import databinding.FragmentArticleBinding
import network.LiveCoverageApi
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Every row index used here is an adapter position, and anchorPosition marks where the live block
 * starts.
 */
class CalviNexController(
    val fragment: Fragment,
    val articleViewAdapter: ArticleAdapter,
    val binding: FragmentArticleBinding
) : ExpandButtonRow.ExpandButtonListener, LifecycleObserver {

    /**
     * Poll period of 120 000 ms, two minutes; also the longest wait after the fragment restarts.
     */
    private val refreshIntervalMs = 120 * 1000L
    private var status: CalviNexStatus? = null
    private var articleId: String = ""
    /**
     * Adapter index where the highlights header is inserted, or the first feed row when there are
     * no key events.
     */
    private var anchorPosition: Int = 0
    /**
     * Newest entry timestamp seen so far; a poll treats only entries strictly newer than this as
     * new.
     */
    var lastTimestamp: Long = 0
    /**
     * Count shown on the button; it grows over several polls and returns to zero only when the
     * rows are inserted.
     */
    var newItemCount = 0
    /**
     * Buffered entries not yet shown, newest first, because each poll prepends its batch.
     */
    val pendingRows = ArrayList<CalviNex.Content>()
    /**
     * Full entry list from the last poll that found something new, kept to rebuild the key-event
     * rows on insert.
     */
    var pendingEntries: List<CalviNex.Content>? = null
    private val handler = Handler()
    /**
     * Stays null until a first load of enabled coverage succeeds, so the timer methods do nothing
     * before then.
     */
    var refreshTask: Runnable? = null
    /**
     * Zero until the first startTimer call; resumeUpdateTimer resumes with the remaining wait only
     * once it is set.
     */
    private var lastRefreshTime: Long = 0

    private var pageSource: String? = null
    private var story: NewsStory? = null

    init {
        // Registering makes the ON_START and ON_STOP methods below run with the fragment's
        // lifecycle.
        fragment.lifecycle.addObserver(this)
    }

    /**
     * Deleted and non-key entries are skipped; the first three key events are shown and the rest
     * go behind an expand button. Example: five key events give a header, three rows and one
     * expand button holding two rows; two key events give a header and two rows. With no key
     * events the list stays empty and no header is added.
     */
    private fun buildRows(entries: List<CalviNex.Content>): ArrayList<ArticleRow> {
        val rows: ArrayList<ArticleRow> = ArrayList()
        val moreRows: ArrayList<ArticleRow> = ArrayList()
        if (entries.isEmpty()) {
            return rows
        }

        for (content in entries) {
            if (!content.isTypeDelete && content.isKeyEvent) {
                val row = LiveKeyEventsRow(fragment.context!!, content, null)
                // Row clicks go to notifyRowChanged so the adapter redraws that row.
                row.setClickListener { changedRow, isChanged -> notifyRowChanged(changedRow as ArticleRow, isChanged as Boolean) }
                if (rows.size < 3) {
                    rows.add(row)
                } else {
                    moreRows.add(row)
                }
            }
        }

        if (rows.size > 0) {
            //There are max 3 Key events rows already and append highlights header row at beginning
            rows.add(0, KeyEventsHeaderRow(fragment.context!!, fragment.getString(R.string.highlights)))
            if (moreRows.size > 0) {
                (moreRows[moreRows.size - 1] as LiveKeyEventsRow).setExpanded(true)
                rows.add(ExpandButtonRow(fragment.context!!, null, moreRows, this))
            } else {
                (rows[rows.size - 1] as LiveKeyEventsRow).setExpanded(true)
            }
        }

        return rows
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private fun resumeUpdateTimer() {
        if (lastRefreshTime > 0) {
            // Example: restarted 50 s after the last schedule, the refresh runs 70 s later;
            // restarted after 150 s, it runs at once.
            var timeout = System.currentTimeMillis() - lastRefreshTime
            timeout = if (timeout > refreshIntervalMs) 0 else refreshIntervalMs - timeout
            scheduleRefresh(timeout)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private fun stopUpdateTimer() {
        if (refreshTask != null) {
            // Only the pending callback is removed; lastRefreshTime is kept so the next start can
            // resume the remaining wait.
            handler.removeCallbacks(refreshTask!!)
        }
    }

    private fun notifyRowChanged(row: ArticleRow, isChanged: Boolean) {
        // indexOf gives -1 for a row not in the adapter, which is ignored.
        val postion = articleViewAdapter.indexOf(row)
        if (postion > -1) {
            if (isChanged) {
                articleViewAdapter.notifyItemChanged(postion)
            } else {
                // A false flag is reported as a removal and insertion at the same position instead
                // of a change.
                articleViewAdapter.notifyItemRemoved(postion)
                articleViewAdapter.notifyItemInserted(postion)
            }
        }
    }

    private fun startTimer() {
        scheduleRefresh(refreshIntervalMs)
        // resumeUpdateTimer measures the elapsed wait from this time.
        lastRefreshTime = System.currentTimeMillis()
    }

    private fun scheduleRefresh(timeout: Long) {
        // Removing first keeps at most one pending copy of the task; with no task set, nothing is
        // posted.
        refreshTask?.let {
            handler.removeCallbacks(it)
            handler.postDelayed(it, timeout)
        }
    }

    private fun fetchEntries() {
        // The poll reschedules itself after a failure or any response while the fragment is added;
        // a response after it is detached ends the polling.
        LiveCoverageApi.requestEntries(status?.baseUrl, articleId,
            object : Callback<CalviNex.Entries> {
                override fun onFailure(call: Call<CalviNex.Entries>, t: Throwable) {
                    t.printStackTrace()
                    if (fragment.isAdded) {
                        startTimer()
                    }
                }

                override fun onResponse(
                    call: Call<CalviNex.Entries>,
                    response: Response<CalviNex.Entries>
                ) {
                    if (!fragment.isAdded) {
                        return
                    } else if (!response.isSuccessful) {
                        startTimer()
                        return
                    }

                    // An empty result becomes null, so the timestamp check below falls back to
                    // lastTimestamp.
                    val newEntries = response.body()?.entries?.filterNot {
                        it.isTypeDelete
                    }?.let {
                        if (it.isNotEmpty()) {
                            it.mapTo(ArrayList()) { content ->
                                content
                            }
                        } else {
                            null
                        }
                    }
                    // The first entry is taken as the newest. When newEntries is null the value
                    // equals lastTimestamp, so the branch is skipped and the !! below cannot fail.
                    val newTimestamp = newEntries?.get(0)?.timestamp ?: lastTimestamp
                    if (newTimestamp > lastTimestamp) {
                        val rows: ArrayList<CalviNex.Content> = ArrayList()
                        for (content in newEntries!!) {
                            // Collects only the leading run of newer entries. Example:
                            // lastTimestamp 100 and timestamps 130, 120, 100, 90 collect 130 and
                            // 120, set lastTimestamp to 130 and add 2 to newItemCount.
                            if (lastTimestamp < content.timestamp) {
                                rows.add(content)
                            } else {
                                break
                            }
                        }
                        if (rows.size > 0) {
                            pendingRows.addAll(0, rows)
                            lastTimestamp = rows[0].timestamp
                            newItemCount += rows.size
                            pendingEntries = newEntries
                            val button: ExtendedFloatingActionButton = binding.newUpdateButton
                            val count = newItemCount
                            button.text = fragment.resources.getQuantityString(
                                R.plurals.live_coverage_new_update,
                                count,
                                *arrayOf(count)
                            )
                            // An already visible button only gets its new count; color, show and
                            // click listener are set when it appears.
                            if (!button.isShown) {
                                button.setBackgroundColor(
                                    ContextCompat.getColor(fragment.context!!, R.color.live_coverage_refresh_button)
                                )
                                button.show()
                                button.setOnClickListener {
                                    insertPendingRows()
                                }
                            }
                        }
                    }
                    // The next poll is scheduled after any response to an added fragment. An
                    // empty or unsuccessful response still reschedules.
                    startTimer()
                }
            })
    }

    private fun insertPendingRows() {
        // Does nothing when nothing is buffered, as on a second tap.
        if (pendingRows.isNotEmpty()) {
            var firstRowPosition = articleViewAdapter.rowList.indexOfFirst {
                it is LiveFeedRow
            }
            var removeSize = 0
            // The rebuild runs only when more than one row lies between the anchor and the first
            // feed row. Otherwise, including when indexOfFirst gives -1, nothing is removed and
            // pendingEntries is kept.
            if (firstRowPosition > anchorPosition + 1) {
                if (pendingEntries != null) {
                    // Rebuild the key event rows from the latest entries: the anchor up to the row
                    // before the first feed row
                    removeSize = firstRowPosition - 1
                    articleViewAdapter.removeRange(anchorPosition, removeSize)
                    val rows: List<ArticleRow> = buildRows(pendingEntries!!)
                    articleViewAdapter.insertRows(anchorPosition, rows)
                    removeSize = rows.size
                }
                pendingEntries = null
            }

            // Example: anchor 5 and 4 rebuilt key-event rows give an insert position of 9, the
            // first feed row.
            val insertPos: Int = anchorPosition + removeSize
            // New feed rows are made only from the buffered entries, just after the key-event
            // block.
            val liveFeedRows: List<ArticleRow>? = LiveFeedRow.FACTORY.createRows(
                fragment.context!!,
                insertPos,
                articleViewAdapter,
                pendingRows,
                status?.baseUrl,
                pageSource,
                story
            )
            if (liveFeedRows != null && liveFeedRows.isNotEmpty()) {
                articleViewAdapter.insertRows(insertPos, liveFeedRows)
            }
            pendingRows.clear()
            firstRowPosition = -1
            // Despite its name the variable now holds the last feed row's index, found by scanning
            // from the end.
            for (i in articleViewAdapter.rowList.indices.reversed()) {
                if (articleViewAdapter.rowList.get(i) is LiveFeedRow) {
                    firstRowPosition = i
                    break
                }
            }
            // Refresh the feed rows that follow the inserted ones
            val fromPosition = insertPos + (liveFeedRows?.size ?: 0)
            // Example: insert position 9 and two new rows give fromPosition 11; with the last feed
            // row at 20 the range covers rows 11 to 20.
            articleViewAdapter.notifyItemRangeChanged(fromPosition, firstRowPosition - fromPosition + 1)
            val lm: RecyclerView.LayoutManager? = binding.recyclerView.layoutManager
            if (lm != null) {
                if (lm is LinearLayoutManager) {
                    // anchorPosition + removeSize equals insertPos, so the first new feed row is
                    // scrolled to the top.
                    lm.scrollToPositionWithOffset(anchorPosition + removeSize, 0)
                } else {
                    lm.scrollToPosition(anchorPosition + removeSize)
                }
            }
            binding.newUpdateButton.hide()
            // lastTimestamp is left as is, so only entries newer than those already inserted count
            // next time.
            newItemCount = 0
        }
    }

    /**
     * The hidden rows go in at the button's position, which puts them directly above it.
     */
    override fun onExpand(row: ArticleRow, rowsToExpand: List<ArticleRow?>) {
        val pos = articleViewAdapter.indexOf(row)
        if (pos > -1) {
            articleViewAdapter.insertRows(pos, rowsToExpand)
        }
    }

    override fun onCollapse(row: ArticleRow, count: Int) {
        val pos = articleViewAdapter.indexOf(row)
        if (pos > -1) {
            // Removes the count rows right above the button. Example: button at 10 with count 2
            // removes positions 8 and 9.
            articleViewAdapter.removeRange(pos - count, pos - 1)
        }
    }

    /**
     * Stores the arguments used by later polls and inserts, then loads the first entries. Polling
     * can start only through this method, since it alone creates refreshTask.
     */
    fun loadCalviNex(
        calviNex: CalviNexStatus,
        pageSource: String?,
        articleId: String,
        story: NewsStory?,
        anchorPosition: Int
    ) {
        this.status = calviNex
        this.articleId = articleId
        this.anchorPosition = anchorPosition
        this.pageSource = pageSource
        this.story = story

        LiveCoverageApi.requestEntries(calviNex.baseUrl, articleId,
            object : Callback<CalviNex.Entries> {
                override fun onFailure(call: Call<CalviNex.Entries>, t: Throwable) {
                    // A failed first load only logs; no timer is started, so there is no polling.
                    t.printStackTrace()
                }

                override fun onResponse(call: Call<CalviNex.Entries>, response: Response<CalviNex.Entries>) {
                    if (!fragment.isAdded) {
                        return
                    } else if (!response.isSuccessful) {
                        return
                    }

                    val entries = response.body()?.entries?.filterNot {
                        it.isTypeDelete
                    }?.let {
                        if (it.isNotEmpty()) {
                            it.mapTo(ArrayList()) { content ->
                                content
                            }
                        } else {
                            null
                        }
                    }

                    if (entries != null && entries.isNotEmpty()) {
                        val rows: ArrayList<ArticleRow> = buildRows(entries)
                        // Feed rows start after the highlights block, at anchorPosition plus its
                        // size.
                        val liveFeedRows: List<ArticleRow>? = LiveFeedRow.FACTORY.createRows(fragment.context!!, anchorPosition + rows.size, articleViewAdapter, entries, calviNex.baseUrl, pageSource, story)

                        if (liveFeedRows != null && liveFeedRows.isNotEmpty()) {
                            rows.addAll(liveFeedRows)
                        }
                        if (rows.size > 0) {
                            // Key-event and feed rows are inserted together as one block at the
                            // anchor.
                            articleViewAdapter.insertRows(anchorPosition, rows)
                        }
                    }
                    // Polling is set up only for enabled coverage, starting from the newest
                    // loaded timestamp, if any.
                    if (calviNex.isEnabled) {
                        if (entries != null) {
                            // With no entries, lastTimestamp keeps its value and any entry newer
                            // than it counts as new on the first poll.
                            lastTimestamp = entries[0].timestamp
                        }
                        refreshTask = Runnable {
                            fetchEntries()
                        }
                        startTimer()
                    }
                }
            })
    }
}
