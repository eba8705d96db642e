/*
 * Renders an article's author block as Compose UI: a column holding a row with an optional author
 * image and a clickable byline, then an optional handle row, an info line and an optional bold
 * title. AuthorBlock reads all of it from an ArticleSourceResult and passes byline handling to
 * AuthorByline. AuthorByline splits the byline with splitAuthors, tags each name with its position
 * and maps a tap back to the matching entry of the authors list. Click handlers flow inward:
 * AuthorBlock adapts its four-argument handler into the two-argument one AuthorByline calls. Both
 * composables register a restart lambda so they can recompose alone with their resolved arguments.
 */
package app.article.components;

import android.content.Context;

import androidx.compose.foundation.d_2;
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
import androidx.compose.ui.Alignment;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.TextStyles;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextDecoration;
import colorscheme.ColorSchemeColors;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import article.ArticleSourceResult;

import com.sylavel.taldatia.article.R;

import d3.w_2;

import androidx.compose.ui.layout.MeasurePolicy;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import layout.IconTokenProvider;
import layout.Space2;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

import o1.o1_2;

import androidx.compose.foundation.DarkThemeKt;
import q.y_2;

import q2.c0_2;

import r0.a1_2;
import r0.c1_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

import app.cricket.NewsText;

import ui.theme.color.ColorPalette;
import ui.theme.color.ThemeColorsKt;


import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import u8.i_2;

import w.w0_2;

/**
 * Has only static members: the two composables and the byline-splitting helpers.
 */
public abstract class AuthorBlockKt {

    /**
     * Emits the author block for data, which must not be null. Bits of defaults mark omitted
     * arguments: bit 1 the modifier, bit 4 the author handler and bit 8 the handle handler. An
     * omitted handler becomes null, which turns the matching tap into a no-op.
     */
    public static final void AuthorBlock(Modifier modifier, final ArticleSourceResult data, Function4 onAuthorClick,
            Function1 onTwitterClick, Composer composer, final int changed, final int defaults) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(data, "data");
        // The restart group brackets the whole body so endRestartGroup can hand back a scope for
        // recomposing this call alone.
        Composer restartComposer = composer.startRestartGroup(-548813610);
        Modifier resolvedModifier;
        // With no modifier passed, one is built from Modifier.Companion and the S24 spacing token
        // read from the composition, and the modifier's change bits are cleared from dirty.
        if ((defaults & 1) != 0) {
            resolvedModifier = q_2.k(Modifier.Companion,
                    ((Space2) restartComposer.consume(IconTokenProvider.getLocalSpacing())).getS24(), 0.0F, 2, null);
            dirty = changed & ~0xe;
        } else {
            resolvedModifier = modifier;
        }
        Function4 authorClickListener;
        if ((defaults & 4) != 0) {
            authorClickListener = null;
        } else {
            authorClickListener = onAuthorClick;
        }
        Function1 twitterClickListener;
        if ((defaults & 8) != 0) {
            twitterClickListener = null;
        } else {
            twitterClickListener = onTwitterClick;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-548813610, dirty, -1,
                    "com.example.app.article.ui.components.AuthorBlock (AuthorBlock.kt:53)");
        }
        // Spacing and Context come from composition locals, so the block follows whichever
        // providers enclose it; context is used to build the image request below.
        Space2 spacing = (Space2) restartComposer.consume(IconTokenProvider.getLocalSpacing());
        Context context = (Context) restartComposer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        String imageUrl = data.getImageUrl();
        String byline = data.getByline();
        String info = data.getInfo();
        String title = data.getTitle();
        String twitterHandle = data.getTwitterHandle();
        CharSequence label = data.getLabel();
        // A non-empty label becomes a prefix ending in a middle dot. For example, label "Opinion"
        // gives "Opinion · " ahead of info, while a null or empty label gives no prefix.
        String labelPrefix = label != null && label.length() > 0 ? data.getLabel() + " \u00b7 " : "";
        Arrangement arrangement = Arrangement.INSTANCE;
        Arrangement.Vertical verticalArrangement = arrangement.getTop();
        Alignment.Companion alignment = Alignment.Companion;
        Alignment.Horizontal horizontalAlignment = alignment.getStart();
        int columnFlags = (dirty & 0xe) >> 3;
        // Column measure policy: children stacked from the top and aligned to the start edge.
        MeasurePolicy columnPolicy = w.h_2.a(verticalArrangement, horizontalAlignment, restartComposer,
                columnFlags & 0xe | columnFlags & 0x70);
        // The key hash, locals and materialized modifier are captured before the node is opened,
        // because the updates below write them into the new or reused layout node.
        int columnKeyHash = ComposablesKt.getCurrentCompositeKeyHash(restartComposer, 0);
        CompositionLocalMap columnLocals = restartComposer.getCurrentCompositionLocalMap();
        Modifier columnModifier = ComposedModifierKt.materializeModifier(restartComposer, resolvedModifier);
        ComposeUiNode.Companion node = ComposeUiNode.Companion;
        Function0 columnFactory = node.getConstructor();
        // Layout nodes can only be emitted under a UI applier; with any other applier composition
        // stops here.
        if (!(restartComposer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        restartComposer.startReusableNode();
        // On first composition a fresh node is created from the constructor; on recomposition the
        // existing node in this slot is reused.
        if (restartComposer.getInserting()) {
            restartComposer.createNode(columnFactory);
        } else {
            restartComposer.useNode();
        }
        Composer columnUpdater = e4_2.a(restartComposer);
        e4_2.c(columnUpdater, columnPolicy, node.getSetMeasurePolicy());
        e4_2.c(columnUpdater, columnLocals, node.getSetResolvedCompositionLocals());
        Function2 columnSetKeyHash = node.getSetCompositeKeyHash();
        // The key hash is pushed to the node only on insert or when it differs from the remembered
        // one, so unchanged recompositions skip that setter.
        if (columnUpdater.getInserting() || !Intrinsics.areEqual(columnUpdater.rememberedValue(), columnKeyHash)) {
            columnUpdater.updateRememberedValue(columnKeyHash);
            columnUpdater.apply(columnKeyHash, columnSetKeyHash);
        }
        e4_2.c(columnUpdater, columnModifier, node.getSetModifier());
        ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
        Modifier.Companion companion = Modifier.Companion;
        // The inner row, with start arrangement and top alignment, holds the author image and the
        // byline side by side. It goes through the same create-or-reuse and update steps as the
        // column.
        MeasurePolicy rowPolicy = w0_2.b(arrangement.getStart(), alignment.getTop(), restartComposer, 0);
        int rowKeyHash = ComposablesKt.getCurrentCompositeKeyHash(restartComposer, 0);
        CompositionLocalMap rowLocals = restartComposer.getCurrentCompositionLocalMap();
        Modifier rowModifier = ComposedModifierKt.materializeModifier(restartComposer, companion);
        Function0 rowFactory = node.getConstructor();
        if (!(restartComposer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        restartComposer.startReusableNode();
        if (restartComposer.getInserting()) {
            restartComposer.createNode(rowFactory);
        } else {
            restartComposer.useNode();
        }
        Composer rowUpdater = e4_2.a(restartComposer);
        e4_2.c(rowUpdater, rowPolicy, node.getSetMeasurePolicy());
        e4_2.c(rowUpdater, rowLocals, node.getSetResolvedCompositionLocals());
        Function2 rowSetKeyHash = node.getSetCompositeKeyHash();
        if (rowUpdater.getInserting() || !Intrinsics.areEqual(rowUpdater.rememberedValue(), rowKeyHash)) {
            rowUpdater.updateRememberedValue(rowKeyHash);
            rowUpdater.apply(rowKeyHash, rowSetKeyHash);
        }
        e4_2.c(rowUpdater, rowModifier, node.getSetModifier());
        RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
        // Each optional section sits in its own replace group with a fixed key, so showing or
        // hiding it does not shift the slots of the sections after it.
        restartComposer.startReplaceGroup(616938938);
        // The image request needs both the visibility flag and a non-null URL.
        if (data.isImageVisible() && imageUrl != null) {
            coil.compose.AsyncImagePainter painter = l8.u_2.b(new i_2.a_2(context).c(imageUrl).n(R.drawable.background_temp).v(v8.h_2.d).b(),
                    null, null, null, 0, null, restartComposer, 8, 62);
            // The author image is only shown once it has loaded successfully
            if (painter.getState() instanceof coil.compose.AsyncImagePainter.State.Success) {
                y_2.a(painter, "",
                        q_2.m(l1.e_2.a(t_2.q(companion, d3.h_2.i(64)), d0.g_2.f()), 0.0F, 0.0F,
                        spacing.getS16(), 0.0F, 11, null), null, e2.h_2.a.a(), 0.0F, null, restartComposer, 24624, 104);
            }
        }
        restartComposer.endReplaceGroup();
        restartComposer.startReplaceGroup(616968163);
        // The byline shows only when its flag is set and the byline text is non-null. The authors
        // list is passed as-is; the click path guards the tapped index against its size.
        if (data.isBylineVisible() && byline != null) {
            List authors = data.getAuthors();
            final Function4 authorHandler = authorClickListener;
            // Adapts AuthorByline's two-argument callback, which receives the authors entry and
            // the parsed name, to the outer four-argument handler. The outer handler gets the name
            // first, then the entry, then the author details and title read from data at click
            // time.
            final class AuthorClick extends Lambda implements Function2 {
                AuthorClick() {
                    super(2);
                }

                public final void invoke(String authorId, String authorName) {
                    Function4 handler = authorHandler;
                    if (handler != null) {
                        handler.invoke(authorName, authorId, data.getAuthorDetails(), data.getTitle());
                    }
                }

                @Override
                public Object invoke(Object p1, Object p2) {
                    invoke((String) p1, (String) p2);
                    return Unit.INSTANCE;
                }
            }
            AuthorClick authorClick = new AuthorClick();
            // Names use palette color 10 in dark theme and 09 in light theme; separators use 01 in
            // dark theme and 02 in light theme.
            long authorColor = DarkThemeKt.isSystemInDarkTheme(restartComposer, 0) ? ColorPalette.shared.getPaletteColor10()
                    : ColorPalette.shared.getPaletteColor09();
            boolean darkTheme = DarkThemeKt.isSystemInDarkTheme(restartComposer, 0);
            ColorPalette palette = ColorPalette.shared;
            AuthorByline(byline, authors, authorClick, authorColor,
                    darkTheme ? palette.getPaletteColor01() : palette.getPaletteColor02(), restartComposer, 64, 0);
        }
        restartComposer.endReplaceGroup();
        // Closes the image-and-byline row; the handle row, info line and title that follow are
        // children of the column.
        restartComposer.endNode();
        restartComposer.startReplaceGroup(1864769065);
        // The handle row is emitted only for a non-empty handle, and the text gets an "@" prefix,
        // so "news" becomes "@news".
        if (twitterHandle != null && twitterHandle.length() > 0) {
            final String handleText = "@" + twitterHandle;
            Modifier twitterRowPadding = q_2.k(companion, 0.0F, spacing.getS08(), 1, null);
            Alignment.Vertical verticalAlignment = alignment.getCenterVertically();
            // This row centres its children vertically so the icon lines up with the handle text.
            MeasurePolicy twitterRowPolicy = w0_2.b(arrangement.getStart(), verticalAlignment, restartComposer, 48);
            int twitterKeyHash = ComposablesKt.getCurrentCompositeKeyHash(restartComposer, 0);
            CompositionLocalMap twitterLocals = restartComposer.getCurrentCompositionLocalMap();
            Modifier twitterRowModifier = ComposedModifierKt.materializeModifier(restartComposer, twitterRowPadding);
            Function0 twitterFactory = node.getConstructor();
            if (!(restartComposer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            restartComposer.startReusableNode();
            if (restartComposer.getInserting()) {
                restartComposer.createNode(twitterFactory);
            } else {
                restartComposer.useNode();
            }
            Composer twitterUpdater = e4_2.a(restartComposer);
            e4_2.c(twitterUpdater, twitterRowPolicy, node.getSetMeasurePolicy());
            e4_2.c(twitterUpdater, twitterLocals, node.getSetResolvedCompositionLocals());
            Function2 twitterSetKeyHash = node.getSetCompositeKeyHash();
            if (twitterUpdater.getInserting() || !Intrinsics.areEqual(twitterUpdater.rememberedValue(), twitterKeyHash)) {
                twitterUpdater.updateRememberedValue(twitterKeyHash);
                twitterUpdater.apply(twitterKeyHash, twitterSetKeyHash);
            }
            e4_2.c(twitterUpdater, twitterRowModifier, node.getSetModifier());
            androidx.compose.ui.graphics.painter.Painter twitterIcon = l2.d_2.c(R.drawable.ic_twitter_new, restartComposer, 0);
            c1_2 iconTheme = c1_2.a;
            int iconThemeKey = c1_2.b;
            // The icon tint is the primary color of the current color scheme.
            long iconTint = ColorSchemeColors.primary(iconTheme.a(restartComposer, iconThemeKey));
            a1_2.a(twitterIcon, null, t_2.q(companion, spacing.getIconSize()), iconTint, restartComposer, 56, 0);
            Modifier handleModifier = q_2.m(t_2.z(t_2.h(companion, 0.0F, 1, null), null, false, 3, null),
                    spacing.getS08(), 0.0F, 0.0F, 0.0F, 14, null);
            final Function1 twitterHandler = twitterClickListener;
            // Without a handler the handle is still drawn but is not clickable.
            boolean clickEnabled = twitterHandler != null;
            restartComposer.startReplaceGroup(617017743);
            // The remembered click lambda is rebuilt when the handler or handleText changes, or on
            // first composition when the slot is empty; otherwise the same instance is reused
            // across recompositions.
            boolean invalid = ((changed & 0x1c00 ^ 0xc00) > 2048 && restartComposer.changed(twitterHandler)
                    || (changed & 0xc00) == 2048) | restartComposer.changed(handleText);
            Object remembered = restartComposer.rememberedValue();
            if (invalid || remembered == Composer.Companion.getEmpty()) {
                final class TwitterClick extends Lambda implements Function0 {
                    @Override
                    public Object invoke() {
                        invoke2();
                        return Unit.INSTANCE;
                    }

                    public final void invoke2() {
                        Function1 handler = twitterHandler;
                        if (handler != null) {
                            handler.invoke(handleText);
                        }
                    }

                    TwitterClick() {
                        super(0);
                    }
                }
                remembered = new TwitterClick();
                restartComposer.updateRememberedValue(remembered);
            }
            Function0 onHandleClick = (Function0) remembered;
            restartComposer.endReplaceGroup();
            Modifier clickableHandle = d_2.f(handleModifier, clickEnabled, null, null, onHandleClick, 6, null);
            // The handle text uses the theme's labelLarge style with palette color 49 and an
            // underline.
            TextStyle handleStyle = TextStyles.copy(iconTheme.c(restartComposer, iconThemeKey).getLabelLarge(),
                    ColorPalette.shared.getPaletteColor49(), 0L, null, null, null, null, null, 0L, null, null, null,
                    0L, TextDecoration.Companion.getUnderline(), null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16773118, null);
            NewsText.Text(handleText, clickableHandle, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0,
                    null, handleStyle, restartComposer, 0, 3072, 57340);
            // Closes the handle row so the info line becomes the next child of the column.
            restartComposer.endNode();
        }
        restartComposer.endReplaceGroup();
        Modifier infoModifier = q_2.m(t_2.z(t_2.h(companion, 0.0F, 1, null), null, false, 3, null), 0.0F,
                spacing.getS04(), 0.0F, 0.0F, 13, null);
        // The info line joins the prefix and info, for example "Opinion · 5 min read", drawn in
        // labelLarge with the theme-dependent text color.
        String infoText = labelPrefix + info;
        c1_2 materialTheme = c1_2.a;
        int materialThemeKey = c1_2.b;
        TextStyle infoStyle = materialTheme.c(restartComposer, materialThemeKey).getLabelLarge();
        NewsText.Text(infoText, infoModifier, ThemeColorsKt.getTextDarkWhenDarkElseTextLight(restartComposer, 0), 0L, null, null, null, 0L,
                null, null, 0L, 0, false, 1, 0, null, infoStyle, restartComposer, 0, 3072, 57336);
        restartComposer.startReplaceGroup(1864820112);
        // The title, when present, uses labelLarge in bold, in the same color as the info line.
        if (title != null) {
            Modifier titleModifier = t_2.z(t_2.h(companion, 0.0F, 1, null), null, false, 3, null);
            TextStyle titleStyle = TextStyles.copy(materialTheme.c(restartComposer, materialThemeKey).getLabelLarge(), 0L, 0L, FontWeight.Companion.getBold(),
                    null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0,
                    0, null, 16777211, null);
            NewsText.Text(title, titleModifier, ThemeColorsKt.getTextDarkWhenDarkElseTextLight(restartComposer, 0), 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 1, 0, null, titleStyle, restartComposer, 48, 3072, 57336);
            Unit unit = Unit.INSTANCE;
        }
        restartComposer.endReplaceGroup();
        // Closes the outer column. Every start above must be matched by its end in reverse order,
        // or the composer's group stack falls out of step.
        restartComposer.endNode();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // A null scope means no restart is needed and no lambda is registered.
        ScopeUpdateScope updateScope = restartComposer.endRestartGroup();
        if (updateScope != null) {
            final Modifier modifierForUpdate = resolvedModifier;
            final Function4 authorClickForUpdate = authorClickListener;
            final Function1 twitterClickForUpdate = twitterClickListener;
            // Re-runs AuthorBlock with the already resolved modifier and handlers and passes
            // changed with bit 1 set through updateChangedFlags.
            final class AuthorBlockUpdate extends Lambda implements Function2 {
                @Override
                public Object invoke(Object p1, Object p2) {
                    invoke((Composer) p1, ((Number) p2).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer nextComposer, int ignored) {
                    AuthorBlockKt.AuthorBlock(modifierForUpdate, data, authorClickForUpdate, twitterClickForUpdate,
                            nextComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                }

                AuthorBlockUpdate() {
                    super(2);
                }
            }
            updateScope.updateScope(new AuthorBlockUpdate());
        }
    }

    /**
     * Renders bylineText as one clickable text, with names in authorColor and separators in
     * separatorColor. In defaults, bit 2 marks an omitted authors list (empty), bit 8 an omitted
     * authorColor (palette 09) and bit 16 an omitted separatorColor (palette 02). A tap calls
     * onAuthorClick with the authors entry at the tapped name's position and the parsed name, or
     * null for a name the parse lacks.
     */
    public static final void AuthorByline(final String bylineText, List authors, final Function2 onAuthorClick,
            long authorColor, long separatorColor, Composer composer, final int changed, final int defaults) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(bylineText, "bylineText");
        Composer restartComposer = composer.startRestartGroup(36158825);
        // dirty gathers per-parameter change bits. For bylineText, 4 means changed and 2 means
        // unchanged, and the remembered names below key on that value.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (restartComposer.changed(bylineText) ? 4 : 2) | changed;
        }
        int authorsDefault = defaults & 2;
        if (authorsDefault != 0) {
            dirty |= 0x10;
        }
        if ((defaults & 4) != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            dirty |= restartComposer.changedInstance(onAuthorClick) ? 256 : 128;
        }
        // Colors are compared by value, and an omitted color counts as unchanged.
        if ((changed & 0x1c00) == 0) {
            int authorColorFlag;
            if ((defaults & 8) == 0 && restartComposer.changed(authorColor)) {
                authorColorFlag = 2048;
            } else {
                authorColorFlag = 1024;
            }
            dirty |= authorColorFlag;
        }
        if ((0xe000 & changed) == 0) {
            int separatorColorFlag;
            if ((defaults & 0x10) == 0 && restartComposer.changed(separatorColor)) {
                separatorColorFlag = 16384;
            } else {
                separatorColorFlag = 8192;
            }
            dirty |= separatorColorFlag;
        }
        List resolvedAuthors;
        // The body is skipped only when authors is defaulted, the gathered flags show nothing
        // changed and the composer allows skipping; authors then keeps the passed value.
        if (authorsDefault == 2 && (0xb6db & dirty) == 9362 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
            resolvedAuthors = authors;
        } else {
            // Defaults are resolved inside a defaults group. On a restart call, marked by bit 1 of
            // changed, with valid defaults the group is skipped and the values resolved on the
            // earlier run are kept.
            restartComposer.startDefaults();
            if ((changed & 1) != 0 && !restartComposer.getDefaultsInvalid()) {
                restartComposer.skipToGroupEnd();
                if ((defaults & 8) != 0) {
                    dirty &= ~0x1c00;
                }
                if ((defaults & 0x10) != 0) {
                    dirty &= ~0xe000;
                }
                resolvedAuthors = authors;
            } else {
                // Otherwise the omitted values are filled in: an empty authors list, palette 09
                // for names and palette 02 for separators, with their change bits cleared.
                if (authorsDefault != 0) {
                    resolvedAuthors = CollectionsKt.emptyList();
                } else {
                    resolvedAuthors = authors;
                }
                if ((defaults & 8) != 0) {
                    authorColor = ColorPalette.shared.getPaletteColor09();
                    dirty &= ~0x1c00;
                }
                if ((defaults & 0x10) != 0) {
                    separatorColor = ColorPalette.shared.getPaletteColor02();
                    dirty &= ~0xe000;
                }
            }
            restartComposer.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(36158825, dirty, -1,
                        "com.example.app.article.ui.components.AuthorByline (AuthorBlock.kt:170)");
            }
            restartComposer.startReplaceGroup(1893816443);
            // Names are parsed once and remembered, and are parsed again only when bylineText
            // changed or on first composition.
            int bylineChanged = (dirty & 0xe) == 4 ? 1 : 0;
            Object rememberedNames = restartComposer.rememberedValue();
            if (bylineChanged != 0 || rememberedNames == Composer.Companion.getEmpty()) {
                rememberedNames = splitAuthors(bylineText);
                restartComposer.updateRememberedValue(rememberedNames);
            }
            List names = (List) rememberedNames;
            restartComposer.endReplaceGroup();
            restartComposer.startReplaceGroup(1893820136);
            // The annotated text is rebuilt only when the names list differs from the remembered
            // one by equality.
            boolean namesChanged = restartComposer.changed(names);
            Object rememberedText = restartComposer.rememberedValue();
            if (namesChanged || rememberedText == Composer.Companion.getEmpty()) {
                // Each name is tagged "author" with its index so a click can be mapped back to the author
                AnnotatedString.Builder builder = new AnnotatedString.Builder(16);
                // Example: names [A, B, C] give "A, B and C", with annotation "0" on A, "1" on B
                // and "2" on C. A single name gets no separator, and an empty list yields empty
                // text.
                int index = 0;
                for (Object item : names) {
                    int nextIndex = index + 1;
                    // The index is checked for int overflow, which throws before a negative tag
                    // could be written.
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                    }
                    String name = (String) item;
                    // Style and annotation cover exactly the name's span, from its start offset to
                    // that offset plus the name's length.
                    int nameStart = builder.getLength();
                    builder.append(name);
                    builder.addStyle(c0_2.a(authorColor, w_2.g(14), null, null, null, null, null, 0L, null, null, null, 0L,
                            null, null, null, null, 65532, null), nameStart, nameStart + name.length());
                    builder.addStringAnnotation("author", String.valueOf(index), nameStart, nameStart + name.length());
                    // A separator follows every name except the last: " and " before the final
                    // name and ", " elsewhere.
                    if (index < CollectionsKt.getLastIndex(names)) {
                        String separator;
                        if (index == CollectionsKt.getLastIndex(names) - 1) {
                            separator = " and ";
                        } else {
                            separator = ", ";
                        }
                        int separatorStart = builder.getLength();
                        builder.append(separator);
                        builder.addStyle(c0_2.a(separatorColor, w_2.g(14), null, null, null, null, null, 0L, null, null,
                                null, 0L, null, null, null, null, 65532, null), separatorStart,
                                separator.length() + separatorStart);
                    }
                    index = nextIndex;
                }
                rememberedText = builder.toAnnotatedString();
                restartComposer.updateRememberedValue(rememberedText);
            }
            final AnnotatedString annotatedText = (AnnotatedString) rememberedText;
            restartComposer.endReplaceGroup();
            // The click path uses the resolved authors list, so with a defaulted empty list every
            // tap is a no-op through the isEmpty check.
            final List clickAuthors = resolvedAuthors;
            final class AuthorClickAt extends Lambda implements Function1 {
                @Override
                public Object invoke(Object p1) {
                    invoke(((Number) p1).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(int offset) {
                    // Finds the author annotation covering the tapped character offset; taps on
                    // separators find none and do nothing.
                    AnnotatedString.Range range = (AnnotatedString.Range) CollectionsKt.firstOrNull(annotatedText.getStringAnnotations("author", offset, offset));
                    if (range != null) {
                        String tag = (String) range.getItem();
                        if (tag != null) {
                            // Tags are the decimal indices written above, so parsing gives the
                            // name's position in names.
                            int authorIndex = Integer.parseInt(tag);
                            List authorList = clickAuthors;
                            Function2 handler = onAuthorClick;
                            String text = bylineText;
                            // The handler runs only when authors is non-empty, a handler exists
                            // and the index is within authors; names beyond the end of the list
                            // are ignored.
                            if (!((Collection) authorList).isEmpty() && handler != null
                                    && authorIndex < authorList.size()) {
                                // The second argument splits bylineText again on each tap and is
                                // null when the index is past the parsed names.
                                handler.invoke(authorList.get(authorIndex),
                                        CollectionsKt.getOrNull(AuthorBlockKt.splitAuthorNames(text), authorIndex));
                            }
                        }
                    }
                }

                AuthorClickAt() {
                    super(1);
                }
            }
            // The base style is the theme's headlineSmall; the click callback receives the tapped
            // character offset.
            e0.g_2.a(annotatedText, t_2.z(t_2.h(Modifier.Companion, 0.0F, 1, null), null, false, 3, null),
                    TextStyles.copy(c1_2.a.c(restartComposer, c1_2.b).getHeadlineSmall(), o1_2.b.i(), w_2.g(14), null, null, null, null, null,
                    0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777212, null),
                    false, 0, 0, null, new AuthorClickAt(), restartComposer, 48, 120);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope updateScope = restartComposer.endRestartGroup();
        if (updateScope != null) {
            // The restart lambda captures the resolved authors and colors so a restart reuses
            // them, together with bit 1 of changed.
            final List authorsForUpdate = resolvedAuthors;
            final long authorColorForUpdate = authorColor;
            final long separatorColorForUpdate = separatorColor;
            final class AuthorBylineUpdate extends Lambda implements Function2 {
                @Override
                public Object invoke(Object p1, Object p2) {
                    invoke((Composer) p1, ((Number) p2).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer nextComposer, int ignored) {
                    AuthorBlockKt.AuthorByline(bylineText, authorsForUpdate, onAuthorClick, authorColorForUpdate,
                            separatorColorForUpdate, nextComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                }

                AuthorBylineUpdate() {
                    super(2);
                }
            }
            updateScope.updateScope(new AuthorBylineUpdate());
        }
    }

    /**
     * Public entry to the same splitting used for display, so the click path and the rendered text
     * agree on name positions.
     */
    public static final List splitAuthorNames(String byline) {
        return splitAuthors(byline);
    }

    // Normalises "&", extra whitespace and serial commas, then splits the byline into trimmed, non-empty names
    private static final List splitAuthors(String byline) {
        // Example: "Ann, Bob, and Cy & Di" becomes "Ann, Bob, and Cy and Di". The serial-comma
        // step turns that into "Ann, Bob and Cy and Di", which splits into Ann, Bob, Cy and Di.
        String normalizedAmpersands = new Regex("\\s*&\\s*").replace(byline, " and ");
        String collapsedSpaces = StringsKt.trim((CharSequence) new Regex("\\s+").replace(normalizedAmpersands, " ")).toString();
        String normalizedSerialComma = new Regex(",\\s+and\\s+").replace(collapsedSpaces, " and ");
        // Splitting on commas or " and " can leave empty parts; for example ", Ann" gives ["",
        // "Ann"]. The loops below trim each part and drop the empty ones.
        Iterable parts = (Iterable) new Regex("\\s*,\\s*|\\s+and\\s+").split(normalizedSerialComma, 0);
        ArrayList trimmedParts = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(parts, 10));
        for (String part : (Iterable<String>) parts) {
            trimmedParts.add(StringsKt.trim((CharSequence) part).toString());
        }
        ArrayList names = new ArrayList<>();
        Iterator iterator = trimmedParts.iterator();
        while (iterator.hasNext()) {
            Object candidate = iterator.next();
            // An empty or all-space byline therefore returns an empty list.
            if (((String) candidate).length() > 0) {
                names.add(candidate);
            }
        }
        return names;
    }
}
