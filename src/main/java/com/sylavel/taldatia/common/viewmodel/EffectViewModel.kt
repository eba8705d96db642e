package com.sylavel.taldatia.common.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * A [BaseViewModel] that also sends its screen one-shot effects: [setEffect] queues one, the
 * screen collects [effect]. Screens may send an event by assigning [event].
 */
abstract class EffectViewModel<Event, State, Effect> : BaseViewModel<Event, State>() {

    private val _effect = Channel<Effect>(Channel.BUFFERED)
    val effect: Flow<Effect> = _effect.receiveAsFlow()

    var event: Event? = null
        @JvmName("assignEvent")
        set(value) {
            field = value
            if (value != null) setEvent(value)
        }

    protected fun setEffect(builder: () -> Effect) {
        val effectValue = builder()
        viewModelScope.launch { _effect.send(effectValue) }
    }
}
