/*
 * Renders an article image block as a column with four parts: an optional top divider, an optional
 * full-width clickable image, an optional caption prefixed by a camera glyph, and a closing
 * divider. ImageBlock takes six arguments plus two ints. i11 carries per-argument change flags
 * from the caller, and a set bit in i12 means the matching argument was omitted and gets its
 * default. The first half of the method folds both ints into i13. That value decides whether the
 * whole body may be skipped and is forwarded to child calls. When the runtime asks for it, a
 * restart lambda re-invokes ImageBlock with the values resolved on this pass.
 */
package app.article.components;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.q_2;
import androidx.compose.foundation.layout.t_2;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.e4_2;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import com.sylavel.taldatia.article.R;

import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.MeasurePolicy;

import kotlin.Unit;

import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.ui.Alignment;

import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import androidx.compose.ui.unit.TextUnitKt;
import layout.IconTokenProvider;
import layout.Space2;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.material3.Dividers;
import androidx.compose.material3.MaterialTheme;

import app.cricket.NewsText;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ui.theme.color.ColorPalette;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;

public abstract class ImageBlockKt {

    /**
     * Each argument owns a 3-bit slot in i11 and i13: masks 14, 112, 896, 7168, 57344 and 458752
     * select str through z11, leaving bit 0 outside every slot. A slot the caller left at zero is
     * filled by asking the composer whether the argument changed. It gets the higher value for
     * changed and the lower one for same: 4 versus 2 for str, 32 versus 16 for the callback.
     */
    public static final void ImageBlock(String str, Function1 function1, String str2, TextStyle textStyle, Modifier modifier, boolean z11, Composer composer, final int i11, final int i12) {
        int i13 = i11;
        Composer composer4 = composer.startRestartGroup(1239273714);
        int i14 = i12 & 1;
        String str4;
        // An omitted argument sets its whole slot to 6. Under the skip mask 374491 only the 2 bit
        // survives, so an omitted argument counts as unchanged.
        if (i14 != 0) {
            i13 = i11 | 6;
            str4 = str;
        } else if ((i11 & 14) == 0) {
            str4 = str;
            i13 = (composer4.changed(str) ? 4 : 2) | i11;
        } else {
            str4 = str;
        }
        int i17 = i12 & 2;
        Function1 function12;
        if (i17 != 0) {
            i13 |= 48;
            function12 = function1;
        } else if ((i11 & 112) == 0) {
            function12 = function1;
            if (composer4.changedInstance(function1)) {
                i13 |= 32;
            } else {
                i13 |= 16;
            }
        } else {
            function12 = function1;
        }
        int i18 = i12 & 4;
        String str5;
        if (i18 != 0) {
            i13 |= 384;
            str5 = str2;
        } else if ((i11 & 896) == 0) {
            str5 = str2;
            if (composer4.changed(str2)) {
                i13 |= 256;
            } else {
                i13 |= 128;
            }
        } else {
            str5 = str2;
        }
        TextStyle textStyle2;
        // textStyle is handled apart from the others: when omitted it is marked with the plain
        // unchanged value 1024. Its slot is cleared again once the theme default is read.
        if ((i11 & 7168) == 0) {
            int i16;
            if ((i12 & 8) == 0) {
                textStyle2 = textStyle;
                if (composer4.changed(textStyle)) {
                    i16 = 2048;
                } else {
                    i16 = 1024;
                }
            } else {
                textStyle2 = textStyle;
                i16 = 1024;
            }
            i13 |= i16;
        } else {
            textStyle2 = textStyle;
        }
        int i19 = i12 & 16;
        Modifier modifier2;
        if (i19 != 0) {
            i13 |= 24576;
            modifier2 = modifier;
        } else if ((57344 & i11) == 0) {
            modifier2 = modifier;
            if (composer4.changed(modifier)) {
                i13 |= 16384;
            } else {
                i13 |= 8192;
            }
        } else {
            modifier2 = modifier;
        }
        int i21 = i12 & 32;
        if (i21 != 0) {
            i13 |= 196608;
        } else if ((458752 & i11) == 0) {
            if (composer4.changed(z11)) {
                i13 |= 131072;
            } else {
                i13 |= 65536;
            }
        }
        // 74898 is the sum of the six unchanged values 2+16+128+1024+8192+65536. Skipping
        // therefore needs every slot to report same and the composer to allow skipping. The
        // restart lambda passes i11 | 1, and bit 0 survives the mask, so a restart never takes
        // this branch.
        if ((i13 & 374491) == 74898 && composer4.getSkipping()) {
            composer4.skipToGroupEnd();
        } else {
            composer4.startDefaults();
            // On a restart with valid defaults, the defaults group is skipped and the incoming
            // arguments are kept. The restart lambda supplies the values resolved on the previous
            // pass, so defaults are not recomputed here.
            if ((i11 & 1) != 0 && !composer4.getDefaultsInvalid()) {
                composer4.skipToGroupEnd();
                if ((i12 & 8) != 0) {
                    // -7169 is the complement of 7168 (bits 10 to 12). It zeroes the textStyle
                    // slot because that argument came from a default, not from the caller.
                    i13 &= -7169;
                }
                modifier2 = modifier;
            } else {
                if (i14 != 0) {
                    str4 = null;
                }
                if (i17 != 0) {
                    function12 = null;
                }
                if (i18 != 0) {
                    str5 = null;
                }
                if ((i12 & 8) != 0) {
                    // The theme's labelMedium typography becomes the caption style when none is
                    // given.
                    textStyle2 = MaterialTheme.INSTANCE.getTypography(composer4, MaterialTheme.$stable).getLabelMedium();
                    i13 &= -7169;
                }
                // An omitted modifier becomes the empty Modifier. It only ever reaches the caption
                // text, never the column.
                modifier2 = i19 != 0 ? Modifier.Companion : modifier;
                if (i21 != 0) {
                    z11 = false;
                }
            }
            composer4.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1239273714, i13, -1, "com.sylavel.taldatia.article.ui.components.ImageBlock (ImageBlock.kt:37)");
            }
            // The spacing tokens supply the divider padding: S64 and S16 for the top divider, S16
            // and S08 for the closing one.
            Space2 space2 = (Space2) composer4.consume(IconTokenProvider.getLocalSpace());
            Modifier.Companion companion = Modifier.Companion;
            MeasurePolicy a11 = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer4, 0);
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer4, 0);
            CompositionLocalMap compositionLocalMap = composer4.getCurrentCompositionLocalMap();
            // The column node is materialized from the bare Modifier.Companion, so the caller's
            // modifier does not size or pad the block as a whole.
            Modifier materialize = ComposedModifierKt.materializeModifier(composer4, companion);
            ComposeUiNode.Companion companion2 = ComposeUiNode.Companion;
            Function0 constructor = companion2.getConstructor();
            // The column node is emitted inline: it is created on first insertion and reused on
            // later passes. This startReusableNode must stay paired with the endNode after the
            // closing divider.
            if (!(composer4.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            composer4.startReusableNode();
            if (composer4.getInserting()) {
                composer4.createNode(constructor);
            } else {
                composer4.useNode();
            }
            Composer a12 = e4_2.a(composer4);
            e4_2.c(a12, a11, companion2.getSetMeasurePolicy());
            e4_2.c(a12, compositionLocalMap, companion2.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash = companion2.getSetCompositeKeyHash();
            // The composite key hash is pushed to the node only on insertion or when it differs
            // from the value remembered last time, so an unchanged hash costs no apply.
            if (a12.getInserting() || !Intrinsics.areEqual(a12.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
                a12.updateRememberedValue(Integer.valueOf(currentCompositeKeyHash));
                a12.apply(Integer.valueOf(currentCompositeKeyHash), setCompositeKeyHash);
            }
            e4_2.c(a12, materialize, companion2.getSetModifier());
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            // Each optional child sits in its own replace group with a distinct key. Toggling z11
            // or nulling the URL or caption replaces only that group.
            composer4.startReplaceGroup(475746605);
            if (z11) {
                Dividers.horizontalDivider(q_2.m(t_2.h(companion, 0.0f, 1, null), space2.getS64(), 0.0f, space2.getS64(), space2.getS16(), 2, null), d3.h_2.i(1), ColorPalette.INSTANCE.getPaletteColor51(), composer4, 48, 0);
            }
            composer4.endReplaceGroup();
            composer4.startReplaceGroup(475757380);
            if (str4 != null) {
                Modifier h11 = t_2.h(companion, 0.0f, 1, null);
                composer4.startReplaceGroup(-1567219108);
                // i22 is the URL slot. changed is 1 when the callback slot reads 32 or the URL
                // slot reads 4. Example: same URL (2) and a new callback instance (32) give
                // changed = 1, so a new OnImageClick replaces the stored one. When both report
                // same, the remembered lambda is reused.
                int i22 = i13 & 14;
                int changed = ((i13 & 112) == 32 ? 1 : 0) | (i22 == 4 ? 1 : 0);
                Object rememberedValue = composer4.rememberedValue();
                if (changed != 0 || rememberedValue == Composer.Companion.getEmpty()) {
                    // Final copies let the local class capture the current URL and callback.
                    final Function1 function13 = function12;
                    final String str7 = str4;
                    // Forwards a tap on the image to the click callback with the image URL
                    class OnImageClick extends Lambda implements Function0 {

                        OnImageClick() {
                            super(0);
                        }

                        @Override
                        public Object invoke() {
                            invoke_2();
                            return Unit.INSTANCE;
                        }

                        /**
                         * The callback is optional; with a null callback a tap does nothing.
                         */
                        public final void invoke_2() {
                            Function1 function15 = function13;
                            if (function15 != null) {
                                function15.invoke(str7);
                            }
                        }
                    }
                    rememberedValue = new OnImageClick();
                    composer4.updateRememberedValue(rememberedValue);
                }
                composer4.endReplaceGroup();
                // The image is requested with the URL as its first argument, and the same
                // placeholder drawable is passed twice. The width is filled via
                // ContentScale.FillWidth. The flags forward the URL slot through i22 | 36912.
                l8.t_2.b(str4, "title image", androidx.compose.foundation.d_2.f(h11, false, null, null, (Function0) rememberedValue, 7, null), PainterResources_androidKt.painterResource(com.sylavel.designtoken.R.drawable.ic_placeholder_temp, composer4, 0), PainterResources_androidKt.painterResource(com.sylavel.designtoken.R.drawable.ic_placeholder_temp, composer4, 0), null, null, null, null, null, ContentScale.Companion.getFillWidth(), 0.0f, null, 0, false, null, composer4, i22 | 36912, 6, 64480);
            }
            composer4.endReplaceGroup();
            composer4.startReplaceGroup(475777424);
            if (str5 != null) {
                // Caption is prefixed with the camera glyph drawn from the icon font
                NewsText.Text(StringResources_androidKt.stringResource(R.string.camera_icon_code, composer4, 0) + " " + str5, modifier2, 0L, 0L, null, null, u2.m_2.b(u2.q_2.b(R.font.icomoon, null, 0, 0, 14, null)), 0L, null, null, TextUnitKt.getSp(22), b3.t_2.a.b(), false, 2, 0, null, textStyle2, composer4, (i13 >> 9) & 112, ((i13 << 9) & 3670016) | 3126, 54204);
            }
            composer4.endReplaceGroup();
            // The closing divider is drawn unconditionally, even when the URL and caption are both
            // null and the block holds nothing else.
            Dividers.horizontalDivider(q_2.j(t_2.h(companion, 0.0f, 1, null), space2.getS16(), space2.getS08()), d3.h_2.i(1), ColorPalette.INSTANCE.getPaletteColor51(), composer4, 48, 0);
            composer4.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // A null scope means the runtime needs no way to restart this call, so no lambda is
        // registered.
        ScopeUpdateScope endRestartGroup = composer4.endRestartGroup();
        if (endRestartGroup != null) {
            // These captures hold the resolved values, defaults included, so a restart repeats
            // this pass with identical inputs.
            final String str6 = str4;
            final Function1 function14 = function12;
            final String str8 = str5;
            final TextStyle textStyle5 = textStyle2;
            final Modifier modifier5 = modifier2;
            final boolean z14 = z11;
            class ImageBlockUpdate extends Lambda implements Function2 {

                @Override
                public Object invoke(Object p1, Object p2) {
                    this.invoke((Composer) p1, ((Number) p2).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer $composer, int i) {
                    // i11 | 1 marks the call as a restart. i12 goes through unchanged, which lets
                    // the defaults branch recognise omitted arguments again.
                    ImageBlockKt.ImageBlock(str6, function14, str8, textStyle5, modifier5, z14, $composer, RecomposeScopeImplKt.updateChangedFlags(i11 | 1), i12);
                }

                ImageBlockUpdate() {
                    super(2);
                }
            }

            endRestartGroup.updateScope(new ImageBlockUpdate());
        }
    }
}
