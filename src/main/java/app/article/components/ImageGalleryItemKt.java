/*
 * Renders one gallery entry as a column holding the image loaded from its link, when there is one,
 * followed by its caption, when there is one. ImageGalleryItem reads the spacing tokens and the
 * Android context from composition locals, emits the column node directly, and fills it with two
 * optional children in separate replace groups. i11 is used only for tracing and the restart
 * lambda, never for a skip check, so the body runs on every invocation. The restart lambda re-runs
 * the function with the same image.
 */
package app.article.components;

import android.content.Context;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.sylavel.api.content.model.Image;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.layout.ContentScale;

import image.RemoteImageKt;

import kotlin.Unit;

import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.ui.Alignment;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.material3.MaterialTheme;

import layout.IconTokenProvider;
import layout.Space2;

import ui.theme.color.ColorPalette;

import app.cricket.NewsText;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import u60.Intrinsics;
import u60.Lambda;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;

public abstract class ImageGalleryItemKt {

    public static final void ImageGalleryItem(final Image image, Composer composer, final int i11) {
        // A null image fails here, before the restart group starts or any node is emitted.
        Intrinsics.checkNotNullParameter(image, "imagesItem");
        Composer composer3 = composer.startRestartGroup(791207551);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(791207551, i11, -1, "com.sylavel.taldatia.article.ui.components.ImageGalleryItem (ImageGalleryItem.kt:24)");
        }
        Space2 space2 = (Space2) composer3.consume(IconTokenProvider.getLocalSpace());
        // The context is read only to pass it to remoteImage.
        Context context = (Context) composer3.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        Modifier.Companion companion = Modifier.Companion;
        MeasurePolicy a11 = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer3, 0);
        int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer3, 0);
        CompositionLocalMap compositionLocalMap = composer3.getCurrentCompositionLocalMap();
        // The column is materialized from the bare Modifier.Companion; no caller modifier exists
        // for this item.
        Modifier materialize = androidx.compose.ui.c_2.e(composer3, companion);
        ComposeUiNode.Companion companion2 = ComposeUiNode.Companion;
        Function0 constructor = companion2.getConstructor();
        // The column node is created on first insertion and reused afterwards. It must stay paired
        // with the endNode after the caption group.
        if (!(composer3.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        composer3.startReusableNode();
        if (composer3.getInserting()) {
            composer3.createNode(constructor);
        } else {
            composer3.useNode();
        }
        Composer a12 = androidx.compose.runtime.e4_2.a(composer3);
        androidx.compose.runtime.e4_2.c(a12, a11, companion2.getSetMeasurePolicy());
        androidx.compose.runtime.e4_2.c(a12, compositionLocalMap, companion2.getSetResolvedCompositionLocals());
        Function2 setCompositeKeyHash = companion2.getSetCompositeKeyHash();
        // The key hash is applied only on insertion or when it differs from the remembered value.
        if (a12.getInserting() || !Intrinsics.areEqual(a12.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
            a12.updateRememberedValue(Integer.valueOf(currentCompositeKeyHash));
            a12.apply(Integer.valueOf(currentCompositeKeyHash), setCompositeKeyHash);
        }
        androidx.compose.runtime.e4_2.c(a12, materialize, companion2.getSetModifier());
        ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
        // With a null link the image group stays empty and the caption moves to the top of the
        // column.
        String link = image.getLink();
        composer3.startReplaceGroup(1622483984);
        if (link != null) {
            // weight 1.0f with fill true lets the image take all vertical space the caption leaves
            // free. ContentScale.Fit keeps the whole image visible inside that area.
            RemoteImageKt.remoteImage(context, bt.d_2.l(columnScope.weight(androidx.compose.foundation.layout.t_2.f(companion, 0.0f, 1, null), 1.0f, true), bt.c_2.a(0.0f, 0L, null, composer3, 0, 7), false, null, null, 14, null), link, ContentScale.Companion.getFit(), null, composer3, 8, 16);
        }
        composer3.endReplaceGroup();
        // With a null caption nothing is emitted below the image.
        String caption = image.getCaption();
        composer3.startReplaceGroup(1622493999);
        if (caption != null) {
            // The caption uses the theme's bodyLarge style copied with palette colour 01. The S08
            // spacing token is passed alongside the full-width modifier.
            NewsText.Text(caption, androidx.compose.foundation.layout.q_2.k(androidx.compose.foundation.layout.t_2.h(companion, 0.0f, 1, null), space2.getS08(), 0.0f, 2, null), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 3, 0, null, q2.r0_2.c(MaterialTheme.INSTANCE.getTypography(composer3, MaterialTheme.$stable).getBodyLarge(), ColorPalette.shared.getPaletteColor01(), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, d3.w_2.g(16), null, null, null, 0, 0, null, 16646142, null), composer3, 0, 3072, 57340);
        }
        composer3.endReplaceGroup();
        composer3.endNode();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // A null scope means no restart lambda is needed.
        ScopeUpdateScope endRestartGroup = composer3.endRestartGroup();
        if (endRestartGroup != null) {
            class UpdateItem extends Lambda implements Function2 {

                @Override
                public Object invoke(Object p1, Object p2) {
                    this.invoke((Composer) p1, ((Number) p2).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer $composer, int i) {
                    // The restart reuses the captured image and marks the call with bit 0 via i11
                    // | 1.
                    ImageGalleryItemKt.ImageGalleryItem(image, $composer, RecomposeScopeImplKt.updateChangedFlags(i11 | 1));
                }

                UpdateItem() {
                    super(2);
                }
            }

            endRestartGroup.updateScope(new UpdateItem());
        }
    }
}
