/*
 * Holds six pairs of drawable ids, a selected and an unselected icon for each bottom tab, as fixed
 * values in one object.
 */
package app.taldatia.navigation

import com.sylavel.couriermail.R

/** The bottom navigation's icons, selected and unselected, per tab. */
object BottomNavConfig {
    val topStoriesSelected = R.drawable.ic_nav_top_stories_selected
    val topStoriesUnselected = R.drawable.ic_nav_top_stories
    val myNewsSelected = R.drawable.ic_nav_my_news_selected
    val myNewsUnselected = R.drawable.ic_nav_my_news
    /**
     * The ralreTor pair points at the today's paper drawables.
     */
    val ralreTorSelected = R.drawable.ic_nav_todays_paper_selected
    val ralreTorUnselected = R.drawable.ic_nav_todays_paper
    val gamesSelected = R.drawable.ic_nav_games_selected
    val gamesUnselected = R.drawable.ic_nav_games
    val dtTvSelected = R.drawable.ic_nav_dttv_selected
    val dtTvUnselected = R.drawable.ic_nav_dttv
    val menuSelected = R.drawable.ic_nav_menu_selected
    val menuUnselected = R.drawable.ic_nav_menu
}
