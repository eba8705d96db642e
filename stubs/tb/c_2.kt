package tb

/** Minified name of InstantSearch's SearchMode (stand-in): search while typing or on submit only. */
enum class c_2 { AsYouType, OnSubmit }
