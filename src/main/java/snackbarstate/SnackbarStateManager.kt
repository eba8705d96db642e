package snackbarstate

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import snackbarmodel.SnackbarData

/** Holds the snackbar the main screen shows. */
class SnackbarStateManager {
    val snackbarState = SnackbarState()

    fun show(data: SnackbarData) {
        snackbarState.current.value = data
    }

    /** Hides the snackbar if it is still the one shown. */
    fun dismiss(data: SnackbarData) {
        snackbarState.current.compareAndSet(data, null)
    }

    class SnackbarState {
        internal val current = MutableStateFlow<SnackbarData?>(null)
        val currentSnackbar: StateFlow<SnackbarData?> = current.asStateFlow()
    }
}
