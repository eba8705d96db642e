package state

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** What the main shell's scaffold renders with: [brightness] is the text scale the reader chose. */
class NavigationState {
    val brightness: MutableState<Float> = mutableStateOf(1f)
}
