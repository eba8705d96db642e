/*
 * Callback that rebuilds the home route's success state when invoked.
 */
package com.sylavel.taldatia.topstories.viewmodel

class ObserveWeatherChangesCallback(private val viewModel: TopStoriesHomeViewModel) : () -> Unit {

    override fun invoke() {
        viewModel.buildSuccessState("home")
    }
}
