package j10

/** One-shot effects of the recipe reviews for their screen. */
sealed class ViewEffect {
    /** The reviews page has an address to show. */
    object UrlLoaded : ViewEffect()
}
