package binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat.requireViewById
import androidx.media3.ui.PlayerView
import com.sylavel.couriermail.R

/** The views of mini_player.xml: the mini player's controls (its other views are looked up by id). */
class MiniPlayerBinding private constructor(val root: View) {
    val playerView: PlayerView = requireViewById(root, R.id.player_view)

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attach: Boolean): MiniPlayerBinding {
            val root = inflater.inflate(R.layout.mini_player, parent, false)
            if (attach) parent.addView(root)
            return MiniPlayerBinding(root)
        }
    }
}
