package miniplayer

import android.view.View
import com.sylavel.couriermail.R

/** Shows or hides the mini player's container in a screen's view tree. */
object MiniPlayerController {
    @JvmStatic
    fun show(root: View) {
        root.findViewById<View>(R.id.mini_player_container)?.visibility = View.VISIBLE
    }

    @JvmStatic
    fun hide(root: View) {
        root.findViewById<View>(R.id.mini_player_container)?.visibility = View.GONE
    }
}
