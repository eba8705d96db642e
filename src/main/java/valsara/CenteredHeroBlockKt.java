package valsara;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Modifier;

import com.sylavel.designtoken.R;

import d3.Dp;

import e2.MeasurePolicy;

import f60.Pair;
import f60.Unit;

import g3.j_2;
import g3.w_2;
import g3.y_2;

import g60.CollectionsKt;

import java.util.Collection;
import java.util.List;
import java.util.Locale;

import n2.z_2;

import o1.Color;

import q2.TextStyle;

import r0.a1_2;
import r0.i3_2;

import t60.Function0;
import t60.Function1;
import t60.Function2;
import t60.Function3;

import theme.ThemeColorsKt;

import typography.DesignTextKt;

import u2.FontFamily;
import u2.FontWeight;

import u60.Intrinsics;
import u60.Lambda;

import videoplayer.VideoPlayerKt;

import w.w0_2;
import w.z0_2;

/**
 * Composable story block that lays out an image or video box, a play button anchored to it, and a
 * text column anchored to it: category, headline, optional subheadline, tags, byline and comment
 * count.
 */
public abstract class CenteredHeroBlockKt {
    /**
     * changed through changed3 give each parameter three bits in call order, with bit 0 of changed
     * as a force flag. defaults and defaults1 give one bit per parameter: bit n of defaults is
     * parameter n, and tags onward use defaults1. A set bit means the default below replaces the
     * passed value.
     */
    public static final void CenteredHeroBlock(Modifier modifier, String imageUrl, boolean showPlayButton,
            Boolean showComments, int playIconRes, long playButtonBackground, String headline, String category,
            String subHeadline, int commentCount, String subCategory, TextStyle headlineStyle, long headlineColor,
            FontFamily headlineFontFamily, FontWeight headlineFontWeight, TextStyle categoryStyle,
            TextStyle subHeadlineStyle, long subHeadlineColor, FontFamily subHeadlineFontFamily,
            FontWeight subHeadlineFontWeight, TextStyle commentStyle, TextStyle subCategoryStyle,
            float imageFillFraction, float cornerRadius, boolean showVideo, Function3 onPlayerEvent, String videoUrl,
            float videoAspectRatio, androidx.media3.exoplayer.f_2 player, String videoTitle, Function2 leadingContent,
            List tags, TextStyle tagStyle, String byline, FontFamily bylineFontFamily, Composer composer,
            int changed, int changed1, int changed2, int changed3, int defaults, int defaults1) {
        int dirty = changed;
        int partialDirty1 = changed1;
        int partialDirty2 = changed2;
        int partialDirty3 = changed3;
        Intrinsics.h(imageUrl, "imageUrl");
        Intrinsics.h(headline, "headline");
        Intrinsics.h(category, "category");
        // The group key 1893107853 is repeated in the trace call further down, and the two must
        // stay equal.
        Composer restartComposer = composer.k(1893107853);
        // Record for each parameter whether it changed or falls back to its default
        int modifierDefault = defaults & 1;
        // Worked slot values for modifier (bits 1-3): 2 means unchanged, 4 means different, and 6
        // is written when the default applies. A nonzero slot from the caller is kept as it is, so
        // a new modifier yields changed | 4.
        if (modifierDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (restartComposer.W(modifier) ? 4 : 2) | changed;
        }
        // Each later parameter takes the next three bits: imageUrl uses 0x70 (16, 32 or 0x30),
        // showPlayButton uses 0x380, and so on up to commentCount at 0x70000000. subCategory
        // starts again at bit 1 of changed1.
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= restartComposer.W(imageUrl) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            dirty |= restartComposer.a(showPlayButton) ? 256 : 128;
        }
        int showCommentsDefault = defaults & 8;
        if (showCommentsDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0x1c00) == 0) {
            dirty |= restartComposer.W(showComments) ? 2048 : 1024;
        }
        // playIconRes and several styles fold the default test into the comparison. A defaulted
        // value is recorded as unchanged (8192 here), and its slot is cleared later once the real
        // default has been read.
        if ((changed & 0xe000) == 0) {
            dirty |= (defaults & 0x10) == 0 && restartComposer.d(playIconRes) ? 16384 : 8192;
        }
        int playButtonBackgroundDefault = defaults & 0x20;
        if (playButtonBackgroundDefault != 0) {
            dirty |= 0x30000;
        } else if ((changed & 0x70000) == 0) {
            dirty |= restartComposer.e(playButtonBackground) ? 131072 : 65536;
        }
        if ((defaults & 0x40) != 0) {
            dirty |= 1572864;
        } else if ((changed & 0x380000) == 0) {
            dirty |= restartComposer.W(headline) ? 1048576 : 524288;
        }
        if ((defaults & 0x80) != 0) {
            dirty |= 12582912;
        } else if ((0x1c00000 & changed) == 0) {
            dirty |= restartComposer.W(category) ? 8388608 : 4194304;
        }
        int subHeadlineDefault = defaults & 0x100;
        if (subHeadlineDefault != 0) {
            dirty |= 0x6000000;
        } else if ((changed & 0xe000000) == 0) {
            dirty |= restartComposer.W(subHeadline) ? 67108864 : 33554432;
        }
        if ((defaults & 0x200) != 0) {
            dirty |= 0x30000000;
        } else if ((0x70000000 & changed) == 0) {
            dirty |= restartComposer.d(commentCount) ? 536870912 : 268435456;
        }
        int subCategoryDefault = defaults & 0x400;
        if (subCategoryDefault != 0) {
            partialDirty1 = changed1 | 6;
        } else if ((changed1 & 0xe) == 0) {
            partialDirty1 = changed1 | (restartComposer.W(subCategory) ? 4 : 2);
        }
        int dirty1 = (changed1 & 0x70) == 0
                ? partialDirty1 | ((defaults & 0x800) == 0 && restartComposer.W(headlineStyle) ? 32 : 16)
                : partialDirty1;
        int headlineColorDefault = defaults & 0x1000;
        if (headlineColorDefault != 0) {
            dirty1 |= 0x180;
        } else if ((changed1 & 0x380) == 0) {
            dirty1 |= restartComposer.e(headlineColor) ? 256 : 128;
        }
        int headlineFontFamilyDefault = defaults & 0x2000;
        if (headlineFontFamilyDefault != 0) {
            dirty1 |= 0xc00;
        } else if ((changed1 & 0x1c00) == 0) {
            dirty1 |= restartComposer.W(headlineFontFamily) ? 2048 : 1024;
        }
        int headlineFontWeightDefault = defaults & 0x4000;
        if (headlineFontWeightDefault != 0) {
            dirty1 |= 0x6000;
        } else if ((changed1 & 0xe000) == 0) {
            dirty1 |= restartComposer.W(headlineFontWeight) ? 16384 : 8192;
        }
        if ((changed1 & 0x70000) == 0) {
            dirty1 |= (defaults & 0x8000) == 0 && restartComposer.W(categoryStyle) ? 131072 : 65536;
        }
        if ((changed1 & 0x380000) == 0) {
            dirty1 |= (defaults & 0x10000) == 0 && restartComposer.W(subHeadlineStyle) ? 1048576 : 524288;
        }
        int subHeadlineColorDefault = defaults & 0x20000;
        if (subHeadlineColorDefault != 0) {
            dirty1 |= 0xc00000;
        } else if ((changed1 & 0x1c00000) == 0) {
            dirty1 |= restartComposer.e(subHeadlineColor) ? 8388608 : 4194304;
        }
        int subHeadlineFontFamilyDefault = defaults & 0x40000;
        if (subHeadlineFontFamilyDefault != 0) {
            dirty1 |= 0x6000000;
        } else if ((changed1 & 0xe000000) == 0) {
            dirty1 |= restartComposer.W(subHeadlineFontFamily) ? 67108864 : 33554432;
        }
        int subHeadlineFontWeightDefault = defaults & 0x80000;
        if (subHeadlineFontWeightDefault != 0) {
            dirty1 |= 0x30000000;
        } else if ((changed1 & 0x70000000) == 0) {
            dirty1 |= restartComposer.W(subHeadlineFontWeight) ? 536870912 : 268435456;
        }
        if ((changed2 & 0xe) == 0) {
            partialDirty2 = changed2 | ((defaults & 0x100000) == 0 && restartComposer.W(commentStyle) ? 4 : 2);
        }
        int dirty2 = (changed2 & 0x70) == 0
                ? partialDirty2 | ((defaults & 0x200000) == 0 && restartComposer.W(subCategoryStyle) ? 32 : 16)
                : partialDirty2;
        int imageFillFractionDefault = defaults & 0x400000;
        if (imageFillFractionDefault != 0) {
            dirty2 |= 0x180;
        } else if ((changed2 & 0x380) == 0) {
            dirty2 |= restartComposer.b(imageFillFraction) ? 256 : 128;
        }
        int cornerRadiusDefault = defaults & 0x800000;
        if (cornerRadiusDefault != 0) {
            dirty2 |= 0xc00;
        } else if ((changed2 & 0x1c00) == 0) {
            dirty2 |= restartComposer.b(cornerRadius) ? 2048 : 1024;
        }
        int showVideoDefault = defaults & 0x1000000;
        if (showVideoDefault != 0) {
            dirty2 |= 0x6000;
        } else if ((changed2 & 0xe000) == 0) {
            dirty2 |= restartComposer.a(showVideo) ? 16384 : 8192;
        }
        int onPlayerEventDefault = defaults & 0x2000000;
        if (onPlayerEventDefault != 0) {
            dirty2 |= 0x30000;
        } else if ((changed2 & 0x70000) == 0) {
            dirty2 |= !restartComposer.G(onPlayerEvent) ? 65536 : 131072;
        }
        int videoUrlDefault = defaults & 0x4000000;
        if (videoUrlDefault != 0) {
            dirty2 |= 0x180000;
        } else if ((changed2 & 0x380000) == 0) {
            dirty2 |= restartComposer.W(videoUrl) ? 1048576 : 524288;
        }
        int videoAspectRatioDefault = defaults & 0x8000000;
        if (videoAspectRatioDefault != 0) {
            dirty2 |= 12582912;
        } else if ((changed2 & 0x1c00000) == 0) {
            dirty2 |= restartComposer.b(videoAspectRatio) ? 8388608 : 4194304;
        }
        // player is never compared. Its slot is only touched when the default applies, so a passed
        // player is not tracked for skipping.
        int playerDefault = defaults & 0x10000000;
        if (playerDefault != 0) {
            dirty2 |= 0x2000000;
        }
        int videoTitleDefault = defaults & 0x20000000;
        if (videoTitleDefault != 0) {
            dirty2 |= 0x30000000;
        } else if ((changed2 & 0x70000000) == 0) {
            dirty2 |= restartComposer.W(videoTitle) ? 536870912 : 268435456;
        }
        int leadingContentDefault = defaults & 0x40000000;
        if (leadingContentDefault != 0) {
            partialDirty3 = changed3 | 6;
        } else if ((changed3 & 0xe) == 0) {
            partialDirty3 = changed3 | (restartComposer.G(leadingContent) ? 4 : 2);
        }
        // tags have no comparison either; only the default marks the slot.
        int tagsDefault = defaults1 & 1;
        if (tagsDefault != 0) {
            partialDirty3 |= 0x10;
        }
        int dirty3 = (changed3 & 0x380) == 0
                ? partialDirty3 | ((defaults1 & 2) == 0 && restartComposer.W(tagStyle) ? 256 : 128)
                : partialDirty3;
        int bylineDefault = defaults1 & 4;
        if (bylineDefault != 0) {
            dirty3 |= 0xc00;
        } else if ((changed3 & 0x1c00) == 0) {
            dirty3 |= restartComposer.W(byline) ? 2048 : 1024;
        }
        int bylineFontFamilyDefault = defaults1 & 8;
        if (bylineFontFamilyDefault != 0) {
            dirty3 |= 0x6000;
        } else if ((changed3 & 0xe000) == 0) {
            dirty3 |= restartComposer.W(bylineFontFamily) ? 16384 : 8192;
        }
        Modifier resolvedModifier;
        Boolean resolvedShowComments;
        String resolvedSubHeadline;
        String resolvedSubCategory;
        TextStyle resolvedHeadlineStyle;
        FontFamily resolvedHeadlineFontFamily;
        FontWeight resolvedHeadlineFontWeight;
        TextStyle resolvedCategoryStyle;
        TextStyle resolvedSubHeadlineStyle;
        FontFamily resolvedSubHeadlineFontFamily;
        FontWeight resolvedSubHeadlineFontWeight;
        TextStyle resolvedCommentStyle;
        TextStyle resolvedSubCategoryStyle;
        Function3 resolvedOnPlayerEvent;
        String resolvedVideoUrl;
        androidx.media3.exoplayer.f_2 resolvedPlayer;
        String resolvedVideoTitle;
        Function2 resolvedLeadingContent;
        List resolvedTags;
        TextStyle resolvedTagStyle;
        String resolvedByline;
        FontFamily resolvedBylineFontFamily;
        // Skip the whole block when nothing changed since the last composition
        if (playerDefault == 268435456 && tagsDefault == 1 && (0x5b6db6db & dirty) == 306783378
                && (0x5b6db6db & dirty1) == 306783378 && (0x5b6db6db & dirty2) == 306783378
                && (0xb6db & dirty3) == 9362 && restartComposer.l()) {
            // Every resolved value is still assigned from the parameters, because the restart
            // lambda at the end captures them.
            restartComposer.N();
            resolvedModifier = modifier;
            resolvedShowComments = showComments;
            resolvedSubHeadline = subHeadline;
            resolvedSubCategory = subCategory;
            resolvedHeadlineStyle = headlineStyle;
            resolvedHeadlineFontFamily = headlineFontFamily;
            resolvedHeadlineFontWeight = headlineFontWeight;
            resolvedCategoryStyle = categoryStyle;
            resolvedSubHeadlineStyle = subHeadlineStyle;
            resolvedSubHeadlineFontFamily = subHeadlineFontFamily;
            resolvedSubHeadlineFontWeight = subHeadlineFontWeight;
            resolvedCommentStyle = commentStyle;
            resolvedSubCategoryStyle = subCategoryStyle;
            resolvedOnPlayerEvent = onPlayerEvent;
            resolvedVideoUrl = videoUrl;
            resolvedPlayer = player;
            resolvedVideoTitle = videoTitle;
            resolvedLeadingContent = leadingContent;
            resolvedTags = tags;
            resolvedTagStyle = tagStyle;
            resolvedByline = byline;
            resolvedBylineFontFamily = bylineFontFamily;
        } else {
            restartComposer.H();
            // The restart lambda sets bit 0 of changed and passes values already resolved on the
            // previous pass. Here they are kept as given instead of being replaced by defaults
            // again.
            if ((changed & 1) != 0 && !restartComposer.P()) {
                restartComposer.N();
                // Slots of parameters whose default is read at composition are zeroed, so those
                // values count as not known to be unchanged.
                if ((defaults & 0x10) != 0) {
                    dirty &= ~0xe000;
                }
                if ((defaults & 0x800) != 0) {
                    dirty1 &= ~0x70;
                }
                if ((0x8000 & defaults) != 0) {
                    dirty1 &= ~0x70000;
                }
                if ((defaults & 0x10000) != 0) {
                    dirty1 &= ~0x380000;
                }
                if ((defaults & 0x100000) != 0) {
                    dirty2 &= ~0xe;
                }
                if ((0x200000 & defaults) != 0) {
                    dirty2 &= ~0x70;
                }
                if ((defaults1 & 2) != 0) {
                    dirty3 &= ~0x380;
                }
                resolvedModifier = modifier;
                resolvedShowComments = showComments;
                resolvedSubHeadline = subHeadline;
                resolvedSubCategory = subCategory;
                resolvedHeadlineStyle = headlineStyle;
                resolvedHeadlineFontFamily = headlineFontFamily;
                resolvedHeadlineFontWeight = headlineFontWeight;
                resolvedCategoryStyle = categoryStyle;
                resolvedSubHeadlineStyle = subHeadlineStyle;
                resolvedSubHeadlineFontFamily = subHeadlineFontFamily;
                resolvedSubHeadlineFontWeight = subHeadlineFontWeight;
                resolvedCommentStyle = commentStyle;
                resolvedSubCategoryStyle = subCategoryStyle;
                resolvedOnPlayerEvent = onPlayerEvent;
                resolvedVideoUrl = videoUrl;
                resolvedPlayer = player;
                resolvedVideoTitle = videoTitle;
                resolvedLeadingContent = leadingContent;
                resolvedTags = tags;
                resolvedTagStyle = tagStyle;
                resolvedByline = byline;
                resolvedBylineFontFamily = bylineFontFamily;
            } else {
                // First pass or one without the restart bit: every parameter whose defaults bit is
                // set gets its default here.
                Modifier defaultModifier = modifierDefault != 0 ? Modifier.a_5 : modifier;
                if (showCommentsDefault != 0) {
                    resolvedShowComments = Boolean.FALSE;
                } else {
                    resolvedShowComments = showComments;
                }
                if ((defaults & 0x10) != 0) {
                    playIconRes = R.drawable.play_sharp_filled;
                    dirty &= ~0xe000;
                }
                if (playButtonBackgroundDefault != 0) {
                    playButtonBackground = Color.b.i();
                }
                if (subHeadlineDefault != 0) {
                    resolvedSubHeadline = null;
                } else {
                    resolvedSubHeadline = subHeadline;
                }
                if (subCategoryDefault != 0) {
                    resolvedSubCategory = null;
                } else {
                    resolvedSubCategory = subCategory;
                }
                if ((defaults & 0x800) != 0) {
                    // All default text styles come from restartComposer.p(i3_2.d()). The slot is
                    // then cleared because this value was not compared.
                    resolvedHeadlineStyle = (TextStyle) restartComposer.p(i3_2.d());
                    dirty1 &= ~0x70;
                } else {
                    resolvedHeadlineStyle = headlineStyle;
                }
                if (headlineColorDefault != 0) {
                    headlineColor = Color.b.i();
                }
                if (headlineFontFamilyDefault != 0) {
                    resolvedHeadlineFontFamily = null;
                } else {
                    resolvedHeadlineFontFamily = headlineFontFamily;
                }
                if (headlineFontWeightDefault != 0) {
                    resolvedHeadlineFontWeight = null;
                } else {
                    resolvedHeadlineFontWeight = headlineFontWeight;
                }
                // modifier is only reassigned after the other defaults are set; resolvedModifier
                // takes it at the end of this branch.
                modifier = defaultModifier;
                if ((defaults & 0x8000) != 0) {
                    resolvedCategoryStyle = (TextStyle) restartComposer.p(i3_2.d());
                    dirty1 &= ~0x70000;
                } else {
                    resolvedCategoryStyle = categoryStyle;
                }
                if ((defaults & 0x10000) != 0) {
                    resolvedSubHeadlineStyle = (TextStyle) restartComposer.p(i3_2.d());
                    dirty1 &= ~0x380000;
                } else {
                    resolvedSubHeadlineStyle = subHeadlineStyle;
                }
                if (subHeadlineColorDefault != 0) {
                    subHeadlineColor = Color.b.i();
                }
                if (subHeadlineFontFamilyDefault != 0) {
                    resolvedSubHeadlineFontFamily = null;
                } else {
                    resolvedSubHeadlineFontFamily = subHeadlineFontFamily;
                }
                if (subHeadlineFontWeightDefault != 0) {
                    resolvedSubHeadlineFontWeight = null;
                } else {
                    resolvedSubHeadlineFontWeight = subHeadlineFontWeight;
                }
                if ((defaults & 0x100000) != 0) {
                    resolvedCommentStyle = (TextStyle) restartComposer.p(i3_2.d());
                    dirty2 &= ~0xe;
                } else {
                    resolvedCommentStyle = commentStyle;
                }
                if ((defaults & 0x200000) != 0) {
                    resolvedSubCategoryStyle = (TextStyle) restartComposer.p(i3_2.d());
                    dirty2 &= ~0x70;
                } else {
                    resolvedSubCategoryStyle = subCategoryStyle;
                }
                if (imageFillFractionDefault != 0) {
                    imageFillFraction = 1.0F;
                }
                cornerRadius = cornerRadiusDefault != 0 ? Dp.i(0) : cornerRadius;
                if (showVideoDefault != 0) {
                    showVideo = false;
                }
                if (onPlayerEventDefault != 0) {
                    // The default player callback ignores its arguments.
                    resolvedOnPlayerEvent = NoOpStringLambda.instance;
                } else {
                    resolvedOnPlayerEvent = onPlayerEvent;
                }
                if (videoUrlDefault != 0) {
                    resolvedVideoUrl = null;
                } else {
                    resolvedVideoUrl = videoUrl;
                }
                if (videoAspectRatioDefault != 0) {
                    // 1.7777778 is 16 / 9 as a float.
                    videoAspectRatio = 1.7777778F;
                }
                if (playerDefault != 0) {
                    resolvedPlayer = null;
                } else {
                    resolvedPlayer = player;
                }
                if (videoTitleDefault != 0) {
                    resolvedVideoTitle = null;
                } else {
                    resolvedVideoTitle = videoTitle;
                }
                if (leadingContentDefault != 0) {
                    resolvedLeadingContent = null;
                } else {
                    resolvedLeadingContent = leadingContent;
                }
                // Tags default here, which is also the only case in which the block can skip.
                if (tagsDefault != 0) {
                    resolvedTags = CollectionsKt.m();
                } else {
                    resolvedTags = tags;
                }
                if ((defaults1 & 2) != 0) {
                    resolvedTagStyle = (TextStyle) restartComposer.p(i3_2.d());
                    dirty3 &= ~0x380;
                } else {
                    resolvedTagStyle = tagStyle;
                }
                if (bylineDefault != 0) {
                    resolvedByline = null;
                } else {
                    resolvedByline = byline;
                }
                if (bylineFontFamilyDefault != 0) {
                    resolvedBylineFontFamily = null;
                } else {
                    resolvedBylineFontFamily = bylineFontFamily;
                }
                resolvedModifier = modifier;
            }
            // dirty is copied into a final local so the content lambda can read it, since dirty
            // itself was reassigned above.
            final int dirtyFlags = dirty;
            restartComposer.z();
            // The trace call uses the same key as the restart group.
            if (ComposerKt.H()) {
                ComposerKt.P(1893107853, dirtyFlags, dirty1,
                        "com.sylavel.designsystem.core.components.valsara.CenteredHeroBlock (CenteredHeroBlock.kt:84)");
            }
            Modifier fillWidthModifier = androidx.compose.foundation.layout.t_2.h(resolvedModifier, 0.0F, 1, null);
            restartComposer.D(-270267499);
            // The measurer, the constraint scope and the boolean state are each created only when
            // their slot is empty. One instance of each therefore lives across recompositions of
            // this block.
            restartComposer.D(-3687241);
            Object measurerValue = restartComposer.E();
            Composer.Companion composerCompanion = Composer.a;
            if (measurerValue == composerCompanion.a()) {
                measurerValue = new w_2();
                restartComposer.w(measurerValue);
            }
            restartComposer.V();
            final w_2 measurer = (w_2) measurerValue;
            restartComposer.D(-3687241);
            Object scopeValue = restartComposer.E();
            if (scopeValue == composerCompanion.a()) {
                scopeValue = new g3.l_2();
                restartComposer.w(scopeValue);
            }
            restartComposer.V();
            final g3.l_2 constraintScope = (g3.l_2) scopeValue;
            restartComposer.D(-3687241);
            Object stateValue = restartComposer.E();
            if (stateValue == composerCompanion.a()) {
                // The state starts as false.
                stateValue = SnapshotStateKt.j(Boolean.FALSE, null, 2, null);
                restartComposer.w(stateValue);
            }
            restartComposer.V();
            // The measure policy and the helper-change callback come as one pair built from the
            // same scope, state and measurer. The callback is run from the content lambda.
            Pair measurePolicyPair = j_2.f(257, constraintScope, (MutableState) stateValue, measurer, restartComposer,
                    4544);
            MeasurePolicy measurePolicy = (MeasurePolicy) measurePolicyPair.a();
            final Function0 onHelpersChanged = (Function0) measurePolicyPair.b();
            // Adds the measurer to this node's semantics through y_2.a.
            final class DesignInfoSemantics extends Lambda implements Function1 {
                public DesignInfoSemantics() {
                    super(1);
                }

                public final void invoke(z_2 semantics) {
                    Intrinsics.h(semantics, "$this$semantics");
                    y_2.a(semantics, measurer);
                }

                @Override
                public Object invoke(Object o) {
                    invoke((z_2) o);
                    return Unit.a;
                }
            }
            Modifier semanticsModifier = n2.p_2.d(fillWidthModifier, false, new DesignInfoSemantics(), 1, null);
            // Primitive parameters were reassigned while resolving defaults, so final copies are
            // taken for the content lambda to capture.
            final float currentCornerRadius = cornerRadius;
            final long currentPlayButtonBackground = playButtonBackground;
            final boolean currentShowVideo = showVideo;
            final float currentImageFillFraction = imageFillFraction;
            final float currentVideoAspectRatio = videoAspectRatio;
            final int currentDirty2 = dirty2;
            final int currentPlayIconRes = playIconRes;
            final long currentHeadlineColor = headlineColor;
            final int currentDirty1 = dirty1;
            final int currentDirty3 = dirty3;
            final long currentSubHeadlineColor = subHeadlineColor;
            // Body of the constraint layout: the image or video box, the play button and the text
            // column, each bound to its own ref.
            final class HeroContent extends Lambda implements Function2 {
                public HeroContent() {
                    super(2);
                }

                @Override
                public Object invoke(Object o, Object o2) {
                    invoke((Composer) o, ((Number) o2).intValue());
                    return Unit.a;
                }

                public final void invoke(Composer contentComposer, int contentChanged) {
                    // By Java operator precedence this reads (contentChanged & 0xb) == 2: not
                    // forced and unchanged. In that case the whole body is skipped.
                    if ((contentChanged & 0xb ^ 2) == 0 && contentComposer.l()) {
                        contentComposer.N();
                    } else {
                        // The helpers hash is taken before any constraints are declared and is
                        // compared again at the end.
                        int helpersHashCode = constraintScope.e();
                        constraintScope.f();
                        g3.l_2 scope = constraintScope;
                        contentComposer.X(-1101330766);
                        // Refs are handed out in a fixed order: image box, play button, text
                        // column.
                        g3.l_2.b_2 refs = scope.j();
                        g3.f_2 imageRef = refs.a();
                        g3.f_2 playButtonRef = refs.b();
                        g3.f_2 textRef = refs.c();
                        Modifier.Companion modifierCompanion = Modifier.a_5;
                        Modifier imageBoxModifier = l1.e_2.a(scope.h(androidx.compose.foundation.layout.t_2.z(
                                modifierCompanion, null, false, 3, null), imageRef, FillParentConstraints.instance),
                                d0.g_2.c(currentCornerRadius));
                        h1.e_2.a_2 alignment = h1.e_2.a;
                        MeasurePolicy imageBoxPolicy = androidx.compose.foundation.layout.f_2.g(alignment.o(), false);
                        // Every layout node below follows the same steps in the same order: create
                        // or reuse the node, then set the measure policy, locals, composite hash
                        // and modifier.
                        int imageBoxHash = ComposablesKt.a(contentComposer, 0);
                        CompositionLocalMap imageBoxLocals = contentComposer.u();
                        Modifier imageBoxMaterialized = androidx.compose.ui.c_2.e(contentComposer, imageBoxModifier);
                        g2.g_2.a_2 uiNode = g2.g_2.i3;
                        Function0 imageBoxFactory = uiNode.a();
                        if (!(contentComposer.m() instanceof Applier)) {
                            ComposablesKt.c();
                        }
                        contentComposer.J();
                        if (contentComposer.i()) {
                            contentComposer.s(imageBoxFactory);
                        } else {
                            contentComposer.v();
                        }
                        Composer imageBoxUpdater = Updater.a(contentComposer);
                        Updater.c(imageBoxUpdater, imageBoxPolicy, uiNode.e());
                        Updater.c(imageBoxUpdater, imageBoxLocals, uiNode.g());
                        Function2 imageBoxSetHash = uiNode.b();
                        // The hash is only written on insertion or when it differs from the stored
                        // one.
                        if (imageBoxUpdater.i() || !Intrinsics.c(imageBoxUpdater.E(), imageBoxHash)) {
                            imageBoxUpdater.w(imageBoxHash);
                            imageBoxUpdater.t(imageBoxHash, imageBoxSetHash);
                        }
                        Updater.c(imageBoxUpdater, imageBoxMaterialized, uiNode.f());
                        w.d_2 boxScope = androidx.compose.foundation.layout.h_2.a;
                        // showVideo picks exactly one of image or video inside the box, and each
                        // branch has its own group key.
                        if (!currentShowVideo) {
                            contentComposer.X(-1216480650);
                            Modifier imageModifier = androidx.compose.foundation.layout.t_2.z(
                                    androidx.compose.foundation.layout.t_2.g(modifierCompanion,
                                            currentImageFillFraction), null, false, 3, null);
                            e2.h_2 contentScale = e2.h_2.a.d();
                            // placeholder and errorPainter load the same drawable.
                            int placeholderRes = R.drawable.ic_placeholder_temp;
                            t1.d_2 placeholder = l2.d_2.c(placeholderRes, contentComposer, 0);
                            t1.d_2 errorPainter = l2.d_2.c(placeholderRes, contentComposer, 0);
                            // dirtyFlags >> 3 & 0xe moves imageUrl's slot from bits 4-6 to bits
                            // 1-3, its first parameter. For example, 0x20 (different) becomes 0x4.
                            l8.t_2.d(imageUrl, null, imageModifier, placeholder, errorPainter, null, null, null, null,
                                    null, contentScale, 0.0F, null, 0, contentComposer,
                                    dirtyFlags >> 3 & 0xe | 0x9030, 6, 15328);
                            contentComposer.R();
                        } else {
                            contentComposer.X(-1215974079);
                            String url = resolvedVideoUrl;
                            // A null videoUrl is passed on as an empty string.
                            String videoSource = url == null ? "" : url;
                            // The shifts move videoTitle (bits 28-30) to bits 1-3,
                            // videoAspectRatio (bits 22-24) to bits 10-12, and onPlayerEvent (bits
                            // 16-18) to bits 13-15, matching the VideoPlayer argument order.
                            VideoPlayerKt.VideoPlayer(resolvedVideoTitle, videoSource, resolvedPlayer,
                                    currentVideoAspectRatio, resolvedOnPlayerEvent, contentComposer,
                                    currentDirty2 >> 27 & 0xe | 0x200 | currentDirty2 >> 12 & 0x1c00
                                            | currentDirty2 >> 3 & 0xe000,
                                    0);
                            contentComposer.R();
                        }
                        contentComposer.y();
                        contentComposer.X(-35488795);
                        boolean imageRefChanged = contentComposer.W(imageRef);
                        Object playButtonConstraints = contentComposer.E();
                        // The constraint lambda is rebuilt only when imageRef changes. Otherwise
                        // the cached instance is reused.
                        if (imageRefChanged || playButtonConstraints == Composer.a.a()) {
                            playButtonConstraints = new AnchorConstraints(imageRef);
                            contentComposer.w(playButtonConstraints);
                        }
                        Function1 playButtonConstrain = (Function1) playButtonConstraints;
                        contentComposer.R();
                        // The play button is a 32 dp box filled with currentPlayButtonBackground
                        // and constrained against the image box.
                        Modifier playButtonModifier = androidx.compose.foundation.b_2.d(
                                androidx.compose.foundation.layout.t_2.q(
                                        scope.h(modifierCompanion, playButtonRef, playButtonConstrain), Dp.i(32)),
                                currentPlayButtonBackground, null, 2, null);
                        float fullAlpha = 1.0F;
                        // When showPlayButton is false, 0 is passed here rather than leaving the
                        // button out. The button is therefore still composed and still
                        // constrained.
                        Modifier playButtonAlphaModifier = l1.a_2.a(playButtonModifier,
                                showPlayButton ? 1.0F : 0.0F);
                        MeasurePolicy playButtonPolicy = androidx.compose.foundation.layout.f_2.g(alignment.o(),
                                false);
                        int playButtonHash = ComposablesKt.a(contentComposer, 0);
                        CompositionLocalMap playButtonLocals = contentComposer.u();
                        Modifier playButtonMaterialized = androidx.compose.ui.c_2.e(contentComposer,
                                playButtonAlphaModifier);
                        Function0 playButtonFactory = uiNode.a();
                        if (!(contentComposer.m() instanceof Applier)) {
                            ComposablesKt.c();
                        }
                        contentComposer.J();
                        if (contentComposer.i()) {
                            contentComposer.s(playButtonFactory);
                        } else {
                            contentComposer.v();
                        }
                        Composer playButtonUpdater = Updater.a(contentComposer);
                        Updater.c(playButtonUpdater, playButtonPolicy, uiNode.e());
                        Updater.c(playButtonUpdater, playButtonLocals, uiNode.g());
                        Function2 playButtonSetHash = uiNode.b();
                        if (playButtonUpdater.i() || !Intrinsics.c(playButtonUpdater.E(), playButtonHash)) {
                            playButtonUpdater.w(playButtonHash);
                            playButtonUpdater.t(playButtonHash, playButtonSetHash);
                        }
                        Updater.c(playButtonUpdater, playButtonMaterialized, uiNode.f());
                        // The icon gets the same 0 or 1 value as its box.
                        Modifier iconModifier = l1.a_2.a(boxScope.a(modifierCompanion, alignment.e()),
                                !showPlayButton ? 0.0F : fullAlpha);
                        // dirtyFlags >> 12 & 0xe moves playIconRes from bits 13-15 to bits 1-3.
                        a1_2.a(l2.d_2.c(currentPlayIconRes, contentComposer, dirtyFlags >> 12 & 0xe), null,
                                iconModifier, Color.b.j(), contentComposer, 3128, 0);
                        contentComposer.y();
                        contentComposer.X(-35467261);
                        // Cached in the same way as the play-button constraints, keyed on
                        // imageRef.
                        boolean textRefAnchorChanged = contentComposer.W(imageRef);
                        Object textConstraints = contentComposer.E();
                        if (textRefAnchorChanged || textConstraints == Composer.a.a()) {
                            textConstraints = new ImageConstraints(imageRef);
                            contentComposer.w(textConstraints);
                        }
                        Function1 textConstrain = (Function1) textConstraints;
                        contentComposer.R();
                        Modifier textColumnModifier = scope.h(modifierCompanion, textRef, textConstrain);
                        h1.e_2.b_2 horizontalAlignment = alignment.g();
                        w.c_2 arrangement = w.c_2.a;
                        MeasurePolicy columnPolicy = w.h_2.a(arrangement.h(), horizontalAlignment, contentComposer,
                                48);
                        int columnHash = ComposablesKt.a(contentComposer, 0);
                        CompositionLocalMap columnLocals = contentComposer.u();
                        Modifier columnMaterialized = androidx.compose.ui.c_2.e(contentComposer, textColumnModifier);
                        Function0 columnFactory = uiNode.a();
                        if (!(contentComposer.m() instanceof Applier)) {
                            ComposablesKt.c();
                        }
                        contentComposer.J();
                        if (contentComposer.i()) {
                            contentComposer.s(columnFactory);
                        } else {
                            contentComposer.v();
                        }
                        Composer columnUpdater = Updater.a(contentComposer);
                        Updater.c(columnUpdater, columnPolicy, uiNode.e());
                        Updater.c(columnUpdater, columnLocals, uiNode.g());
                        Function2 columnSetHash = uiNode.b();
                        if (columnUpdater.i() || !Intrinsics.c(columnUpdater.E(), columnHash)) {
                            columnUpdater.w(columnHash);
                            columnUpdater.t(columnHash, columnSetHash);
                        }
                        Updater.c(columnUpdater, columnMaterialized, uiNode.f());
                        w.k_2 columnScope = w.k_2.a;
                        // 12 dp is the gap between text sections.
                        float spacing = 12;
                        w.a1_2.a(androidx.compose.foundation.layout.t_2.i(modifierCompanion, Dp.i(spacing)),
                                contentComposer, 6);
                        h1.e_2.c_2 verticalAlignment = alignment.i();
                        MeasurePolicy rowPolicy = w0_2.b(arrangement.g(), verticalAlignment, contentComposer, 48);
                        int rowHash = ComposablesKt.a(contentComposer, 0);
                        CompositionLocalMap rowLocals = contentComposer.u();
                        Modifier rowMaterialized = androidx.compose.ui.c_2.e(contentComposer, modifierCompanion);
                        Function0 rowFactory = uiNode.a();
                        if (!(contentComposer.m() instanceof Applier)) {
                            ComposablesKt.c();
                        }
                        contentComposer.J();
                        if (contentComposer.i()) {
                            contentComposer.s(rowFactory);
                        } else {
                            contentComposer.v();
                        }
                        Composer rowUpdater = Updater.a(contentComposer);
                        Updater.c(rowUpdater, rowPolicy, uiNode.e());
                        Updater.c(rowUpdater, rowLocals, uiNode.g());
                        Function2 rowSetHash = uiNode.b();
                        if (rowUpdater.i() || !Intrinsics.c(rowUpdater.E(), rowHash)) {
                            rowUpdater.w(rowHash);
                            rowUpdater.t(rowHash, rowSetHash);
                        }
                        Updater.c(rowUpdater, rowMaterialized, uiNode.f());
                        z0_2 rowScope = z0_2.a;
                        contentComposer.X(-17418497);
                        // Optional leading content; its 8 dp spacer is added only when the content
                        // is present.
                        Function2 leading = resolvedLeadingContent;
                        if (leading != null) {
                            leading.invoke(contentComposer, 0);
                            w.a1_2.a(androidx.compose.foundation.layout.t_2.v(modifierCompanion, Dp.i(8)),
                                    contentComposer, 6);
                            Unit result = Unit.a;
                        }
                        contentComposer.R();
                        // dirtyFlags >> 21 & 0xe moves category from bits 22-24 to bits 1-3.
                        // currentDirty1 << 3 & 0x380000 moves categoryStyle from bits 16-18 to
                        // bits 19-21.
                        i3_2.b(category, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                resolvedCategoryStyle, contentComposer, dirtyFlags >> 21 & 0xe,
                                currentDirty1 << 3 & 0x380000, 65534);
                        float smallSpacing = 8;
                        w.a1_2.a(androidx.compose.foundation.layout.t_2.v(modifierCompanion, Dp.i(smallSpacing)),
                                contentComposer, 6);
                        contentComposer.X(-17408214);
                        String subCategoryText = resolvedSubCategory;
                        // subCategory is shown only when non-null; an empty string still renders.
                        if (subCategoryText != null) {
                            // currentDirty2 << 15 & 0x380000 moves subCategoryStyle from bits 4-6
                            // to bits 19-21.
                            i3_2.b(subCategoryText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                                    0, null, resolvedSubCategoryStyle, contentComposer, 0,
                                    currentDirty2 << 15 & 0x380000, 65534);
                            Unit result = Unit.a;
                        }
                        contentComposer.R();
                        contentComposer.y();
                        w.a1_2.a(androidx.compose.foundation.layout.t_2.i(modifierCompanion, Dp.i(spacing)),
                                contentComposer, 6);
                        b3.j_2.a_2 textAlignCompanion = b3.j_2.b;
                        int headlineAlign = textAlignCompanion.a();
                        // headline's slot moves from bits 19-21 to bits 1-3, and headlineColor
                        // stays at bits 7-9. headlineFontWeight moves from 13-15 to 16-18 and
                        // headlineFontFamily from 10-12 to 19-21. In the second word,
                        // headlineStyle moves from 4-6 to 19-21.
                        DesignTextKt.DesignText(headline, null, currentHeadlineColor, 0L, null,
                                resolvedHeadlineFontWeight, resolvedHeadlineFontFamily, 0L, null,
                                b3.j_2.h(headlineAlign), 0L, 0, true, 4, 0, NoOpLambdaOne.instance,
                                resolvedHeadlineStyle, contentComposer,
                                dirtyFlags >> 18 & 0xe | currentDirty1 & 0x380 | currentDirty1 << 3 & 0x70000
                                        | currentDirty1 << 9 & 0x380000,
                                currentDirty1 << 15 & 0x380000 | 0x30d80, 19866);
                        contentComposer.X(-731882763);
                        String subHeadlineText = resolvedSubHeadline;
                        // The subheadline and its 12 dp spacer appear only for a non-null value.
                        if (subHeadlineText != null) {
                            w.a1_2.a(androidx.compose.foundation.layout.t_2.i(modifierCompanion, Dp.i(spacing)),
                                    contentComposer, 6);
                            int subHeadlineAlign = textAlignCompanion.a();
                            int ellipsis = b3.t_2.a.b();
                            // subHeadlineColor moves from bits 22-24 to 7-9, subHeadlineFontWeight
                            // from 28-30 to 16-18, and subHeadlineFontFamily from 25-27 to 19-21.
                            // subHeadlineStyle keeps bits 19-21 in the second word.
                            DesignTextKt.DesignText(subHeadlineText, null, currentSubHeadlineColor, 0L, null,
                                    resolvedSubHeadlineFontWeight, resolvedSubHeadlineFontFamily, 0L, null,
                                    b3.j_2.h(subHeadlineAlign), 0L, ellipsis, false, 0, 0, NoOpLambdaTwo.instance,
                                    resolvedSubHeadlineStyle, contentComposer,
                                    currentDirty1 >> 15 & 0x380 | currentDirty1 >> 12 & 0x70000
                                            | currentDirty1 >> 6 & 0x380000,
                                    currentDirty1 & 0x380000 | 0x30030, 30106);
                            Unit result = Unit.a;
                        }
                        contentComposer.R();
                        contentComposer.X(-731865930);
                        List tagList = resolvedTags;
                        // The tag row is shown only for a non-null, non-empty list; tagStyle keeps
                        // its bits 7-9.
                        if (tagList != null && !((Collection) tagList).isEmpty()) {
                            TagRowKt.TagRow(androidx.compose.foundation.layout.q_2.m(modifierCompanion, 0.0F,
                                    Dp.i(16), 0.0F, 0.0F, 13, null), resolvedTags, resolvedTagStyle, contentComposer,
                                    currentDirty3 & 0x380 | 0x46, 0);
                        }
                        contentComposer.R();
                        String bylineText = resolvedByline;
                        // An empty byline counts as absent; whitespace-only text is still shown.
                        if (bylineText == null || bylineText.length() <= 0) {
                            bylineText = null;
                        }
                        contentComposer.X(-731855468);
                        if (bylineText != null) {
                            w.a1_2.a(androidx.compose.foundation.layout.t_2.i(modifierCompanion, Dp.i(spacing)),
                                    contentComposer, 6);
                            // Locale.ROOT keeps the uppercasing independent of the device locale.
                            // For example, "staff writer" becomes "By STAFF WRITER".
                            String upperByline = bylineText.toUpperCase(Locale.ROOT);
                            Intrinsics.g(upperByline, "toUpperCase(...)");
                            String bylineLabel = "By " + upperByline;
                            long bylineTextColor = ThemeColorsKt.bylineColor(contentComposer, 0);
                            long bylineFontSize = d3.w_2.g(12);
                            FontWeight bylineWeight = FontWeight.e.g();
                            Modifier bylineModifier = androidx.compose.foundation.layout.t_2.h(modifierCompanion,
                                    0.0F, 1, null);
                            int bylineAlign = textAlignCompanion.a();
                            // currentDirty3 << 6 & 0x380000 moves bylineFontFamily from bits 13-15
                            // to bits 19-21.
                            DesignTextKt.DesignText(bylineLabel, bylineModifier, bylineTextColor, bylineFontSize, null,
                                    bylineWeight, resolvedBylineFontFamily, 0L, null, b3.j_2.h(bylineAlign), 0L, 0,
                                    false, 0, 0, null, null, contentComposer,
                                    currentDirty3 << 6 & 0x380000 | 0x30c30, 0, 130448);
                            Unit result = Unit.a;
                        }
                        contentComposer.R();
                        contentComposer.X(-731838042);
                        // Comments appear only when showComments is exactly TRUE; null and the
                        // FALSE default both hide them.
                        if (Intrinsics.c(resolvedShowComments, Boolean.TRUE)) {
                            w.a1_2.a(androidx.compose.foundation.layout.t_2.i(modifierCompanion, Dp.i(spacing)),
                                    contentComposer, 6);
                            Modifier commentRowModifier = androidx.compose.foundation.layout.t_2.h(modifierCompanion,
                                    0.0F, 1, null);
                            MeasurePolicy commentRowPolicy = w0_2.b(arrangement.b(), alignment.i(), contentComposer,
                                    54);
                            int commentRowHash = ComposablesKt.a(contentComposer, 0);
                            CompositionLocalMap commentRowLocals = contentComposer.u();
                            Modifier commentRowMaterialized = androidx.compose.ui.c_2.e(contentComposer,
                                    commentRowModifier);
                            Function0 commentRowFactory = uiNode.a();
                            if (!(contentComposer.m() instanceof Applier)) {
                                ComposablesKt.c();
                            }
                            contentComposer.J();
                            if (contentComposer.i()) {
                                contentComposer.s(commentRowFactory);
                            } else {
                                contentComposer.v();
                            }
                            Composer commentRowUpdater = Updater.a(contentComposer);
                            Updater.c(commentRowUpdater, commentRowPolicy, uiNode.e());
                            Updater.c(commentRowUpdater, commentRowLocals, uiNode.g());
                            Function2 commentRowSetHash = uiNode.b();
                            if (commentRowUpdater.i() || !Intrinsics.c(commentRowUpdater.E(), commentRowHash)) {
                                commentRowUpdater.w(commentRowHash);
                                commentRowUpdater.t(commentRowHash, commentRowSetHash);
                            }
                            Updater.c(commentRowUpdater, commentRowMaterialized, uiNode.f());
                            a1_2.a(l2.d_2.c(R.drawable.ic_comment_outlined, contentComposer, 0),
                                    "number of comments", null, resolvedCommentStyle.h(), contentComposer, 56, 4);
                            Modifier countModifier = androidx.compose.foundation.layout.q_2.m(modifierCompanion,
                                    Dp.i(smallSpacing), 0.0F, 0.0F, 0.0F, 14, null);
                            // commentCount is printed as it is, so 0 shows "0" and a negative
                            // keeps its sign. commentStyle moves from bits 1-3 to bits 19-21.
                            DesignTextKt.DesignText(String.valueOf(commentCount), countModifier, 0L, 0L, null, null,
                                    null, 0L, null, b3.j_2.h(textAlignCompanion.f()), 0L, 0, false, 0, 0, null,
                                    resolvedCommentStyle, contentComposer, 48, currentDirty2 << 18 & 0x380000, 65020);
                            contentComposer.y();
                        }
                        contentComposer.R();
                        contentComposer.y();
                        contentComposer.R();
                        // A different hash means the constraints declared in this pass differ from
                        // the last, so onHelpersChanged runs.
                        if (constraintScope.e() != helpersHashCode) {
                            onHelpersChanged.invoke();
                        }
                    }
                }
            }
            e2.x_2.a(semanticsModifier, c1.d_2.b(restartComposer, -819893854, true, new HeroContent()),
                    measurePolicy, restartComposer, 48, 0);
            restartComposer.V();
            if (ComposerKt.H()) {
                ComposerKt.O();
            }
        }
        // Registers a restart that calls this function again with the resolved values. changed | 1
        // sets the bit tested near the top; the original changed words are passed, not the dirty
        // ones.
        ScopeUpdateScope updateScope = restartComposer.n();
        if (updateScope != null) {
            // Fresh final copies are needed because the primitives were reassigned while resolving
            // defaults.
            final int currentPlayIconRes = playIconRes;
            final long currentPlayButtonBackground = playButtonBackground;
            final long currentHeadlineColor = headlineColor;
            final long currentSubHeadlineColor = subHeadlineColor;
            final float currentImageFillFraction = imageFillFraction;
            final float currentCornerRadius = cornerRadius;
            final boolean currentShowVideo = showVideo;
            final float currentVideoAspectRatio = videoAspectRatio;
            final class Restart extends Lambda implements Function2 {
                Restart() {
                    super(2);
                }

                @Override
                public Object invoke(Object o, Object o2) {
                    invoke((Composer) o, ((Number) o2).intValue());
                    return Unit.a;
                }

                public final void invoke(Composer restartedComposer, int force) {
                    CenteredHeroBlockKt.CenteredHeroBlock(resolvedModifier, imageUrl, showPlayButton,
                            resolvedShowComments, currentPlayIconRes, currentPlayButtonBackground, headline, category,
                            resolvedSubHeadline, commentCount, resolvedSubCategory, resolvedHeadlineStyle,
                            currentHeadlineColor, resolvedHeadlineFontFamily, resolvedHeadlineFontWeight,
                            resolvedCategoryStyle, resolvedSubHeadlineStyle, currentSubHeadlineColor,
                            resolvedSubHeadlineFontFamily, resolvedSubHeadlineFontWeight, resolvedCommentStyle,
                            resolvedSubCategoryStyle, currentImageFillFraction, currentCornerRadius, currentShowVideo,
                            resolvedOnPlayerEvent, resolvedVideoUrl, currentVideoAspectRatio, resolvedPlayer,
                            resolvedVideoTitle, resolvedLeadingContent, resolvedTags, resolvedTagStyle,
                            resolvedByline, resolvedBylineFontFamily, restartedComposer,
                            RecomposeScopeImplKt.a(changed | 1), RecomposeScopeImplKt.a(changed1),
                            RecomposeScopeImplKt.a(changed2), RecomposeScopeImplKt.a(changed3), defaults, defaults1);
                }
            }
            updateScope.a(new Restart());
        }
    }
}
