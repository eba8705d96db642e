/*
 * Builds a hero card: an image or video box, a play-button box tied to it, and below them a
 * centered column with a category row, headline, optional sub-headline, tags, byline and comment
 * count. CenteredHeroBlock first records which parameters changed and skips its body when none
 * did. Otherwise it fills in defaults for the parameters left out. It then remembers a measurer, a
 * g3.l_2 scope and a Boolean state, builds a measure policy from them, and emits HeroContent,
 * whose three children are bound to references from that scope. Restart re-invokes the method with
 * the resolved values when the runtime asks for it.
 */
package valsara;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.node.ComposeUiNode;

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

import androidx.compose.ui.layout.MeasurePolicy;

import kotlin.Pair;
import kotlin.Unit;

import g3.j_2;
import g3.w_2;
import g3.y_2;

import kotlin.collections.CollectionsKt;

import java.util.Collection;
import java.util.List;
import java.util.Locale;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import androidx.compose.ui.text.TextStyle;

import r0.a1_2;
import r0.i3_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import theme.ThemeColors;

import typography.DesignTextKt;

import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import videoplayer.VideoPlayerKt;

import w.w0_2;

public abstract class CenteredHeroBlockKt {
    /**
     * Bits 0 to 30 of defaults and bits 0 to 3 of defaults1 mark the parameters the caller left
     * out, in declaration order: bit 0 is modifier, bit 6 headline, bit 30 leadingContent, and
     * defaults1 bit 0 is tags. changed to changed3 hold three bits per parameter, ten parameters
     * per int, starting at bit 1, with bit 0 of changed acting as a force flag.
     */
    public static final void CenteredHeroBlock(Modifier modifier, String imageUrl, boolean showPlayButton,
            Boolean showComments, int playIconRes, long playButtonBackground, String headline, String category,
            String subHeadline, int commentCount, String subCategory, TextStyle headlineStyle, long headlineColor,
            FontFamily headlineFontFamily, FontWeight headlineFontWeight, TextStyle categoryStyle,
            TextStyle subHeadlineStyle, long subHeadlineColor, FontFamily subHeadlineFontFamily,
            FontWeight subHeadlineFontWeight, TextStyle commentStyle, TextStyle subCategoryStyle,
            float imageFillFraction, float cornerRadius, boolean showVideo, Function3 onPlayerEvent, String videoUrl,
            float videoAspectRatio, androidx.media3.exoplayer.ExoPlayer player, String videoTitle, Function2 leadingContent,
            List tags, TextStyle tagStyle, String byline, FontFamily bylineFontFamily, Composer composer,
            int changed, int changed1, int changed2, int changed3, int defaults, int defaults1) {
        // The four dirty ints start as the caller's masks. Each parameter whose caller slot is
        // zero then gets the result of comparing it with the value stored from the previous
        // composition.
        int dirty = changed;
        int partialDirty1 = changed1;
        int partialDirty2 = changed2;
        int partialDirty3 = changed3;
        // These three must be non-null, and the checks run before any group is opened, so a null
        // argument throws before the composer is touched.
        Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
        Intrinsics.checkNotNullParameter(headline, "headline");
        Intrinsics.checkNotNullParameter(category, "category");
        // 1893107853 is this function's group key; the same key is used for the trace event
        // further down.
        Composer restartComposer = composer.startRestartGroup(1893107853);
        // Record for each parameter whether it changed or falls back to its default
        int modifierDefault = defaults & 1;
        // Worked slot example: modifier owns bits 1 to 3 (mask 0xe). A left-out modifier gets 6
        // and is never compared. An explicit one is compared only when the caller's slot is 0,
        // giving 4 when it changed and 2 when it is equal. imageUrl owns bits 4 to 6, so the same
        // three cases read 0x30, 32 and 16.
        if (modifierDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (restartComposer.changed(modifier) ? 4 : 2) | changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= restartComposer.changed(imageUrl) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            dirty |= restartComposer.changed(showPlayButton) ? 256 : 128;
        }
        int showCommentsDefault = defaults & 8;
        if (showCommentsDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0x1c00) == 0) {
            dirty |= restartComposer.changed(showComments) ? 2048 : 1024;
        }
        if ((changed & 0xe000) == 0) {
            // playIconRes is compared only when passed. When left out, it is recorded as unchanged
            // (8192), and the slot is cleared again once the default resource is assigned. The
            // style parameters below follow the same pattern.
            dirty |= (defaults & 0x10) == 0 && restartComposer.changed(playIconRes) ? 16384 : 8192;
        }
        int playButtonBackgroundDefault = defaults & 0x20;
        if (playButtonBackgroundDefault != 0) {
            dirty |= 0x30000;
        } else if ((changed & 0x70000) == 0) {
            dirty |= restartComposer.changed(playButtonBackground) ? 131072 : 65536;
        }
        if ((defaults & 0x40) != 0) {
            dirty |= 1572864;
        } else if ((changed & 0x380000) == 0) {
            dirty |= restartComposer.changed(headline) ? 1048576 : 524288;
        }
        if ((defaults & 0x80) != 0) {
            dirty |= 12582912;
        } else if ((0x1c00000 & changed) == 0) {
            dirty |= restartComposer.changed(category) ? 8388608 : 4194304;
        }
        int subHeadlineDefault = defaults & 0x100;
        if (subHeadlineDefault != 0) {
            dirty |= 0x6000000;
        } else if ((changed & 0xe000000) == 0) {
            dirty |= restartComposer.changed(subHeadline) ? 67108864 : 33554432;
        }
        if ((defaults & 0x200) != 0) {
            dirty |= 0x30000000;
        } else if ((0x70000000 & changed) == 0) {
            dirty |= restartComposer.changed(commentCount) ? 536870912 : 268435456;
        }
        int subCategoryDefault = defaults & 0x400;
        if (subCategoryDefault != 0) {
            // subCategory is the eleventh parameter, so it opens slot 0 of changed1 at bit 1. The
            // slots restart in every int because each int holds ten parameters.
            partialDirty1 = changed1 | 6;
        } else if ((changed1 & 0xe) == 0) {
            partialDirty1 = changed1 | (restartComposer.changed(subCategory) ? 4 : 2);
        }
        int dirty1 = (changed1 & 0x70) == 0
                ? partialDirty1 | ((defaults & 0x800) == 0 && restartComposer.changed(headlineStyle) ? 32 : 16)
                : partialDirty1;
        int headlineColorDefault = defaults & 0x1000;
        if (headlineColorDefault != 0) {
            dirty1 |= 0x180;
        } else if ((changed1 & 0x380) == 0) {
            dirty1 |= restartComposer.changed(headlineColor) ? 256 : 128;
        }
        int headlineFontFamilyDefault = defaults & 0x2000;
        if (headlineFontFamilyDefault != 0) {
            dirty1 |= 0xc00;
        } else if ((changed1 & 0x1c00) == 0) {
            dirty1 |= restartComposer.changed(headlineFontFamily) ? 2048 : 1024;
        }
        int headlineFontWeightDefault = defaults & 0x4000;
        if (headlineFontWeightDefault != 0) {
            dirty1 |= 0x6000;
        } else if ((changed1 & 0xe000) == 0) {
            dirty1 |= restartComposer.changed(headlineFontWeight) ? 16384 : 8192;
        }
        if ((changed1 & 0x70000) == 0) {
            dirty1 |= (defaults & 0x8000) == 0 && restartComposer.changed(categoryStyle) ? 131072 : 65536;
        }
        if ((changed1 & 0x380000) == 0) {
            dirty1 |= (defaults & 0x10000) == 0 && restartComposer.changed(subHeadlineStyle) ? 1048576 : 524288;
        }
        int subHeadlineColorDefault = defaults & 0x20000;
        if (subHeadlineColorDefault != 0) {
            dirty1 |= 0xc00000;
        } else if ((changed1 & 0x1c00000) == 0) {
            dirty1 |= restartComposer.changed(subHeadlineColor) ? 8388608 : 4194304;
        }
        int subHeadlineFontFamilyDefault = defaults & 0x40000;
        if (subHeadlineFontFamilyDefault != 0) {
            dirty1 |= 0x6000000;
        } else if ((changed1 & 0xe000000) == 0) {
            dirty1 |= restartComposer.changed(subHeadlineFontFamily) ? 67108864 : 33554432;
        }
        int subHeadlineFontWeightDefault = defaults & 0x80000;
        if (subHeadlineFontWeightDefault != 0) {
            dirty1 |= 0x30000000;
        } else if ((changed1 & 0x70000000) == 0) {
            dirty1 |= restartComposer.changed(subHeadlineFontWeight) ? 536870912 : 268435456;
        }
        // commentStyle is the twenty-first parameter and opens changed2. leadingContent, the
        // thirty-first, opens changed3.
        if ((changed2 & 0xe) == 0) {
            partialDirty2 = changed2 | ((defaults & 0x100000) == 0 && restartComposer.changed(commentStyle) ? 4 : 2);
        }
        int dirty2 = (changed2 & 0x70) == 0
                ? partialDirty2 | ((defaults & 0x200000) == 0 && restartComposer.changed(subCategoryStyle) ? 32 : 16)
                : partialDirty2;
        int imageFillFractionDefault = defaults & 0x400000;
        if (imageFillFractionDefault != 0) {
            dirty2 |= 0x180;
        } else if ((changed2 & 0x380) == 0) {
            dirty2 |= restartComposer.changed(imageFillFraction) ? 256 : 128;
        }
        int cornerRadiusDefault = defaults & 0x800000;
        if (cornerRadiusDefault != 0) {
            dirty2 |= 0xc00;
        } else if ((changed2 & 0x1c00) == 0) {
            dirty2 |= restartComposer.changed(cornerRadius) ? 2048 : 1024;
        }
        int showVideoDefault = defaults & 0x1000000;
        if (showVideoDefault != 0) {
            dirty2 |= 0x6000;
        } else if ((changed2 & 0xe000) == 0) {
            dirty2 |= restartComposer.changed(showVideo) ? 16384 : 8192;
        }
        int onPlayerEventDefault = defaults & 0x2000000;
        if (onPlayerEventDefault != 0) {
            dirty2 |= 0x30000;
        } else if ((changed2 & 0x70000) == 0) {
            // Lambdas are compared with changedInstance, by identity rather than equals. The
            // inverted ternary still yields 131072 (4 in slot 5) for a new instance and 65536 for
            // the same one.
            dirty2 |= !restartComposer.changedInstance(onPlayerEvent) ? 65536 : 131072;
        }
        int videoUrlDefault = defaults & 0x4000000;
        if (videoUrlDefault != 0) {
            dirty2 |= 0x180000;
        } else if ((changed2 & 0x380000) == 0) {
            dirty2 |= restartComposer.changed(videoUrl) ? 1048576 : 524288;
        }
        int videoAspectRatioDefault = defaults & 0x8000000;
        if (videoAspectRatioDefault != 0) {
            dirty2 |= 12582912;
        } else if ((changed2 & 0x1c00000) == 0) {
            dirty2 |= restartComposer.changed(videoAspectRatio) ? 8388608 : 4194304;
        }
        // player is never compared. When passed, its slot keeps whatever the caller supplied; when
        // left out, it is marked unchanged with 0x2000000 (2 in slot 8). tags below is handled the
        // same way with 0x10.
        int playerDefault = defaults & 0x10000000;
        if (playerDefault != 0) {
            dirty2 |= 0x2000000;
        }
        int videoTitleDefault = defaults & 0x20000000;
        if (videoTitleDefault != 0) {
            dirty2 |= 0x30000000;
        } else if ((changed2 & 0x70000000) == 0) {
            dirty2 |= restartComposer.changed(videoTitle) ? 536870912 : 268435456;
        }
        int leadingContentDefault = defaults & 0x40000000;
        if (leadingContentDefault != 0) {
            partialDirty3 = changed3 | 6;
        } else if ((changed3 & 0xe) == 0) {
            partialDirty3 = changed3 | (restartComposer.changedInstance(leadingContent) ? 4 : 2);
        }
        int tagsDefault = defaults1 & 1;
        if (tagsDefault != 0) {
            partialDirty3 |= 0x10;
        }
        int dirty3 = (changed3 & 0x380) == 0
                ? partialDirty3 | ((defaults1 & 2) == 0 && restartComposer.changed(tagStyle) ? 256 : 128)
                : partialDirty3;
        int bylineDefault = defaults1 & 4;
        if (bylineDefault != 0) {
            dirty3 |= 0xc00;
        } else if ((changed3 & 0x1c00) == 0) {
            dirty3 |= restartComposer.changed(byline) ? 2048 : 1024;
        }
        int bylineFontFamilyDefault = defaults1 & 8;
        if (bylineFontFamilyDefault != 0) {
            dirty3 |= 0x6000;
        } else if ((changed3 & 0xe000) == 0) {
            dirty3 |= restartComposer.changed(bylineFontFamily) ? 16384 : 8192;
        }
        // The resolved locals hold the value actually used for each object parameter. Primitive
        // parameters such as the colors, fractions and showVideo are overwritten in place instead.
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
        androidx.media3.exoplayer.ExoPlayer resolvedPlayer;
        String resolvedVideoTitle;
        Function2 resolvedLeadingContent;
        List resolvedTags;
        TextStyle resolvedTagStyle;
        String resolvedByline;
        FontFamily resolvedBylineFontFamily;
        // Skip the whole block when nothing changed since the last composition
        if (playerDefault == 268435456 && tagsDefault == 1 && (0x5b6db6db & dirty) == 306783378
                && (0x5b6db6db & dirty1) == 306783378 && (0x5b6db6db & dirty2) == 306783378
                && (0xb6db & dirty3) == 9362 && restartComposer.getSkipping()) {
            // The runtime keeps the previous output. The resolved locals are still set from the
            // raw parameters because Restart captures them, and Java requires them to be
            // definitely assigned on every path.
            restartComposer.skipToGroupEnd();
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
            // Defaults are resolved only between startDefaults and endDefaults.
            restartComposer.startDefaults();
            // Bit 0 of changed is set by Restart. On such a forced run, unless the runtime marks
            // the defaults invalid, the defaults are not recomputed: the arguments Restart passes
            // are values already resolved earlier. The slots of expression defaults are still
            // cleared, exactly as on a first run.
            if ((changed & 1) != 0 && !restartComposer.getDefaultsInvalid()) {
                restartComposer.skipToGroupEnd();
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
                // On a first run, or when the defaults are invalid, each left-out parameter takes
                // its default. modifier gets Modifier.Companion and showComments gets FALSE. The
                // optional texts, fonts, video fields, leadingContent and byline get null, and
                // tags gets an empty list.
                Modifier defaultModifier = modifierDefault != 0 ? Modifier.Companion : modifier;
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
                    // playButtonBackground, headlineColor and subHeadlineColor share the same
                    // default, o1.o1_2.b.i().
                    playButtonBackground = o1.o1_2.b.i();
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
                    // All default text styles come from restartComposer.consume(i3_2.d()). The slot is
                    // then cleared because this value was not compared.
                    resolvedHeadlineStyle = (TextStyle) restartComposer.consume(androidx.compose.material3.TextKt.getLocalTextStyle());
                    dirty1 &= ~0x70;
                } else {
                    resolvedHeadlineStyle = headlineStyle;
                }
                if (headlineColorDefault != 0) {
                    headlineColor = o1.o1_2.b.i();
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
                modifier = defaultModifier;
                if ((defaults & 0x8000) != 0) {
                    resolvedCategoryStyle = (TextStyle) restartComposer.consume(androidx.compose.material3.TextKt.getLocalTextStyle());
                    dirty1 &= ~0x70000;
                } else {
                    resolvedCategoryStyle = categoryStyle;
                }
                if ((defaults & 0x10000) != 0) {
                    resolvedSubHeadlineStyle = (TextStyle) restartComposer.consume(androidx.compose.material3.TextKt.getLocalTextStyle());
                    dirty1 &= ~0x380000;
                } else {
                    resolvedSubHeadlineStyle = subHeadlineStyle;
                }
                if (subHeadlineColorDefault != 0) {
                    subHeadlineColor = o1.o1_2.b.i();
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
                    resolvedCommentStyle = (TextStyle) restartComposer.consume(androidx.compose.material3.TextKt.getLocalTextStyle());
                    dirty2 &= ~0xe;
                } else {
                    resolvedCommentStyle = commentStyle;
                }
                if ((defaults & 0x200000) != 0) {
                    resolvedSubCategoryStyle = (TextStyle) restartComposer.consume(androidx.compose.material3.TextKt.getLocalTextStyle());
                    dirty2 &= ~0x70;
                } else {
                    resolvedSubCategoryStyle = subCategoryStyle;
                }
                if (imageFillFractionDefault != 0) {
                    // A left-out fill fraction is 1.0, so the image takes the full width its box
                    // allows.
                    imageFillFraction = 1.0F;
                }
                cornerRadius = cornerRadiusDefault != 0 ? d3.h_2.i(0) : cornerRadius;
                if (showVideoDefault != 0) {
                    showVideo = false;
                }
                if (onPlayerEventDefault != 0) {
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
                    // 1.7777778F equals 16/9 to float precision.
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
                if (tagsDefault != 0) {
                    resolvedTags = CollectionsKt.emptyList();
                } else {
                    resolvedTags = tags;
                }
                if ((defaults1 & 2) != 0) {
                    resolvedTagStyle = (TextStyle) restartComposer.consume(androidx.compose.material3.TextKt.getLocalTextStyle());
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
            // dirtyFlags freezes dirty after the default step has cleared its slots, because
            // HeroContent, a local class, can only read effectively final locals.
            final int dirtyFlags = dirty;
            restartComposer.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1893107853, dirtyFlags, dirty1,
                        "com.sylavel.designsystem.core.components.valsara.CenteredHeroBlock (CenteredHeroBlock.kt:84)");
            }
            Modifier fillWidthModifier = androidx.compose.foundation.layout.t_2.h(resolvedModifier, 0.0F, 1, null);
            // Three values are remembered in their own groups under key -3687241 and are kept
            // while this call site stays composed: a w_2 measurer, a g3.l_2 scope and a Boolean
            // state. The getEmpty checks mean each is created only on the first composition and is
            // read back afterwards.
            restartComposer.startReplaceableGroup(-270267499);
            restartComposer.startReplaceableGroup(-3687241);
            Object measurerValue = restartComposer.rememberedValue();
            Composer.Companion composerCompanion = Composer.Companion;
            if (measurerValue == composerCompanion.getEmpty()) {
                measurerValue = new w_2();
                restartComposer.updateRememberedValue(measurerValue);
            }
            restartComposer.endReplaceableGroup();
            final w_2 measurer = (w_2) measurerValue;
            restartComposer.startReplaceableGroup(-3687241);
            Object scopeValue = restartComposer.rememberedValue();
            if (scopeValue == composerCompanion.getEmpty()) {
                scopeValue = new g3.l_2();
                restartComposer.updateRememberedValue(scopeValue);
            }
            restartComposer.endReplaceableGroup();
            final g3.l_2 constraintScope = (g3.l_2) scopeValue;
            restartComposer.startReplaceableGroup(-3687241);
            Object stateValue = restartComposer.rememberedValue();
            if (stateValue == composerCompanion.getEmpty()) {
                // With structuralEqualityPolicy, writing an equal Boolean into this state does not
                // count as a change. It starts at false.
                stateValue = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                restartComposer.updateRememberedValue(stateValue);
            }
            restartComposer.endReplaceableGroup();
            // j_2.f combines the remembered scope, state and measurer into a pair. The first
            // element is the measure policy passed with the content at the end. The second is
            // invoked from HeroContent when the scope's e() value changes while the children are
            // built.
            Pair measurePolicyPair = j_2.f(257, constraintScope, (MutableState) stateValue, measurer, restartComposer,
                    4544);
            MeasurePolicy measurePolicy = (MeasurePolicy) measurePolicyPair.getFirst();
            final Function0 onHelpersChanged = (Function0) measurePolicyPair.getSecond();
            // Passes the same remembered measurer to y_2.a on the semantics receiver, so the
            // semantics and the layout share one measurer instance.
            final class DesignInfoSemantics extends Lambda implements Function1 {
                public DesignInfoSemantics() {
                    super(1);
                }

                public final void invoke(SemanticsPropertyReceiver semantics) {
                    Intrinsics.checkNotNullParameter(semantics, "$this$semantics");
                    y_2.a(semantics, measurer);
                }

                @Override
                public Object invoke(Object o) {
                    invoke((SemanticsPropertyReceiver) o);
                    return Unit.INSTANCE;
                }
            }
            Modifier semanticsModifier = androidx.compose.ui.semantics.SemanticsModifierKt.semantics(fillWidthModifier, false, new DesignInfoSemantics());
            // Copies of values the default step may have reassigned. Java lets a local class read
            // only effectively final locals, so HeroContent sees the resolved values through these
            // copies.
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
            // Content lambda for the layout emitted at the end of the method. It takes three
            // references from the scope and emits, in this order, the image or video box, the
            // play-button box and the text column, each bound to its reference through scope.h.
            final class HeroContent extends Lambda implements Function2 {
                public HeroContent() {
                    super(2);
                }

                @Override
                public Object invoke(Object o, Object o2) {
                    invoke((Composer) o, ((Number) o2).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer contentComposer, int contentChanged) {
                    // The test parses as ((contentChanged & 0xb) ^ 2) == 0, because & binds
                    // tighter than ^. It is therefore (contentChanged & 11) == 2: slot 0
                    // unchanged, no force bit, and the runtime allows skipping.
                    if ((contentChanged & 0xb ^ 2) == 0 && contentComposer.getSkipping()) {
                        contentComposer.skipToGroupEnd();
                    } else {
                        // The scope's e() value is read before any child is built and again after
                        // the last one. If building the children changed it, onHelpersChanged from
                        // j_2.f is invoked.
                        int helpersHashCode = constraintScope.e();
                        constraintScope.f();
                        g3.l_2 scope = constraintScope;
                        contentComposer.startReplaceGroup(-1101330766);
                        // a(), b() and c() of the returned object are used for the image box, the
                        // play button and the text column respectively.
                        g3.l_2.b_2 refs = scope.j();
                        g3.f_2 imageRef = refs.a();
                        g3.f_2 playButtonRef = refs.b();
                        g3.f_2 textRef = refs.c();
                        Modifier.Companion modifierCompanion = Modifier.Companion;
                        // The image box is bound through the shared FillParentConstraints
                        // instance. It is the only child that receives cornerRadius, via d0.g_2.c.
                        Modifier imageBoxModifier = l1.e_2.a(scope.h(androidx.compose.foundation.layout.t_2.z(
                                modifierCompanion, null, false, 3, null), imageRef, FillParentConstraints.instance),
                                d0.g_2.c(currentCornerRadius));
                        Alignment.Companion alignment = Alignment.Companion;
                        MeasurePolicy imageBoxPolicy = androidx.compose.foundation.layout.f_2.g(alignment.getTopStart(), false);
                        int imageBoxHash = androidx.compose.runtime.h_2.a(contentComposer, 0);
                        CompositionLocalMap imageBoxLocals = contentComposer.getCurrentCompositionLocalMap();
                        Modifier imageBoxMaterialized = androidx.compose.ui.c_2.e(contentComposer, imageBoxModifier);
                        ComposeUiNode.Companion uiNode = ComposeUiNode.Companion;
                        Function0 imageBoxFactory = uiNode.getConstructor();
                        if (!(contentComposer.getApplier() instanceof Applier)) {
                            androidx.compose.runtime.h_2.c();
                        }
                        // This node emission is repeated for each box, column and row below. A
                        // node is created from the factory only while inserting; otherwise the
                        // existing node is reused. The measure policy, composition locals and
                        // modifier are then set through the updater. The composite key hash is
                        // applied only when inserting or when it differs from the remembered one.
                        contentComposer.startReusableNode();
                        if (contentComposer.getInserting()) {
                            contentComposer.createNode(imageBoxFactory);
                        } else {
                            contentComposer.useNode();
                        }
                        Composer imageBoxUpdater = androidx.compose.runtime.e4_2.a(contentComposer);
                        androidx.compose.runtime.e4_2.c(imageBoxUpdater, imageBoxPolicy, uiNode.getSetMeasurePolicy());
                        androidx.compose.runtime.e4_2.c(imageBoxUpdater, imageBoxLocals, uiNode.getSetResolvedCompositionLocals());
                        Function2 imageBoxSetHash = uiNode.getSetCompositeKeyHash();
                        if (imageBoxUpdater.getInserting() || !Intrinsics.areEqual(imageBoxUpdater.rememberedValue(), imageBoxHash)) {
                            imageBoxUpdater.updateRememberedValue(imageBoxHash);
                            imageBoxUpdater.apply(imageBoxHash, imageBoxSetHash);
                        }
                        androidx.compose.runtime.e4_2.c(imageBoxUpdater, imageBoxMaterialized, uiNode.getSetModifier());
                        androidx.compose.foundation.layout.BoxScopeInstance boxScope = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;
                        // When showVideo is false, only the image is loaded, and videoUrl, player,
                        // videoTitle and onPlayerEvent are not read. When it is true, imageUrl is
                        // not read. Each branch has its own group key, so switching replaces the
                        // old subtree instead of reusing it.
                        if (!currentShowVideo) {
                            contentComposer.startReplaceGroup(-1216480650);
                            Modifier imageModifier = androidx.compose.foundation.layout.t_2.z(
                                    androidx.compose.foundation.layout.t_2.g(modifierCompanion,
                                            currentImageFillFraction), null, false, 3, null);
                            // FillWidth scales the image to the available width while keeping its
                            // proportions. The same placeholder resource serves as both the
                            // placeholder and the error painter.
                            androidx.compose.ui.layout.ContentScale contentScale = androidx.compose.ui.layout.ContentScale.Companion.getFillWidth();
                            int placeholderRes = R.drawable.ic_placeholder_temp;
                            androidx.compose.ui.graphics.painter.Painter placeholder = l2.d_2.c(placeholderRes, contentComposer, 0);
                            androidx.compose.ui.graphics.painter.Painter errorPainter = l2.d_2.c(placeholderRes, contentComposer, 0);
                            // Worked flag: imageUrl sits in bits 4 to 6 of dirtyFlags. Shifting
                            // right by 3 and masking with 0xe moves it to bits 1 to 3, slot 0 of
                            // the callee, which matches imageUrl as the first argument.
                            l8.t_2.d(imageUrl, null, imageModifier, placeholder, errorPainter, null, null, null, null,
                                    null, contentScale, 0.0F, null, 0, contentComposer,
                                    dirtyFlags >> 3 & 0xe | 0x9030, 6, 15328);
                            contentComposer.endReplaceGroup();
                        } else {
                            contentComposer.startReplaceGroup(-1215974079);
                            String url = resolvedVideoUrl;
                            // A null videoUrl reaches VideoPlayer as an empty string.
                            String videoSource = url == null ? "" : url;
                            // Flags move from dirty2 into callee slots. videoTitle goes from bits
                            // 28 to 30, shifted right 27, to bits 1 to 3 (argument 1).
                            // videoAspectRatio goes from bits 22 to 24, shifted right 12, to bits
                            // 10 to 12 (argument 4). onPlayerEvent goes from bits 16 to 18,
                            // shifted right 3, to bits 13 to 15 (argument 5).
                            VideoPlayerKt.VideoPlayer(resolvedVideoTitle, videoSource, resolvedPlayer,
                                    currentVideoAspectRatio, resolvedOnPlayerEvent, contentComposer,
                                    currentDirty2 >> 27 & 0xe | 0x200 | currentDirty2 >> 12 & 0x1c00
                                            | currentDirty2 >> 3 & 0xe000,
                                    0);
                            contentComposer.endReplaceGroup();
                        }
                        contentComposer.endNode();
                        contentComposer.startReplaceGroup(-35488795);
                        // The AnchorConstraints instance is rebuilt only when imageRef reports
                        // changed or nothing is stored yet. Otherwise the same lambda instance is
                        // handed to scope.h again.
                        boolean imageRefChanged = contentComposer.changed(imageRef);
                        Object playButtonConstraints = contentComposer.rememberedValue();
                        if (imageRefChanged || playButtonConstraints == Composer.Companion.getEmpty()) {
                            playButtonConstraints = new AnchorConstraints(imageRef);
                            contentComposer.updateRememberedValue(playButtonConstraints);
                        }
                        Function1 playButtonConstrain = (Function1) playButtonConstraints;
                        contentComposer.endReplaceGroup();
                        Modifier playButtonModifier = androidx.compose.foundation.b_2.d(
                                androidx.compose.foundation.layout.t_2.q(
                                        scope.h(modifierCompanion, playButtonRef, playButtonConstrain), d3.h_2.i(32)),
                                currentPlayButtonBackground, null, 2, null);
                        float fullAlpha = 1.0F;
                        // showPlayButton only sets alpha, on both the button box and its icon. A
                        // hidden button is therefore still measured and placed, and the space it
                        // takes in the layout does not change.
                        Modifier playButtonAlphaModifier = androidx.compose.ui.draw.AlphaKt.alpha(playButtonModifier,
                                showPlayButton ? 1.0F : 0.0F);
                        MeasurePolicy playButtonPolicy = androidx.compose.foundation.layout.f_2.g(alignment.getTopStart(),
                                false);
                        int playButtonHash = androidx.compose.runtime.h_2.a(contentComposer, 0);
                        CompositionLocalMap playButtonLocals = contentComposer.getCurrentCompositionLocalMap();
                        Modifier playButtonMaterialized = androidx.compose.ui.c_2.e(contentComposer,
                                playButtonAlphaModifier);
                        Function0 playButtonFactory = uiNode.getConstructor();
                        if (!(contentComposer.getApplier() instanceof Applier)) {
                            androidx.compose.runtime.h_2.c();
                        }
                        contentComposer.startReusableNode();
                        if (contentComposer.getInserting()) {
                            contentComposer.createNode(playButtonFactory);
                        } else {
                            contentComposer.useNode();
                        }
                        Composer playButtonUpdater = androidx.compose.runtime.e4_2.a(contentComposer);
                        androidx.compose.runtime.e4_2.c(playButtonUpdater, playButtonPolicy, uiNode.getSetMeasurePolicy());
                        androidx.compose.runtime.e4_2.c(playButtonUpdater, playButtonLocals, uiNode.getSetResolvedCompositionLocals());
                        Function2 playButtonSetHash = uiNode.getSetCompositeKeyHash();
                        if (playButtonUpdater.getInserting() || !Intrinsics.areEqual(playButtonUpdater.rememberedValue(), playButtonHash)) {
                            playButtonUpdater.updateRememberedValue(playButtonHash);
                            playButtonUpdater.apply(playButtonHash, playButtonSetHash);
                        }
                        androidx.compose.runtime.e4_2.c(playButtonUpdater, playButtonMaterialized, uiNode.getSetModifier());
                        Modifier iconModifier = androidx.compose.ui.draw.AlphaKt.alpha(boxScope.align(modifierCompanion, alignment.getCenter()),
                                !showPlayButton ? 0.0F : fullAlpha);
                        // The icon's flag comes from playIconRes in bits 13 to 15 of dirtyFlags,
                        // shifted right 12 into slot 0. The icon is centered in the box through
                        // boxScope.align.
                        a1_2.a(l2.d_2.c(currentPlayIconRes, contentComposer, dirtyFlags >> 12 & 0xe), null,
                                iconModifier, o1.o1_2.b.j(), contentComposer, 3128, 0);
                        contentComposer.endNode();
                        contentComposer.startReplaceGroup(-35467261);
                        // ImageConstraints is remembered the same way and keyed on the same
                        // imageRef. The text column is therefore positioned against the image box,
                        // not against the play button.
                        boolean textRefAnchorChanged = contentComposer.changed(imageRef);
                        Object textConstraints = contentComposer.rememberedValue();
                        if (textRefAnchorChanged || textConstraints == Composer.Companion.getEmpty()) {
                            textConstraints = new ImageConstraints(imageRef);
                            contentComposer.updateRememberedValue(textConstraints);
                        }
                        Function1 textConstrain = (Function1) textConstraints;
                        contentComposer.endReplaceGroup();
                        Modifier textColumnModifier = scope.h(modifierCompanion, textRef, textConstrain);
                        Alignment.Horizontal horizontalAlignment = alignment.getCenterHorizontally();
                        w.c_2 arrangement = w.c_2.a;
                        // The column centers its children horizontally. The row below centers them
                        // vertically and holds the leading content, the category and the
                        // sub-category.
                        MeasurePolicy columnPolicy = w.h_2.a(arrangement.h(), horizontalAlignment, contentComposer,
                                48);
                        int columnHash = androidx.compose.runtime.h_2.a(contentComposer, 0);
                        CompositionLocalMap columnLocals = contentComposer.getCurrentCompositionLocalMap();
                        Modifier columnMaterialized = androidx.compose.ui.c_2.e(contentComposer, textColumnModifier);
                        Function0 columnFactory = uiNode.getConstructor();
                        if (!(contentComposer.getApplier() instanceof Applier)) {
                            androidx.compose.runtime.h_2.c();
                        }
                        contentComposer.startReusableNode();
                        if (contentComposer.getInserting()) {
                            contentComposer.createNode(columnFactory);
                        } else {
                            contentComposer.useNode();
                        }
                        Composer columnUpdater = androidx.compose.runtime.e4_2.a(contentComposer);
                        androidx.compose.runtime.e4_2.c(columnUpdater, columnPolicy, uiNode.getSetMeasurePolicy());
                        androidx.compose.runtime.e4_2.c(columnUpdater, columnLocals, uiNode.getSetResolvedCompositionLocals());
                        Function2 columnSetHash = uiNode.getSetCompositeKeyHash();
                        if (columnUpdater.getInserting() || !Intrinsics.areEqual(columnUpdater.rememberedValue(), columnHash)) {
                            columnUpdater.updateRememberedValue(columnHash);
                            columnUpdater.apply(columnHash, columnSetHash);
                        }
                        androidx.compose.runtime.e4_2.c(columnUpdater, columnMaterialized, uiNode.getSetModifier());
                        androidx.compose.foundation.layout.ColumnScopeInstance columnScope = androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE;
                        float spacing = 12;
                        w.a1_2.a(androidx.compose.foundation.layout.t_2.i(modifierCompanion, d3.h_2.i(spacing)),
                                contentComposer, 6);
                        Alignment.Vertical verticalAlignment = alignment.getCenterVertically();
                        MeasurePolicy rowPolicy = w0_2.b(arrangement.g(), verticalAlignment, contentComposer, 48);
                        int rowHash = androidx.compose.runtime.h_2.a(contentComposer, 0);
                        CompositionLocalMap rowLocals = contentComposer.getCurrentCompositionLocalMap();
                        Modifier rowMaterialized = androidx.compose.ui.c_2.e(contentComposer, modifierCompanion);
                        Function0 rowFactory = uiNode.getConstructor();
                        if (!(contentComposer.getApplier() instanceof Applier)) {
                            androidx.compose.runtime.h_2.c();
                        }
                        contentComposer.startReusableNode();
                        if (contentComposer.getInserting()) {
                            contentComposer.createNode(rowFactory);
                        } else {
                            contentComposer.useNode();
                        }
                        Composer rowUpdater = androidx.compose.runtime.e4_2.a(contentComposer);
                        androidx.compose.runtime.e4_2.c(rowUpdater, rowPolicy, uiNode.getSetMeasurePolicy());
                        androidx.compose.runtime.e4_2.c(rowUpdater, rowLocals, uiNode.getSetResolvedCompositionLocals());
                        Function2 rowSetHash = uiNode.getSetCompositeKeyHash();
                        if (rowUpdater.getInserting() || !Intrinsics.areEqual(rowUpdater.rememberedValue(), rowHash)) {
                            rowUpdater.updateRememberedValue(rowHash);
                            rowUpdater.apply(rowHash, rowSetHash);
                        }
                        androidx.compose.runtime.e4_2.c(rowUpdater, rowMaterialized, uiNode.getSetModifier());
                        androidx.compose.foundation.layout.RowScopeInstance rowScope = androidx.compose.foundation.layout.RowScopeInstance.INSTANCE;
                        contentComposer.startReplaceGroup(-17418497);
                        // When leadingContent is given, it is invoked with the current composer
                        // and flag 0, followed by an element sized with d3.h_2.i(8). When it is
                        // null, neither is emitted, but the replace group is still opened and
                        // closed, so the category text keeps its position in the slot table.
                        Function2 leading = resolvedLeadingContent;
                        if (leading != null) {
                            leading.invoke(contentComposer, 0);
                            w.a1_2.a(androidx.compose.foundation.layout.t_2.v(modifierCompanion, d3.h_2.i(8)),
                                    contentComposer, 6);
                            Unit result = Unit.INSTANCE;
                        }
                        contentComposer.endReplaceGroup();
                        // category is always shown. category's slot (bits 22 to 24 of dirtyFlags),
                        // shifted right 21, lands in slot 0. categoryStyle (bits 16 to 18 of
                        // dirty1), shifted left 3, lands in bits 19 to 21 of the second flag int,
                        // the slot of argument 17, where the style is passed.
                        i3_2.b(category, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                resolvedCategoryStyle, contentComposer, dirtyFlags >> 21 & 0xe,
                                currentDirty1 << 3 & 0x380000, 65534);
                        float smallSpacing = 8;
                        w.a1_2.a(androidx.compose.foundation.layout.t_2.v(modifierCompanion, d3.h_2.i(smallSpacing)),
                                contentComposer, 6);
                        contentComposer.startReplaceGroup(-17408214);
                        String subCategoryText = resolvedSubCategory;
                        // The sub-category is shown only when it is non-null; an empty string
                        // still emits a text. Its style flag moves from bits 4 to 6 of dirty2,
                        // shifted left 15, into bits 19 to 21.
                        if (subCategoryText != null) {
                            i3_2.b(subCategoryText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                                    0, null, resolvedSubCategoryStyle, contentComposer, 0,
                                    currentDirty2 << 15 & 0x380000, 65534);
                            Unit result = Unit.INSTANCE;
                        }
                        contentComposer.endReplaceGroup();
                        contentComposer.endNode();
                        w.a1_2.a(androidx.compose.foundation.layout.t_2.i(modifierCompanion, d3.h_2.i(spacing)),
                                contentComposer, 6);
                        b3.j_2.Values textAlignCompanion = b3.j_2.b;
                        int headlineAlign = textAlignCompanion.a();
                        // Headline flags, traced: headline goes from bits 19 to 21, shifted right
                        // 18, to slot 0. headlineColor is already at bits 7 to 9 for argument 3.
                        // headlineFontWeight goes from bits 13 to 15, shifted left 3, to bits 16
                        // to 18 (argument 6). headlineFontFamily goes from bits 10 to 12, shifted
                        // left 9, to bits 19 to 21 (argument 7). headlineStyle goes from bits 4 to
                        // 6, shifted left 15, to bits 19 to 21 of the second int (argument 17).
                        DesignTextKt.DesignText(headline, null, currentHeadlineColor, 0L, null,
                                resolvedHeadlineFontWeight, resolvedHeadlineFontFamily, 0L, null,
                                b3.j_2.h(headlineAlign), 0L, 0, true, 4, 0, NoOpLambdaOne.instance,
                                resolvedHeadlineStyle, contentComposer,
                                dirtyFlags >> 18 & 0xe | currentDirty1 & 0x380 | currentDirty1 << 3 & 0x70000
                                        | currentDirty1 << 9 & 0x380000,
                                currentDirty1 << 15 & 0x380000 | 0x30d80, 19866);
                        contentComposer.startReplaceGroup(-731882763);
                        String subHeadlineText = resolvedSubHeadline;
                        if (subHeadlineText != null) {
                            w.a1_2.a(androidx.compose.foundation.layout.t_2.i(modifierCompanion, d3.h_2.i(spacing)),
                                    contentComposer, 6);
                            int subHeadlineAlign = textAlignCompanion.a();
                            int ellipsis = b3.t_2.a.b();
                            // Sub-headline flags from dirty1: subHeadlineColor goes from bits 22
                            // to 24, shifted right 15, to bits 7 to 9 (argument 3).
                            // subHeadlineFontWeight goes from bits 28 to 30, shifted right 12, to
                            // bits 16 to 18 (argument 6). subHeadlineFontFamily goes from bits 25
                            // to 27, shifted right 6, to bits 19 to 21 (argument 7).
                            // subHeadlineStyle already sits at bits 19 to 21 for argument 17.
                            DesignTextKt.DesignText(subHeadlineText, null, currentSubHeadlineColor, 0L, null,
                                    resolvedSubHeadlineFontWeight, resolvedSubHeadlineFontFamily, 0L, null,
                                    b3.j_2.h(subHeadlineAlign), 0L, ellipsis, false, 0, 0, NoOpLambdaTwo.instance,
                                    resolvedSubHeadlineStyle, contentComposer,
                                    currentDirty1 >> 15 & 0x380 | currentDirty1 >> 12 & 0x70000
                                            | currentDirty1 >> 6 & 0x380000,
                                    currentDirty1 & 0x380000 | 0x30030, 30106);
                            Unit result = Unit.INSTANCE;
                        }
                        contentComposer.endReplaceGroup();
                        contentComposer.startReplaceGroup(-731865930);
                        List tagList = resolvedTags;
                        // TagRow is emitted only for a non-null, non-empty list, so the default
                        // empty list hides it. tagStyle's dirty3 slot already sits at bits 7 to 9,
                        // the slot of the third argument, so it passes unshifted.
                        if (tagList != null && !((Collection) tagList).isEmpty()) {
                            TagRowKt.TagRow(androidx.compose.foundation.layout.q_2.m(modifierCompanion, 0.0F,
                                    d3.h_2.i(16), 0.0F, 0.0F, 13, null), resolvedTags, resolvedTagStyle, contentComposer,
                                    currentDirty3 & 0x380 | 0x46, 0);
                        }
                        contentComposer.endReplaceGroup();
                        String bylineText = resolvedByline;
                        // An empty or null byline hides the whole byline block. A blank string of
                        // two spaces has length 2 and is still shown.
                        if (bylineText == null || bylineText.length() <= 0) {
                            bylineText = null;
                        }
                        contentComposer.startReplaceGroup(-731855468);
                        if (bylineText != null) {
                            w.a1_2.a(androidx.compose.foundation.layout.t_2.i(modifierCompanion, d3.h_2.i(spacing)),
                                    contentComposer, 6);
                            // Uppercasing with Locale.ROOT makes the result independent of the
                            // device locale. For example, "staff writer" becomes "By STAFF
                            // WRITER".
                            String upperByline = bylineText.toUpperCase(Locale.ROOT);
                            Intrinsics.checkNotNullExpressionValue(upperByline, "toUpperCase(...)");
                            String bylineLabel = "By " + upperByline;
                            long bylineTextColor = ThemeColors.bylineTextColor(contentComposer, 0);
                            long bylineFontSize = d3.w_2.g(12);
                            FontWeight bylineWeight = FontWeight.Companion.getNormal();
                            Modifier bylineModifier = androidx.compose.foundation.layout.t_2.h(modifierCompanion,
                                    0.0F, 1, null);
                            int bylineAlign = textAlignCompanion.a();
                            // bylineFontFamily's flag moves from bits 13 to 15 of dirty3, shifted
                            // left 6, to bits 19 to 21, the slot of argument 7, where the family
                            // is passed.
                            DesignTextKt.DesignText(bylineLabel, bylineModifier, bylineTextColor, bylineFontSize, null,
                                    bylineWeight, resolvedBylineFontFamily, 0L, null, b3.j_2.h(bylineAlign), 0L, 0,
                                    false, 0, 0, null, null, contentComposer,
                                    currentDirty3 << 6 & 0x380000 | 0x30c30, 0, 130448);
                            Unit result = Unit.INSTANCE;
                        }
                        contentComposer.endReplaceGroup();
                        contentComposer.startReplaceGroup(-731838042);
                        // The comments row appears only when showComments is exactly Boolean.TRUE;
                        // both null and FALSE hide it. The count is String.valueOf(commentCount),
                        // so 0 shows "0" and -3 shows "-3".
                        if (Intrinsics.areEqual(resolvedShowComments, Boolean.TRUE)) {
                            w.a1_2.a(androidx.compose.foundation.layout.t_2.i(modifierCompanion, d3.h_2.i(spacing)),
                                    contentComposer, 6);
                            Modifier commentRowModifier = androidx.compose.foundation.layout.t_2.h(modifierCompanion,
                                    0.0F, 1, null);
                            MeasurePolicy commentRowPolicy = w0_2.b(arrangement.b(), alignment.getCenterVertically(), contentComposer,
                                    54);
                            int commentRowHash = androidx.compose.runtime.h_2.a(contentComposer, 0);
                            CompositionLocalMap commentRowLocals = contentComposer.getCurrentCompositionLocalMap();
                            Modifier commentRowMaterialized = androidx.compose.ui.c_2.e(contentComposer,
                                    commentRowModifier);
                            Function0 commentRowFactory = uiNode.getConstructor();
                            if (!(contentComposer.getApplier() instanceof Applier)) {
                                androidx.compose.runtime.h_2.c();
                            }
                            contentComposer.startReusableNode();
                            if (contentComposer.getInserting()) {
                                contentComposer.createNode(commentRowFactory);
                            } else {
                                contentComposer.useNode();
                            }
                            Composer commentRowUpdater = androidx.compose.runtime.e4_2.a(contentComposer);
                            androidx.compose.runtime.e4_2.c(commentRowUpdater, commentRowPolicy, uiNode.getSetMeasurePolicy());
                            androidx.compose.runtime.e4_2.c(commentRowUpdater, commentRowLocals, uiNode.getSetResolvedCompositionLocals());
                            Function2 commentRowSetHash = uiNode.getSetCompositeKeyHash();
                            if (commentRowUpdater.getInserting() || !Intrinsics.areEqual(commentRowUpdater.rememberedValue(), commentRowHash)) {
                                commentRowUpdater.updateRememberedValue(commentRowHash);
                                commentRowUpdater.apply(commentRowHash, commentRowSetHash);
                            }
                            androidx.compose.runtime.e4_2.c(commentRowUpdater, commentRowMaterialized, uiNode.getSetModifier());
                            a1_2.a(l2.d_2.c(R.drawable.ic_comment_outlined, contentComposer, 0),
                                    "number of comments", null, q2.r0_2.color(resolvedCommentStyle), contentComposer, 56, 4);
                            Modifier countModifier = androidx.compose.foundation.layout.q_2.m(modifierCompanion,
                                    d3.h_2.i(smallSpacing), 0.0F, 0.0F, 0.0F, 14, null);
                            // commentStyle's flag moves from bits 1 to 3 of dirty2, shifted left
                            // 18, to bits 19 to 21, the slot of argument 17.
                            DesignTextKt.DesignText(String.valueOf(commentCount), countModifier, 0L, 0L, null, null,
                                    null, 0L, null, b3.j_2.h(textAlignCompanion.f()), 0L, 0, false, 0, 0, null,
                                    resolvedCommentStyle, contentComposer, 48, currentDirty2 << 18 & 0x380000, 65020);
                            contentComposer.endNode();
                        }
                        contentComposer.endReplaceGroup();
                        // This endNode closes the text column, and the next line closes the group
                        // opened at the start of the lambda. Every start in between is matched
                        // inside its own branch, so an early return added here would leave groups
                        // open.
                        contentComposer.endNode();
                        contentComposer.endReplaceGroup();
                        if (constraintScope.e() != helpersHashCode) {
                            onHelpersChanged.invoke();
                        }
                    }
                }
            }
            // The content lambda is wrapped by c1.d_2.b under a fixed key. It is then emitted by
            // e2.x_2.a together with the semantics modifier and the measure policy from j_2.f.
            e2.x_2.a(semanticsModifier, c1.d_2.b(restartComposer, -819893854, true, new HeroContent()),
                    measurePolicy, restartComposer, 48, 0);
            restartComposer.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // When endRestartGroup returns null, no restart is registered. Otherwise Restart re-calls
        // CenteredHeroBlock with the resolved values and the caller's original default masks.
        // changed | 1 sets the force bit, so that run never skips, and it reuses these values
        // unless the defaults were invalidated.
        ScopeUpdateScope updateScope = restartComposer.endRestartGroup();
        if (updateScope != null) {
            // New final copies are needed here because the earlier copies live inside the else
            // block, which is out of scope at this point.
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
                    return Unit.INSTANCE;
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
                            RecomposeScopeImplKt.updateChangedFlags(changed | 1), RecomposeScopeImplKt.updateChangedFlags(changed1),
                            RecomposeScopeImplKt.updateChangedFlags(changed2), RecomposeScopeImplKt.updateChangedFlags(changed3), defaults, defaults1);
                }
            }
            updateScope.updateScope(new Restart());
        }
    }
}
