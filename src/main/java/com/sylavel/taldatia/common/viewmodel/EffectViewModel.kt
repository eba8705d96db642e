package com.sylavel.taldatia.common.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/** A [BaseViewModel] that also sends the screen one-off effects (navigate, show a message) through [effect]. */
abstract class EffectViewModel<Event, State, Effect> : BaseViewModel<Event, State>() {
    private val _effect = Channel<Effect>()
    val effect: Flow<Effect> = _effect.receiveAsFlow()

    protected fun setEffect(builder: () -> Effect) {
        viewModelScope.launch { _effect.send(builder()) }
    }
}
