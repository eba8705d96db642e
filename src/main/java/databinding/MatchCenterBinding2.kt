/*
 * Inflates the pre-match cricket layout and resolves every view once, at construction. The views
 * of three included layouts are grouped into nested classes, each of which searches only its own
 * include. These scoped lookups let ids such as played_text and team_a_image repeat across
 * includes without clashing. Any missing id throws IllegalArgumentException while the binding is
 * built.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.sylavel.couriermail.R

/** The views of match_center_2.xml: a cricket match before it starts (head to head, countdown). */
class MatchCenterBinding2 private constructor(val root: View) {
    /**
     * These two lookups search the whole tree, head_to_head included, so if the header's
     * team_a_image or team_b_image comes first in traversal order, the outer field gets the
     * header's view.
     */
    val teamAImage: ImageView = ViewCompat.requireViewById(root, R.id.team_a_image)
    val teamBImage: ImageView = ViewCompat.requireViewById(root, R.id.team_b_image)
    val headToHead = HeadToHeadHeader(ViewCompat.requireViewById(root, R.id.head_to_head))
    val score = Score(ViewCompat.requireViewById(root, R.id.score))
    val stats = Stats(ViewCompat.requireViewById(root, R.id.stats))
    val dateText: TextView = ViewCompat.requireViewById(root, R.id.date_text)
    val statusText: TextView = ViewCompat.requireViewById(root, R.id.status_text)
    /**
     * The countdown uses four separate views, one each for days, hours, minutes and seconds;
     * nothing here updates them.
     */
    val countdownDays: TextView = ViewCompat.requireViewById(root, R.id.countdown_days)
    val countdownHours: TextView = ViewCompat.requireViewById(root, R.id.countdown_hours)
    val countdownMins: TextView = ViewCompat.requireViewById(root, R.id.countdown_mins)
    val countdownSecs: TextView = ViewCompat.requireViewById(root, R.id.countdown_secs)

    class HeadToHeadHeader(val root: View) {
        val title: TextView = ViewCompat.requireViewById(root, R.id.title)
        val teamACode: TextView = ViewCompat.requireViewById(root, R.id.team_a_code)
        val teamBCode: TextView = ViewCompat.requireViewById(root, R.id.team_b_code)
        val teamAImage: ImageView = ViewCompat.requireViewById(root, R.id.team_a_image)
        val teamBImage: ImageView = ViewCompat.requireViewById(root, R.id.team_b_image)
    }

    /** The record as wins, losses and draws, with ties and no-results as text. */
    class Score(val root: View) {
        /**
         * Each row view is wrapped in a StatRowBinding while Score is built, so the won, lost and
         * drawn ids must all exist under score.
         */
        val wonRow = StatRowBinding(ViewCompat.requireViewById(root, R.id.won_row))
        val lostRow = StatRowBinding(ViewCompat.requireViewById(root, R.id.lost_row))
        val drawnRow = StatRowBinding(ViewCompat.requireViewById(root, R.id.drawn_row))
        val playedText: TextView = ViewCompat.requireViewById(root, R.id.played_text)
        val tiedText: TextView = ViewCompat.requireViewById(root, R.id.tied_text)
        val noResultText: TextView = ViewCompat.requireViewById(root, R.id.no_result_text)
    }

    /** The record as wins, losses and (for some series) ties. */
    class Stats(val root: View) {
        /**
         * The tied row is always looked up, so tied_row must be present under stats even for
         * series that show no ties.
         */
        val winRow = StatRowBinding(ViewCompat.requireViewById(root, R.id.win_row))
        val lossRow = StatRowBinding(ViewCompat.requireViewById(root, R.id.loss_row))
        val tiedRow = StatRowBinding(ViewCompat.requireViewById(root, R.id.tied_row))
        val playedText: TextView = ViewCompat.requireViewById(root, R.id.played_text)
    }

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            MatchCenterBinding2(inflater.inflate(R.layout.match_center_2, parent, attachToParent))
    }
}
