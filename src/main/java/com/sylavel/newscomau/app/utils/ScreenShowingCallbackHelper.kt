package com.sylavel.newscomau.app.utils

import com.news.screens.models.base.Screen

class ScreenShowingCallbackHelper(private val screenShowingCallback: ScreenShowingCallback) {

    /**
     * Index - Loaded Screen map
     */
    private val indexScreenMap: MutableMap<Int, Screen<*>> = mutableMapOf()

    /**
     * Holds current showing screen's index
     */
    private var currentShowingScreenIndex = 0

    /**
     * Holds current showing screen
     */
    private var currentShowingScreen: Screen<*>? = null
        /**
         * The callback fires on every non-null assignment, even when the same screen is assigned
         * again.
         */
        private set(value) {
            field = value
            value?.let {
                screenShowingCallback.onScreenShowing(value, currentShowingScreenIndex)
            }

        }

    /**
     * Holds current showing screen sent by on page selected
     */
    private var currentShowingScreenSentByPageSelected: Screen<*>? = null

    fun onScreenLoaded(position: Int, screen: Screen<*>) {
        indexScreenMap[position] = screen

        if (position == currentShowingScreenIndex) {
            // would be called if currentShowingScreenIndex showing screen's data is changed
            if (screen != currentShowingScreenSentByPageSelected) {
                currentShowingScreen = screen
            } else {
                currentShowingScreenSentByPageSelected = null
            }
        }
    }

    fun onPageSelected(pageSelected: Int) {
        currentShowingScreenIndex = pageSelected
        // If this page is not loaded yet, nothing fires now. The callback comes when
        // onScreenLoaded reports this index.
        indexScreenMap[pageSelected]?.let {
            currentShowingScreenSentByPageSelected = it
            currentShowingScreen = it
        }
    }
}
