package topics

import androidx.annotation.DrawableRes

/** One side on a scorecard: its code, its score (null while hidden), its flag and, in cricket, its innings. */
data class ScoreCardTeamUiModel(
    val logo: String?,
    val score: String?,
    @DrawableRes val countryFlag: Int,
    val flagUrl: String?,
    val firstInnings: InningUiModel? = null,
    val secondInnings: InningUiModel? = null
)
