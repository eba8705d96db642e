/*
 * Builds the spacing scale from a Sizing: each spaceNN property wraps the sizing token of the same
 * step, and callers may add named tokens in customTokens. Construction checks those custom names
 * against the namespaces this object exposes and throws on a clash. After that, resolve prefers a
 * custom token over the default it is given.
 */
package com.sylavel.enterprise.core.ui.theme.foundation.space

import com.sylavel.enterprise.core.ui.theme.primitive.size.Sizing
import com.sylavel.enterprise.core.ui.theme.primitive.size.defaultSizing
import com.sylavel.enterprise.core.ui.theme.restriction.TokenStorage
import com.sylavel.enterprise.core.ui.theme.restriction.api.foundation.space.SpaceToken
import com.sylavel.enterprise.core.ui.theme.restriction.api.token.Namespace
import com.sylavel.enterprise.core.ui.theme.restriction.utils.collectNamespaces
import com.sylavel.enterprise.core.ui.theme.restriction.utils.createConflictErrorMessage
import com.sylavel.enterprise.core.ui.theme.restriction.utils.validateTokens

/**
 * Spacing tokens, one per Sizing step ("space40" takes sizing40), so passing another Sizing
 * moves every gap with it. Subclasses may add steps of their own.
 */
open class Space(
    val sizing: Sizing = defaultSizing,
    val customTokens: Map<String, SpaceToken> = emptyMap(),
) : TokenStorage<SpaceToken>, Namespace {

    /**
     * The namespace that createConflictErrorMessage names when validation fails.
     */
    override val namespace: String = "space"

    /**
     * Each token keeps the sizing token and reads its Dp on access. With a Sizing whose sizing40
     * is 20.dp, space40.dp gives 20.dp.
     */
    val space0 = SpaceToken("space0", sizing.sizing0)
    val space025 = SpaceToken("space025", sizing.sizing025)
    val space05 = SpaceToken("space05", sizing.sizing05)
    val space10 = SpaceToken("space10", sizing.sizing10)
    val space20 = SpaceToken("space20", sizing.sizing20)
    val space30 = SpaceToken("space30", sizing.sizing30)
    val space40 = SpaceToken("space40", sizing.sizing40)
    val space50 = SpaceToken("space50", sizing.sizing50)
    val space60 = SpaceToken("space60", sizing.sizing60)
    val space70 = SpaceToken("space70", sizing.sizing70)
    val space80 = SpaceToken("space80", sizing.sizing80)
    val space90 = SpaceToken("space90", sizing.sizing90)
    val space100 = SpaceToken("space100", sizing.sizing100)
    val space110 = SpaceToken("space110", sizing.sizing110)
    val space120 = SpaceToken("space120", sizing.sizing120)
    val space130 = SpaceToken("space130", sizing.sizing130)

    /**
     * Declared after every token, since property initialisers and init blocks run in textual order
     * and collectNamespaces must see them all set. Properties declared in a subclass are still
     * uninitialised while this runs. A failed check throws IllegalArgumentException, and the
     * message is built only then.
     */
    init {
        require(areCustomTokensValid(customTokens)) { createConflictErrorMessage(namespace) }
    }

    /**
     * Example: resolve("gutter", space20) gives customTokens["gutter"] when that key is present,
     * else space20.
     */
    override fun resolve(tokenName: String, default: SpaceToken): SpaceToken =
        customTokens[tokenName] ?: default

    override fun areCustomTokensValid(customTokens: Map<String, SpaceToken>): Boolean =
        validateTokens(collectNamespaces(this), customTokens)
}
