/*
 * Renders the current snackbar from a SnackbarStateManager, sliding it in from the right edge and
 * back out. Each new snackbar value resets the visibility state, shows it, and hides it after its
 * configured duration unless that duration is -1. Both the timeout and the action button go
 * through scheduleAutoDismiss, which hides first and tells the manager to dismiss the snackbar 300
 * ms later.
 */
package app.snackbar

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.DebugLog
import snackbarmodel.SnackbarData
import snackbarstate.SnackbarStateManager

@Composable
fun SnackbarHost(
    snackbarStateManager: SnackbarStateManager,
    onAction: () -> Unit = {},
    onDismiss: () -> Unit = {}
) {
    // Runs on every recomposition, logging the manager's identity hash.
    DebugLog.log("snackbarStateManager: ${snackbarStateManager.hashCode()}")
    val data by snackbarStateManager.snackbarState.currentSnackbar.collectAsState()
    val scope = rememberCoroutineScope()
    // Visibility state starts fresh for every new snackbar
    key(data) {
        var isVisible by remember { mutableStateOf(false) }

        // Null data sets isVisible but nothing renders, because the block below is skipped, and a
        // missing duration never auto-dismisses, just like -1.
        LaunchedEffect(data) {
            isVisible = true
            data?.config?.durationMillis?.let { duration ->
                if (duration != -1L) {
                    delay(duration)
                    // The { data } lambda reads the state when it is called, not when it is built.
                    scheduleAutoDismiss(scope, { isVisible = false }, { data }, snackbarStateManager)
                }
            }
        }

        data?.let { vo ->
            AnimatedVisibility(
                visible = isVisible,
                enter = slideInHorizontally { it },
                exit = slideOutHorizontally { it }
            ) {
                SnackbarContent(
                    message = vo.message.orEmpty(),
                    icon = vo.icon,
                    snackbarAction = vo.config,
                    uiDataActionButton = SnackbarAction(
                        onClick = {
                            scheduleAutoDismiss(scope, { isVisible = false }, { data }, snackbarStateManager)
                            onAction()
                        },
                        onDismiss = onDismiss
                    )
                )
            }
        }
    }
}

private fun scheduleAutoDismiss(
    scope: CoroutineScope,
    setVisible: (Boolean) -> Unit,
    getData: () -> SnackbarData?,
    snackbarStateManager: SnackbarStateManager
) {
    // Hiding comes first, so the exit slide starts even when no data is found.
    setVisible(false)
    // Reads the shown snackbar before the delay. When none is shown there is nothing to
    // dismiss.
    val vo = getData() ?: return
    scope.launch {
        // The pause gives the exit slide time to run before the manager is told to dismiss this
        // snackbar.
        delay(300)
        snackbarStateManager.dismiss(vo)
    }
}
