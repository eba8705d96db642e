package topics

/** A round a scorecard's round picker offers: its name, and the round number it stands for. */
data class RoundOption(val name: String, val value: String)
