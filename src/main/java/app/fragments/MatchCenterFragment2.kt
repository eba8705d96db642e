/*
 * Shows a pre-match screen for the fixture held in an activity-scoped view model: team flags,
 * head-to-head counts, a venue and date line, and a live countdown to the start. Each fixture the
 * model emits first records an analytics page view, then binds the teams and starts an
 * asynchronous head-to-head request, then writes the date line and starts or zeroes the countdown.
 * The request callback finds each team's record by team code and passes pairs of counts to
 * updateStatBars, which sizes two progress bars against each other and colours them through
 * applyColorResource. The countdown is a nested timer kept in countDownTimer, and its ticks write
 * back into this fragment's binding through buildCountSpan.
 */
package app.fragments

import android.graphics.PorterDuff
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.sylavel.android_analytics.AnalyticsManager
import com.sylavel.torvitec.ui.recipe.recipeMethods.CustomTypefaceSpan
import com.sylavel.api.sports.model.Fixture
import com.sylavel.api.sports.model.HeadToHead
import com.sylavel.api.sports.model.HeadToHeadResponse
import com.sylavel.api.sports.service.SportsError
import com.sylavel.couriermail.R
import app.fragments.ViewVisibility.Companion.setVisible
import util.FontLoader
import sportsapi.FixtureRequest
import sportsrequest.ResponseCallback
import sportsapi.SportsApi
import app.flags.FlagUtils
import retrofit2.Response
import app.viewmodel.FixtureDetailViewModel
import databinding.MatchCenterBinding2
import databinding.StatRowBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TimeZone

class MatchCenterFragment2 : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroy; every access goes through ?. so writes that
     * arrive after clearing, such as late network callbacks or timer ticks, do nothing.
     */
    private var binding: MatchCenterBinding2? = null
    /**
     * The trailing Z accepts a numeric zone offset such as +1000, so the parsed start is an
     * absolute instant that can be compared with System.currentTimeMillis.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
    /**
     * Holds at most one running countdown so it can be cancelled before being replaced, and again
     * on detach.
     */
    private var countDownTimer: CountDownTimer? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = MatchCenterBinding2.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    /**
     * Stopping the timer here keeps onTick from running on a detached fragment, since
     * buildCountSpan calls requireContext, which throws when there is no context.
     */
    override fun onDetach() {
        super.onDetach()
        countDownTimer?.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //header titles
        binding?.headToHead?.title?.text = "HEAD TO HEAD"

        // Scoped to the activity, so this fragment reads the same FixtureDetailViewModel instance
        // as anything else in that activity that asks for it.
        val fixtureViewModel = ViewModelProvider(requireActivity()).get(FixtureDetailViewModel::class.java)
        // Observing with viewLifecycleOwner stops updates with the view; every emission re-runs
        // all three steps, so each new fixture sends a fresh head-to-head request.
        fixtureViewModel.result.observe(viewLifecycleOwner) {
            // A null result or a null first element skips the whole update and leaves the previous
            // screen in place.
            val fixture = it?.first as Fixture?
            if (fixture != null) {
                trackPreMatchView(fixture)
                bindFixtureTeams(fixture)
                showVenueAndCountdown(fixture)
            }
        }
    }

    /**
     * Enlarges the digits to three times size and sets them in bold condensed type, leaving the
     * label at normal size; for "07" plus "\nDAYS" both spans cover characters 0 to 2.
     */
    private fun buildCountSpan(time: String, label: String): SpannableString {
        val spanable = SpannableString(time + label)
        spanable.setSpan(
            RelativeSizeSpan(3f), 0,
            time.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )

        // The typeface lookup is forced non-null, so a font that fails to load throws here rather
        // than falling back.
        spanable.setSpan(
            CustomTypefaceSpan(
                "", FontLoader
                    .getTypeface(
                        requireContext(),
                        R.string.font_roboto_condensed_bold
                    )!!
            ), 0,
            time.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        return spanable
    }

    /**
     * Returns the first entry whose team code matches; it yields null when the response, its
     * collection or any match is missing, and with duplicate codes the earliest entry wins.
     */
    private fun findHeadToHead(teamCode: String, response: HeadToHeadResponse?): HeadToHead? =
            response?.head_to_head_collection?.firstOrNull { it.team.code == teamCode }

    private fun bindFixtureTeams(fixture: Fixture) {
        //basic team bindings
        binding?.headToHead?.teamACode?.setVisible(true)
        binding?.headToHead?.teamBCode?.setVisible(true)
        binding?.headToHead?.teamACode?.text = fixture.teamA.code
        binding?.headToHead?.teamBCode?.text = fixture.teamB.code
        binding?.teamAImage?.setImageResource(FlagUtils.resourceFor(fixture.sport, fixture.teamA.code))
        binding?.teamBImage?.setImageResource(FlagUtils.resourceFor(fixture.sport, fixture.teamB.code))
        binding?.headToHead?.teamAImage?.setImageResource(FlagUtils.resourceFor(fixture.sport, fixture.teamA.code))
        binding?.headToHead?.teamBImage?.setImageResource(FlagUtils.resourceFor(fixture.sport, fixture.teamB.code))
        // Clearing the background and padding lets the flag fill the head-to-head image views.
        binding?.headToHead?.teamAImage?.setBackgroundResource(0)
        binding?.headToHead?.teamBImage?.setBackgroundResource(0)
        binding?.headToHead?.teamAImage?.setPadding(0, 0, 0, 0)
        binding?.headToHead?.teamBImage?.setPadding(0, 0, 0, 0)

        //setup api call
        val requestData = FixtureRequest()
        requestData.baseUrl = "https://api.stats.example/3.0/api/"
        requestData.sport = fixture.sport
        requestData.seriesId = fixture.series.id
        requestData.apiKey = getString(R.string.scores_apikey)
        requestData.teamAId = fixture.teamA.id
        requestData.teamBId = fixture.teamB.id
        // The result arrives asynchronously, possibly after the view has been destroyed, which is
        // why every view write below uses ?. on binding.
        SportsApi.getService().getHeadToHead(requestData, object : ResponseCallback {
            override fun onSuccess(response: Response<*>?) {
                // A response with a null body still reaches the branches below; both stats are
                // then null, and every count shows as 0.
                if (response != null) {
                    // Each team's won, lost, drawn and tied counts come from its own entry, but
                    // the played, tied and no-result totals shown as text are always read from
                    // team A's entry.
                    val teamAStats = findHeadToHead(fixture.teamA.code, response.body() as HeadToHeadResponse?)
                    val teamBStats = findHeadToHead(fixture.teamB.code, response.body() as HeadToHeadResponse?)
                    // the shown rows depend on the series id
                    when {
                        // Series 25 switches to the score panel and hides the stats panel; it adds
                        // a draw row and shows tied and no-result totals as plain text.
                        fixture.series.id == 25 -> {
                            binding?.score?.root?.setVisible(true)
                            binding?.stats?.root?.setVisible(false)
                            binding?.score?.drawnRow?.label?.text = "Draw"
                            binding?.score?.tiedText?.text = "TIED ${teamAStats?.tied ?: 0}"
                            binding?.score?.tiedText?.setTextColor(resources.getColor(R.color.match_center_progressbar_color))
                            updateStatBars(binding?.score?.drawnRow, teamAStats?.drawn, teamBStats?.drawn, fixture)
                            binding?.score?.noResultText?.text = "NO RESULT ${teamAStats?.no_results ?: 0}"
                            binding?.score?.noResultText?.setVisible(true)
                            binding?.score?.noResultText?.setTextColor(resources.getColor(R.color.match_center_progressbar_color))
                            binding?.score?.playedText?.text = "PLAYED ${teamAStats?.played ?: 0}"
                            binding?.score?.wonRow?.label?.text = "Win"
                            binding?.score?.lostRow?.label?.text = "Loss"
                            updateStatBars(binding?.score?.wonRow, teamAStats?.won, teamBStats?.won, fixture)
                            updateStatBars(binding?.score?.lostRow, teamAStats?.lost, teamBStats?.lost, fixture)
                        }
                        // Series 26 uses the stats panel with its extra tie row, which is made
                        // visible and labelled here.
                        fixture.series.id == 26 -> {
                            updateStatBars(binding?.stats?.tiedRow, teamAStats?.tied, teamBStats?.tied, fixture)
                            binding?.stats?.playedText?.text = "PLAYED ${teamAStats?.played ?: 0}"
                            binding?.stats?.winRow?.label?.text = "Win"
                            binding?.stats?.lossRow?.label?.text = "Loss"
                            updateStatBars(binding?.stats?.winRow, teamAStats?.won, teamBStats?.won, fixture)
                            updateStatBars(binding?.stats?.lossRow, teamAStats?.lost, teamBStats?.lost, fixture)
                            updateStatBars(binding?.stats?.tiedRow, teamAStats?.tied, teamBStats?.tied, fixture)
                            binding?.stats?.tiedRow?.root?.setVisible(true)
                            binding?.stats?.tiedRow?.label?.text = "Tie"
                        }
                        else -> {
                            // Any other series fills only the win and loss rows of the stats panel
                            // and leaves panel visibility as it already is.
                            binding?.stats?.playedText?.text = "PLAYED ${teamAStats?.played ?: 0}"
                            binding?.stats?.winRow?.label?.text = "Win"
                            binding?.stats?.lossRow?.label?.text = "Loss"
                            updateStatBars(binding?.stats?.winRow, teamAStats?.won, teamBStats?.won, fixture)
                            updateStatBars(binding?.stats?.lossRow, teamAStats?.lost, teamBStats?.lost, fixture)
                        }
                    }
                }
            }
            override fun onError(error: SportsError?, message: String?) { }
        })
    }

    /**
     * Builds the page name from the series code and round number: code "ABC" in round 3 gives
     * "scores|live_scores_abc_round_3|pre_match", and a null code or round is appended as the text
     * "null".
     */
    private fun trackPreMatchView(fixture: Fixture?) {
        val page = StringBuffer().append("scores|live_scores_")
                .append(fixture?.series?.code?.lowercase())
                .append("_round_")
                .append(fixture?.round?.number)
                .append("|pre_match")

        AnalyticsManager.getInstance().trackPageView(
                requireContext(),
                requireContext().getString(R.string.analytics_brand_name),
                requireContext().getString(R.string.analytics_site_name),
                page.toString(),
                null
        )
    }

    /**
     * Looks up a colour resource by name in the app's own package after lowercasing it; a sport
     * value s and team code XYZ become "s_xyz".
     */
    private fun applyColorResource(textView: TextView?, progressBar: ProgressBar?, resourceName: String) {
        try {
            // getIdentifier returns 0 when no such colour exists, and getColor(0) then throws; the
            // catch below swallows that, leaving both views with their current colours.
            val color = resources.getColor(
                resources.getIdentifier(
                        resourceName.lowercase(),
                        "color",
                        context?.packageName
                )
            )
            textView?.setTextColor(color)
            // SRC_ATOP tints the bar's progress drawable with the chosen colour.
            progressBar?.progressDrawable?.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        } catch (e: Exception) {
            //ignore
        }
    }

    /**
     * Shows two counts as numbers and as a pair of bars scaled to the larger count; null counts
     * are treated as 0.
     */
    private fun updateStatBars(
        binding: StatRowBinding?,
        valA: Int?,
        valB: Int?,
        fixture: Fixture
    ) {
        val a = valA ?: 0
        val b = valB ?: 0

        binding?.valueA?.text = a.toString()
        binding?.valueB?.text = b.toString()
        binding?.barA?.progress = a
        binding?.barB?.progress = b
        // A zero count is drawn as progress 1 so its bar is not completely empty.
        if (a == 0)
            binding?.barA?.progress = 1
        if (b == 0)
            binding?.barB?.progress = 1

        when {
            // The larger count becomes the max of both bars: a=6, b=3 gives max 6, so bar A reads
            // 6/6 and bar B 3/6. The leader gets its team colour and the other bar gets the
            // neutral colour.
            a > b -> {
                binding?.barA?.max = a
                binding?.barB?.max = a
                applyColorResource(
                    binding?.valueA,
                    binding?.barA,
                    "${fixture.sport}_${fixture.teamA.code}"
                )
                applyColorResource(
                    binding?.valueB,
                    binding?.barB,
                    "match_center_progressbar_color"
                )
            }
            // On a tie the max is left unchanged and both bars take their team colours; non-zero
            // ties fill both bars to the current max, while 0–0 leaves both at progress 1.
            a == b -> {
                applyColorResource(
                    binding?.valueA,
                    binding?.barA,
                    "${fixture.sport}_${fixture.teamA.code}"
                )
                applyColorResource(
                    binding?.valueB,
                    binding?.barB,
                    "${fixture.sport}_${fixture.teamB.code}"
                )
                if (a != 0) {
                    binding?.barA?.progress = binding?.barA?.max ?: 0
                    binding?.barB?.progress = binding?.barB?.max ?: 0
                }
            }
            else -> {
                // Mirror of the first case: b leads, so b sets both maxima, and only team B's bar
                // gets its team colour.
                binding?.barA?.max = b
                binding?.barB?.max = b
                applyColorResource(
                    binding?.valueA,
                    binding?.barA,
                    "match_center_progressbar_color"
                )
                applyColorResource(
                    binding?.valueB,
                    binding?.barB,
                    "${fixture.sport}_${fixture.teamB.code}"
                )
            }
        }
    }

    private fun showVenueAndCountdown(
        fixture: Fixture
    ) {
        //venue and date
        val sb = StringBuffer()
        // With no venue name the text starts directly with "Date: ", and only that label is made
        // bold.
        val venue = FlagUtils.venueName(fixture.sport, fixture.venue.id)
        if (venue != null) {
            sb.append("Venue: ")
            sb.append(venue)
            sb.append(" | ")
        }

        sb.append("Date: ")
        sb.append(fixture.formattedStartDate)

        var stickySpannableString = SpannableString(sb)
        if (venue != null) {
            // Characters 0 to 7 are exactly "Venue: ", which is always the start of the text when
            // a venue exists.
            stickySpannableString.setSpan(
                CustomTypefaceSpan(
                    "", FontLoader
                        .getTypeface(
                            requireContext(),
                            R.string.font_roboto_bold
                        )!!
                ), 0, 7, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        // "Date: " is always appended above, so indexOf finds it; six characters cover the label
        // and leave the date itself in the regular font.
        stickySpannableString.setSpan(
                CustomTypefaceSpan(
                        "", FontLoader
                        .getTypeface(
                                requireContext(),
                                R.string.font_roboto_bold
                        )!!
                ), sb.indexOf("Date: "), sb.indexOf("Date: ") + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        binding?.dateText?.text = stickySpannableString

        //countdown
        val millies = dateFormat.parse(fixture.matchStartDate).time - System.currentTimeMillis()
        // The remaining time is the parsed start minus now; zero or less means the start has
        // passed, so no timer runs and every field shows 00.
        if (millies <= 0) {
           binding?.statusText?.text = getString(R.string.match_start_msg)
            //set all the labels to zero
            binding?.countdownDays?.text = buildCountSpan("00", "\nDAYS")
            binding?.countdownHours?.text = buildCountSpan("00", "\nHOURS")
            binding?.countdownMins?.text = buildCountSpan("00", "\nMINS")
            binding?.countdownSecs?.text = buildCountSpan("00", "\nSECS")
        } else {
            // Cancelling first keeps a timer from an earlier fixture from writing over the new
            // countdown.
            countDownTimer?.cancel()
            // Counts down the remaining milliseconds, ticking once per second.
            countDownTimer = CountdownTimer(
                millies,
                this
            )
            countDownTimer?.start()
        }
    }

    class CountdownTimer(gameStartTimeLong: Long, val fragment: MatchCenterFragment2) :
            CountDownTimer(gameStartTimeLong, 1000) {
        override fun onFinish() {
        }

        override fun onTick(millis: Long) {
            // Treats the remaining milliseconds as an instant after the epoch in UTC, so the
            // calendar fields read as whole days, hours, minutes and seconds; 90,061,000 ms gives
            // day-of-year 2, hour 1, minute 1 and second 1.
            val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
            calendar.timeInMillis = millis
            // The epoch falls on day 1 of the year, so subtracting one turns day-of-year into
            // whole days left; the 90,061,000 ms example shows "01" days.
            fragment.binding?.countdownDays?.text = fragment.buildCountSpan(String.format("%02d", calendar[Calendar.DAY_OF_YEAR] - 1), "\nDAYS")
            fragment.binding?.countdownHours?.text = fragment.buildCountSpan(String.format("%02d", calendar[Calendar.HOUR_OF_DAY]), "\nHOURS")
            fragment.binding?.countdownMins?.text = fragment.buildCountSpan(String.format("%02d", calendar[Calendar.MINUTE]), "\nMINS")
            fragment.binding?.countdownSecs?.text = fragment.buildCountSpan(String.format("%02d", calendar[Calendar.SECOND]), "\nSECS")
        }
    }
}
