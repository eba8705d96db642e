package sports

import com.sylavel.api.sports.v2.models.fixturesndresults.Fixture
import fixtures.FixtureUtils

/** A scores API fixture as the feed's scorecard shows it. */
object FixtureHelper {
    fun isFinal(fixture: Fixture): Boolean = FixtureUtils.isPostMatch(fixture)

    /** Scores stay hidden until the match starts. */
    fun isScoreHidden(fixture: Fixture): Boolean = FixtureUtils.isPreMatch(fixture)

    fun fixtureTitle(fixture: Fixture): String = FixtureUtils.getTitle(fixture)
}
