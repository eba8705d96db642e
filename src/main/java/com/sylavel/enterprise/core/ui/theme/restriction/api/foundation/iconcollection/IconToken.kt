package com.sylavel.enterprise.core.ui.theme.restriction.api.foundation.iconcollection

import androidx.compose.runtime.Composable
import com.sylavel.enterprise.core.ui.theme.foundation.icon.api.BaseIconStyle
import com.sylavel.enterprise.core.ui.theme.foundation.icon.api.ThemeIcon
import com.sylavel.enterprise.core.ui.theme.restriction.api.token.Namespace

/**
 * A named icon of the theme. Its icons are produced while composing, so value is read inside a
 * composition (and is never walked when namespaces are collected).
 */
class IconToken(
    val name: String,
    val style: BaseIconStyle,
) : Namespace {
    override val namespace: String get() = name

    val value: IconTokenState
        @Composable get() = IconTokenState(name, style.filled(), style.outline())
}

/**
 * An icon token resolved to its icons; outline is null where the icon has only one form.
 */
data class IconTokenState(
    val name: String,
    val filled: ThemeIcon,
    val outline: ThemeIcon?,
)
