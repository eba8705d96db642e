package com.sylavel.enterprise.core.ui.theme.foundation.icon.api

import com.sylavel.enterprise.core.ui.theme.foundation.icon.ActionIcon
import com.sylavel.enterprise.core.ui.theme.restriction.api.foundation.iconcollection.IconToken
import com.sylavel.enterprise.core.ui.theme.restriction.api.token.Namespace

/**
 * The theme's icons by group. The action group has its own icons; the other groups are empty
 * unless a theme sets them.
 */
data class IconTokenCollection(
    override val namespace: String = "icon",
    val navigation: IconGroup? = null,
    val action: ActionIcon = ActionIcon(),
    val media: IconGroup? = null,
    val status: IconGroup? = null,
    val content: IconGroup? = null,
    val social: IconGroup? = null,
    val brand: IconGroup? = null,
) : Namespace

/**
 * A group of icon tokens by name ("icon.status.success").
 */
data class IconGroup(
    override val namespace: String,
    val icons: Map<String, IconToken> = emptyMap(),
) : Namespace
