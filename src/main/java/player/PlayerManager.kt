package player

import com.google.android.exoplayer2.a2_2

/** The app's player: the controller of what it plays, if one was made, released with the main screen. */
object PlayerManager {
    @JvmStatic
    var controller: PlayerController? = null

    @JvmStatic
    fun release() {
        controller?.player?.release()
        controller = null
    }
}

/** A player and the item it plays. */
class PlayerController(val player: a2_2?) {
    var currentItem: Any? = null
        private set

    /** Puts [newItem] in place of [item] (null: nothing plays). */
    fun updateItem(item: Any?, newItem: Any?) {
        if (currentItem == item) currentItem = newItem
    }
}
