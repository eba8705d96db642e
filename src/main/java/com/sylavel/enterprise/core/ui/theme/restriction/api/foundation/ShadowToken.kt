/*
 * Names a ShadowLayerSet so that a shadow is stored and looked up like any other token. Its
 * namespace is that name.
 */
package com.sylavel.enterprise.core.ui.theme.restriction.api.foundation

import com.sylavel.enterprise.core.ui.theme.foundation.shadow.ShadowLayerSet
import com.sylavel.enterprise.core.ui.theme.restriction.api.token.Token

data class ShadowToken(
    val name: String,
    override val value: ShadowLayerSet
) : Token<ShadowLayerSet> {
    override val namespace: String get() = name
}
