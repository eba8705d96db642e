/*
 * Builds the app's font families once in static fields and assembles a set of text styles from
 * them. Two families come from bundled font resources in two weights each, one from a single
 * regular resource, and one from a platform typeface looked up by name. The text styles reuse the
 * Charter and Source Sans families, so they depend on those fields being initialized first.
 */
package app.typography;

import android.graphics.Typeface;

import androidx.compose.material3.Typographies;
import androidx.compose.material3.Typography;
import androidx.compose.ui.text.TextStyles;
import androidx.compose.ui.text.font.AndroidTypeface_androidKt;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontFamilyKt;
import androidx.compose.ui.text.font.FontWeight;

import com.sylavel.taldatia.designtoken.R;

import fontsize.LightColors;

import lineheight.TextColors;

import u2.q_2;

public abstract class Typography2 {

    /**
     * Pairs a bold and a normal weight, so text asking for either weight picks its own font file
     * from this family.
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

    private static final FontFamily robotoFamily = FontFamilyKt.FontFamily(
        q_2.b(R.font.roboto_regular, FontWeight.Companion.getNormal(), 0, 0, 12, null)
    );

    public static final FontFamily getRobotoFamily() {
        return robotoFamily;
    }

    /**
     * Uses Android's Typeface.create with a family name and the bold style rather than a bundled
     * resource, so its look depends on the fonts on the device.
     */
    private static final FontFamily condensedFamily = AndroidTypeface_androidKt.FontFamily(
        Typeface.create("sans-serif-condensed", Typeface.BOLD)
    );

    public static final FontFamily getCondensedFamily() {
        return condensedFamily;
    }

    // null entries keep the library defaults
    private static final Typography textStyles = Typographies.typography(
        null,
        null,
        null,
        TextStyles.textStyle(LightColors.DEFAULT.colorH(), FontWeight.Companion.getBold(), charterFamily, TextColors.DEFAULT.colorG()),
        TextStyles.textStyle(LightColors.DEFAULT.colorG(), FontWeight.Companion.getBold(), charterFamily, TextColors.DEFAULT.colorF()),
        TextStyles.textStyle(LightColors.DEFAULT.colorC(), FontWeight.Companion.getBold(), charterFamily, TextColors.DEFAULT.colorC()),
        null,
        TextStyles.textStyle(LightColors.DEFAULT.colorG(), FontWeight.Companion.getSemiBold(), sourceSansFamily, TextColors.DEFAULT.colorB()),
        null,
        TextStyles.textStyle(LightColors.DEFAULT.colorE(), FontWeight.Companion.getNormal(), sourceSansFamily, TextColors.DEFAULT.colorF()),
        TextStyles.textStyle(LightColors.DEFAULT.colorD(), FontWeight.Companion.getNormal(), sourceSansFamily, TextColors.DEFAULT.colorE()),
        TextStyles.textStyle(LightColors.DEFAULT.colorB(), FontWeight.Companion.getNormal(), sourceSansFamily, TextColors.DEFAULT.colorB()),
        TextStyles.textStyle(LightColors.DEFAULT.colorC(), FontWeight.Companion.getNormal(), sourceSansFamily, TextColors.DEFAULT.colorD()),
        TextStyles.textStyle(LightColors.DEFAULT.colorB(), FontWeight.Companion.getNormal(), sourceSansFamily, TextColors.DEFAULT.colorB()),
        TextStyles.textStyle(LightColors.DEFAULT.colorA(), FontWeight.Companion.getNormal(), sourceSansFamily, TextColors.DEFAULT.colorA())
    );

    /**
     * Of the fifteen styles passed positionally, slots four to six use bold Charter, slot eight
     * uses semi-bold Source Sans, and slots ten to fifteen use normal Source Sans. textStyles is
     * declared after the families it reads, so moving it above them would hand null families to
     * textStyle during static initialization.
     */
    public static final Typography getTextStyles() {
        return textStyles;
    }

}
