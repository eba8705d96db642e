package app.cricket

import androidx.annotation.DrawableRes

/** Where a destination's icon comes from. */
sealed class NavRoute {
    /** An icon drawn from a drawable resource. */
    data class DrawableResource(@DrawableRes val resId: Int) : NavRoute()
}
