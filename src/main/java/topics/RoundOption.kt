package topics

import model.DropdownOption

/** A round a scorecard's round picker offers: its name (the dropdown's label), and the round number it stands for. */
data class RoundOption(val name: String, override val value: String) : DropdownOption {
    override val label: String get() = name
}
