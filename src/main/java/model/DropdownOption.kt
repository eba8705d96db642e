package model

/** An option SimpleDropdown lists: the label it shows and the value it stands for. */
interface DropdownOption {
    val label: String
    val value: String
}
