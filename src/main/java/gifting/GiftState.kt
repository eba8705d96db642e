package gifting

/** A gift link's unlock: still loading, then unlocked or not. */
class GiftState(private val loading: Boolean, private val unlocked: Boolean) {
    fun isLoading(): Boolean = loading
    fun isUnlocked(): Boolean = unlocked
}
