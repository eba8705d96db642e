/*
 * Builds the premium video blocker as one Compose box: a remote image fills it, an overlay
 * modifier is stacked on top, and the login and subscribe callbacks are wrapped in remembered
 * lambdas before going to the video card. First it works out change bits for each parameter. When
 * nothing changed and the composer allows skipping, it skips the whole body. Otherwise it emits
 * the box node and sets its measure policy, composition locals, key hash and modifier in that
 * order. At the end it registers a restart lambda that calls the same function again with the
 * captured arguments, so recomposition can rerun just this scope.
 */
package app.article.components;

import android.content.Context;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.e4_2;
import androidx.compose.foundation.b_2;
import androidx.compose.foundation.layout.q_2;
import androidx.compose.foundation.layout.t_2;
import o1.e1_2;
import o1.o1_2;
import q2.r0_2;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Dp;

import carousel.VideoCardKt;

import formatting.DurationFormatter;

import image.RemoteImageKt;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import r0.c1_2;

import ui.theme.ThemeKt;
import ui.theme.color.ColorPalette;

/**
 * Holds the blocker composable as a static method and keeps no state of its own.
 */
public abstract class PremiumVideoBlockerKt {

    /**
     * Blocker shown over premium video content: the article image fills the background, a dark
     * gradient sits on top and a card offers the login and subscribe actions.
     *
     * @param onSubscribeNowClick invoked when the user chooses to subscribe.
     * @param onLoginClick invoked when the user chooses to log in.
     * @param articleImage URL of the background image; null shows no image.
     * @param readTime duration shown on the card.
     * @param headline text shown on the card; null shows an empty text.
     */
    public static final void premiumVideoBlockerItem(Function0<Unit> onSubscribeNowClick, Function0<Unit> onLoginClick,
            String articleImage, long readTime, String headline, Composer composer, int changed, int defaults) {
        // Starts from the caller's flags. A parameter whose group the caller left at zero is
        // compared against the composer's stored value, and a defaulted parameter is forced to the
        // settled bits instead.
        int dirty = changed;
        Intrinsics.checkNotNullParameter(onSubscribeNowClick, "onSubscribeNowClick");
        Intrinsics.checkNotNullParameter(onLoginClick, "onLoginClick");
        // The same key is used for this group on every call and again for tracing, so the composer
        // can find this group's slots on recomposition.
        Composer restartComposer = composer.startRestartGroup(-2013070708);
        // Compose change-tracking flags, three bits per parameter
        if ((defaults & 1) != 0) {
            // A defaulted callback gets the bits 6 and is never passed to changedInstance.
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            // changedInstance yields 4 for a new callback instance and 2 for the same one. The
            // later parameters use the same pattern shifted three bits each: 32/16, 256/128,
            // 2048/1024 and 16384/8192.
            dirty = (restartComposer.changedInstance(onSubscribeNowClick) ? 4 : 2) | changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= restartComposer.changedInstance(onLoginClick) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            dirty |= restartComposer.changed(articleImage) ? 256 : 128;
        }
        // Kept in a variable because a defaulted readTime also has its value replaced with 0
        // below, not just its change bits.
        int readTimeDefault = defaults & 8;
        if (readTimeDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0x1c00) == 0) {
            dirty |= restartComposer.changed(readTime) ? 2048 : 1024;
        }
        if ((defaults & 0x10) != 0) {
            dirty |= 0x6000;
        } else if ((0xe000 & changed) == 0) {
            dirty |= restartComposer.changed(headline) ? 16384 : 8192;
        }
        // The "unchanged" values 2+16+128+1024+8192 add up to 9362. Masking turns defaulted bits
        // such as 6 into 2 and 0x30 into 16, so they match too. The low bit set by the restart
        // lambda's changed|1 breaks the match, so a forced restart never skips.
        if ((0xb6db & dirty) == 9362 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            // readTime is replaced only after the skip test, so a defaulted call formats and
            // passes a duration of 0, and the restart lambda captures that 0.
            readTime = readTimeDefault != 0 ? 0L : readTime;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2013070708, dirty, -1,
                        "com.sylavel.taldatia.article.ui.components.PremiumVideoBlockerItem (PremiumVideoBlockerItem.kt:32)");
            }
            // The Android context comes from the composition local and is handed to the image
            // loader.
            Context context = (Context) restartComposer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier boxModifier = t_2.h(modifierCompanion, 0.0F, 1, null);
            // Uses top-start alignment without passing minimum constraints to the children, so the
            // image and overlay stack from the box's top-left corner.
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int keyHash = ComposablesKt.getCurrentCompositeKeyHash(restartComposer, 0);
            CompositionLocalMap localMap = restartComposer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(restartComposer, boxModifier);
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0 nodeFactory = node.getConstructor();
            // Composition fails here unless the composer's applier is an Applier, before any
            // layout node is created.
            if (!(restartComposer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            restartComposer.startReusableNode();
            // The first composition builds a new layout node from the factory. Recomposition
            // reuses the existing node, so the setters below must reapply every property.
            if (restartComposer.getInserting()) {
                restartComposer.createNode(nodeFactory);
            } else {
                restartComposer.useNode();
            }
            Composer nodeComposer = e4_2.a(restartComposer);
            e4_2.c(nodeComposer, boxPolicy, node.getSetMeasurePolicy());
            e4_2.c(nodeComposer, localMap, node.getSetResolvedCompositionLocals());
            Function2 setKeyHash = node.getSetCompositeKeyHash();
            // The key hash reaches the node only when inserting or when it differs from the
            // remembered value, which skips repeated writes of the same hash.
            if (nodeComposer.getInserting() || !Intrinsics.areEqual(nodeComposer.rememberedValue(), keyHash)) {
                nodeComposer.updateRememberedValue(keyHash);
                nodeComposer.apply(keyHash, setKeyHash);
            }
            e4_2.c(nodeComposer, materializedModifier, node.getSetModifier());
            BoxScope boxScope = BoxScopeInstance.INSTANCE;
            Modifier imageModifier = t_2.f(modifierCompanion, 0.0F, 1, null);
            String text = "";
            // A null articleImage is passed as an empty string, so the image call never receives
            // null.
            RemoteImageKt.remoteImage(context, imageModifier, articleImage == null ? "" : articleImage,
                    ContentScale.Companion.getCrop(), null, restartComposer, 3128, 16);
            // matchParentSize makes the overlay take the size the box got from its other child,
            // the image, instead of affecting the box's size.
            Modifier overlayBase = boxScope.matchParentSize(modifierCompanion);
            Brush.Companion brushCompanion = Brush.Companion;
            // The three stops become a list for the brush. The second and third come from the same
            // call with 0.5 as its second argument.
            Color[] gradientColors = new Color[3];
            Color.Companion colorCompanion = Color.Companion;
            gradientColors[0] = o1_2.l(o1_2.b.a());
            gradientColors[1] = o1_2.l(o1_2.p(o1_2.b.a(), 0.5F, 0.0F, 0.0F, 0.0F, 14, null));
            gradientColors[2] = o1_2.l(o1_2.p(o1_2.b.a(), 0.5F, 0.0F, 0.0F, 0.0F, 14, null));
            Modifier overlayModifier = q_2.i(b_2.b(overlayBase,
                    e1_2.a_2.h(null, CollectionsKt.listOf(gradientColors), 0.0F, 0.0F, 0, 14, null),
                    null, 0.0F, 6, null), d3.h_2.i(16));
            // The dark-theme flag is not used here; it is only passed to the card.
            boolean darkTheme = ThemeKt.isDarkTheme(restartComposer, 0);
            String durationText = DurationFormatter.INSTANCE.format(readTime);
            // A null headline leaves text as the empty string assigned above.
            if (headline != null) {
                text = headline;
            }
            ColorPalette palette = ColorPalette.INSTANCE;
            long accentColor = palette.getAccent();
            long secondAccentColor = palette.getAccent();
            c1_2 theme = c1_2.a;
            int themeStable = c1_2.b;
            TextStyle baseStyle = theme.c(restartComposer, themeStable).getBodyMedium();
            long textColor = palette.getTextOnDark();
            FontWeight.Companion fontWeights = FontWeight.Companion;
            // The three bold styles start from bodyMedium with the on-dark text colour. The two
            // styles after them keep the theme's weight and change only the colour.
            TextStyle firstStyle = r0_2.c(baseStyle, textColor, 0L, fontWeights.getBold(), null, null, null, null, 0L,
                    null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777210, null);
            TextStyle secondStyle = r0_2.c(theme.c(restartComposer, themeStable).getBodyMedium(), palette.getTextOnDark(), 0L,
                    fontWeights.getBold(), null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L,
                    null, null, null, 0, 0, null, 16777210, null);
            TextStyle thirdStyle = r0_2.c(theme.c(restartComposer, themeStable).getBodyMedium(), palette.getTextOnDark(), 0L,
                    fontWeights.getBold(), null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L,
                    null, null, null, 0, 0, null, 16777210, null);
            TextStyle plainStyle = r0_2.c(theme.c(restartComposer, themeStable).getBodyMedium(), palette.getTextOnDark(), 0L,
                    null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null,
                    null, 0, 0, null, 16777214, null);
            TextStyle secondaryStyle = r0_2.c(theme.c(restartComposer, themeStable).getBodyMedium(),
                    palette.getTextOnDarkSecondary(), 0L, null, null, null, null, null, 0L, null, null, null, 0L,
                    null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null);
            long scrimColor = o1_2.p(o1_2.b.a(), 0.5F, 0.0F, 0.0F, 0.0F, 14, null);
            restartComposer.startReplaceGroup(-1496787731);
            // True only when onLoginClick's bits hold 32 (a new instance). The wrapper is rebuilt
            // then, or on first composition when the slot is still empty.
            boolean loginChanged = (dirty & 0x70) == 32;
            Object loginCallback = restartComposer.rememberedValue();
            if (loginChanged || loginCallback == Composer.Companion.getEmpty()) {
                // Wraps onLoginClick so the card gets a Function0 that stays the same object
                // across recompositions until the callback itself changes.
                final class LoginClick extends Lambda implements Function0 {
                    @Override
                    public Object invoke() {
                        invoke_2();
                        return Unit.INSTANCE;
                    }

                    public final void invoke_2() {
                        onLoginClick.invoke();
                    }

                    LoginClick() {
                        super(0);
                    }
                }
                loginCallback = new LoginClick();
                restartComposer.updateRememberedValue(loginCallback);
            }
            Function0 onLogin = (Function0) loginCallback;
            // Each remembered wrapper sits in its own replace group, so rememberedValue and
            // updateRememberedValue use the same slot on every pass.
            restartComposer.endReplaceGroup();
            restartComposer.startReplaceGroup(-1496790572);
            // Same scheme for the subscribe callback, where 4 in its bits means a new instance.
            boolean subscribeChanged = (dirty & 0xe) == 4;
            Object subscribeCallback = restartComposer.rememberedValue();
            if (subscribeChanged || subscribeCallback == Composer.Companion.getEmpty()) {
                final class SubscribeClick extends Lambda implements Function0 {
                    @Override
                    public Object invoke() {
                        invoke_2();
                        return Unit.INSTANCE;
                    }

                    public final void invoke_2() {
                        onSubscribeNowClick.invoke();
                    }

                    SubscribeClick() {
                        super(0);
                    }
                }
                subscribeCallback = new SubscribeClick();
                restartComposer.updateRememberedValue(subscribeCallback);
            }
            Function0 onSubscribe = (Function0) subscribeCallback;
            restartComposer.endReplaceGroup();
            // The card receives the fixed "PREMIUM" label, then the login callback before the
            // subscribe callback.
            VideoCardKt.videoCard(overlayModifier, durationText, readTime, text, "PREMIUM", darkTheme, accentColor,
                    secondAccentColor, scrimColor, secondStyle, thirdStyle, firstStyle, plainStyle, secondaryStyle,
                    onLogin, onSubscribe, restartComposer, dirty >> 3 & 0x380 | 0x6000000, 0, 0);
            // Closes the box node opened by startReusableNode; the two calls must pair up or the
            // node tree goes out of step.
            restartComposer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // endRestartGroup returns null when nothing read in this call can invalidate it. In that
        // case no restart lambda is stored.
        ScopeUpdateScope updateScope = restartComposer.endRestartGroup();
        if (updateScope != null) {
            // Copied into a new local because readTime is reassigned above, and the restart lambda
            // can only capture an effectively final value.
            long finalReadTime = readTime;
            final class Restart extends Lambda implements Function2 {
                @Override
                public Object invoke(Object composerArg, Object forceArg) {
                    invoke((Composer) composerArg, ((Number) forceArg).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer nextComposer, int force) {
                    // Re-enters with changed|1. Its low bit fails the skip test above, so a
                    // restart always recomposes the body.
                    PremiumVideoBlockerKt.premiumVideoBlockerItem(onSubscribeNowClick, onLoginClick, articleImage,
                            finalReadTime, headline, nextComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1),
                            defaults);
                }

                Restart() {
                    super(2);
                }
            }
            updateScope.updateScope(new Restart());
        }
    }
}
