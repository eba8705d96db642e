/*
 * Exposes the render preference as a StateFlow that starts collecting at the first subscriber and
 * reads 1.0f until the preference first emits.
 */
package com.sylavel.handset.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import preferences.RenderPreferenceManager

class ArticlePagerV2ViewModel(
    renderPreferenceManager: RenderPreferenceManager,
) : ViewModel() {
    /**
     * Lazily keeps collecting until viewModelScope is cancelled.
     */
    val state: StateFlow<Float> = renderPreferenceManager.preferenceFlow()
        .stateIn(viewModelScope, SharingStarted.Lazily, 1.0f)
}
