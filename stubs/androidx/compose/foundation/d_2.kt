@file:JvmName("d_2")

package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

/**
 * Minified name of Compose's ClickableKt: f is clickable with its defaults mask (1 enabled, 2 onClickLabel, 4 role), l is
 * combinedClickable with its mask (1 enabled, 2 onClickLabel, 4 role, 8 onLongClickLabel, 32 onDoubleClick; the haptic
 * feedback flag of a newer Compose is not in the served one); both hand on to it.
 */
fun f(modifier: Modifier, enabled: Boolean, onClickLabel: String?, role: Any?, onClick: () -> Unit, mask: Int, marker: Any?): Modifier =
    modifier.clickable(
        enabled = if (mask and 1 != 0) true else enabled,
        onClickLabel = if (mask and 2 != 0) null else onClickLabel,
        role = if (mask and 4 != 0) null else role as Role?,
        onClick = onClick
    )

@OptIn(ExperimentalFoundationApi::class)
fun l(
    modifier: Modifier, enabled: Boolean, onClickLabel: String?, role: Any?, onLongClickLabel: String?, onLongClick: (() -> Unit)?,
    onDoubleClick: (() -> Unit)?, hapticFeedbackEnabled: Boolean, onClick: () -> Unit, mask: Int, marker: Any?
): Modifier =
    modifier.combinedClickable(
        enabled = if (mask and 1 != 0) true else enabled,
        onClickLabel = if (mask and 2 != 0) null else onClickLabel,
        role = if (mask and 4 != 0) null else role as Role?,
        onLongClickLabel = if (mask and 8 != 0) null else onLongClickLabel,
        onLongClick = onLongClick,
        onDoubleClick = if (mask and 32 != 0) null else onDoubleClick,
        onClick = onClick
    )

/** combinedClickable in the served form (no haptic flag), with its mask (1 enabled, 2 onClickLabel, 4 role, 8 onLongClickLabel, 32 onDoubleClick). */
@OptIn(ExperimentalFoundationApi::class)
fun j(
    modifier: Modifier, enabled: Boolean, onClickLabel: String?, role: Any?, onLongClickLabel: String?, onLongClick: (() -> Unit)?,
    onDoubleClick: (() -> Unit)?, onClick: () -> Unit, mask: Int, marker: Any?
): Modifier =
    modifier.combinedClickable(
        enabled = if (mask and 1 != 0) true else enabled,
        onClickLabel = if (mask and 2 != 0) null else onClickLabel,
        role = if (mask and 4 != 0) null else role as Role?,
        onLongClickLabel = if (mask and 8 != 0) null else onLongClickLabel,
        onLongClick = onLongClick,
        onDoubleClick = if (mask and 32 != 0) null else onDoubleClick,
        onClick = onClick
    )
