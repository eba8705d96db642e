/*
 * Builds the typography theme as a fixed set of twenty named text styles plus an optional map of
 * extra tokens, each one a TypographyToken. The companion create function builds every style from
 * a font size scale, a line height scale and a font family, then hands them to the constructor.
 * Every construction runs the init check, including construction through copy. That check passes
 * this instance and the custom map to the shared validation helpers and throws on a conflict.
 * Afterwards, resolve looks up a custom token by name and falls back to a default the caller
 * supplies.
 */
package com.sylavel.enterprise.core.ui.theme.foundation

import androidx.compose.ui.text.TextStyle
import com.sylavel.enterprise.core.ui.theme.primitive.font.family.FontFamily
import com.sylavel.enterprise.core.ui.theme.primitive.font.family.DefaultFontFamily
import com.sylavel.enterprise.core.ui.theme.primitive.font.lineHeight.LineHeight
import com.sylavel.enterprise.core.ui.theme.primitive.font.lineHeight.defaultLineHeight
import com.sylavel.enterprise.core.ui.theme.primitive.font.size.FontSize
import com.sylavel.enterprise.core.ui.theme.primitive.font.size.DefaultFontSize
import com.sylavel.enterprise.core.ui.theme.primitive.font.weight.FontWeight
import com.sylavel.enterprise.core.ui.theme.restriction.TokenStorage
import com.sylavel.enterprise.core.ui.theme.restriction.api.foundation.font.TypographyToken
import com.sylavel.enterprise.core.ui.theme.restriction.api.token.Namespace
import com.sylavel.enterprise.core.ui.theme.restriction.utils.collectNamespaces
import com.sylavel.enterprise.core.ui.theme.restriction.utils.createConflictErrorMessage
import com.sylavel.enterprise.core.ui.theme.restriction.utils.validateTokens

/**
 * The twenty fixed tokens are plain constructor properties, so copy can replace any of them.
 * customTokens defaults to an empty map, and create passes the same empty map when no extras are
 * given.
 */
data class Typography(
    val display01Value: TypographyToken,
    val display02Value: TypographyToken,
    val display03Value: TypographyToken,
    val heading01Value: TypographyToken,
    val heading02Value: TypographyToken,
    val heading03Value: TypographyToken,
    val heading04Value: TypographyToken,
    val heading05Value: TypographyToken,
    val heading06Value: TypographyToken,
    val subhead01Value: TypographyToken,
    val subhead02Value: TypographyToken,
    val label01Value: TypographyToken,
    val label02Value: TypographyToken,
    val label03Value: TypographyToken,
    val body01Value: TypographyToken,
    val body02Value: TypographyToken,
    val metaCaptionValue: TypographyToken,
    val metaAnnotationValue: TypographyToken,
    val formBodyValue: TypographyToken,
    val formHelperValue: TypographyToken,
    val customTokens: Map<String, TypographyToken> = emptyMap()
) : TokenStorage<TypographyToken>, Namespace {

    // Must be set before the validation below, which collects this namespace.
    override val namespace: String = "typography"

    /**
     * Because a data class copy calls the primary constructor, this check runs again on every
     * copied instance, not only on instances built by create.
     */
    init {
        // require throws IllegalArgumentException when the check returns false, so no Typography
        // can exist whose custom tokens fail validation. The lambda builds the message only when
        // the check fails.
        require(areCustomTokensValid(customTokens)) {
            // This passes the literal "typography" rather than the namespace property, so the
            // message and the namespace must be changed together.
            createConflictErrorMessage("typography")
        }
    }

    /**
     * Looks up the exact key in customTokens and returns the stored token, or returns default
     * unchanged when the key is missing. For example, if customTokens maps key k to token A,
     * resolve(k, body) yields A and resolve on any other key yields body. The twenty fixed tokens
     * are never consulted here.
     */
    override fun resolve(tokenName: String, default: TypographyToken): TypographyToken =
        customTokens[tokenName] ?: default

    /**
     * Delegates entirely to validateTokens, passing what collectNamespaces gathers from this
     * instance and the map under test. Because it reads this during construction, it relies on
     * fields whose initializers come before the init block. init calls it with the constructor's
     * own map, though the parameter allows checking any map.
     */
    override fun areCustomTokensValid(customTokens: Map<String, TypographyToken>): Boolean =
        validateTokens(collectNamespaces(this), customTokens)

    /**
     * Holds only the factory and keeps no shared state.
     */
    companion object {

        // Each token takes one step from fontSize, one step from lineHeight, a weight from the
        // shared FontWeight object and fontFamily.primary, reading .value from each. The weights
        // and the family slot are fixed here and do not change with the arguments. Most tokens
        // pair size and line height steps of the same number, but five do not: heading03 uses size
        // 60 with line height 50, heading04 uses 80 with 70, subhead02 uses 40 with 30, label01
        // uses 10 with 40 and body01 uses 20 with 30. Some tokens have identical settings, such as
        // display02 and heading06, or metaAnnotation and formHelper, but they stay separate tokens
        // that can be edited independently. Conflicting customTokens make this call throw through
        // init.
        fun create(
            fontSize: FontSize = DefaultFontSize,
            lineHeight: LineHeight = defaultLineHeight,
            fontFamily: FontFamily = DefaultFontFamily,
            customTokens: Map<String, TypographyToken> = emptyMap()
        ) = Typography(
            display01Value = TypographyToken(
                "typography.display01",
                TextStyle(
                    fontSize = fontSize.fontSize90.value,
                    fontWeight = FontWeight.fontWeight70,
                    fontFamily = fontFamily.primary.value,
                    lineHeight = lineHeight.lineHeight90.value
                )
            ),
            display02Value = TypographyToken(
                "typography.display02",
                TextStyle(
                    fontSize = fontSize.fontSize110.value,
                    fontWeight = FontWeight.fontWeight70,
                    fontFamily = fontFamily.primary.value,
                    lineHeight = lineHeight.lineHeight110.value
                )
            ),
            display03Value = TypographyToken(
                "typography.display03",
                TextStyle(
                    fontSize = fontSize.fontSize120.value,
                    fontWeight = FontWeight.fontWeight70,
                    fontFamily = fontFamily.primary.value,
                    lineHeight = lineHeight.lineHeight120.value
                )
            ),
            heading01Value = TypographyToken(
                "typography.heading01",
                TextStyle(
                    fontSize = fontSize.fontSize30.value,
                    fontWeight = FontWeight.fontWeight70,
                    fontFamily = fontFamily.primary.value,
                    lineHeight = lineHeight.lineHeight30.value
                )
            ),
            heading02Value = TypographyToken(
                "typography.heading02",
                TextStyle(
                    fontSize = fontSize.fontSize50.value,
                    fontWeight = FontWeight.fontWeight70,
                    fontFamily = fontFamily.primary.value,
                    lineHeight = lineHeight.lineHeight50.value
                )
            ),
            heading03Value = TypographyToken(
                "typography.heading03",
                TextStyle(
                    fontSize = fontSize.fontSize60.value,
                    fontWeight = FontWeight.fontWeight70,
                    fontFamily = fontFamily.primary.value,
                    lineHeight = lineHeight.lineHeight50.value
                )
            ),
            heading04Value = TypographyToken(
                "typography.heading04",
                TextStyle(
                    fontSize = fontSize.fontSize80.value,
                    fontWeight = FontWeight.fontWeight70,
                    fontFamily = fontFamily.primary.value,
                    lineHeight = lineHeight.lineHeight70.value
                )
            ),
            heading05Value = TypographyToken(
                "typography.heading05",
                TextStyle(
                    fontSize = fontSize.fontSize100.value,
                    fontWeight = FontWeight.fontWeight70,
                    fontFamily = fontFamily.primary.value,
                    lineHeight = lineHeight.lineHeight100.value
                )
            ),
            heading06Value = TypographyToken(
                "typography.heading06",
                TextStyle(
                    fontSize = fontSize.fontSize110.value,
                    fontWeight = FontWeight.fontWeight70,
                    fontFamily = fontFamily.primary.value,
                    lineHeight = lineHeight.lineHeight110.value
                )
            ),
            subhead01Value = TypographyToken(
                "typography.subhead01",
                TextStyle(
                    fontSize = fontSize.fontSize20.value,
                    fontWeight = FontWeight.fontWeight60,
                    fontFamily = fontFamily.primary.value,
                    lineHeight = lineHeight.lineHeight20.value
                )
            ),
            subhead02Value = TypographyToken(
                "typography.subhead02",
                TextStyle(
                    fontSize = fontSize.fontSize40.value,
                    fontWeight = FontWeight.fontWeight60,
                    fontFamily = fontFamily.primary.value,
                    lineHeight = lineHeight.lineHeight30.value
                )
            ),
            label01Value = TypographyToken(
                "typography.label01",
                TextStyle(
                    fontSize = fontSize.fontSize10.value,
                    fontWeight = FontWeight.fontWeight60,
                    fontFamily = fontFamily.primary.value,
                    lineHeight = lineHeight.lineHeight40.value
                )
            ),
            label02Value = TypographyToken(
                "typography.label02",
                TextStyle(
                    fontSize = fontSize.fontSize20.value,
                    fontWeight = FontWeight.fontWeight60,
                    fontFamily = fontFamily.primary.value,
                    lineHeight = lineHeight.lineHeight20.value
                )
            ),
            label03Value = TypographyToken(
                "typography.label03",
                TextStyle(
                    fontSize = fontSize.fontSize30.value,
                    fontWeight = FontWeight.fontWeight70,
                    fontFamily = fontFamily.primary.value,
                    lineHeight = lineHeight.lineHeight30.value
                )
            ),
            body01Value = TypographyToken(
                "typography.body01",
                TextStyle(
                    fontSize = fontSize.fontSize20.value,
                    fontWeight = FontWeight.fontWeight40,
                    fontFamily = fontFamily.primary.value,
                    lineHeight = lineHeight.lineHeight30.value
                )
            ),
            body02Value = TypographyToken(
                "typography.body02",
                TextStyle(
                    fontSize = fontSize.fontSize40.value,
                    fontWeight = FontWeight.fontWeight40,
                    fontFamily = fontFamily.primary.value,
                    lineHeight = lineHeight.lineHeight40.value
                )
            ),
            metaCaptionValue = TypographyToken(
                "typography.metaCaption",
                TextStyle(
                    fontSize = fontSize.fontSize20.value,
                    fontWeight = FontWeight.fontWeight40,
                    fontFamily = fontFamily.primary.value,
                    lineHeight = lineHeight.lineHeight20.value
                )
            ),
            metaAnnotationValue = TypographyToken(
                "typography.metaAnnotation",
                TextStyle(
                    fontSize = fontSize.fontSize10.value,
                    fontWeight = FontWeight.fontWeight60,
                    fontFamily = fontFamily.primary.value,
                    lineHeight = lineHeight.lineHeight10.value
                )
            ),
            formBodyValue = TypographyToken(
                "typography.formBody",
                TextStyle(
                    fontSize = fontSize.fontSize20.value,
                    fontWeight = FontWeight.fontWeight40,
                    fontFamily = fontFamily.primary.value,
                    lineHeight = lineHeight.lineHeight20.value
                )
            ),
            formHelperValue = TypographyToken(
                "typography.formHelper",
                TextStyle(
                    fontSize = fontSize.fontSize10.value,
                    fontWeight = FontWeight.fontWeight60,
                    fontFamily = fontFamily.primary.value,
                    lineHeight = lineHeight.lineHeight10.value
                )
            ),
            customTokens = customTokens
        )
    }
}
