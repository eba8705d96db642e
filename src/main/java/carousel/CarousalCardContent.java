/*
 * Builds the content of one CarouselItem card: the constructor captures the display settings
 * CarousalNewsItem resolved, and the typed invoke turns them into nested layout groups. Control
 * runs through a clickable outer column. The column first holds an inner group: the media area
 * drawn by ImageContent, then a text group with the source row, title and optional description.
 * After that come an element sized through w.j_2.c on the column scope and a bottom group with an
 * optional label and either ItemMetaRow or a 16-unit element. The untyped invoke casts its three
 * arguments and forwards them. Each group opened by $composer.J() is closed by a later
 * $composer.y(), so the call order must be kept.
 */
package carousel;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.k_2;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.e4_2;
import androidx.compose.runtime.n0_2;
import androidx.compose.runtime.n_2;
import androidx.compose.runtime.p3_2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.media3.exoplayer.ExoPlayer;

import e2.f0_2;

import f60.j0_2;

import model.CarouselItem;

import q2.r0_2;

import w.a1_2;
import w.o0_2;
import w.w0_2;
import w.z0_2;

final class CarousalCardContent extends u60.v_2 implements t60.q_2 {
    /**
     * When true, the outer modifier starts from t_2.d and height is ignored; when false, height
     * goes to t_2.i.
     */
    final boolean fillHeight;
    final float height;
    final float width;
    final long background;
    final ExoPlayer player;
    final t60.l_2 onItemClick;
    final CarouselItem item;
    final t60.l_2 onItemLongClick;
    final float horizontalPadding;
    final boolean showVideo;
    final String videoUrl;
    final float imageCornerRadius;
    final Float imageAspectRatio;
    final d3.h_2 imagePadding;
    final e2.h_2 contentScale;
    final t60.p_2 placeholder;
    final o0_2 titlePadding;
    final int titleMaxLines;
    final TextStyle titleStyle;
    final o0_2 sourcePadding;
    final boolean showCustomSource;
    /**
     * Read only when showCustomSource is true; a null slot then leaves the source row with just
     * its padding element.
     */
    final t60.p_2 sourceSlot;
    final TextStyle sourceStyle;
    final int descriptionMaxLines;
    final TextStyle descriptionStyle;
    final boolean showLabel;
    final o0_2 metaPadding;
    final TextStyle metaStyle;
    final TextStyle metaCountStyle;
    final long iconTint;
    final TextStyle labelStyle;

    /**
     * Some parameters land in differently named fields: $labelTextStyle becomes titleStyle,
     * $itemSubtitleTextStyle becomes descriptionStyle, $cardItemPadding becomes horizontalPadding
     * and $backgroundColor becomes background. CarousalNewsItem passes its innerPadding, not its
     * cardItemPadding, into $cardItemPadding.
     */
    CarousalCardContent(boolean $full, float $height, float $width, long $backgroundColor, ExoPlayer $player,
            t60.l_2 $onItemClick, CarouselItem $data, t60.l_2 $onItemLongClick, float $cardItemPadding,
            boolean $showVideo, String $videoUrl, float $imageSubtitleCornerRadius, Float $imageAspectRatio,
            d3.h_2 $imagePadding, e2.h_2 $contentScale, t60.p_2 $placeholder, o0_2 $titlePadding,
            int $titleMaxLines, TextStyle $labelTextStyle, o0_2 $sourcePadding, boolean $showSourceAsComposable,
            t60.p_2 $sourceComposable, TextStyle $sourceStyle, int $itemDescriptionLines, TextStyle $itemSubtitleTextStyle,
            boolean $shouldShowLabel, o0_2 $metaPadding, TextStyle $metaStyle, TextStyle $metaCountStyle, long $iconTint,
            TextStyle $labelStyle) {
        // The 3 matches the argument count of the untyped invoke below; every lambda class in this
        // package passes its invoke's argument count the same way.
        super(3);
        this.fillHeight = $full;
        this.height = $height;
        this.width = $width;
        this.background = $backgroundColor;
        this.player = $player;
        this.onItemClick = $onItemClick;
        this.item = $data;
        this.onItemLongClick = $onItemLongClick;
        this.horizontalPadding = $cardItemPadding;
        this.showVideo = $showVideo;
        this.videoUrl = $videoUrl;
        this.imageCornerRadius = $imageSubtitleCornerRadius;
        this.imageAspectRatio = $imageAspectRatio;
        this.imagePadding = $imagePadding;
        this.contentScale = $contentScale;
        this.placeholder = $placeholder;
        this.titlePadding = $titlePadding;
        this.titleMaxLines = $titleMaxLines;
        this.titleStyle = $labelTextStyle;
        this.sourcePadding = $sourcePadding;
        this.showCustomSource = $showSourceAsComposable;
        this.sourceSlot = $sourceComposable;
        this.sourceStyle = $sourceStyle;
        this.descriptionMaxLines = $itemDescriptionLines;
        this.descriptionStyle = $itemSubtitleTextStyle;
        this.showLabel = $shouldShowLabel;
        this.metaPadding = $metaPadding;
        this.metaStyle = $metaStyle;
        this.metaCountStyle = $metaCountStyle;
        this.iconTint = $iconTint;
        this.labelStyle = $labelStyle;
    }

    public final void invoke(androidx.compose.foundation.layout.ColumnScope $this$Card, k_2 $composer, int $changed) {
        u60.t_2.h($this$Card, "$this$Card");
        // Masking with 0x51 keeps bits 0, 4 and 6, and the body is bypassed only when bit 4 alone
        // is set and $composer.l() is true. For $changed = 0x10 the masked value is 16, so with
        // l() true only N() runs; for 0x11 it is 0x11 and the whole body is emitted.
        if (($changed & 0x51) == 16 && $composer.l()) {
            $composer.N();
        } else {
            // n_2.P runs only when n_2.H() is true, and the closing n_2.O at the end is guarded by
            // the same check.
            if (n_2.H()) {
                n_2.P(-1707668865, $changed, -1,
                        "com.sylavel.commonui.composables.CarousalNewsItem.<anonymous> (CarousalNewsItem.kt:120)");
            }
            // Releases the player when the card leaves the composition.
            n0_2.c(j0_2.a, new PlayerEffect(this.player), $composer, 6);
            // Modifier chain, innermost first: a height step chosen by fillHeight (t_2.d, or t_2.i
            // with height), then d_2.j carrying ItemClick and ItemLongClick for this item, then
            // width through t_2.v, then background through b_2.d.
            Modifier modifier = androidx.compose.foundation.b_2.d(androidx.compose.foundation.layout.t_2.v(
                    androidx.compose.foundation.d_2.j(this.fillHeight
                            ? androidx.compose.foundation.layout.t_2.d(Modifier.Companion, 0.0F, 1, null)
                            : androidx.compose.foundation.layout.t_2.i(Modifier.Companion, this.height), false, null, null,
                            null, new ItemClick(this.onItemClick, this.item), null,
                            new ItemLongClick(this.onItemLongClick, this.item), 47, null), this.width),
                    this.background, null, 2, null);
            w.c_2 arrangement = w.c_2.a;
            androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical verticalArrangement = arrangement.e();
            float horizontalPadding = this.horizontalPadding;
            boolean showVideo = this.showVideo;
            String videoUrl = this.videoUrl;
            float imageCornerRadius = this.imageCornerRadius;
            Float imageAspectRatio = this.imageAspectRatio;
            d3.h_2 imagePadding = this.imagePadding;
            CarouselItem item = this.item;
            e2.h_2 contentScale = this.contentScale;
            ExoPlayer player = this.player;
            t60.p_2 placeholder = this.placeholder;
            o0_2 titlePadding = this.titlePadding;
            int titleMaxLines = this.titleMaxLines;
            TextStyle titleStyle = this.titleStyle;
            o0_2 sourcePadding = this.sourcePadding;
            boolean showCustomSource = this.showCustomSource;
            t60.p_2 sourceSlot = this.sourceSlot;
            TextStyle sourceStyle = this.sourceStyle;
            int descriptionMaxLines = this.descriptionMaxLines;
            TextStyle descriptionStyle = this.descriptionStyle;
            boolean showLabel = this.showLabel;
            o0_2 metaPadding = this.metaPadding;
            TextStyle metaStyle = this.metaStyle;
            TextStyle metaCountStyle = this.metaCountStyle;
            long iconTint = this.iconTint;
            TextStyle labelStyle = this.labelStyle;
            h1.e_2.a_2 alignment = h1.e_2.a;

            // Every layout group here follows one sequence: build a measure policy, read a key
            // hash and the local map, build the modifier with c_2.e, open with J(), call
            // s(factory) when $composer.i() is true and v() otherwise, then write the policy,
            // local map, key hash and modifier through the updater.
            f0_2 columnMeasurePolicy = w.h_2.a(verticalArrangement, alignment.k(), $composer, 6);
            int columnKeyHash = androidx.compose.runtime.h_2.a($composer, 0);
            CompositionLocalMap columnLocalMap = $composer.u();
            Modifier columnModifier = androidx.compose.ui.c_2.e($composer, modifier);
            g2.g_2.a_2 node = g2.g_2.i3;
            t60.a_2 columnFactory = node.a();
            if (!($composer.m() instanceof androidx.compose.runtime.d_2)) {
                androidx.compose.runtime.h_2.c();
            }
            $composer.J();
            if ($composer.i()) {
                $composer.s(columnFactory);
            } else {
                $composer.v();
            }
            k_2 columnUpdater = e4_2.a($composer);
            e4_2.c(columnUpdater, columnMeasurePolicy, node.e());
            e4_2.c(columnUpdater, columnLocalMap, node.g());
            t60.p_2 columnSetKeyHash = node.b();
            // The key hash is written through w and t only when updater.i() is true or the stored
            // E() value differs, so an unchanged hash is not rewritten.
            if (columnUpdater.i() || !u60.t_2.c(columnUpdater.E(), columnKeyHash)) {
                columnUpdater.w(columnKeyHash);
                columnUpdater.t(columnKeyHash, columnSetKeyHash);
            }
            e4_2.c(columnUpdater, columnModifier, node.f());
            w.k_2 columnScope = w.k_2.a;
            Modifier.Companion companion = Modifier.Companion;

            f0_2 innerMeasurePolicy = w.h_2.a(arrangement.h(), alignment.k(), $composer, 0);
            int innerKeyHash = androidx.compose.runtime.h_2.a($composer, 0);
            CompositionLocalMap innerLocalMap = $composer.u();
            Modifier innerModifier = androidx.compose.ui.c_2.e($composer, companion);
            t60.a_2 innerFactory = node.a();
            if (!($composer.m() instanceof androidx.compose.runtime.d_2)) {
                androidx.compose.runtime.h_2.c();
            }
            $composer.J();
            if ($composer.i()) {
                $composer.s(innerFactory);
            } else {
                $composer.v();
            }
            k_2 innerUpdater = e4_2.a($composer);
            e4_2.c(innerUpdater, innerMeasurePolicy, node.e());
            e4_2.c(innerUpdater, innerLocalMap, node.g());
            t60.p_2 innerSetKeyHash = node.b();
            if (innerUpdater.i() || !u60.t_2.c(innerUpdater.E(), innerKeyHash)) {
                innerUpdater.w(innerKeyHash);
                innerUpdater.t(innerKeyHash, innerSetKeyHash);
            }
            e4_2.c(innerUpdater, innerModifier, node.f());

            // Constraint layout holding the image or video and the placeholder overlay.
            $composer.D(-270267499);
            $composer.D(-3687241);
            Object measurerValue = $composer.E();
            k_2.Empty composerCompanion = k_2.a;
            // The measurer is created only when E() returns composerCompanion.a(); the new g3.w_2
            // is written back with w, so later passes that find it stored reuse the same instance.
            // The scope and the MutableState below are stored the same way.
            if (measurerValue == composerCompanion.a()) {
                measurerValue = new g3.w_2();
                $composer.w(measurerValue);
            }
            $composer.V();
            g3.w_2 measurer = (g3.w_2) measurerValue;
            $composer.D(-3687241);
            Object scopeValue = $composer.E();
            if (scopeValue == composerCompanion.a()) {
                scopeValue = new g3.l_2();
                $composer.w(scopeValue);
            }
            $composer.V();
            g3.l_2 constraintScope = (g3.l_2) scopeValue;
            $composer.D(-3687241);
            Object remeasureState = $composer.E();
            if (remeasureState == composerCompanion.a()) {
                remeasureState = p3_2.j(Boolean.FALSE, null, 2, null);
                $composer.w(remeasureState);
            }
            $composer.V();
            kotlin.Pair policyAndCallback = g3.j_2.f(257, constraintScope, (MutableState) remeasureState, measurer,
                    $composer, 4544);
            // The pair from g3.j_2.f is split: the first element becomes the media layout's
            // measure policy, and the second is adapted to t60.a_2 and handed to ImageContent,
            // which invokes it when constraintSet.e() changes during its body.
            f0_2 constraintMeasurePolicy = new f0_2((androidx.compose.ui.layout.MeasurePolicy) policyAndCallback.getFirst());
            t60.a_2 onHelpersChanged = ((kotlin.jvm.functions.Function0) policyAndCallback.getSecond())::invoke;
            // The modifier carries SemanticsBlock with the same measurer, and the content is the
            // ImageContent lambda under key -819893854, built with 0 as its changed argument.
            e2.x_2.a(n2.p_2.d(companion, false, new SemanticsBlock(measurer), 1, null),
                    c1.d_2.b($composer, -819893854, true, new ImageContent(constraintScope, 0, onHelpersChanged,
                            showVideo, videoUrl, imageCornerRadius, imageAspectRatio, imagePadding, item, contentScale,
                            player, placeholder)),
                    constraintMeasurePolicy, $composer, 48, 0);
            $composer.V();

            // horizontalPadding is applied only to this text group; the media area and the bottom
            // group do not receive it.
            Modifier textModifier = androidx.compose.foundation.layout.q_2.k(companion, horizontalPadding, 0.0F, 2,
                    null);
            f0_2 textMeasurePolicy = w.h_2.a(arrangement.h(), alignment.k(), $composer, 0);
            int textKeyHash = androidx.compose.runtime.h_2.a($composer, 0);
            CompositionLocalMap textLocalMap = $composer.u();
            Modifier textMaterialized = androidx.compose.ui.c_2.e($composer, textModifier);
            t60.a_2 textFactory = node.a();
            if (!($composer.m() instanceof androidx.compose.runtime.d_2)) {
                androidx.compose.runtime.h_2.c();
            }
            $composer.J();
            if ($composer.i()) {
                $composer.s(textFactory);
            } else {
                $composer.v();
            }
            k_2 textUpdater = e4_2.a($composer);
            e4_2.c(textUpdater, textMeasurePolicy, node.e());
            e4_2.c(textUpdater, textLocalMap, node.g());
            t60.p_2 textSetKeyHash = node.b();
            if (textUpdater.i() || !u60.t_2.c(textUpdater.E(), textKeyHash)) {
                textUpdater.w(textKeyHash);
                textUpdater.t(textKeyHash, textSetKeyHash);
            }
            e4_2.c(textUpdater, textMaterialized, node.f());
            // The same 8-unit spacing serves the gap at the top of the text group, the gap after a
            // custom source slot, and the top offsets of the description and label.
            float spacing = 8;
            a1_2.a(androidx.compose.foundation.layout.t_2.i(companion, d3.h_2.i(spacing)), $composer, 6);

            f0_2 rowMeasurePolicy = w0_2.b(arrangement.g(), alignment.l(), $composer, 0);
            int rowKeyHash = androidx.compose.runtime.h_2.a($composer, 0);
            CompositionLocalMap rowLocalMap = $composer.u();
            Modifier rowModifier = androidx.compose.ui.c_2.e($composer, companion);
            t60.a_2 rowFactory = node.a();
            if (!($composer.m() instanceof androidx.compose.runtime.d_2)) {
                androidx.compose.runtime.h_2.c();
            }
            $composer.J();
            if ($composer.i()) {
                $composer.s(rowFactory);
            } else {
                $composer.v();
            }
            k_2 rowUpdater = e4_2.a($composer);
            e4_2.c(rowUpdater, rowMeasurePolicy, node.e());
            e4_2.c(rowUpdater, rowLocalMap, node.g());
            t60.p_2 rowSetKeyHash = node.b();
            if (rowUpdater.i() || !u60.t_2.c(rowUpdater.E(), rowKeyHash)) {
                rowUpdater.w(rowKeyHash);
                rowUpdater.t(rowKeyHash, rowSetKeyHash);
            }
            e4_2.c(rowUpdater, rowModifier, node.f());
            z0_2 rowScope = z0_2.a;
            a1_2.a(androidx.compose.foundation.layout.q_2.h(companion, sourcePadding), $composer, 0);
            // With CarousalNewsItem's defaults, showCustomSource is true and sourceSlot is null,
            // so this branch emits nothing beyond the padding element and getSource() is never
            // read. When false, source text appears only if getSource() is non-null.
            if (showCustomSource) {
                $composer.X(1414965939);
                if (sourceSlot != null) {
                    sourceSlot.invoke($composer, 0);
                    // Emitted only when the slot exists, so a null slot leaves no trailing gap.
                    a1_2.a(androidx.compose.foundation.layout.t_2.v(companion, d3.h_2.i(spacing)), $composer, 6);
                }
                $composer.R();
            } else {
                $composer.X(1415183559);
                String source = item.getSource();
                if (source != null) {
                    ItemTextKt.ItemText(source, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null,
                            sourceStyle, $composer, 0, 0, 32766);
                }
                $composer.R();
            }
            $composer.y();

            // The title is rendered on every pass with no null check on getTitle(), limited by
            // titleMaxLines and textOverflow.b().
            Modifier titleModifier = androidx.compose.foundation.layout.q_2.h(companion, titlePadding);
            String title = item.getTitle();
            b3.t_2.a_2 textOverflow = b3.t_2.a;
            ItemTextKt.ItemText(title, titleModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, textOverflow.b(),
                    false, titleMaxLines, null, titleStyle, $composer, 0, 48, 22524);
            String description = item.getDescription();
            $composer.X(-147354296);
            if (description != null) {
                ItemTextKt.ItemText(description, androidx.compose.foundation.layout.q_2.m(companion, 0.0F,
                        d3.h_2.i(spacing), 0.0F, 0.0F, 13, null), 0L, 0L, null, null, null, 0L, null, null, 0L,
                        textOverflow.b(), false, descriptionMaxLines, null, descriptionStyle, $composer, 48, 48,
                        22524);
            }
            $composer.R();
            // These two y() calls close the text group and then the inner group, in that order.
            $composer.y();
            $composer.y();
            // Sits directly in the outer column between the inner and bottom groups; its modifier
            // comes from w.j_2.c on columnScope with 1.0F.
            a1_2.a(w.j_2.c(columnScope, companion, 1.0F, false, 2, null), $composer, 0);

            f0_2 bottomMeasurePolicy = w.h_2.a(arrangement.h(), alignment.k(), $composer, 0);
            int bottomKeyHash = androidx.compose.runtime.h_2.a($composer, 0);
            CompositionLocalMap bottomLocalMap = $composer.u();
            Modifier bottomModifier = androidx.compose.ui.c_2.e($composer, companion);
            t60.a_2 bottomFactory = node.a();
            if (!($composer.m() instanceof androidx.compose.runtime.d_2)) {
                androidx.compose.runtime.h_2.c();
            }
            $composer.J();
            if ($composer.i()) {
                $composer.s(bottomFactory);
            } else {
                $composer.v();
            }
            k_2 bottomUpdater = e4_2.a($composer);
            e4_2.c(bottomUpdater, bottomMeasurePolicy, node.e());
            e4_2.c(bottomUpdater, bottomLocalMap, node.g());
            t60.p_2 bottomSetKeyHash = node.b();
            if (bottomUpdater.i() || !u60.t_2.c(bottomUpdater.E(), bottomKeyHash)) {
                bottomUpdater.w(bottomKeyHash);
                bottomUpdater.t(bottomKeyHash, bottomSetKeyHash);
            }
            e4_2.c(bottomUpdater, bottomModifier, node.f());
            $composer.X(1247458203);
            // The label needs both showLabel true and a non-null getLabel(); otherwise nothing,
            // not even a gap, is emitted.
            if (showLabel) {
                String label = item.getLabel();
                if (label != null) {
                    ItemTextKt.ItemText(label, androidx.compose.foundation.layout.q_2.m(companion, 0.0F,
                            d3.h_2.i(spacing), 0.0F, 0.0F, 13, null), 0L, 0L, null, null, null, 0L, null, null, 0L,
                            textOverflow.b(), false, 0, null, labelStyle, $composer, 48, 48, 30716);
                }
            }
            $composer.R();
            String metaText = item.getMetaText();
            // && binds tighter than ||, so the row shows when metaText is non-null and m90.o_2.h0
            // returns false, or when the count is non-zero. With metaText null and count 3 the row
            // appears with empty text; with metaText null and count 0 the else branch runs.
            if (metaText != null && !m90.o_2.h0(metaText) || item.getCount() != 0) {
                $composer.X(16998351);
                Modifier metaModifier = androidx.compose.foundation.layout.q_2.h(
                        androidx.compose.foundation.layout.t_2.h(companion, 0.0F, 1, null), metaPadding);
                int count = item.getCount();
                String meta = item.getMetaText();
                // When the row was chosen only by a non-zero count, metaText may be null, so it
                // becomes an empty string; the count colour comes from r0_2.color on
                // metaCountStyle.
                ItemMetaRowKt.ItemMetaRow(metaModifier, count, meta == null ? "" : meta, metaStyle, metaCountStyle,
                        iconTint, r0_2.color(metaCountStyle), $composer, 0, 0);
                $composer.R();
            } else {
                $composer.X(17584375);
                // Without meta content, the bottom group still receives a fixed 16-unit element in
                // place of the row.
                a1_2.a(androidx.compose.foundation.layout.t_2.i(companion, d3.h_2.i(16)), $composer, 6);
                $composer.R();
            }
            $composer.y();
            $composer.y();
            if (n_2.H()) {
                n_2.O();
            }
        }
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2) {
        invoke((androidx.compose.foundation.layout.ColumnScope) o, (k_2) o1, ((Number) o2).intValue());
        return j0_2.a;
    }
}
