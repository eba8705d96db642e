package topics

/** One side's cricket innings as a scorecard shows it. */
data class InningUiModel(
    val overs: String? = null,
    val runs: Int? = null,
    val wickets: Int? = null,
    val allOut: Boolean? = null,
    val declared: Boolean? = null,
    val current: Boolean? = null,
    val number: Int? = null,
    val byes: Int? = null,
    val wides: Int? = null,
    val extras: Int? = null,
    val legByes: Int? = null,
    val noBalls: Int? = null,
    val totalRuns: Int? = null
)
