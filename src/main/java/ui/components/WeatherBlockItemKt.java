package ui.components;

import androidx.compose.foundation.DarkThemeKt;
import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.text.TextStyle;

import com.sylavel.taldatia.topstories.R;

import device.ScreenSize;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import layout.IconTokenProvider;
import layout.Space2;

import app.cricket.NewsText;

public abstract class WeatherBlockItemKt {
    /**
     * Lays out one weather row in this order: an optional icon, the current temperature, min with
     * a down arrow, max with an up arrow, then the date. An icon of 0 means no icon. accented only
     * has an effect on phones, and only when DarkThemeKt.a returns false.
     */
    public static final void WeatherBlockItem(Modifier modifier, final String temperature, final String minTemp, final String maxTemp, final String date, final int icon, boolean accented, Composer composer, final int changed, final int defaults) {
        // The parameter slots are modifier 0xe, temperature 0x70, minTemp 0x380, maxTemp 0x1c00,
        // date 0xe000, icon 0x70000 and accented 0x380000. Each slot holds its lower value for
        // unchanged and double that for changed; for example, date is 8192 versus 16384.
        int dirty = changed;
        Intrinsics.h(temperature, "temperature");
        Intrinsics.h(minTemp, "minTemp");
        Intrinsics.h(maxTemp, "maxTemp");
        Intrinsics.h(date, "date");
        Composer restartComposer = composer.k(-1850096682);
        // Record which parameters changed since the last composition
        int noModifier = defaults & 1;
        Modifier currentModifier;
        if (noModifier != 0) {
            dirty = changed | 6;
            currentModifier = modifier;
        } else if ((changed & 0xe) == 0) {
            currentModifier = modifier;
            dirty = (restartComposer.W(modifier) ? 4 : 2) | changed;
        } else {
            currentModifier = modifier;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= restartComposer.W(temperature) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            dirty |= restartComposer.W(minTemp) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0x1c00) == 0) {
            dirty |= restartComposer.W(maxTemp) ? 2048 : 1024;
        }
        if ((defaults & 0x10) != 0) {
            dirty |= 0x6000;
        } else if ((0xe000 & changed) == 0) {
            dirty |= restartComposer.W(date) ? 16384 : 8192;
        }
        int iconFlag;
        if ((defaults & 0x20) != 0) {
            iconFlag = 196608;
            dirty |= iconFlag;
        } else if ((0x70000 & changed) == 0) {
            iconFlag = restartComposer.d(icon) ? 131072 : 65536;
            dirty |= iconFlag;
        }
        int noAccent = defaults & 0x40;
        if (noAccent != 0) {
            dirty |= 0x180000;
        } else if ((0x380000 & changed) == 0) {
            dirty |= restartComposer.a(accented) ? 1048576 : 524288;
        }
        // 599186 is the sum of every slot's unchanged value: 2+16+128+1024+8192+65536+524288. The
        // mask includes bit 0, so a restart carrying changed | 1 never skips.
        if ((0x2db6db & dirty) == 599186 && restartComposer.l()) {
            restartComposer.N();
        } else {
            if (noModifier != 0) {
                currentModifier = Modifier.Companion;
            }
            if (noAccent != 0) {
                // A defaulted accented is false, and the restart captures this resolved value.
                accented = false;
            }
            if (ComposerKt.H()) {
                ComposerKt.P(-1850096682, dirty, -1,
                        "com.example.newsapp.ui.components.WeatherBlockItem (WeatherBlockItem.kt:39)");
            }
            Space2 space = (Space2) restartComposer.p(IconTokenProvider.getLocalSpacing());
            boolean accentText;
            // accentText is always false on tablets regardless of accented, so tablet rows never
            // take the accent colour.
            if (!ScreenSize.isTablet(restartComposer, 0) && accented) {
                accentText = true;
            } else {
                accentText = false;
            }
            // Tablets get s00 vertical padding and a different horizontal arrangement from phones.
            // isTablet is evaluated separately for each of these decisions.
            Modifier rowModifier = PaddingKt.k(SizeKt.h(currentModifier, 0.0F, 1, null), 0.0F,
                    ScreenSize.isTablet(restartComposer, 0) ? space.getS00() : space.getS08(), 1, null);
            Alignment.Companion alignment = Alignment.Companion;
            Alignment.Vertical rowAlignment = alignment.i();
            MeasurePolicy rowPolicy = RowKt.b(ScreenSize.isTablet(restartComposer, 0) ? Arrangement.INSTANCE.b() : Arrangement.INSTANCE.e(), rowAlignment, restartComposer, 48);
            int rowKeyHash = ComposablesKt.a(restartComposer, 0);
            CompositionLocalMap rowLocals = restartComposer.u();
            Modifier rowMaterialized = ComposedModifierKt.e(restartComposer, rowModifier);
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0 rowFactory = node.a();
            if (!(restartComposer.m() instanceof Applier)) {
                ComposablesKt.c();
            }
            restartComposer.J();
            if (restartComposer.i()) {
                restartComposer.s(rowFactory);
            } else {
                restartComposer.v();
            }
            Composer rowUpdater = Updater.a(restartComposer);
            Updater.c(rowUpdater, rowPolicy, node.e());
            Updater.c(rowUpdater, rowLocals, node.g());
            Function2 rowSetKeyHash = node.b();
            if (rowUpdater.i() || !Intrinsics.c(rowUpdater.E(), rowKeyHash)) {
                rowUpdater.w(rowKeyHash);
                rowUpdater.t(rowKeyHash, rowSetKeyHash);
            }
            Updater.c(rowUpdater, rowMaterialized, node.f());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            Alignment.Vertical temperatureAlignment = alignment.i();
            Modifier.Companion empty = Modifier.Companion;
            Arrangement arrangement = Arrangement.INSTANCE;
            MeasurePolicy temperaturePolicy = RowKt.b(arrangement.g(), temperatureAlignment, restartComposer, 48);
            int temperatureKeyHash = ComposablesKt.a(restartComposer, 0);
            CompositionLocalMap temperatureLocals = restartComposer.u();
            Modifier temperatureMaterialized = ComposedModifierKt.e(restartComposer, empty);
            Function0 temperatureFactory = node.a();
            if (!(restartComposer.m() instanceof Applier)) {
                ComposablesKt.c();
            }
            restartComposer.J();
            if (restartComposer.i()) {
                restartComposer.s(temperatureFactory);
            } else {
                restartComposer.v();
            }
            Composer temperatureUpdater = Updater.a(restartComposer);
            Updater.c(temperatureUpdater, temperaturePolicy, node.e());
            Updater.c(temperatureUpdater, temperatureLocals, node.g());
            Function2 temperatureSetKeyHash = node.b();
            if (temperatureUpdater.i() || !Intrinsics.c(temperatureUpdater.E(), temperatureKeyHash)) {
                temperatureUpdater.w(temperatureKeyHash);
                temperatureUpdater.t(temperatureKeyHash, temperatureSetKeyHash);
            }
            Updater.c(temperatureUpdater, temperatureMaterialized, node.f());
            restartComposer.X(570505041);
            // An icon of 0 skips both the image and its s08 spacer, so the temperature text comes
            // first in the row.
            if (icon != 0) {
                Modifier iconModifier = SizeKt.q(empty, space.getS32());
                // dirty >> 15 & 0xe moves icon's slot 0x70000 down to 0xe, so 131072 becomes 4 for
                // the painter lookup.
                ImageKt.a(PainterResources_androidKt.c(icon, restartComposer, dirty >> 15 & 0xe), "Weather", iconModifier, null, ContentScale.Companion.e(), 0.0F, null, restartComposer, 24632, 104);
                SpacerKt.a(SizeKt.v(empty, space.getS08()), restartComposer, 0);
            }
            restartComposer.R();
            MaterialTheme theme = MaterialTheme.INSTANCE;
            int stable = MaterialTheme.$stable;
            TextStyle temperatureBaseStyle = theme.c(restartComposer, stable).b();
            restartComposer.X(570521255);
            // Every text and arrow below repeats this same test. It picks the theme colour c()
            // when the test holds and x() otherwise, so all parts of the row switch together.
            boolean accentTemperature = accentText && !DarkThemeKt.a(restartComposer, 0);
            restartComposer.R();
            long temperatureColor;
            if (accentTemperature) {
                restartComposer.X(570523432);
                temperatureColor = theme.a(restartComposer, stable).c();
                restartComposer.R();
            } else {
                restartComposer.X(570525418);
                temperatureColor = theme.a(restartComposer, stable).x();
                restartComposer.R();
            }
            // 16777214 is 0xFFFFFE: only the colour argument is passed explicitly to the copy.
            TextStyle temperatureStyle = TextStyle.c(temperatureBaseStyle, temperatureColor, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0,
                    0, 0L, null, null, null, 0, 0, null, 16777214, null);
            // dirty >> 3 & 0xe forwards temperature's slot as the text's first argument. Min, max
            // and date do the same with shifts of 6, 9 and 12; for example, 0x380 >> 6 is 0xe.
            NewsText.text(temperature, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, temperatureStyle, restartComposer,
                    dirty >> 3 & 0xe, 0, 65534);
            SpacerKt.a(SizeKt.v(empty, space.getS08()), restartComposer, 0);
            // The min value and its down arrow form a row nested inside the temperature row; max
            // and its up arrow follow in a second nested row.
            Alignment.Vertical minAlignment = alignment.i();
            MeasurePolicy minPolicy = RowKt.b(arrangement.g(), minAlignment, restartComposer, 48);
            int minKeyHash = ComposablesKt.a(restartComposer, 0);
            CompositionLocalMap minLocals = restartComposer.u();
            Modifier minMaterialized = ComposedModifierKt.e(restartComposer, empty);
            Function0 minFactory = node.a();
            if (!(restartComposer.m() instanceof Applier)) {
                ComposablesKt.c();
            }
            restartComposer.J();
            if (restartComposer.i()) {
                restartComposer.s(minFactory);
            } else {
                restartComposer.v();
            }
            Composer minUpdater = Updater.a(restartComposer);
            Updater.c(minUpdater, minPolicy, node.e());
            Updater.c(minUpdater, minLocals, node.g());
            Function2 minSetKeyHash = node.b();
            if (minUpdater.i() || !Intrinsics.c(minUpdater.E(), minKeyHash)) {
                minUpdater.w(minKeyHash);
                minUpdater.t(minKeyHash, minSetKeyHash);
            }
            Updater.c(minUpdater, minMaterialized, node.f());
            // Min, max and date share one base typography entry, while the current temperature
            // uses a different one.
            TextStyle minBaseStyle = theme.c(restartComposer, stable).c();
            restartComposer.X(1008526374);
            boolean accentMin = accentText && !DarkThemeKt.a(restartComposer, 0);
            restartComposer.R();
            long minColor;
            if (accentMin) {
                restartComposer.X(1008528551);
                minColor = theme.a(restartComposer, stable).c();
                restartComposer.R();
            } else {
                restartComposer.X(1008530665);
                minColor = theme.a(restartComposer, stable).x();
                restartComposer.R();
            }
            NewsText.text(minTemp, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    TextStyle.c(minBaseStyle, minColor, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0,
                    0L, null, null, null, 0, 0, null, 16777214, null), restartComposer, dirty >> 6 & 0xe, 0, 65534);
            Painter downArrow = PainterResources_androidKt.c(R.drawable.ic_weather_arrow_down_white, restartComposer, 0);
            restartComposer.X(1008538694);
            boolean accentDownArrow = accentText && !DarkThemeKt.a(restartComposer, 0);
            restartComposer.R();
            long downArrowColor;
            if (accentDownArrow) {
                restartComposer.X(1008540871);
                downArrowColor = theme.a(restartComposer, stable).c();
                restartComposer.R();
            } else {
                restartComposer.X(1008542857);
                downArrowColor = theme.a(restartComposer, stable).x();
                restartComposer.R();
            }
            // Each arrow follows the same colour rule as the value beside it. "Weather" is the
            // content description for both arrows and the icon.
            IconKt.a(downArrow, "Weather", null, downArrowColor, restartComposer, 56, 4);
            restartComposer.y();
            SpacerKt.a(SizeKt.v(empty, space.getS08()), restartComposer, 0);
            Alignment.Vertical maxAlignment = alignment.i();
            MeasurePolicy maxPolicy = RowKt.b(arrangement.g(), maxAlignment, restartComposer, 48);
            int maxKeyHash = ComposablesKt.a(restartComposer, 0);
            CompositionLocalMap maxLocals = restartComposer.u();
            Modifier maxMaterialized = ComposedModifierKt.e(restartComposer, empty);
            Function0 maxFactory = node.a();
            if (!(restartComposer.m() instanceof Applier)) {
                ComposablesKt.c();
            }
            restartComposer.J();
            if (restartComposer.i()) {
                restartComposer.s(maxFactory);
            } else {
                restartComposer.v();
            }
            Composer maxUpdater = Updater.a(restartComposer);
            Updater.c(maxUpdater, maxPolicy, node.e());
            Updater.c(maxUpdater, maxLocals, node.g());
            Function2 maxSetKeyHash = node.b();
            if (maxUpdater.i() || !Intrinsics.c(maxUpdater.E(), maxKeyHash)) {
                maxUpdater.w(maxKeyHash);
                maxUpdater.t(maxKeyHash, maxSetKeyHash);
            }
            Updater.c(maxUpdater, maxMaterialized, node.f());
            TextStyle maxBaseStyle = theme.c(restartComposer, stable).c();
            restartComposer.X(1008553158);
            boolean accentMax = accentText && !DarkThemeKt.a(restartComposer, 0);
            restartComposer.R();
            long maxColor;
            if (accentMax) {
                restartComposer.X(1008555335);
                maxColor = theme.a(restartComposer, stable).c();
                restartComposer.R();
            } else {
                restartComposer.X(1008557449);
                maxColor = theme.a(restartComposer, stable).x();
                restartComposer.R();
            }
            TextStyle maxStyle = TextStyle.c(maxBaseStyle, maxColor, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null,
                    0, 0, 0L, null, null, null, 0, 0, null, 16777214, null);
            NewsText.text(maxTemp, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, maxStyle, restartComposer,
                    dirty >> 9 & 0xe, 0, 65534);
            Painter upArrow = PainterResources_androidKt.c(R.drawable.ic_weather_arrow_up_white, restartComposer, 0);
            restartComposer.X(1008565414);
            boolean accentUpArrow = accentText && !DarkThemeKt.a(restartComposer, 0);
            restartComposer.R();
            long upArrowColor;
            if (accentUpArrow) {
                restartComposer.X(1008567591);
                upArrowColor = theme.a(restartComposer, stable).c();
                restartComposer.R();
            } else {
                restartComposer.X(1008569577);
                upArrowColor = theme.a(restartComposer, stable).x();
                restartComposer.R();
            }
            IconKt.a(upArrow, "Weather", null, upArrowColor, restartComposer, 56, 4);
            restartComposer.y();
            restartComposer.y();
            // The tablet date has no leading spacer and always uses x(). This matches accentText
            // being false on tablets anyway.
            if (ScreenSize.isTablet(restartComposer, 0)) {
                restartComposer.X(-497681213);
                NewsText.text(date, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        TextStyle.c(theme.c(restartComposer, stable).c(), theme.a(restartComposer, stable).x(), 0L, null, null, null, null, null, 0L, null, null,
                        null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null), restartComposer,
                        dirty >> 12 & 0xe, 0, 65534);
                restartComposer.R();
            } else {
                restartComposer.X(-497477791);
                SpacerKt.a(SizeKt.v(empty, space.getS08()), restartComposer, 0);
                TextStyle dateBaseStyle = theme.c(restartComposer, stable).c();
                restartComposer.X(-293135256);
                boolean accentDate = accentText && !DarkThemeKt.a(restartComposer, 0);
                restartComposer.R();
                long dateColor;
                if (accentDate) {
                    restartComposer.X(-293133079);
                    dateColor = theme.a(restartComposer, stable).c();
                    restartComposer.R();
                } else {
                    restartComposer.X(-293131093);
                    dateColor = theme.a(restartComposer, stable).x();
                    restartComposer.R();
                }
                NewsText.text(date, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        TextStyle.c(dateBaseStyle, dateColor, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null,
                        0, 0, 0L, null, null, null, 0, 0, null, 16777214, null), restartComposer, dirty >> 12 & 0xe, 0, 65534);
                restartComposer.R();
            }
            restartComposer.y();
            if (ComposerKt.H()) {
                ComposerKt.O();
            }
        }
        ScopeUpdateScope scope = restartComposer.n();
        if (scope != null) {
            // Captures the resolved modifier and accented value. The strings and icon are final
            // parameters and are passed through unchanged.
            final Modifier restartModifier = currentModifier;
            final boolean restartAccented = accented;
            // Re-runs this composable with the same arguments on recomposition
            final class Restart extends Lambda implements Function2 {
                @Override
                public Object invoke(Object nextComposer, Object flags) {
                    invoke((Composer) nextComposer, ((Number) flags).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer nextComposer, int flags) {
                    // changed | 1 sets bit 0, so the restarted call fails the skip test and
                    // redraws.
                    WeatherBlockItemKt.WeatherBlockItem(restartModifier, temperature, minTemp, maxTemp, date, icon, restartAccented, nextComposer, RecomposeScopeImplKt.a(changed | 1), defaults);
                }

                Restart() {
                    super(2);
                }
            }
            scope.a(new Restart());
        }
    }
}
