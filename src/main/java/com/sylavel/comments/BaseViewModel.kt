/*
 * Keeps one screen's state in a MutableStateFlow, shown to the screen read-only, and one-shot
 * effects in a buffered Channel, shown as a Flow. A subclass supplies the first state, replaces it
 * through setState with a reducer over the current value, and emits effects through setEffect.
 * Events that arrive through onEvent or sendEvent end in dispatchEvent, which ignores them unless
 * a subclass overrides it.
 */
package com.sylavel.comments

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import base.ViewEvent
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * The comments screens' view model: one state the screen draws ([viewState]), one-shot effects it
 * acts on ([effect]) and the events it sends ([onEvent], [dispatchEvent]).
 */
abstract class BaseViewModel<State, Effect, Event : ViewEvent> : ViewModel() {

    abstract fun createInitialState(): State

    private val state = MutableStateFlow(createInitialState())
    val viewState: StateFlow<State> = state.asStateFlow()

    val currentState: State get() = state.value

    private val effects = Channel<Effect>(Channel.BUFFERED)
    /**
     * receiveAsFlow gives each effect to one collector only, so an effect is consumed once even
     * when more than one collector is active.
     */
    val effect: Flow<Effect> = effects.receiveAsFlow()

    @Suppress("UNCHECKED_CAST")
    open fun onEvent(event: ViewEvent) = dispatchEvent(event as Event)

    open fun dispatchEvent(event: Event) {}

    fun sendEvent(event: Event) = onEvent(event)

    protected fun setState(reduce: State.() -> State) {
        state.value = state.value.reduce()
    }

    protected fun setEffect(builder: () -> Effect) {
        val value = builder()
        // The builder runs at once on the caller's thread. Only the send is launched in
        // viewModelScope.
        viewModelScope.launch { effects.send(value) }
    }
}
