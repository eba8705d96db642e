package com.sylavel.handset.ui.states

import com.sylavel.api.config.model.Section

// ViewModel to Compose communications
class SubscriberWithPreferenceState(
    val sections: List<Section>,
) : MyNewsUiState()
