/*
 * Inflates the main layout detached from any parent and finds its banner, bottom navigation and
 * mini player once, at construction; the caller attaches root itself, for example as the content
 * view.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import com.google.android.gms.ads.AdView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.sylavel.couriermail.R
import com.sylavel.handset.podcast.ui.view.MiniPlayerView

/** Binds layout/activity_main: the older shell's banner, bottom navigation and mini player. */
class ActivityMainBinding private constructor(val root: View) {
    /**
     * Each findViewById result is stored in a non-null property, so a missing id fails
     * construction instead of leaving a null field.
     */
    @JvmField
    val adView: AdView = root.findViewById(R.id.ad_view)

    @JvmField
    val bottomNavbar: BottomNavigationView = root.findViewById(R.id.bottom_navbar)

    @JvmField
    val miniPlayer: MiniPlayerView = root.findViewById(R.id.mini_player)

    @JvmField
    val miniPlayerContainer: View = root.findViewById(R.id.mini_player_container)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityMainBinding =
            ActivityMainBinding(inflater.inflate(R.layout.activity_main, null, false))
    }
}
