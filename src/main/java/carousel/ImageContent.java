/*
 * Fills the constraint layout of a card's media area on each invoke, using the stored
 * constraintSet and the onLayoutChanged callback that CarousalCardContent got from g3.j_2.f. It
 * records constraintSet.e() before emitting children and compares it afterwards, invoking
 * onLayoutChanged when the value differs. The children are either a PlayerView box placed by
 * TitleConstraints, or a RemoteImage placed by SubtitleConstraints followed by a placeholder box
 * tied to the image by ImageConstraints. The untyped invoke casts its arguments and forwards them.
 */
package carousel;

import android.content.Context;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.k_2;
import androidx.compose.runtime.e4_2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.media3.exoplayer.ExoPlayer;

import com.sylavel.commonui.R;

import e2.f0_2;

import f60.j0_2;

import model.CarouselItem;

public final class ImageContent extends u60.v_2 implements t60.p_2 {
    final g3.l_2 constraintSet;
    final t60.a_2 onLayoutChanged;
    final boolean showVideo;
    final String videoUrl;
    final float imageSubtitleCornerRadius;
    final Float imageAspectRatio;
    final d3.h_2 imagePadding;
    final CarouselItem item;
    final e2.h_2 contentScale;
    final ExoPlayer player;
    final t60.p_2 placeholder;
    final int changed;

    @Override
    public Object invoke(Object o, Object o1) {
        invoke((k_2) o, ((Number) o1).intValue());
        return j0_2.a;
    }

    public final void invoke(k_2 $composer, int $changed) {
        // & binds tighter than ^, so the test holds only when $changed & 0xb equals 2. For
        // $changed = 2 with $composer.l() true, only N() runs; for 3 the masked value is 3 and the
        // body is emitted.
        if (($changed & 0xb ^ 2) == 0 && $composer.l()) {
            $composer.N();
        } else {
            // Sampled before f() and before any child is emitted, so the final comparison sees
            // only changes made during this body.
            int layoutId = this.constraintSet.e();
            this.constraintSet.f();
            g3.l_2 scope = this.constraintSet;
            $composer.X(-277148797);
            // refs yields three references; the image branch uses the first two and the video
            // branch only the third.
            g3.l_2.b_2 refs = scope.j();
            g3.f_2 imageRef = refs.a();
            g3.f_2 placeholderRef = refs.b();
            g3.f_2 videoRef = refs.c();
            String url;
            // Shows the video player when a video is requested and a URL is present, else the image.
            if (this.showVideo && (url = this.videoUrl) != null && !m90.o_2.h0(url)) {
                $composer.X(-277057689);
                // The video box is constrained by TitleConstraints, whose links match the
                // SubtitleConstraints used for the image, and gets a RoundedCornerShape of
                // imageSubtitleCornerRadius through l1.e_2.a.
                Modifier videoModifier = l1.e_2.a(scope.h(Modifier.Companion, videoRef, TitleConstraints.INSTANCE),
                        d0.g_2.c(this.imageSubtitleCornerRadius));
                f0_2 measurePolicy = androidx.compose.foundation.layout.f_2.g(h1.e_2.a.o(), false);
                int compositeKeyHash = androidx.compose.runtime.h_2.a($composer, 0);
                CompositionLocalMap localMap = $composer.u();
                Modifier materialized = androidx.compose.ui.c_2.e($composer, videoModifier);
                g2.g_2.a_2 node = g2.g_2.i3;
                t60.a_2 factory = node.a();
                if (!($composer.m() instanceof androidx.compose.runtime.d_2)) {
                    androidx.compose.runtime.h_2.c();
                }
                $composer.J();
                if ($composer.i()) {
                    $composer.s(factory);
                } else {
                    $composer.v();
                }
                k_2 updater = e4_2.a($composer);
                e4_2.c(updater, measurePolicy, node.e());
                e4_2.c(updater, localMap, node.g());
                t60.p_2 setCompositeKeyHash = node.b();
                if (updater.i() || !u60.t_2.c(updater.E(), compositeKeyHash)) {
                    updater.w(compositeKeyHash);
                    updater.t(compositeKeyHash, setCompositeKeyHash);
                }
                e4_2.c(updater, materialized, node.f());
                androidx.compose.foundation.layout.h_2 boxScope = androidx.compose.foundation.layout.h_2.a;
                // The same player is released by PlayerDisposableHandle when the card's effect is
                // disposed.
                androidx.compose.ui.viewinterop.f_2.a(new PlayerViewFactory(this.player, this.videoUrl), null, null,
                        $composer, 0, 6);
                $composer.y();
                $composer.R();
            } else {
                $composer.X(-275678468);
                Modifier.Companion companion = Modifier.Companion;
                Modifier imageModifier = scope.h(companion, imageRef, SubtitleConstraints.INSTANCE);
                Float aspectRatio = this.imageAspectRatio;
                // A null aspect ratio skips the c_2.b step.
                if (aspectRatio != null) {
                    imageModifier = androidx.compose.foundation.layout.c_2.b(imageModifier, aspectRatio, false, 2,
                            null);
                }
                d3.h_2 padding = this.imagePadding;
                // When imagePadding is set, its r() value is passed as the second float to t_2.k;
                // when it is null, the modifier is unchanged.
                Modifier paddedModifier = padding != null
                        ? androidx.compose.foundation.layout.t_2.k(imageModifier, 0.0F, padding.r(), 1, null)
                        : imageModifier;
                // Modifier order: constraints, aspect ratio, padding, the rounded shape, the
                // image_place_holder_color background, then t_2.h.
                ImageUtilKt.RemoteImage((Context) $composer.p(AndroidCompositionLocals_androidKt.getLocalContext()),
                        androidx.compose.foundation.layout.t_2.h(androidx.compose.foundation.b_2.d(
                                l1.e_2.a(paddedModifier, d0.g_2.c(this.imageSubtitleCornerRadius)),
                                l2.a_2.a(R.color.image_place_holder_color, $composer, 0), null, 2, null), 0.0F, 1,
                                null),
                        this.item.getImageUrl(), this.contentScale, "News Image", $composer, 24584, 0);
                $composer.X(-147399862);
                // The ImageConstraints lambda is kept in the composer and rebuilt only when
                // W(imageRef) reports a change or the slot holds k_2.a.a(), so an unchanged
                // reference reuses it.
                boolean refChanged = $composer.W(imageRef);
                Object cached = $composer.E();
                if (refChanged || cached == k_2.a.a()) {
                    cached = new ImageConstraints(imageRef);
                    $composer.w(cached);
                }
                t60.l_2 placeholderConstraints = (t60.l_2) cached;
                $composer.R();
                Modifier placeholderModifier = scope.h(companion, placeholderRef, placeholderConstraints);
                f0_2 measurePolicy = androidx.compose.foundation.layout.f_2.g(h1.e_2.a.o(), false);
                int compositeKeyHash = androidx.compose.runtime.h_2.a($composer, 0);
                CompositionLocalMap localMap = $composer.u();
                Modifier materialized = androidx.compose.ui.c_2.e($composer, placeholderModifier);
                g2.g_2.a_2 node = g2.g_2.i3;
                t60.a_2 factory = node.a();
                if (!($composer.m() instanceof androidx.compose.runtime.d_2)) {
                    androidx.compose.runtime.h_2.c();
                }
                $composer.J();
                if ($composer.i()) {
                    $composer.s(factory);
                } else {
                    $composer.v();
                }
                k_2 updater = e4_2.a($composer);
                e4_2.c(updater, measurePolicy, node.e());
                e4_2.c(updater, localMap, node.g());
                t60.p_2 setCompositeKeyHash = node.b();
                if (updater.i() || !u60.t_2.c(updater.E(), compositeKeyHash)) {
                    updater.w(compositeKeyHash);
                    updater.t(compositeKeyHash, setCompositeKeyHash);
                }
                e4_2.c(updater, materialized, node.f());
                androidx.compose.foundation.layout.h_2 boxScope = androidx.compose.foundation.layout.h_2.a;
                // The placeholder box is emitted even when placeholder is null; it is then empty.
                $composer.X(599820992);
                t60.p_2 placeholder = this.placeholder;
                if (placeholder != null) {
                    placeholder.invoke($composer, 0);
                }
                $composer.R();
                $composer.y();
                $composer.R();
            }
            $composer.R();
            if (this.constraintSet.e() != layoutId) {
                this.onLayoutChanged.invoke();
            }
        }
    }

    /**
     * CarousalCardContent passes 0 as changed; the parameter order differs from the field order,
     * with changed second.
     */
    public ImageContent(g3.l_2 constraintSet, int changed, t60.a_2 onLayoutChanged, boolean showVideo,
            String videoUrl, float imageSubtitleCornerRadius, Float imageAspectRatio, d3.h_2 imagePadding,
            CarouselItem item, e2.h_2 contentScale, ExoPlayer player, t60.p_2 placeholder) {
        super(2);
        this.constraintSet = constraintSet;
        this.onLayoutChanged = onLayoutChanged;
        this.showVideo = showVideo;
        this.videoUrl = videoUrl;
        this.imageSubtitleCornerRadius = imageSubtitleCornerRadius;
        this.imageAspectRatio = imageAspectRatio;
        this.imagePadding = imagePadding;
        this.item = item;
        this.contentScale = contentScale;
        this.player = player;
        this.placeholder = placeholder;
        this.changed = changed;
    }
}
