/*
 * Holds one theme's primitive colours as seventeen shade ranges plus optional extra tokens, and
 * supplies the default ranges through private builder functions. Each builder scopes a
 * PaletteTokenBuilder to one namespace and passes its rangeNamespace and per-shade tokens to a
 * range object. Palette's constructor defaults call these builders, so each Palette built without
 * an argument gets freshly built ranges. Construction then checks extraTokens against the
 * namespaces the palette exposes, and resolve reads extra tokens by name. defaultPalette is the
 * shared instance that the theme and the sun variant start from.
 */
package com.sylavel.enterprise.core.ui.theme.primitive.palette

import com.sylavel.enterprise.core.ui.theme.primitive.palette.PaletteNamespace.PALETTE_ROOT_NAMESPACE
import com.sylavel.enterprise.core.ui.theme.restriction.TokenStorage
import com.sylavel.enterprise.core.ui.theme.restriction.api.primitive.PaletteToken
import com.sylavel.enterprise.core.ui.theme.restriction.api.token.Namespace
import com.sylavel.enterprise.core.ui.theme.restriction.utils.collectNamespaces
import com.sylavel.enterprise.core.ui.theme.restriction.utils.createConflictErrorMessage
import com.sylavel.enterprise.core.ui.theme.restriction.utils.validateTokens

/**
 * The colour groups of PaletteNamespace, each a range of shades from light (10) to dark (100).
 * Grey and the black and white tints also have a shade 0. extraTokens adds palette tokens under
 * names of their own; a name that reuses a palette namespace is rejected.
 */
data class Palette(
    val red: ColorRange10 = redRange(),
    val pink: ColorRange10 = pinkRange(),
    val purple: ColorRange10 = purpleRange(),
    val indigo: ColorRange10 = indigoRange(),
    val blue: ColorRange10 = blueRange(),
    val lightBlue: ColorRange10 = lightBlueRange(),
    val cyan: ColorRange10 = cyanRange(),
    val teal: ColorRange10 = tealRange(),
    val lightGreen: ColorRange10 = lightGreenRange(),
    val green: ColorRange10 = greenRange(),
    val amber: ColorRange10 = amberRange(),
    val yellow: ColorRange10 = yellowRange(),
    val mauve: ColorRange10 = mauveRange(),
    val lightPurple: ColorRange10 = lightPurpleRange(),
    val grey: ColorRange11 = greyRange(),
    val blackTint: ColorRange11 = blackTintRange(),
    val whiteTint: ColorRange11 = whiteTintRange(),
    val extraTokens: Map<String, PaletteToken> = emptyMap(),
) : TokenStorage<PaletteToken>, Namespace {

    /**
     * The root namespace named in the conflict message. It is assigned before init, which reads it
     * only when building that message.
     */
    override val namespace: String = PALETTE_ROOT_NAMESPACE

    /**
     * Shortcuts are getters, not stored copies, so they follow whatever range the instance holds:
     * copy(blue = otherRange) makes blue50 return otherRange.color50.
     */
    val blue50: PaletteToken get() = blue.color50
    /**
     * Only shades 0, 10, 20, 30, 60 and 100 of blackTint have shortcuts; any other shade is read
     * through blackTint itself.
     */
    val blackTint0: PaletteToken get() = blackTint.color0
    val blackTint10: PaletteToken get() = blackTint.color10
    val blackTint20: PaletteToken get() = blackTint.color20
    val blackTint30: PaletteToken get() = blackTint.color30
    val blackTint60: PaletteToken get() = blackTint.color60
    val blackTint100: PaletteToken get() = blackTint.color100

    /**
     * Runs after every constructor property and namespace are assigned. Data-class copy calls the
     * primary constructor, so each copy, sunPalette included, is validated again; a clash throws
     * IllegalArgumentException.
     */
    init {
        require(areCustomTokensValid(extraTokens)) { createConflictErrorMessage(namespace) }
    }

    /**
     * Exact-key lookup in extraTokens only. resolve never looks inside the ranges, so a name
     * absent from the map yields default unchanged.
     */
    override fun resolve(tokenName: String, default: PaletteToken): PaletteToken =
        extraTokens[tokenName] ?: default

    /**
     * The namespaces to guard against are collected from this instance, so they reflect the ranges
     * actually passed in, not the defaults.
     */
    override fun areCustomTokensValid(customTokens: Map<String, PaletteToken>): Boolean =
        validateTokens(collectNamespaces(this), customTokens)
}

/**
 * Built once, when the file's top-level values are initialised. Theme's default palette argument,
 * LocalPalette's fallback and sunPalette's copy all start from this one instance.
 */
val defaultPalette: Palette = Palette()

/**
 * run makes the builder the receiver, so rangeNamespace and the colorNN calls are its members; the
 * builder is dropped once the range exists. The range takes its shades positionally, so swapping
 * two lines swaps those shades.
 */
private fun redRange() = PaletteTokenBuilder(PaletteNamespace.RED).run {
    // Ten shades, 10 to 100, with no shade 0. Every hue group uses ColorRange10; only grey and the
    // two tints use ColorRange11.
    ColorRange10(
        rangeNamespace,
        color10(0xFFF7CDCA),
        color20(0xFFF2A8A3),
        color30(0xFFEC837C),
        color40(0xFFE75E55),
        color50(0xFFE1392D),
        color60(0xFFC5271C),
        color70(0xFF9E2017),
        color80(0xFF771811),
        color90(0xFF4F100B),
        color100(0xFF280806),
    )
}

/**
 * Same shape as redRange under the PINK namespace. The hue builders differ only in namespace and
 * literals.
 */
private fun pinkRange() = PaletteTokenBuilder(PaletteNamespace.PINK).run {
    ColorRange10(
        rangeNamespace,
        color10(0xFFF7CAD9),
        color20(0xFFF2A3BD),
        color30(0xFFEC7CA1),
        color40(0xFFE75585),
        color50(0xFFE12D69),
        color60(0xFFC51C55),
        color70(0xFF9E1744),
        color80(0xFF771133),
        color90(0xFF4F0B22),
        color100(0xFF280611),
    )
}

private fun purpleRange() = PaletteTokenBuilder(PaletteNamespace.PURPLE).run {
    ColorRange10(
        rangeNamespace,
        color10(0xFFF1CAF7),
        color20(0xFFE6A3F2),
        color30(0xFFDB7CEC),
        color40(0xFFD155E7),
        color50(0xFFC62DE1),
        color60(0xFFAC1CC5),
        color70(0xFF8A179E),
        color80(0xFF671177),
        color90(0xFF450B4F),
        color100(0xFF230628),
    )
}

private fun indigoRange() = PaletteTokenBuilder(PaletteNamespace.INDIGO).run {
    ColorRange10(
        rangeNamespace,
        color10(0xFFCAD1F7),
        color20(0xFFA3AFF2),
        color30(0xFF7C8DEC),
        color40(0xFF556AE7),
        color50(0xFF2D48E1),
        color60(0xFF1C36C5),
        color70(0xFF172B9E),
        color80(0xFF112077),
        color90(0xFF0B164F),
        color100(0xFF060B28),
    )
}

private fun blueRange() = PaletteTokenBuilder(PaletteNamespace.BLUE).run {
    ColorRange10(
        rangeNamespace,
        color10(0xFFCADFF7),
        color20(0xFFA3C8F2),
        color30(0xFF7CB0EC),
        color40(0xFF5599E7),
        color50(0xFF2D81E1),
        color60(0xFF1C6BC5),
        color70(0xFF17569E),
        color80(0xFF114077),
        color90(0xFF0B2B4F),
        color100(0xFF061628),
    )
}

private fun lightBlueRange() = PaletteTokenBuilder(PaletteNamespace.LIGHT_BLUE).run {
    ColorRange10(
        rangeNamespace,
        color10(0xFFCAE9F7),
        color20(0xFFA3D9F2),
        color30(0xFF7CC9EC),
        color40(0xFF55B8E7),
        color50(0xFF2DA8E1),
        color60(0xFF1C90C5),
        color70(0xFF17739E),
        color80(0xFF115677),
        color90(0xFF0B3A4F),
        color100(0xFF061D28),
    )
}

private fun cyanRange() = PaletteTokenBuilder(PaletteNamespace.CYAN).run {
    ColorRange10(
        rangeNamespace,
        color10(0xFFCAF2F7),
        color20(0xFFA3E9F2),
        color30(0xFF7CDFEC),
        color40(0xFF55D6E7),
        color50(0xFF2DCCE1),
        color60(0xFF1CB2C5),
        color70(0xFF178E9E),
        color80(0xFF116B77),
        color90(0xFF0B474F),
        color100(0xFF062428),
    )
}

private fun tealRange() = PaletteTokenBuilder(PaletteNamespace.TEAL).run {
    ColorRange10(
        rangeNamespace,
        color10(0xFFCAF7F3),
        color20(0xFFA3F2EA),
        color30(0xFF7CECE1),
        color40(0xFF55E7D8),
        color50(0xFF2DE1CF),
        color60(0xFF1CC5B4),
        color70(0xFF179E90),
        color80(0xFF11776D),
        color90(0xFF0B4F49),
        color100(0xFF062825),
    )
}

private fun lightGreenRange() = PaletteTokenBuilder(PaletteNamespace.LIGHT_GREEN).run {
    ColorRange10(
        rangeNamespace,
        color10(0xFFE2F7CA),
        color20(0xFFCDF2A3),
        color30(0xFFB8EC7C),
        color40(0xFFA2E755),
        color50(0xFF8DE12D),
        color60(0xFF76C51C),
        color70(0xFF5F9E17),
        color80(0xFF477711),
        color90(0xFF304F0B),
        color100(0xFF182806),
    )
}

private fun greenRange() = PaletteTokenBuilder(PaletteNamespace.GREEN).run {
    ColorRange10(
        rangeNamespace,
        color10(0xFFCAF7CC),
        color20(0xFFA3F2A6),
        color30(0xFF7CEC80),
        color40(0xFF55E759),
        color50(0xFF2DE133),
        color60(0xFF1CC522),
        color70(0xFF179E1B),
        color80(0xFF117714),
        color90(0xFF0B4F0E),
        color100(0xFF062807),
    )
}

private fun amberRange() = PaletteTokenBuilder(PaletteNamespace.AMBER).run {
    ColorRange10(
        rangeNamespace,
        color10(0xFFF7ECCA),
        color20(0xFFF2DEA3),
        color30(0xFFECD07C),
        color40(0xFFE7C255),
        color50(0xFFE1B42D),
        color60(0xFFC59B1C),
        color70(0xFF9E7C17),
        color80(0xFF775D11),
        color90(0xFF4F3E0B),
        color100(0xFF282006),
    )
}

private fun yellowRange() = PaletteTokenBuilder(PaletteNamespace.YELLOW).run {
    ColorRange10(
        rangeNamespace,
        color10(0xFFF7F3CA),
        color20(0xFFF2EAA3),
        color30(0xFFECE17C),
        color40(0xFFE7D855),
        color50(0xFFE1CF2D),
        color60(0xFFC5B41C),
        color70(0xFF9E9017),
        color80(0xFF776D11),
        color90(0xFF4F490B),
        color100(0xFF282506),
    )
}

private fun mauveRange() = PaletteTokenBuilder(PaletteNamespace.MAUVE).run {
    ColorRange10(
        rangeNamespace,
        color10(0xFFF7CAEB),
        color20(0xFFF2A3DD),
        color30(0xFFEC7CCE),
        color40(0xFFE755C0),
        color50(0xFFE12DB1),
        color60(0xFFC51C98),
        color70(0xFF9E177A),
        color80(0xFF77115C),
        color90(0xFF4F0B3D),
        color100(0xFF28061F),
    )
}

private fun lightPurpleRange() = PaletteTokenBuilder(PaletteNamespace.LIGHT_PURPLE).run {
    ColorRange10(
        rangeNamespace,
        color10(0xFFDBCAF7),
        color20(0xFFC0A3F2),
        color30(0xFFA57CEC),
        color40(0xFF8A55E7),
        color50(0xFF6F2DE1),
        color60(0xFF5A1CC5),
        color70(0xFF48179E),
        color80(0xFF361177),
        color90(0xFF240B4F),
        color100(0xFF120628),
    )
}

/**
 * Grey uses ColorRange11 because it adds shade 0 ahead of shade 10, giving eleven shade arguments
 * after the namespace.
 */
private fun greyRange() = PaletteTokenBuilder(PaletteNamespace.GREY).run {
    ColorRange11(
        rangeNamespace,
        color0(0xFFF7F7F7),
        color10(0xFFE1E1E1),
        color20(0xFFCACACA),
        color30(0xFFB4B4B4),
        color40(0xFF9E9E9E),
        color50(0xFF878787),
        color60(0xFF717171),
        color70(0xFF5A5A5A),
        color80(0xFF444444),
        color90(0xFF2D2D2D),
        color100(0xFF171717),
    )
}

/**
 * Every shade uses the same colour literal, plus a second argument that rises by 0.1 per step and
 * equals the shade divided by 100: color0 takes 0f, color60 takes 0.6f, color100 takes 1f.
 */
private fun blackTintRange() = PaletteTokenBuilder(PaletteNamespace.BLACK_TINT).run {
    // Shade 0 comes first, as in greyRange, so the eleven tokens line up with ColorRange11's
    // positional order.
    ColorRange11(
        rangeNamespace,
        color0(0xFF000000, 0f),
        color10(0xFF000000, 0.1f),
        color20(0xFF000000, 0.2f),
        color30(0xFF000000, 0.3f),
        color40(0xFF000000, 0.4f),
        color50(0xFF000000, 0.5f),
        color60(0xFF000000, 0.6f),
        color70(0xFF000000, 0.7f),
        color80(0xFF000000, 0.8f),
        color90(0xFF000000, 0.9f),
        color100(0xFF000000, 1f),
    )
}

/**
 * Built exactly like blackTintRange with its own literal. The second argument again runs from 0f
 * at shade 0 to 1f at shade 100.
 */
private fun whiteTintRange() = PaletteTokenBuilder(PaletteNamespace.WHITE_TINT).run {
    ColorRange11(
        rangeNamespace,
        color0(0xFFFFFFFF, 0f),
        color10(0xFFFFFFFF, 0.1f),
        color20(0xFFFFFFFF, 0.2f),
        color30(0xFFFFFFFF, 0.3f),
        color40(0xFFFFFFFF, 0.4f),
        color50(0xFFFFFFFF, 0.5f),
        color60(0xFFFFFFFF, 0.6f),
        color70(0xFFFFFFFF, 0.7f),
        color80(0xFFFFFFFF, 0.8f),
        color90(0xFFFFFFFF, 0.9f),
        color100(0xFFFFFFFF, 1f),
    )
}
