package app.typography;

import android.graphics.Typeface;

import androidx.compose.material3.Typography;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontFamilyKt;
import androidx.compose.ui.text.font.FontWeight;

import com.sylavel.taldatia.designtoken.R;

import fontsize.LightColors;

import lineheight.TextColors;

import u2.f_2;
import u2.q_2;

/**
 * Font families and the Material 3 Typography built from them, each created once and shared.
 * Static fields initialise in textual order, so textStyles must stay below charterFamily and
 * sourceSansFamily, or it would read them while they are still null.
 */
public abstract class Typography2 {

    /**
     * Only bold and normal Charter faces are registered. A style asking for any other weight gets
     * whichever of these two the font matching picks.
     */
    private static final FontFamily charterFamily = FontFamilyKt.FontFamily(
        q_2.b(R.font.charter_bold, FontWeight.Companion.getBold(), 0, 0, 12, null),
        q_2.b(R.font.charter_roman, FontWeight.Companion.getNormal(), 0, 0, 12, null)
    );

    public static final FontFamily getCharterFamily() {
        return charterFamily;
    }

    private static final FontFamily sourceSansFamily = FontFamilyKt.FontFamily(
        q_2.b(R.font.source_sans_pro_regular, FontWeight.Companion.getNormal(), 0, 0, 12, null),
        q_2.b(R.font.source_sans_pro_semi_bold, FontWeight.Companion.getSemiBold(), 0, 0, 12, null)
    );

    public static final FontFamily getSourceSansFamily() {
        return sourceSansFamily;
    }

    /**
     * Roboto has only the normal-weight face registered here.
     */
    private static final FontFamily robotoFamily = FontFamilyKt.FontFamily(
        q_2.b(R.font.roboto_regular, FontWeight.Companion.getNormal(), 0, 0, 12, null)
    );

    public static final FontFamily getRobotoFamily() {
        return robotoFamily;
    }

    /**
     * Built from a platform Typeface looked up by family name rather than from a bundled font, so
     * the face shown depends on what the device provides under that name.
     */
    private static final FontFamily condensedFamily = f_2.a(
        Typeface.create("sans-serif-condensed", Typeface.BOLD)
    );

    public static final FontFamily getCondensedFamily() {
        return condensedFamily;
    }

    // null entries, flagged in the mask, keep the library defaults
    private static final Typography textStyles = new Typography(
        null,
        null,
        null,
        new TextStyle(0L,LightColors.DEFAULT.colorH(), FontWeight.Companion.getBold(), null, null, charterFamily, null, 0, null, null, null, 0L, null, null, null, 0, 0, TextColors.DEFAULT.colorG(), null, null, null, 0, 0, null, 16646105, null),
        new TextStyle(0L,LightColors.DEFAULT.colorG(), FontWeight.Companion.getBold(), null, null, charterFamily, null, 0, null, null, null, 0L, null, null, null, 0, 0, TextColors.DEFAULT.colorF(), null, null, null, 0, 0, null, 16646105, null),
        new TextStyle(0L,LightColors.DEFAULT.colorC(), FontWeight.Companion.getBold(), null, null, charterFamily, null, 0, null, null, null, 0L, null, null, null, 0, 0, TextColors.DEFAULT.colorC(), null, null, null, 0, 0, null, 16646105, null),
        null,
        new TextStyle(0L,LightColors.DEFAULT.colorG(), FontWeight.Companion.getSemiBold(), null, null, sourceSansFamily, null, 0, null, null, null, 0L, null, null, null, 0, 0, TextColors.DEFAULT.colorB(), null, null, null, 0, 0, null, 16646105, null),
        null,
        new TextStyle(0L,LightColors.DEFAULT.colorE(), FontWeight.Companion.getNormal(), null, null, sourceSansFamily, null, 0, null, null, null, 0L, null, null, null, 0, 0, TextColors.DEFAULT.colorF(), null, null, null, 0, 0, null, 16646105, null),
        new TextStyle(0L,LightColors.DEFAULT.colorD(), FontWeight.Companion.getNormal(), null, null, sourceSansFamily, null, 0, null, null, null, 0L, null, null, null, 0, 0, TextColors.DEFAULT.colorE(), null, null, null, 0, 0, null, 16646105, null),
        new TextStyle(0L,LightColors.DEFAULT.colorB(), FontWeight.Companion.getNormal(), null, null, sourceSansFamily, null, 0, null, null, null, 0L, null, null, null, 0, 0, TextColors.DEFAULT.colorB(), null, null, null, 0, 0, null, 16646105, null),
        new TextStyle(0L,LightColors.DEFAULT.colorC(), FontWeight.Companion.getNormal(), null, null, sourceSansFamily, null, 0, null, null, null, 0L, null, null, null, 0, 0, TextColors.DEFAULT.colorD(), null, null, null, 0, 0, null, 16646105, null),
        new TextStyle(0L,LightColors.DEFAULT.colorB(), FontWeight.Companion.getNormal(), null, null, sourceSansFamily, null, 0, null, null, null, 0L, null, null, null, 0, 0, TextColors.DEFAULT.colorB(), null, null, null, 0, 0, null, 16646105, null),
        new TextStyle(0L,LightColors.DEFAULT.colorA(), FontWeight.Companion.getNormal(), null, null, sourceSansFamily, null, 0, null, null, null, 0L, null, null, null, 0, 0, TextColors.DEFAULT.colorA(), null, null, null, 0, 0, null, 16646105, null),
        327,
        null
    );

    /**
     * Typography takes its styles by position, so moving an argument assigns a style to a
     * different slot. Charter backs the three bold styles and Source Sans the rest.
     */
    public static final Typography getTextStyles() {
        return textStyles;
    }

}
