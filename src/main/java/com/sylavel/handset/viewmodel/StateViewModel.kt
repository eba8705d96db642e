/*
 * Base ViewModel for a state-and-event pattern. Subclasses supply an initial state and an event
 * handler. Callers push events through sendEvent, and a coroutine started at construction passes
 * each emitted event to handleEvent. State lives in uiState and changes only through setState,
 * which swaps in a reduced copy.
 */
package com.sylavel.handset.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.viewmodel.MarkerInterface
import app.viewmodel.ViewModelMarker
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

abstract class StateViewModel<S : ViewModelMarker, E : MarkerInterface> : ViewModel() {

    // State
    private val initialState: S by lazy { createInitialState() }
    /**
     * createInitialState runs here, during the base constructor, so it must not read subclass
     * fields, which are not yet initialized at that point.
     */
    var uiState: MutableStateFlow<S> = MutableStateFlow(initialState)
        private set

    // Events
    private val mutableEvents: MutableSharedFlow<E> = MutableSharedFlow()
    val event: SharedFlow<E> = mutableEvents.asSharedFlow()

    private val eventChannel = Channel<MarkerInterface>()
    private val eventFlow: Flow<MarkerInterface> = eventChannel.receiveAsFlow()

    init {
        collectEvents()
    }

    private fun collectEvents() {
        viewModelScope.launch {
            event.collect { handleEvent(it) }
        }
    }

    abstract fun createInitialState(): S

    abstract fun handleEvent(event: E)

    // Emits the event to the event flow
    fun sendEvent(event: E) {
        viewModelScope.launch {
            // With no replay or buffer, emit suspends until the collector takes the event, and an
            // event emitted while nothing is subscribed is dropped.
            mutableEvents.emit(event)
        }
    }

    override fun onCleared() {
        super.onCleared()
        eventChannel.cancel()
    }

    protected fun setState(reduce: S.() -> S) {
        // The reducer receives the current state as its receiver and returns the replacement, for
        // example setState { copy(flag = true) }.
        uiState.value = uiState.value.let { currentState ->
            currentState.reduce()
        }
    }

}
