/*
 * Declares the action icon tokens. Each action type pairs a namespace with an IconToken whose
 * BaseIconStyle loads the filled and outline drawables while composing. AddIconType and
 * RemoveIconType carry their namespaces, token names and drawables as default parameters, and a
 * theme can replace any of them by passing its own.
 */
package com.sylavel.enterprise.core.ui.theme.foundation.icon

import com.sylavel.enterprise.core.ui.theme.R
import com.sylavel.enterprise.core.ui.theme.foundation.icon.api.BaseIconStyle
import com.sylavel.enterprise.core.ui.theme.foundation.icon.api.ThemeIconFactory
import com.sylavel.enterprise.core.ui.theme.restriction.api.foundation.iconcollection.IconToken
import com.sylavel.enterprise.core.ui.theme.restriction.api.token.Namespace

/**
 * One action of the icon collection and the icon it shows.
 */
open class ActionIconType(
    override val namespace: String,
    val base: IconToken,
) : Namespace

/**
 * The token name is written out, not built from namespace. Passing another namespace therefore
 * leaves the default token named icon.action.add.base.
 */
class AddIconType(
    namespace: String = "icon.action.add",
    base: IconToken = IconToken(
        "icon.action.add.base",
        BaseIconStyle(
            { ThemeIconFactory.fromDrawable(R.drawable.ic_action_add_filled) },
            { ThemeIconFactory.fromDrawable(R.drawable.ic_action_add_outline) },
        ),
    ),
) : ActionIconType(namespace, base)

/**
 * BaseIconStyle takes the filled form first and the outline form second, so the two lambdas must
 * stay in that order.
 */
class RemoveIconType(
    namespace: String = "icon.action.remove",
    base: IconToken = IconToken(
        "icon.action.remove.base",
        BaseIconStyle(
            { ThemeIconFactory.fromDrawable(R.drawable.ic_action_remove_filled) },
            { ThemeIconFactory.fromDrawable(R.drawable.ic_action_remove_outline) },
        ),
    ),
) : ActionIconType(namespace, base)

/**
 * The action icons. Add and remove have icons of their own; the other actions show nothing
 * unless a theme sets them.
 */
data class ActionIcon(
    override val namespace: String = "icon.action",
    val add: AddIconType = AddIconType(),
    val remove: RemoveIconType = RemoveIconType(),
    val close: ActionIconType? = null,
    val search: ActionIconType? = null,
    val share: ActionIconType? = null,
    val bookmark: ActionIconType? = null,
    val edit: ActionIconType? = null,
    val delete: ActionIconType? = null,
    val more: ActionIconType? = null,
    val refresh: ActionIconType? = null,
    val back: ActionIconType? = null,
) : Namespace
