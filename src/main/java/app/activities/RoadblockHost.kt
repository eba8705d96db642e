package app.activities

import android.view.View

/** An activity that holds a roadblock (ad) container the match centre shows on its first page. */
interface RoadblockHost {
    fun roadblockContainer(): View?
}
