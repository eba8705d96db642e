/*
 * Holds thirteen font size tokens, each pairing a fixed "fontSize.N" name with a TextUnit from the
 * constructor, plus a map of caller-supplied custom tokens keyed by name. Construction first
 * builds the fixed tokens, then the init block checks the custom map through validateTokens
 * against namespaces that collectNamespaces gathers from this instance. If that check fails,
 * construction throws IllegalArgumentException carrying the conflict message. After that, resolve
 * lets a custom token replace a default by name, and DefaultFontSize is a shared instance built
 * with every default size.
 */
package com.sylavel.enterprise.core.ui.theme.primitive.font.size

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

import com.sylavel.enterprise.core.ui.theme.primitive.font.size.FontSizeNamespaces.FONT_SIZE_10
import com.sylavel.enterprise.core.ui.theme.primitive.font.size.FontSizeNamespaces.FONT_SIZE_100
import com.sylavel.enterprise.core.ui.theme.primitive.font.size.FontSizeNamespaces.FONT_SIZE_110
import com.sylavel.enterprise.core.ui.theme.primitive.font.size.FontSizeNamespaces.FONT_SIZE_120
import com.sylavel.enterprise.core.ui.theme.primitive.font.size.FontSizeNamespaces.FONT_SIZE_130
import com.sylavel.enterprise.core.ui.theme.primitive.font.size.FontSizeNamespaces.FONT_SIZE_20
import com.sylavel.enterprise.core.ui.theme.primitive.font.size.FontSizeNamespaces.FONT_SIZE_30
import com.sylavel.enterprise.core.ui.theme.primitive.font.size.FontSizeNamespaces.FONT_SIZE_40
import com.sylavel.enterprise.core.ui.theme.primitive.font.size.FontSizeNamespaces.FONT_SIZE_50
import com.sylavel.enterprise.core.ui.theme.primitive.font.size.FontSizeNamespaces.FONT_SIZE_60
import com.sylavel.enterprise.core.ui.theme.primitive.font.size.FontSizeNamespaces.FONT_SIZE_70
import com.sylavel.enterprise.core.ui.theme.primitive.font.size.FontSizeNamespaces.FONT_SIZE_80
import com.sylavel.enterprise.core.ui.theme.primitive.font.size.FontSizeNamespaces.FONT_SIZE_90
import com.sylavel.enterprise.core.ui.theme.primitive.font.size.FontSizeNamespaces.FONT_SIZE_ROOT_NAMESPACE
import com.sylavel.enterprise.core.ui.theme.restriction.api.primitive.font.size.FontSizeToken
import com.sylavel.enterprise.core.ui.theme.restriction.api.token.Namespace
import com.sylavel.enterprise.core.ui.theme.restriction.TokenStorage
import com.sylavel.enterprise.core.ui.theme.restriction.utils.collectNamespaces
import com.sylavel.enterprise.core.ui.theme.restriction.utils.createConflictErrorMessage
import com.sylavel.enterprise.core.ui.theme.restriction.utils.validateTokens

/**
 * Size parameters are not stored as properties; each is wrapped once into its token field, so
 * changing a size means building a new instance.
 */
open class FontSize(
    val customTokens: Map<String, FontSizeToken> = emptyMap(),
    size130: TextUnit = 100.sp,
    size120: TextUnit = 80.sp,
    size110: TextUnit = 64.sp,
    size100: TextUnit = 48.sp,
    size90: TextUnit = 40.sp,
    size80: TextUnit = 32.sp,
    size70: TextUnit = 28.sp,
    size60: TextUnit = 24.sp,
    size50: TextUnit = 20.sp,
    size40: TextUnit = 18.sp,
    size30: TextUnit = 16.sp,
    size20: TextUnit = 14.sp,
    size10: TextUnit = 12.sp,
) : TokenStorage<FontSizeToken>, Namespace {

    /**
     * Root name that the per-step names in FontSizeNamespaces are prefixed with.
     */
    override val namespace: String = FONT_SIZE_ROOT_NAMESPACE

    /**
     * Token fields must stay declared above the init block: Kotlin runs initializers in
     * declaration order, so collectNamespaces(this) in init sees them already set.
     */
    val fontSize10: FontSizeToken = FontSizeToken(FONT_SIZE_10, size10)

    val fontSize20: FontSizeToken = FontSizeToken(FONT_SIZE_20, size20)

    val fontSize30: FontSizeToken = FontSizeToken(FONT_SIZE_30, size30)

    val fontSize40: FontSizeToken = FontSizeToken(FONT_SIZE_40, size40)

    val fontSize50: FontSizeToken = FontSizeToken(FONT_SIZE_50, size50)

    val fontSize60: FontSizeToken = FontSizeToken(FONT_SIZE_60, size60)

    val fontSize70: FontSizeToken = FontSizeToken(FONT_SIZE_70, size70)

    val fontSize80: FontSizeToken = FontSizeToken(FONT_SIZE_80, size80)

    val fontSize90: FontSizeToken = FontSizeToken(FONT_SIZE_90, size90)

    val fontSize100: FontSizeToken = FontSizeToken(FONT_SIZE_100, size100)

    val fontSize110: FontSizeToken = FontSizeToken(FONT_SIZE_110, size110)

    val fontSize120: FontSizeToken = FontSizeToken(FONT_SIZE_120, size120)

    val fontSize130: FontSizeToken = FontSizeToken(FONT_SIZE_130, size130)

    /**
     * require throws IllegalArgumentException on false and builds the message lazily, only when
     * validation fails.
     */
    init {
        require(areCustomTokensValid(customTokens)) {
            createConflictErrorMessage(FONT_SIZE_ROOT_NAMESPACE)
        }
    }

    /**
     * Lookup uses only tokenName, not the default's own name: resolve("fontSize.30", fontSize30)
     * returns customTokens["fontSize.30"] when present, otherwise fontSize30 unchanged.
     */
    override fun resolve(tokenName: String, default: FontSizeToken): FontSizeToken {
        return customTokens[tokenName] ?: default
    }

    /**
     * The parameter shadows the customTokens property, so this validates whatever map is passed
     * in, not necessarily the one stored on the instance.
     */
    override fun areCustomTokensValid(customTokens: Map<String, FontSizeToken>): Boolean {
        return validateTokens(
            collectNamespaces(this),
            customTokens
        )
    }
}

/**
 * Constructed with an empty custom map and all default sizes, from 12.sp for step 10 up to 100.sp
 * for step 130.
 */
val DefaultFontSize = FontSize()
