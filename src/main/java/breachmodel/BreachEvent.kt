package breachmodel

/** What the breach page reports to its view model, each with the page's breach type. */
sealed class BreachEvent {
    /** The page came into view: its texts and price are loaded for the type. */
    data class Shown(val type: Int) : BreachEvent()

    /** The offer card's sign-in action. */
    data class Retry(val type: Int) : BreachEvent()

    /** The offer card's subscribe action. */
    data class Dismiss(val type: Int) : BreachEvent()
}
