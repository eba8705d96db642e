package model

/** A recipe search sort: its label and the sort it asks the recipe API for. */
data class SortOption(val label: String?, val value: String?)
