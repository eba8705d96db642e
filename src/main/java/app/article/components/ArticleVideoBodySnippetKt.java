/*
 * Shows a video inside an article body. ArticleVideoBodySnippet only reorders its changed bits and
 * delegates to BodyVideoSnippetBlock. When observeLifecycle is true, the block registers a
 * lifecycle observer through a DisposableEffect keyed on key and the lifecycle owner. That
 * observer turns lifecycle events into VideoPlayerEvent values for handleEvent, and on disposal
 * LifecycleDisposable sends a release event and detaches it. When exoPlayer is not null,
 * BodyVideoSnippetPlayer attaches a Player.Listener that writes a remembered flag and hosts a
 * PlayerView in a box sized by the aspect ratio. Below the box it shows a non-empty caption and
 * calls m0_2.b.
 */
package app.article.components;

import android.content.Context;
import android.view.ViewGroup;

import androidx.compose.runtime.e4_2;
import androidx.compose.runtime.i2_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.ui.Modifier;
import androidx.lifecycle.Lifecycle;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.media3.common.Player;
import androidx.media3.ui.PlayerView;

import com.sylavel.taldatia.article.R;

import androidx.compose.ui.layout.MeasurePolicy;

import f60.j0_2;

import layout.IconTokenProvider;
import layout.Space2;

import q2.r0_2;

import r0.c1_2;
import r0.m0_2;

import androidx.lifecycle.compose.LocalLifecycleOwnerKt;

import u60.v_2;

import app.cricket.NewsText;

import ui.theme.color.ColorPalette;

import state.VideoPlayerEvent;

public abstract class ArticleVideoBodySnippetKt {

    public static final void ArticleVideoBodySnippet(kotlin.jvm.functions.Function1<VideoPlayerEvent, kotlin.Unit> handleEvent, boolean observeLifecycle, String videoUrl, ExoPlayer exoPlayer, String key, float height, String caption, float width, Composer composer, int changed) {
        u60.t_2.h(handleEvent, "handleEvent");
        u60.t_2.h(key, "key");
        u60.t_2.h(caption, "caption");
        Composer restartComposer = composer.startRestartGroup(-2143558307);
        if (androidx.compose.runtime.n_2.H()) {
            androidx.compose.runtime.n_2.P(-2143558307, changed, -1, "com.sylavel.taldatia.article.ui.components.ArticleVideoBodySnippet (ArticleVideoBodySnippet.kt:47)");
        }
        // Each parameter owns three bits of changed, in the parameter order of the called
        // function, so the fields are moved to BodyVideoSnippetBlock's order. For example, key's
        // bits at 0xE000 shift right by 9 to 0x70, and videoUrl's bits at 0x380 shift right by 6
        // to 0xE. handleEvent moves from 0xE to 0xE000. height, caption and width keep their
        // positions, and the exoPlayer slot is set to the fixed 0x1000.
        BodyVideoSnippetBlock(videoUrl, key, observeLifecycle, exoPlayer, handleEvent, height, caption, width, restartComposer, changed >> 6 & 0xe | 0x1000 | changed >> 9 & 0x70 | changed << 3 & 0x380 | changed << 12 & 0xe000 | 0x70000 & changed | 0x380000 & changed | 0x1c00000 & changed);
        if (androidx.compose.runtime.n_2.H()) {
            androidx.compose.runtime.n_2.O();
        }
        // The restart lambda re-enters with the same arguments and the original changed plus bit
        // 0.
        ScopeUpdateScope updateScope = restartComposer.endRestartGroup();
        if (updateScope != null) {
            final class ArticleVideoBodySnippetUpdate extends v_2 implements t60.p_2 {
                public final void invoke(Composer updateComposer, int updateChanged) {
                    ArticleVideoBodySnippet(handleEvent, observeLifecycle, videoUrl, exoPlayer, key, height, caption, width, updateComposer, i2_2.a(changed | 1));
                }

                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((Composer) composerArg, ((Number) changedArg).intValue());
                    return j0_2.a;
                }

                ArticleVideoBodySnippetUpdate() {
                    super(2);
                }
            }
            updateScope.updateScope(new ArticleVideoBodySnippetUpdate());
        }
    }

    /**
     * Expects changed laid out in this function's own order: videoUrl at 0xE, key at 0x70,
     * observeLifecycle at 0x380, exoPlayer at 0x1C00 and handleEvent at 0xE000, followed by
     * height, caption and width.
     */
    public static final void BodyVideoSnippetBlock(String videoUrl, String key, boolean observeLifecycle, ExoPlayer exoPlayer, kotlin.jvm.functions.Function1 handleEvent, float height, String caption, float width, Composer composer, int changed) {
        u60.t_2.h(key, "key");
        u60.t_2.h(handleEvent, "handleEvent");
        u60.t_2.h(caption, "caption");
        Composer restartComposer = composer.startRestartGroup(978038056);
        if (androidx.compose.runtime.n_2.H()) {
            androidx.compose.runtime.n_2.P(978038056, changed, -1, "com.sylavel.taldatia.article.ui.components.BodyVideoSnippetBlock (ArticleVideoBodySnippet.kt:71)");
        }
        Context context = (Context) restartComposer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        LifecycleOwner lifecycleOwner = (LifecycleOwner) restartComposer.consume(LocalLifecycleOwnerKt.getLocalLifecycleOwner());
        // The replace group wraps the conditional effect. This keeps the slot layout consistent
        // when observeLifecycle switches between true and false across recompositions.
        restartComposer.startReplaceGroup(-1484059104);
        if (observeLifecycle) {
            final class LifecycleEffect extends v_2 implements t60.l_2 {
                // Forwards lifecycle changes of the owner to the video event handler.
                private static final void handleLifecycleEvent(kotlin.jvm.functions.Function1 handleEvent, String url, Context context, String key, LifecycleOwner owner, Lifecycle.Event event) {
                    u60.t_2.h(handleEvent, "$handleEvent");
                    u60.t_2.h(context, "$context");
                    u60.t_2.h(key, "$key");
                    u60.t_2.h(owner, "<anonymous parameter 0>");
                    u60.t_2.h(event, "event");
                    switch (event) {
                        case ON_START: {
                            // A null videoUrl is sent as an empty string, so StartPlayback never
                            // receives null.
                            String url2 = url == null ? "" : url;
                            handleEvent.invoke(new VideoPlayerEvent.StartPlayback(context, url2, key));
                            break;
                        }
                        // A screen that goes to the background emits ON_PAUSE and then ON_STOP.
                        // The handler therefore receives two pause events for the same key.
                        case ON_STOP:
                        case ON_PAUSE: {
                            handleEvent.invoke(new VideoPlayerEvent.PauseBodyPlayer(key));
                            break;
                        }
                        // Disposing the effect also sends ReleaseBodyPlayer, so the handler can
                        // receive a release for a key from either path.
                        case ON_DESTROY: {
                            handleEvent.invoke(new VideoPlayerEvent.ReleaseBodyPlayer(key));
                            break;
                        }
                        default:
                            break;
                    }
                }

                public final DisposableEffectResult createEffect(DisposableEffectScope scope) {
                    u60.t_2.h(scope, "$this$DisposableEffect");
                    // The observer captures videoUrl, handleEvent and context at the time the
                    // effect is created. The effect is keyed only on key and lifecycleOwner, so
                    // later values of the others reach it only after one of those keys changes.
                    LifecycleEventObserver observer = (owner, event) -> handleLifecycleEvent(handleEvent, videoUrl, context, key, owner, event);
                    // A newly added observer is replayed ON_CREATE and ON_START up to the owner's
                    // current state. On a screen that is already started, StartPlayback is
                    // therefore sent as soon as the effect runs.
                    lifecycleOwner.getLifecycle().addObserver(observer);
                    kotlin.jvm.functions.Function1 handler = handleEvent;
                    String keyValue = key;
                    LifecycleOwner ownerValue = lifecycleOwner;
                    return new LifecycleDisposable(handler, keyValue, ownerValue, observer);
                }

                @Override
                public Object invoke(Object scope) {
                    return createEffect((DisposableEffectScope) scope);
                }

                LifecycleEffect() {
                    super(1);
                }
            }
            // The effect is disposed and recreated whenever key or lifecycleOwner changes. The
            // mask moves key's bits from 0x70 to 0xE and sets a fixed value in the owner's slot.
            EffectsKt.DisposableEffect(key, lifecycleOwner, new LifecycleEffect(), restartComposer, changed >> 3 & 0xe | 0x40);
        }
        restartComposer.endReplaceGroup();
        // With a null player nothing is drawn, but the lifecycle observer, if registered, still
        // sends events.
        if (exoPlayer != null) {
            // Shifting right by 12 lines height, caption and width up with the callee's slots. For
            // example, height's bits at 0x70000 become 0x70. The exoPlayer slot is the fixed 8.
            int shifted = changed >> 12;
            BodyVideoSnippetPlayer(exoPlayer, height, caption, width, restartComposer, shifted & 0x1c00 | (shifted & 0x70 | 8 | shifted & 0x380));
        }
        if (androidx.compose.runtime.n_2.H()) {
            androidx.compose.runtime.n_2.O();
        }
        ScopeUpdateScope updateScope = restartComposer.endRestartGroup();
        if (updateScope != null) {
            final class BodyVideoSnippetBlockUpdate extends v_2 implements t60.p_2 {
                public final void invoke(Composer updateComposer, int updateChanged) {
                    BodyVideoSnippetBlock(videoUrl, key, observeLifecycle, exoPlayer, handleEvent, height, caption, width, updateComposer, i2_2.a(changed | 1));
                }

                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((Composer) composerArg, ((Number) changedArg).intValue());
                    return j0_2.a;
                }

                BodyVideoSnippetBlockUpdate() {
                    super(2);
                }
            }
            updateScope.updateScope(new BodyVideoSnippetBlockUpdate());
        }
    }

    private static final void assignFlag(MutableState flag, boolean value) {
        flag.setValue(value);
    }

    /**
     * Public entry for the listener in BodyVideoSnippetPlayer to write the remembered flag.
     */
    public static final void setFlag(MutableState flag, boolean value) {
        assignFlag(flag, value);
    }

    public static final void BodyVideoSnippetPlayer(ExoPlayer exoPlayer, float height, String caption, float width, Composer composer, int changed) {
        u60.t_2.h(exoPlayer, "exoPlayer");
        u60.t_2.h(caption, "caption");
        Composer restartComposer = composer.startRestartGroup(-1009579111);
        if (androidx.compose.runtime.n_2.H()) {
            androidx.compose.runtime.n_2.P(-1009579111, changed, -1, "com.sylavel.taldatia.article.ui.components.BodyVideoSnippetPlayer (ArticleVideoBodySnippet.kt:128)");
        }
        Space2 spacing = (Space2) restartComposer.consume(IconTokenProvider.getLocalSpacing());
        restartComposer.startReplaceGroup(-514547146);
        // The flag is created once with TRUE and then kept across recompositions. Structural
        // equality means writing the same value again does not invalidate readers.
        Object o = restartComposer.rememberedValue();
        if (o == Composer.Companion.getEmpty()) {
            o = SnapshotStateKt.mutableStateOf(Boolean.TRUE, SnapshotStateKt.structuralEqualityPolicy());
            restartComposer.updateRememberedValue(o);
        }
        MutableState playing = (MutableState) o;
        restartComposer.endReplaceGroup();
        // A listener is added once for this player and removed when the player leaves
        // composition.
        final class PlayerListenerEffect extends v_2 implements t60.l_2 {
            PlayerListenerEffect() {
                super(1);
            }

            @Override
            public Object invoke(Object scope) {
                Player.Listener listener = new Player.Listener() {
                    @Override
                    public void onPlaybackStateChanged(int playbackState) {
                        // State 3 is Player.STATE_READY. The flag is cleared only when the player
                        // is ready and playWhenReady is true; a player that is ready but paused
                        // leaves it unchanged.
                        if (playbackState == 3 && exoPlayer.getPlayWhenReady()) {
                            setFlag(playing, false);
                        }
                    }
                };
                exoPlayer.addListener(listener);
                // The returned disposer removes the same listener instance that was added.
                return (DisposableEffectResult) () -> exoPlayer.removeListener(listener);
            }
        }
        // Keyed on exoPlayer: when a different player arrives, the old listener is removed before
        // a new one is added to the new player.
        EffectsKt.DisposableEffect(exoPlayer, new PlayerListenerEffect(), restartComposer, 8);
        // Falls back to 16:9 when the video dimensions are unknown.
        float aspectRatio = width > 0.0f && height > 0.0f ? width / height : 1.7777778f;
        Modifier.Companion companion = Modifier.Companion;
        Modifier paddedModifier = androidx.compose.foundation.layout.q_2.m(companion, spacing.getS16(), 0.0f, spacing.getS16(), d3.h_2.i(24), 2, null);
        Arrangement.Vertical arrangement = w.c_2.a.h();
        h1.e_2 alignmentCompanion = h1.e_2.a;
        MeasurePolicy rowPolicy = w.h_2.a(arrangement, alignmentCompanion.k(), restartComposer, 0);
        int compositeKeyHash = androidx.compose.runtime.h_2.a(restartComposer, 0);
        CompositionLocalMap compositionLocals = restartComposer.getCurrentCompositionLocalMap();
        Modifier paddedModified = androidx.compose.ui.c_2.e(restartComposer, paddedModifier);
        g2.g_2.a_2 nodeCompanion = g2.g_2.i3;
        t60.a_2 constructor = nodeCompanion.a();
        if (!(restartComposer.getApplier() instanceof Applier)) {
            androidx.compose.runtime.h_2.c();
        }
        // The outer node is created on the first pass and reused on later passes. The e4_2.c calls
        // then push its policy, locals and modifier.
        restartComposer.startReusableNode();
        if (restartComposer.getInserting()) {
            restartComposer.createNode(constructor);
        } else {
            restartComposer.useNode();
        }
        Composer nodeComposer = e4_2.a(restartComposer);
        e4_2.c(nodeComposer, rowPolicy, nodeCompanion.e());
        e4_2.c(nodeComposer, compositionLocals, nodeCompanion.g());
        t60.p_2 setBlock = nodeCompanion.b();
        // As in the box below, the key hash is written only on insertion or when it differs from
        // the stored value.
        if (nodeComposer.getInserting() || !u60.t_2.c(nodeComposer.rememberedValue(), compositeKeyHash)) {
            nodeComposer.updateRememberedValue(compositeKeyHash);
            nodeComposer.apply(compositeKeyHash, setBlock);
        }
        e4_2.c(nodeComposer, paddedModified, nodeCompanion.f());
        ColumnScope columnScope = ColumnScopeInstance.INSTANCE;
        Modifier aspectModifier = androidx.compose.foundation.layout.c_2.b(androidx.compose.foundation.layout.t_2.h(companion, 0.0f, 1, null), aspectRatio, false, 2, null);
        MeasurePolicy boxPolicy = androidx.compose.foundation.layout.f_2.g(alignmentCompanion.o(), false);
        int boxCompositeKeyHash = androidx.compose.runtime.h_2.a(restartComposer, 0);
        CompositionLocalMap boxCompositionLocals = restartComposer.getCurrentCompositionLocalMap();
        Modifier boxModified = androidx.compose.ui.c_2.e(restartComposer, aspectModifier);
        t60.a_2 boxConstructor = nodeCompanion.a();
        if (!(restartComposer.getApplier() instanceof Applier)) {
            androidx.compose.runtime.h_2.c();
        }
        // This second node is nested inside the outer one, and aspectRatio reaches it through
        // aspectModifier.
        restartComposer.startReusableNode();
        if (restartComposer.getInserting()) {
            restartComposer.createNode(boxConstructor);
        } else {
            restartComposer.useNode();
        }
        Composer boxComposer = e4_2.a(restartComposer);
        e4_2.c(boxComposer, boxPolicy, nodeCompanion.e());
        e4_2.c(boxComposer, boxCompositionLocals, nodeCompanion.g());
        t60.p_2 boxSetBlock = nodeCompanion.b();
        if (boxComposer.getInserting() || !u60.t_2.c(boxComposer.rememberedValue(), boxCompositeKeyHash)) {
            boxComposer.updateRememberedValue(boxCompositeKeyHash);
            boxComposer.apply(boxCompositeKeyHash, boxSetBlock);
        }
        e4_2.c(boxComposer, boxModified, nodeCompanion.f());
        BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;

        final class PlayerViewFactory extends v_2 implements t60.l_2 {
            /**
             * Runs with the context supplied by f_2.a and attaches exoPlayer to a fresh
             * PlayerView. The controller is hidden, and the layout params -1 and -2 are
             * MATCH_PARENT width and WRAP_CONTENT height. The background_temp drawable is set as
             * the default artwork, shown when the media has none.
             */
            public final PlayerView createPlayerView(Context context) {
                u60.t_2.h(context, "context");
                PlayerView view = new PlayerView(context);
                ExoPlayer player = exoPlayer;
                view.setDefaultArtwork(androidx.core.content.res.h_2.f(view.getResources(), R.drawable.background_temp, null));
                view.setPlayer(player);
                view.setUseController(false);
                view.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
                return view;
            }

            @Override
            public Object invoke(Object context) {
                return createPlayerView((Context) context);
            }

            PlayerViewFactory() {
                super(1);
            }
        }

        androidx.compose.ui.viewinterop.f_2.a(new PlayerViewFactory(), null, null, restartComposer, 0, 6);
        // This closes the box node, so the caption and the m0_2.b call that follow are children of
        // the outer node.
        restartComposer.endNode();
        // The replace group keeps the slot layout stable when the caption switches between empty
        // and non-empty.
        restartComposer.startReplaceGroup(-339565954);
        if (caption.length() > 0) {
            Modifier aligned = columnScope.align(companion, alignmentCompanion.k());
            float verticalPadding = spacing.getS04();
            // (changed >> 6) & 14 moves caption's bits from 0x380 to 0xE, the first parameter slot
            // of NewsText.Text.
            NewsText.Text(caption, androidx.compose.foundation.layout.q_2.j(aligned, spacing.getS08(), verticalPadding), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, r0_2.c(c1_2.a.c(restartComposer, c1_2.b).getBodyMedium(), ColorPalette.shared.getPaletteColor52(), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null), restartComposer, (changed >> 6) & 14, 0, 65532);
        }
        restartComposer.endReplaceGroup();
        float dp = spacing.getS08();
        float dp2 = spacing.getS08();
        float thickness = d3.h_2.i(2);
        long color = ColorPalette.shared.getPaletteColor36();
        // This call runs whether or not a caption was shown.
        m0_2.b(androidx.compose.foundation.layout.q_2.m(companion, dp, spacing.getS04(), dp2, 0.0f, 8, null), thickness, color, restartComposer, 48, 0);
        // Closes the outer node opened before the box.
        restartComposer.endNode();
        if (androidx.compose.runtime.n_2.H()) {
            androidx.compose.runtime.n_2.O();
        }
        ScopeUpdateScope updateScope = restartComposer.endRestartGroup();
        if (updateScope != null) {
            final class BodyVideoSnippetPlayerUpdate extends v_2 implements t60.p_2 {
                public final void invoke(Composer updateComposer, int updateChanged) {
                    BodyVideoSnippetPlayer(exoPlayer, height, caption, width, updateComposer, i2_2.a(changed | 1));
                }

                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((Composer) composerArg, ((Number) changedArg).intValue());
                    return j0_2.a;
                }

                BodyVideoSnippetPlayerUpdate() {
                    super(2);
                }
            }
            updateScope.updateScope(new BodyVideoSnippetPlayerUpdate());
        }
    }
}
