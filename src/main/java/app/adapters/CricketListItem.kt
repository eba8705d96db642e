/*
 * The setters only store the innings' batsmen, bowlers, extras and commentary, and they do not
 * notify the list. onMatchCompleted must come after them. It puts the stored parts together into
 * one row list under bold section headers. It then diffs that list against the rows shown before,
 * so only the changed rows update. Each row is a padded TextView, and its text is chosen by the
 * item's type when it binds.
 */
package app.adapters

import android.content.Context
import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.sylavel.api.sports.model.CricketPlayerBatsman
import com.sylavel.api.sports.model.CricketPlayerBowler
import com.sylavel.api.sports.model.Inning
import com.sylavel.api.sports.model.Venue
import com.sylavel.couriermail.R

/**
 * A cricket innings as one list: its batsmen, extras and total, its bowlers and its ball-by-ball
 * commentary, newest first. The lists arrive one by one; the rows change (by CricketDiffCallback)
 * once the match's loading has completed.
 */
class CricketListItem(private val context: Context) : RecyclerView.Adapter<CricketListItem.Row>() {
    class Row(val text: TextView) : RecyclerView.ViewHolder(text)

    /** A section's title row. */
    data class HeaderItem(val title: String)

    /** A named line of the innings, such as its total. */
    data class InningsSummary(val name: String, val value: String)

    /**
     * Read only when the rows are built; a venue with a name adds a row under the batting section.
     */
    var venue: Venue? = null
    /**
     * Set by setFirstList, and a null list is stored as empty (the same for bowlers and
     * commentary).
     */
    private var batsmen: List<Any> = emptyList()
    private var bowlers: List<Any> = emptyList()
    private var inning: Inning? = null
    private var commentary: List<Any> = emptyList()
    /**
     * The rows on screen now; the adapter's count and binding read only this list.
     */
    private var items: List<Any> = emptyList()

    fun setFirstList(items: List<Any>?) {
        batsmen = items.orEmpty()
    }

    fun setSecondList(items: List<Any>?) {
        bowlers = items.orEmpty()
    }

    fun setInning(inning: Inning?) {
        this.inning = inning
    }

    fun setCommentary(items: List<Any>?) {
        commentary = items.orEmpty()
    }

    /**
     * The order is: batting header, batsmen, extras row, total, venue, bowling header, bowlers,
     * ball-by-ball header, commentary.
     */
    fun onMatchCompleted() {
        val rows = mutableListOf<Any>(HeaderItem(context.getString(R.string.cricket_batting)))
        rows.addAll(batsmen)
        inning?.let {
            rows.add(it)
            // For example, 245 runs, 6 wickets and 50 overs give "245/6 (50 ov)".
            rows.add(InningsSummary(context.getString(R.string.cricket_total), "${it.totalRuns}/${it.wickets} (${it.overs} ov)"))
        }
        venue?.name?.takeIf { it.isNotEmpty() }?.let { rows.add(InningsSummary(context.getString(R.string.cricket_venue), it)) }
        rows.add(HeaderItem(context.getString(R.string.cricket_bowling)))
        rows.addAll(bowlers)
        rows.add(HeaderItem(context.getString(R.string.cricket_ball_by_ball)))
        rows.addAll(commentary)
        // The diff is worked out before items is replaced, so the callback compares the old rows
        // with the new.
        val result = DiffUtil.calculateDiff(CricketDiffCallback(items, rows))
        items = rows
        // This runs after the swap, so the notified changes match getItemCount.
        result.dispatchUpdatesTo(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Row(TextView(parent.context).apply { setPadding(32, 8, 32, 8) })

    override fun onBindViewHolder(holder: Row, position: Int) {
        val item = items[position]
        // The typeface is set on every bind because row views are recycled; without this a
        // header's bold would carry over.
        holder.text.setTypeface(null, if (item is HeaderItem) Typeface.BOLD else Typeface.NORMAL)
        // A striker or the current bowler gets " *", and a not-out batsman gets the not-out
        // suffix.
        holder.text.text = when (item) {
            is HeaderItem -> item.title
            is CricketPlayerBatsman -> context.getString(
                R.string.cricket_batsman_row, item.name + if (item.isStriker == true) " *" else "",
                item.stats.runsScored, item.stats.ballsFaced, item.stats.fours, item.stats.sixes, item.stats.strikeRate,
            ) + if (item.isNotOut) " " + context.getString(R.string.cricket_not_out) else ""
            is CricketPlayerBowler -> context.getString(
                R.string.cricket_bowler_row, item.name + if (item.isBowling == true) " *" else "",
                item.stats.oversAndBalls, item.stats.maidens, item.stats.runsConceded, item.stats.wickets, item.stats.economyRate,
            )
            is Inning -> context.getString(R.string.cricket_extras, item.byes, item.legByes, item.wides, item.noBalls)
            is InningsSummary -> "${item.name}: ${item.value}"
            else -> item.toString()
        }
    }

    override fun getItemCount() = items.size
}
