/*
 * Tells RecyclerView's DiffUtil how to diff a mixed cricket scorecard list of headers, players,
 * innings and innings summaries. areItemsTheSame first requires the same runtime class, then
 * decides identity: by id for players, and as always the same for headers, innings and summaries.
 * For pairs that match, areContentsTheSame compares only selected score fields through the
 * per-type helpers.
 */
package app.adapters

import androidx.recyclerview.widget.DiffUtil
import com.sylavel.api.sports.model.CricketPlayer
import com.sylavel.api.sports.model.CricketPlayerBatsman
import com.sylavel.api.sports.model.CricketPlayerBowler
import com.sylavel.api.sports.model.Inning

/**
 * Both lists are typed as Any, so every branch below dispatches on the runtime type.
 */
class CricketDiffCallback(
    private val oldList: List<Any>,
    private val newList: List<Any>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]

        // Same class?
        if (oldItem::class.java != newItem::class.java) return false

        // Since headers, innings and summaries of the same class always match, DiffUtil pairs them
        // only by their position in the sequence. Any other type falls back to equals.
        return when (oldItem) {
            is CricketListItem.HeaderItem -> true // Headers always considered same
            is CricketPlayer -> oldItem.id == (newItem as CricketPlayer).id
            is Inning, is CricketListItem.InningsSummary -> true // Innings and summaries are always same
            else -> oldItem == newItem // Fallback: equality for other item types
        }
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]

        // Header contents always count as equal, so a header that matches is never rebound by this
        // diff. Any type without a helper, including a CricketPlayer that is neither batsman nor
        // bowler, always counts as changed and is rebound.
        return when {
            oldItem is CricketListItem.HeaderItem -> true
            oldItem is CricketPlayerBatsman && newItem is CricketPlayerBatsman -> batsmanEquals(oldItem, newItem)
            oldItem is CricketPlayerBowler && newItem is CricketPlayerBowler -> bowlerEquals(oldItem, newItem)
            oldItem is Inning && newItem is Inning -> inningEquals(oldItem, newItem)
            oldItem is CricketListItem.InningsSummary && newItem is CricketListItem.InningsSummary -> summaryEquals(oldItem, newItem)
            else -> false
        }
    }

    /**
     * Only the strike and not-out flags and five batting stats are compared. A change in any other
     * field does not trigger a rebind.
     */
    private fun batsmanEquals(o: CricketPlayerBatsman, n: CricketPlayerBatsman): Boolean {
        return o.isStriker == n.isStriker &&
                o.isNotOut == n.isNotOut &&
                o.stats.runsScored == n.stats.runsScored &&
                o.stats.ballsFaced == n.stats.ballsFaced &&
                o.stats.fours == n.stats.fours &&
                o.stats.sixes == n.stats.sixes &&
                o.stats.strikeRate == n.stats.strikeRate
    }

    /**
     * Covers the bowling flag and the five bowling figures, with overs compared as a single
     * combined value.
     */
    private fun bowlerEquals(o: CricketPlayerBowler, n: CricketPlayerBowler): Boolean {
        return o.isBowling == n.isBowling &&
                o.stats.oversAndBalls == n.stats.oversAndBalls &&
                o.stats.maidens == n.stats.maidens &&
                o.stats.runsConceded == n.stats.runsConceded &&
                o.stats.wickets == n.stats.wickets &&
                o.stats.economyRate == n.stats.economyRate
    }

    /**
     * Compares extras, total runs and the all-out and declared flags. Wickets and overs are not
     * part of the check.
     */
    private fun inningEquals(o: Inning, n: Inning): Boolean {
        return o.byes == n.byes &&
                o.legByes == n.legByes &&
                o.wides == n.wides &&
                o.noBalls == n.noBalls &&
                o.isAllOut == n.isAllOut &&
                o.totalRuns == n.totalRuns &&
                o.isDeclared == n.isDeclared
    }

    private fun summaryEquals(o: CricketListItem.InningsSummary, n: CricketListItem.InningsSummary): Boolean {
        // A summary row counts as unchanged when both its name and its value are equal.
        return o.name == n.name && o.value == n.value
    }
}
