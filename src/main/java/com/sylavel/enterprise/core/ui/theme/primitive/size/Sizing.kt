/*
 * Defines named size tokens with default dp values, and each default can be overridden by its own
 * constructor argument. A map of extra custom tokens can also be passed in. Construction first
 * builds the sixteen fixed tokens. The init block then checks the custom map against the names
 * gathered by collectNamespaces and throws IllegalArgumentException with a conflict message if the
 * check fails. After that, resolve looks up a name in the custom map and falls back to a default
 * the caller supplies.
 */
package com.sylavel.enterprise.core.ui.theme.primitive.size

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.sylavel.enterprise.core.ui.theme.restriction.TokenStorage
import com.sylavel.enterprise.core.ui.theme.restriction.api.primitive.size.SizingToken
import com.sylavel.enterprise.core.ui.theme.restriction.api.token.Namespace
import com.sylavel.enterprise.core.ui.theme.restriction.utils.collectNamespaces
import com.sylavel.enterprise.core.ui.theme.restriction.utils.createConflictErrorMessage
import com.sylavel.enterprise.core.ui.theme.restriction.utils.validateTokens

/**
 * The suffix in a token name is not its dp value; for example, sizing40 defaults to 16.dp and
 * sizing130 to 160.dp, so pick tokens by name.
 */
open class Sizing(
    sizing0Value: Dp = 0.dp,
    sizing025Value: Dp = 1.dp,
    sizing05Value: Dp = 2.dp,
    sizing10Value: Dp = 4.dp,
    sizing20Value: Dp = 8.dp,
    sizing30Value: Dp = 12.dp,
    sizing40Value: Dp = 16.dp,
    sizing50Value: Dp = 20.dp,
    sizing60Value: Dp = 24.dp,
    sizing70Value: Dp = 32.dp,
    sizing80Value: Dp = 40.dp,
    sizing90Value: Dp = 48.dp,
    sizing100Value: Dp = 64.dp,
    sizing110Value: Dp = 80.dp,
    sizing120Value: Dp = 120.dp,
    sizing130Value: Dp = 160.dp,
    val customTokens: Map<String, SizingToken> = emptyMap(),
) : TokenStorage<SizingToken>, Namespace {

    /**
     * Exposes the same "sizing" root through the Namespace interface that the init block passes to
     * the conflict message.
     */
    override val namespace: String = SizingNamespace.SIZING_ROOT_NAMESPACE

    /**
     * Each fixed token pairs a constant name from SizingNamespace with its constructor value, so
     * overriding a value keeps the token's name unchanged.
     */
    val sizing0 = SizingToken(
        name = SizingNamespace.SIZING_0,
        value = sizing0Value,
    )
    val sizing025 = SizingToken(
        name = SizingNamespace.SIZING_025,
        value = sizing025Value,
    )
    val sizing05 = SizingToken(
        name = SizingNamespace.SIZING_05,
        value = sizing05Value,
    )
    val sizing10 = SizingToken(
        name = SizingNamespace.SIZING_10,
        value = sizing10Value,
    )
    val sizing20 = SizingToken(
        name = SizingNamespace.SIZING_20,
        value = sizing20Value,
    )
    val sizing30 = SizingToken(
        name = SizingNamespace.SIZING_30,
        value = sizing30Value,
    )
    val sizing40 = SizingToken(
        name = SizingNamespace.SIZING_40,
        value = sizing40Value,
    )
    val sizing50 = SizingToken(
        name = SizingNamespace.SIZING_50,
        value = sizing50Value,
    )
    val sizing60 = SizingToken(
        name = SizingNamespace.SIZING_60,
        value = sizing60Value,
    )
    val sizing70 = SizingToken(
        name = SizingNamespace.SIZING_70,
        value = sizing70Value,
    )
    val sizing80 = SizingToken(
        name = SizingNamespace.SIZING_80,
        value = sizing80Value,
    )
    val sizing90 = SizingToken(
        name = SizingNamespace.SIZING_90,
        value = sizing90Value,
    )
    val sizing100 = SizingToken(
        name = SizingNamespace.SIZING_100,
        value = sizing100Value,
    )
    val sizing110 = SizingToken(
        name = SizingNamespace.SIZING_110,
        value = sizing110Value,
    )
    val sizing120 = SizingToken(
        name = SizingNamespace.SIZING_120,
        value = sizing120Value,
    )
    val sizing130 = SizingToken(
        name = SizingNamespace.SIZING_130,
        value = sizing130Value,
    )

    // Runs after all tokens exist, so the namespace collection sees every token.
    init {
        // require throws IllegalArgumentException when validation returns false, and the message
        // lambda is evaluated only in that case.
        require(areCustomTokensValid(customTokens)) {
            createConflictErrorMessage(SizingNamespace.SIZING_ROOT_NAMESPACE)
        }
    }

    /**
     * Gathers the names known to this storage through collectNamespaces, and validateTokens
     * decides whether the custom map is acceptable against them. The result rests entirely on
     * those two helpers.
     */
    override fun areCustomTokensValid(customTokens: Map<String, SizingToken>): Boolean {
        val tokens = collectNamespaces()

        return tokens.validateTokens(customTokens)
    }

    /**
     * Lookup is by map key and the custom entry wins. For example, resolve("sizing40", sizing40)
     * returns customTokens["sizing40"] if present, otherwise sizing40. A name with no custom entry
     * simply returns default.
     */
    override fun resolve(
        tokenName: String,
        default: SizingToken
    ): SizingToken = customTokens[tokenName] ?: default
}
