package com.sylavel.taldatia.common.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * A screen's view model: screens send events with [setEvent], the subclass handles each in
 * [handleEvent] and publishes its state with [setState]; the screen reads [uiState].
 */
abstract class BaseViewModel<Event, State> : ViewModel() {

    private val initialState: State by lazy { createInitialState() }

    private val _uiState by lazy { MutableStateFlow(initialState) }
    val uiState: StateFlow<State> by lazy { _uiState.asStateFlow() }

    val currentState: State get() = uiState.value

    private val _event = MutableSharedFlow<Event>()

    init {
        viewModelScope.launch { _event.collect { handleEvent(it) } }
    }

    abstract fun createInitialState(): State

    abstract fun handleEvent(event: Event)

    fun setEvent(event: Event) {
        viewModelScope.launch { _event.emit(event) }
    }

    protected fun setState(reduce: State.() -> State) {
        _uiState.update { it.reduce() }
    }
}
