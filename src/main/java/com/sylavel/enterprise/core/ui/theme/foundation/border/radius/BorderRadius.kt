/*
 * Holds the theme's border radius tokens, each pairing a fixed name from BorderRadiusNamespace
 * with a SizingToken value, taken from a Sizing scale unless the caller passes one. Construction
 * first builds every named token field and then runs the init block, which checks the customTokens
 * map through areCustomTokensValid and throws if that check fails. Lookups go through resolve,
 * which returns the customTokens entry for a name if one exists and otherwise returns the token
 * the caller supplies.
 */
package com.sylavel.enterprise.core.ui.theme.foundation.border.radius

import com.sylavel.enterprise.core.ui.theme.foundation.border.radius.BorderRadiusNamespace.BORDER_RADIUS_0
import com.sylavel.enterprise.core.ui.theme.foundation.border.radius.BorderRadiusNamespace.BORDER_RADIUS_05
import com.sylavel.enterprise.core.ui.theme.foundation.border.radius.BorderRadiusNamespace.BORDER_RADIUS_10
import com.sylavel.enterprise.core.ui.theme.foundation.border.radius.BorderRadiusNamespace.BORDER_RADIUS_20
import com.sylavel.enterprise.core.ui.theme.foundation.border.radius.BorderRadiusNamespace.BORDER_RADIUS_30
import com.sylavel.enterprise.core.ui.theme.foundation.border.radius.BorderRadiusNamespace.BORDER_RADIUS_40
import com.sylavel.enterprise.core.ui.theme.foundation.border.radius.BorderRadiusNamespace.BORDER_RADIUS_45
import com.sylavel.enterprise.core.ui.theme.foundation.border.radius.BorderRadiusNamespace.BORDER_RADIUS_50
import com.sylavel.enterprise.core.ui.theme.foundation.border.radius.BorderRadiusNamespace.BORDER_RADIUS_60
import com.sylavel.enterprise.core.ui.theme.foundation.border.radius.BorderRadiusNamespace.BORDER_RADIUS_DEFAULT
import com.sylavel.enterprise.core.ui.theme.foundation.border.radius.BorderRadiusNamespace.BORDER_RADIUS_FULL
import com.sylavel.enterprise.core.ui.theme.foundation.border.radius.BorderRadiusNamespace.BORDER_RADIUS_PILL
import com.sylavel.enterprise.core.ui.theme.foundation.border.radius.BorderRadiusNamespace.BORDER_RADIUS_ROOT_NAMESPACE
import com.sylavel.enterprise.core.ui.theme.primitive.size.Sizing
import com.sylavel.enterprise.core.ui.theme.primitive.size.defaultSizing
import com.sylavel.enterprise.core.ui.theme.restriction.TokenStorage
import com.sylavel.enterprise.core.ui.theme.restriction.api.foundation.border.radius.BorderRadiusToken
import com.sylavel.enterprise.core.ui.theme.restriction.api.primitive.size.SizingToken
import com.sylavel.enterprise.core.ui.theme.restriction.api.token.Namespace
import com.sylavel.enterprise.core.ui.theme.restriction.utils.collectNamespaces
import com.sylavel.enterprise.core.ui.theme.restriction.utils.createConflictErrorMessage
import com.sylavel.enterprise.core.ui.theme.restriction.utils.validateTokens

/**
 * Default arguments may read the earlier sizing parameter, so passing another Sizing shifts every
 * value not given explicitly. The defaults map both default and borderRadius30 to sizing30. From
 * 45 up, the suffix and the sizing step differ: borderRadius45 takes sizing50, borderRadius50
 * takes sizing60 and borderRadius60 takes sizing70.
 */
class BorderRadius(
    val sizing: Sizing = defaultSizing,
    borderRadiusDefaultValue: SizingToken = sizing.sizing30,
    borderRadiusPillValue: SizingToken = sizing.sizing110,
    borderRadiusFullValue: SizingToken = sizing.sizing130,
    borderRadius0Value: SizingToken = sizing.sizing0,
    borderRadius05Value: SizingToken = sizing.sizing05,
    borderRadius10Value: SizingToken = sizing.sizing10,
    borderRadius20Value: SizingToken = sizing.sizing20,
    borderRadius30Value: SizingToken = sizing.sizing30,
    borderRadius40Value: SizingToken = sizing.sizing40,
    borderRadius45Value: SizingToken = sizing.sizing50,
    borderRadius50Value: SizingToken = sizing.sizing60,
    borderRadius60Value: SizingToken = sizing.sizing70,
    val customTokens: Map<String, BorderRadiusToken> = emptyMap()
) : TokenStorage<BorderRadiusToken>, Namespace {
    /**
     * Declared above init so it is already set when the failure message is built there, since
     * property initializers and init blocks run top to bottom.
     */
    override val namespace: String = BORDER_RADIUS_ROOT_NAMESPACE

    // Default tokens
    val default = BorderRadiusToken(
        BORDER_RADIUS_DEFAULT,
        borderRadiusDefaultValue
    )
    val pill = BorderRadiusToken(
        BORDER_RADIUS_PILL,
        borderRadiusPillValue
    )
    val full = BorderRadiusToken(
        BORDER_RADIUS_FULL,
        borderRadiusFullValue
    )

    // Foundation tokens
    val borderRadius0 = BorderRadiusToken(
        BORDER_RADIUS_0,
        borderRadius0Value
    )
    val borderRadius05 = BorderRadiusToken(
        BORDER_RADIUS_05,
        borderRadius05Value
    )
    val borderRadius10 = BorderRadiusToken(
        BORDER_RADIUS_10,
        borderRadius10Value
    )
    val borderRadius20 = BorderRadiusToken(
        BORDER_RADIUS_20,
        borderRadius20Value
    )
    val borderRadius30 = BorderRadiusToken(
        BORDER_RADIUS_30,
        borderRadius30Value
    )
    val borderRadius40 = BorderRadiusToken(
        BORDER_RADIUS_40,
        borderRadius40Value
    )
    val borderRadius45 = BorderRadiusToken(
        BORDER_RADIUS_45,
        borderRadius45Value
    )
    val borderRadius50 = BorderRadiusToken(
        BORDER_RADIUS_50,
        borderRadius50Value
    )
    val borderRadius60 = BorderRadiusToken(
        BORDER_RADIUS_60,
        borderRadius60Value
    )

    /**
     * Runs after every token field above is built. require throws IllegalArgumentException
     * carrying the conflict message when validation fails, so construction never completes with a
     * map that failed the check.
     */
    init {
        require(areCustomTokensValid(customTokens)) {
            namespace.createConflictErrorMessage()
        }
    }

    /**
     * An entry in customTokens wins over default, and an empty map or a missing name gives back
     * the supplied default. For example, resolve(BORDER_RADIUS_PILL, pill) returns pill unless the
     * map has a "borderRadiusPill" key. The token fields are never replaced, so only this lookup
     * sees overrides.
     */
    override fun resolve(
        tokenName: String,
        default: BorderRadiusToken
    ): BorderRadiusToken {
        return customTokens[tokenName] ?: default
    }

    /**
     * The parameter shadows the property of the same name, and init passes the property. The check
     * is delegated to validateTokens, called on the result of collectNamespaces for this instance.
     */
    override fun areCustomTokensValid(customTokens: Map<String, BorderRadiusToken>): Boolean {
        return collectNamespaces().validateTokens(customTokens)
    }
}
