/*
 * Holds thirteen line-height tokens, each pairing a dotted name such as "lineHeight.130" with an
 * sp size, plus a public map of overrides keyed by token name. The constructor turns each value
 * parameter into its token, then validates the override map and throws if it is rejected. After
 * that, resolve hands back the override stored under a token's name, or the given default when
 * none exists. Lookups never alter the built-in tokens.
 */
package com.sylavel.enterprise.core.ui.theme.primitive.font.lineHeight

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import com.sylavel.enterprise.core.ui.theme.primitive.font.lineHeight.LineHeightNamespaces.LINE_HEIGHT_10
import com.sylavel.enterprise.core.ui.theme.primitive.font.lineHeight.LineHeightNamespaces.LINE_HEIGHT_100
import com.sylavel.enterprise.core.ui.theme.primitive.font.lineHeight.LineHeightNamespaces.LINE_HEIGHT_110
import com.sylavel.enterprise.core.ui.theme.primitive.font.lineHeight.LineHeightNamespaces.LINE_HEIGHT_120
import com.sylavel.enterprise.core.ui.theme.primitive.font.lineHeight.LineHeightNamespaces.LINE_HEIGHT_130
import com.sylavel.enterprise.core.ui.theme.primitive.font.lineHeight.LineHeightNamespaces.LINE_HEIGHT_20
import com.sylavel.enterprise.core.ui.theme.primitive.font.lineHeight.LineHeightNamespaces.LINE_HEIGHT_30
import com.sylavel.enterprise.core.ui.theme.primitive.font.lineHeight.LineHeightNamespaces.LINE_HEIGHT_40
import com.sylavel.enterprise.core.ui.theme.primitive.font.lineHeight.LineHeightNamespaces.LINE_HEIGHT_50
import com.sylavel.enterprise.core.ui.theme.primitive.font.lineHeight.LineHeightNamespaces.LINE_HEIGHT_60
import com.sylavel.enterprise.core.ui.theme.primitive.font.lineHeight.LineHeightNamespaces.LINE_HEIGHT_70
import com.sylavel.enterprise.core.ui.theme.primitive.font.lineHeight.LineHeightNamespaces.LINE_HEIGHT_80
import com.sylavel.enterprise.core.ui.theme.primitive.font.lineHeight.LineHeightNamespaces.LINE_HEIGHT_90
import com.sylavel.enterprise.core.ui.theme.primitive.font.lineHeight.LineHeightNamespaces.LINE_HEIGHT_ROOT_NAMESPACE
import com.sylavel.enterprise.core.ui.theme.restriction.TokenStorage
import com.sylavel.enterprise.core.ui.theme.restriction.api.primitive.font.lineHeight.LineHeightToken
import com.sylavel.enterprise.core.ui.theme.restriction.api.token.Namespace
import com.sylavel.enterprise.core.ui.theme.restriction.utils.collectNamespaces
import com.sylavel.enterprise.core.ui.theme.restriction.utils.createConflictErrorMessage
import com.sylavel.enterprise.core.ui.theme.restriction.utils.validateTokens

/**
 * Defaults fall with token rank, from 124.sp for lineHeight130 down to 16.sp for lineHeight10;
 * each value parameter is independent, and this constructor does not check that overrides keep
 * that order.
 */
public open class LineHeight(
    public val customTokens: Map<String, LineHeightToken> = emptyMap(),
    lineHeight130Value: TextUnit = 124.sp,
    lineHeight120Value: TextUnit = 108.sp,
    lineHeight110Value: TextUnit = 92.sp,
    lineHeight100Value: TextUnit = 80.sp,
    lineHeight90Value: TextUnit = 56.sp,
    lineHeight80Value: TextUnit = 52.sp,
    lineHeight70Value: TextUnit = 44.sp,
    lineHeight60Value: TextUnit = 36.sp,
    lineHeight50Value: TextUnit = 32.sp,
    lineHeight40Value: TextUnit = 28.sp,
    lineHeight30Value: TextUnit = 24.sp,
    lineHeight20Value: TextUnit = 20.sp,
    lineHeight10Value: TextUnit = 16.sp,
) :
    TokenStorage<LineHeightToken>, Namespace {
    /**
     * The root name "lineHeight" prefixes every token name below and is what the conflict message
     * reports when validation fails.
     */
    override val namespace: String = LINE_HEIGHT_ROOT_NAMESPACE

    // Tokens
    public val lineHeight130: LineHeightToken = LineHeightToken(name = LINE_HEIGHT_130, value = lineHeight130Value)
    /**
     * The number in a name is a rank, not a size: lineHeight120 is named "lineHeight.120" but
     * defaults to 108.sp, and lineHeight10 holds 16.sp.
     */
    public val lineHeight120: LineHeightToken = LineHeightToken(name = LINE_HEIGHT_120, value = lineHeight120Value)
    public val lineHeight110: LineHeightToken = LineHeightToken(name = LINE_HEIGHT_110, value = lineHeight110Value)
    public val lineHeight100: LineHeightToken = LineHeightToken(name = LINE_HEIGHT_100, value = lineHeight100Value)
    public val lineHeight90: LineHeightToken = LineHeightToken(name = LINE_HEIGHT_90, value = lineHeight90Value)
    public val lineHeight80: LineHeightToken = LineHeightToken(name = LINE_HEIGHT_80, value = lineHeight80Value)
    public val lineHeight70: LineHeightToken = LineHeightToken(name = LINE_HEIGHT_70, value = lineHeight70Value)
    public val lineHeight60: LineHeightToken = LineHeightToken(name = LINE_HEIGHT_60, value = lineHeight60Value)
    public val lineHeight50: LineHeightToken = LineHeightToken(name = LINE_HEIGHT_50, value = lineHeight50Value)
    public val lineHeight40: LineHeightToken = LineHeightToken(name = LINE_HEIGHT_40, value = lineHeight40Value)
    public val lineHeight30: LineHeightToken = LineHeightToken(name = LINE_HEIGHT_30, value = lineHeight30Value)
    public val lineHeight20: LineHeightToken = LineHeightToken(name = LINE_HEIGHT_20, value = lineHeight20Value)
    public val lineHeight10: LineHeightToken = LineHeightToken(name = LINE_HEIGHT_10, value = lineHeight10Value)

    /**
     * Placed after all thirteen tokens so they are assigned before collectNamespaces(this) reads
     * this instance. Moved above them, it would see unset fields if it reads them.
     * areCustomTokensValid is open, so a subclass override runs here before the subclass's own
     * properties are set. A rejected map throws IllegalArgumentException carrying the "lineHeight"
     * conflict message.
     */
    init {
        require(areCustomTokensValid(customTokens)) { createConflictErrorMessage(namespace = namespace) }
    }

    /**
     * Resolves a line-height token by applying any overrides.
     */
    override fun resolve(tokenName: String, default: LineHeightToken): LineHeightToken =
        customTokens[tokenName] ?: default

    /**
     * Validates the map given as the argument, which in init is the constructor's map, together
     * with what collectNamespaces gathers from this instance; the Boolean result feeds require in
     * init.
     */
    override fun areCustomTokensValid(customTokens: Map<String, LineHeightToken>): Boolean =
        validateTokens(collectNamespaces(this), customTokens)
}
