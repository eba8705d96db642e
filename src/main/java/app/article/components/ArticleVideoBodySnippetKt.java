package app.article.components;

import android.content.Context;
import android.view.ViewGroup;

import androidx.compose.runtime.e4_2;
import androidx.compose.runtime.i2_2;
import androidx.compose.runtime.k0_2;
import androidx.compose.runtime.n0_2;
import androidx.compose.runtime.p1_2;
import androidx.compose.runtime.p3_2;
import androidx.compose.runtime.u2_2;
import androidx.compose.runtime.x_2;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.w_2;
import androidx.lifecycle.z_2;
import androidx.media3.common.p0_2;
import androidx.media3.ui.PlayerView;

import com.sylavel.taldatia.article.R;

import e2.f0_2;

import f60.j0_2;

import layout.IconTokenProvider;
import layout.Space2;

import q2.r0_2;

import r0.c1_2;
import r0.m0_2;

import t4.d_2;

import u60.v_2;

import app.cricket.NewsText;

import ui.theme.color.ColorPalette;

import video.VideoEvent;

/**
 * Composables for a video block inside an article body. The block holds an optional lifecycle
 * observer that reports VideoEvents, the player view, an optional caption and a bottom line.
 */
public abstract class ArticleVideoBodySnippetKt {

    /**
     * handleEvent, key and caption must be non-null. videoUrl and exoPlayer may be null.
     */
    public static final void ArticleVideoBodySnippet(t60.l_2 handleEvent, boolean observeLifecycle, String videoUrl, androidx.media3.exoplayer.f_2 exoPlayer, String key, float height, String caption, float width, androidx.compose.runtime.k_2 composer, int changed) {
        u60.t_2.h(handleEvent, "handleEvent");
        u60.t_2.h(key, "key");
        u60.t_2.h(caption, "caption");
        androidx.compose.runtime.k_2 restartComposer = composer.k(-2143558307);
        if (androidx.compose.runtime.n_2.H()) {
            androidx.compose.runtime.n_2.P(-2143558307, changed, -1, "com.sylavel.taldatia.article.ui.components.ArticleVideoBodySnippet (ArticleVideoBodySnippet.kt:47)");
        }
        // Each argument owns three bits of changed, from bit 1 by position. The target orders
        // arguments differently, so the bits are moved. videoUrl's bits 7–9 shift down 6 to 1–3,
        // key's 13–15 shift down 9 to 4–6, and observeLifecycle's 4–6 shift up 3 to 7–9.
        // handleEvent's 1–3 shift up 12 to 13–15. exoPlayer's slot is replaced by the fixed
        // 0x1000. height, caption and width keep their positions.
        BodyVideoSnippetBlock(videoUrl, key, observeLifecycle, exoPlayer, handleEvent, height, caption, width, restartComposer, changed >> 6 & 0xe | 0x1000 | changed >> 9 & 0x70 | changed << 3 & 0x380 | changed << 12 & 0xe000 | 0x70000 & changed | 0x380000 & changed | 0x1c00000 & changed);
        if (androidx.compose.runtime.n_2.H()) {
            androidx.compose.runtime.n_2.O();
        }
        u2_2 updateScope = restartComposer.n();
        if (updateScope != null) {
            final class ArticleVideoBodySnippetUpdate extends v_2 implements t60.p_2 {
                public final void invoke(androidx.compose.runtime.k_2 updateComposer, int updateChanged) {
                    ArticleVideoBodySnippet(handleEvent, observeLifecycle, videoUrl, exoPlayer, key, height, caption, width, updateComposer, i2_2.a(changed | 1));
                }

                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((androidx.compose.runtime.k_2) composerArg, ((Number) changedArg).intValue());
                    return j0_2.a;
                }

                ArticleVideoBodySnippetUpdate() {
                    super(2);
                }
            }
            updateScope.a(new ArticleVideoBodySnippetUpdate());
        }
    }

    /**
     * With observeLifecycle false, no observer is registered. With exoPlayer null, no player,
     * caption or line is drawn.
     */
    public static final void BodyVideoSnippetBlock(String videoUrl, String key, boolean observeLifecycle, androidx.media3.exoplayer.f_2 exoPlayer, t60.l_2 handleEvent, float height, String caption, float width, androidx.compose.runtime.k_2 composer, int changed) {
        u60.t_2.h(key, "key");
        u60.t_2.h(handleEvent, "handleEvent");
        u60.t_2.h(caption, "caption");
        androidx.compose.runtime.k_2 restartComposer = composer.k(978038056);
        if (androidx.compose.runtime.n_2.H()) {
            androidx.compose.runtime.n_2.P(978038056, changed, -1, "com.sylavel.taldatia.article.ui.components.BodyVideoSnippetBlock (ArticleVideoBodySnippet.kt:71)");
        }
        Context context = (Context) restartComposer.p(AndroidCompositionLocals_androidKt.g());
        z_2 lifecycleOwner = (z_2) restartComposer.p(d_2.a());
        restartComposer.X(-1484059104);
        if (observeLifecycle) {
            final class LifecycleEffect extends v_2 implements t60.l_2 {
                // Forwards lifecycle changes of the owner to the video event handler.
                private static final void handleLifecycleEvent(t60.l_2 handleEvent, String url, Context context, String key, z_2 owner, androidx.lifecycle.q_2.a_2 event) {
                    u60.t_2.h(handleEvent, "$handleEvent");
                    u60.t_2.h(context, "$context");
                    u60.t_2.h(key, "$key");
                    u60.t_2.h(owner, "<anonymous parameter 0>");
                    u60.t_2.h(event, "event");
                    switch (event) {
                        case ON_START: {
                            String url2 = url == null ? "" : url;
                            handleEvent.invoke(new VideoEvent.Start(url2, context, key));
                            break;
                        }
                        case ON_STOP:
                        case ON_PAUSE: {
                            handleEvent.invoke(new VideoEvent.Pause(key));
                            break;
                        }
                        case ON_DESTROY: {
                            handleEvent.invoke(new VideoEvent.Release(key));
                            break;
                        }
                        default:
                            break;
                    }
                }

                public final androidx.compose.runtime.j0_2 createEffect(k0_2 scope) {
                    u60.t_2.h(scope, "$this$DisposableEffect");
                    // The observer keeps the handler, url, context and key of the composition that
                    // created this effect.
                    w_2 observer = (owner, event) -> handleLifecycleEvent(handleEvent, videoUrl, context, key, owner, event);
                    lifecycleOwner.getLifecycle().a(observer);
                    t60.l_2 handler = handleEvent;
                    String keyValue = key;
                    z_2 ownerValue = lifecycleOwner;
                    // The returned disposable removes this observer and sends Release for the same
                    // key.
                    return new LifecycleDisposable(handler, keyValue, ownerValue, observer);
                }

                @Override
                public Object invoke(Object scope) {
                    return createEffect((k0_2) scope);
                }

                LifecycleEffect() {
                    super(1);
                }
            }
            // key and lifecycleOwner are passed along with the effect. In the flags, key's bits
            // 4–6 are shifted down 3 to 1–3.
            n0_2.b(key, lifecycleOwner, new LifecycleEffect(), restartComposer, changed >> 3 & 0xe | 0x40);
        }
        restartComposer.R();
        if (exoPlayer != null) {
            // height's bits 16–18 land on 4–6, caption's 19–21 on 7–9 and width's 22–24 on 10–12.
            // The player's own slot is the fixed 8.
            int shifted = changed >> 12;
            BodyVideoSnippetPlayer(exoPlayer, height, caption, width, restartComposer, shifted & 0x1c00 | (shifted & 0x70 | 8 | shifted & 0x380));
        }
        if (androidx.compose.runtime.n_2.H()) {
            androidx.compose.runtime.n_2.O();
        }
        u2_2 updateScope = restartComposer.n();
        if (updateScope != null) {
            final class BodyVideoSnippetBlockUpdate extends v_2 implements t60.p_2 {
                public final void invoke(androidx.compose.runtime.k_2 updateComposer, int updateChanged) {
                    BodyVideoSnippetBlock(videoUrl, key, observeLifecycle, exoPlayer, handleEvent, height, caption, width, updateComposer, i2_2.a(changed | 1));
                }

                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((androidx.compose.runtime.k_2) composerArg, ((Number) changedArg).intValue());
                    return j0_2.a;
                }

                BodyVideoSnippetBlockUpdate() {
                    super(2);
                }
            }
            updateScope.a(new BodyVideoSnippetBlockUpdate());
        }
    }

    private static final void assignFlag(p1_2 flag, boolean value) {
        flag.setValue(value);
    }

    public static final void setFlag(p1_2 flag, boolean value) {
        assignFlag(flag, value);
    }

    public static final void BodyVideoSnippetPlayer(androidx.media3.exoplayer.f_2 exoPlayer, float height, String caption, float width, androidx.compose.runtime.k_2 composer, int changed) {
        u60.t_2.h(exoPlayer, "exoPlayer");
        u60.t_2.h(caption, "caption");
        androidx.compose.runtime.k_2 restartComposer = composer.k(-1009579111);
        if (androidx.compose.runtime.n_2.H()) {
            androidx.compose.runtime.n_2.P(-1009579111, changed, -1, "com.sylavel.taldatia.article.ui.components.BodyVideoSnippetPlayer (ArticleVideoBodySnippet.kt:128)");
        }
        Space2 spacing = (Space2) restartComposer.p(IconTokenProvider.a());
        restartComposer.X(-514547146);
        Object o = restartComposer.E();
        if (o == androidx.compose.runtime.k_2.a.a()) {
            // Starts true and is cached, so its value survives recomposition.
            o = p3_2.j(Boolean.TRUE, null, 2, null);
            restartComposer.w(o);
        }
        p1_2 playing = (p1_2) o;
        restartComposer.R();
        // A listener is added to the player each time this body runs.
        exoPlayer.h(new p0_2.d_2() {
            @Override
            public void onPlaybackStateChanged(int playbackState) {
                // 3 is Player.STATE_READY. The flag is cleared only once the player is ready with
                // playWhenReady set.
                if (playbackState == 3 && exoPlayer.getPlayWhenReady()) {
                    setFlag(playing, false);
                }
            }
        });
        // Falls back to 16:9 when the video dimensions are unknown.
        float aspectRatio = width > 0.0f && height > 0.0f ? width / height : 1.7777778f;
        androidx.compose.ui.e_2.a_2 companion = androidx.compose.ui.e_2.a_5;
        androidx.compose.ui.e_2 paddedModifier = androidx.compose.foundation.layout.q_2.m(companion, spacing.getS16(), 0.0f, spacing.getS16(), d3.h_2.i(24), 2, null);
        w.c_2.m_2 arrangement = w.c_2.a.h();
        h1.e_2.a_2 alignmentCompanion = h1.e_2.a;
        f0_2 rowPolicy = w.h_2.a(arrangement, alignmentCompanion.k(), restartComposer, 0);
        int compositeKeyHash = androidx.compose.runtime.h_2.a(restartComposer, 0);
        x_2 compositionLocals = restartComposer.u();
        androidx.compose.ui.e_2 paddedModified = androidx.compose.ui.c_2.e(restartComposer, paddedModifier);
        g2.g_2.a_2 nodeCompanion = g2.g_2.i3;
        t60.a_2 constructor = nodeCompanion.a();
        if (!(restartComposer.m() instanceof androidx.compose.runtime.d_2)) {
            androidx.compose.runtime.h_2.c();
        }
        restartComposer.J();
        if (restartComposer.i()) {
            restartComposer.s(constructor);
        } else {
            restartComposer.v();
        }
        androidx.compose.runtime.k_2 nodeComposer = e4_2.a(restartComposer);
        e4_2.c(nodeComposer, rowPolicy, nodeCompanion.e());
        e4_2.c(nodeComposer, compositionLocals, nodeCompanion.g());
        t60.p_2 setBlock = nodeCompanion.b();
        if (nodeComposer.i() || !u60.t_2.c(nodeComposer.E(), compositeKeyHash)) {
            nodeComposer.w(compositeKeyHash);
            nodeComposer.t(compositeKeyHash, setBlock);
        }
        e4_2.c(nodeComposer, paddedModified, nodeCompanion.f());
        w.j_2 columnScope = w.k_2.a;
        // Fills the width, then sets the height from the ratio. At a width of 360 and a ratio of
        // 1.7778 the box is 202.5 tall.
        androidx.compose.ui.e_2 aspectModifier = androidx.compose.foundation.layout.c_2.b(androidx.compose.foundation.layout.t_2.h(companion, 0.0f, 1, null), aspectRatio, false, 2, null);
        f0_2 boxPolicy = androidx.compose.foundation.layout.f_2.g(alignmentCompanion.o(), false);
        int boxCompositeKeyHash = androidx.compose.runtime.h_2.a(restartComposer, 0);
        x_2 boxCompositionLocals = restartComposer.u();
        androidx.compose.ui.e_2 boxModified = androidx.compose.ui.c_2.e(restartComposer, aspectModifier);
        t60.a_2 boxConstructor = nodeCompanion.a();
        if (!(restartComposer.m() instanceof androidx.compose.runtime.d_2)) {
            androidx.compose.runtime.h_2.c();
        }
        restartComposer.J();
        if (restartComposer.i()) {
            restartComposer.s(boxConstructor);
        } else {
            restartComposer.v();
        }
        androidx.compose.runtime.k_2 boxComposer = e4_2.a(restartComposer);
        e4_2.c(boxComposer, boxPolicy, nodeCompanion.e());
        e4_2.c(boxComposer, boxCompositionLocals, nodeCompanion.g());
        t60.p_2 boxSetBlock = nodeCompanion.b();
        if (boxComposer.i() || !u60.t_2.c(boxComposer.E(), boxCompositeKeyHash)) {
            boxComposer.w(boxCompositeKeyHash);
            boxComposer.t(boxCompositeKeyHash, boxSetBlock);
        }
        e4_2.c(boxComposer, boxModified, nodeCompanion.f());
        androidx.compose.foundation.layout.h_2 boxScope = androidx.compose.foundation.layout.h_2.a;

        // Binds the given player to a new PlayerView with controls hidden. The layout params are
        // match-parent width (-1) and wrap-content height (-2). A local drawable is set as the
        // default artwork.
        final class PlayerViewFactory extends v_2 implements t60.l_2 {
            public final PlayerView createPlayerView(Context context) {
                u60.t_2.h(context, "context");
                PlayerView view = new PlayerView(context);
                androidx.media3.exoplayer.f_2 player = exoPlayer;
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
        restartComposer.y();
        restartComposer.X(-339565954);
        // An empty caption draws no text, but the line below is still drawn.
        if (caption.length() > 0) {
            androidx.compose.ui.e_2 aligned = columnScope.b(companion, alignmentCompanion.k());
            float verticalPadding = spacing.getS04();
            // caption's bits 19–21 shifted down 6 and masked with 14 become the text call's first
            // slot.
            NewsText.a(caption, androidx.compose.foundation.layout.q_2.j(aligned, spacing.getS08(), verticalPadding), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, r0_2.c(c1_2.a.c(restartComposer, c1_2.b).k(), ColorPalette.shared.getPaletteColor52(), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null), restartComposer, (changed >> 6) & 14, 0, 65532);
        }
        restartComposer.R();
        float dp = spacing.getS08();
        float dp2 = spacing.getS08();
        float thickness = d3.h_2.i(2);
        long color = ColorPalette.shared.getPaletteColor36();
        m0_2.b(androidx.compose.foundation.layout.q_2.m(companion, dp, spacing.getS04(), dp2, 0.0f, 8, null), thickness, color, restartComposer, 48, 0);
        restartComposer.y();
        if (androidx.compose.runtime.n_2.H()) {
            androidx.compose.runtime.n_2.O();
        }
        u2_2 updateScope = restartComposer.n();
        if (updateScope != null) {
            final class BodyVideoSnippetPlayerUpdate extends v_2 implements t60.p_2 {
                public final void invoke(androidx.compose.runtime.k_2 updateComposer, int updateChanged) {
                    BodyVideoSnippetPlayer(exoPlayer, height, caption, width, updateComposer, i2_2.a(changed | 1));
                }

                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((androidx.compose.runtime.k_2) composerArg, ((Number) changedArg).intValue());
                    return j0_2.a;
                }

                BodyVideoSnippetPlayerUpdate() {
                    super(2);
                }
            }
            updateScope.a(new BodyVideoSnippetPlayerUpdate());
        }
    }
}
