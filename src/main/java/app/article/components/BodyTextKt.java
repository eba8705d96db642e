/*
 * Shows an HTML body string in a platform BodyTextView inside a Compose box node. BodyText reads
 * spacing, the context and the URI handler from composition locals, and picks a bold or roman
 * Charter face through StoryMapper.isBold. It styles the view and hands it to AndroidView with a
 * remembered update block, which reapplies font, colors and the text produced by formatHtml. Link
 * taps go to the Compose UriHandler. formatHtml rewrites span, br, p and tab markup before
 * HtmlCompat parses it, and BodyText registers itself so Compose can rerun it with the same
 * arguments.
 */
package app.article.components;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.e4_2;
import colorscheme.ColorSchemeColors;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.UriHandler;
import androidx.compose.ui.viewinterop.AndroidView_androidKt;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.text.HtmlCompat;

import com.sylavel.taldatia.designtoken.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import logging.DebugLog;

import storyutils.StoryMapper;

import ui.theme.color.ThemeColorsKt;

import layout.IconTokenProvider;
import layout.Space2;

import views.BodyTextView;

/**
 * Has only static members; being abstract, it can't be instantiated.
 */
public abstract class BodyTextKt {

    /**
     * In defaults, bit 1 marks rowText as not supplied and bit 2 makes modifier fall back to
     * Modifier.Companion. changed carries the caller's per-parameter change flags, which seed
     * dirty before the skip check.
     */
    public static final void BodyText(final String rowText, Modifier modifier, Composer composer, final int changed, final int defaults) {
        int dirty = changed;
        Composer restartComposer = composer.startRestartGroup(-1340930434);
        if ((defaults & 1) != 0) {
            // A defaulted rowText slot is marked 6. Otherwise, unless the caller already filled
            // its bits (mask 14), the composer compares the string and records 4 if it changed or
            // 2 if it is the same.
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = changed | (restartComposer.changed(rowText) ? 4 : 2);
        }

        int modifierDefault = defaults & 2;
        if (modifierDefault != 0) {
            // The modifier slot works the same way one field higher: 48 when defaulted, else 32
            // when changed or 16 when the same, unless bits under mask 112 are already set.
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= restartComposer.changed(modifier) ? 32 : 16;
        }

        // Mask 91 covers both slots and the lowest bit. 18 is 2 plus 16, meaning both parameters
        // are the same, so when the composer allows skipping the whole body is skipped and the
        // earlier view stays.
        if ((dirty & 91) == 18 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            if (modifierDefault != 0) {
                // The default modifier is filled in only after the skip check, so a skipped call
                // never needs it.
                modifier = Modifier.Companion;
            }

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1340930434, dirty, -1, "com.sylavel.taldatia.article.ui.components.BodyText (BodyText.kt:33)");
            }

            // These three reads tie the group to the Space2 local, the context and the URI
            // handler, so it recomposes when any of them changes.
            CompositionLocal localSpace = IconTokenProvider.getLocalSpace2();
            final Space2 space = (Space2) restartComposer.consume(localSpace);
            CompositionLocal localContext = AndroidCompositionLocals_androidKt.getLocalContext();
            final Context context = (Context) restartComposer.consume(localContext);
            CompositionLocal localUriHandler = CompositionLocalsKt.getLocalUriHandler();
            final UriHandler uriHandler = (UriHandler) restartComposer.consume(localUriHandler);
            Typeface typeface;
            // The face is chosen from rowText alone, so any change of font comes with a change of
            // rowText.
            if (StoryMapper.isBold(rowText)) {
                typeface = ResourcesCompat.getFont(context, R.font.charter_bold);
            } else {
                int romanFont = R.font.charter_roman;
                typeface = ResourcesCompat.getFont(context, romanFont);
            }

            // AndroidView calls its factory only when it creates its view. On later runs, the
            // update block is what reaches the existing view.
            final BodyTextView textView = new BodyTextView(context);
            textView.setTypeface(typeface);
            // Converts the theme's onBackground color to an ARGB int for the platform view. The
            // same int is compared below to detect theme changes.
            int textColor = ColorSchemeColors.argb(ColorSchemeColors.onBackground(MaterialTheme.INSTANCE.getColorScheme(restartComposer, MaterialTheme.$stable)));
            textView.setTextColor(textColor);
            LinkMovementMethod linkMovementMethod = new LinkMovementMethod();
            textView.setMovementMethod(linkMovementMethod);
            int linkColor = ColorSchemeColors.argb(ThemeColorsKt.getPrimaryDarkWhenDarkElseBlue400(restartComposer, 0));
            textView.setLinkTextColor(linkColor);
            // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the size is 16 sp.
            textView.setTextSize(2, 16.0F);
            // Each line's height becomes 0.75 times the font's line spacing plus 16 pixels; for a
            // 20 px font spacing that is 15 + 16 = 31 px.
            textView.setLineSpacing(16.0F, 0.75F);
            // Opens a tapped link through the Compose URI handler instead of the default intent
            LinkMovementMethod urlMovementMethod = new LinkMovementMethod() {
                @Override
                public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
                    boolean handled = false;
                    try {
                        // Only the release of a touch is examined: its point is mapped to a line,
                        // then to a character offset on that line.
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            int x = (int) event.getX();
                            int y = (int) event.getY();
                            Layout layout = widget.getLayout();
                            int line = layout.getLineForVertical(y);
                            int offset = layout.getOffsetForHorizontal(line, (float) x);
                            // A zero-width range returns the spans covering that one offset; if
                            // several do, only the first one's URL is used.
                            URLSpan[] spans = buffer.getSpans(offset, offset, URLSpan.class);
                            if (spans.length != 0) {
                                String url = spans[0].getURL();
                                // Null or blank URLs are skipped, so the tap is still consumed but
                                // nothing opens.
                                if (url != null && !StringsKt.isBlank(url)) {
                                    DebugLog.INSTANCE.log("url: " + url);
                                    uriHandler.openUri(url);
                                }
                            }
                        }
                        handled = true;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return handled;
                }
            };
            textView.setMovementMethod(urlMovementMethod);
            // The theme's background color and the S24 spacing from the consumed Space2 are fed
            // into the modifier chain that the box node below receives.
            long bodyTextcolor = ColorSchemeColors.background(MaterialTheme.INSTANCE.getColorScheme(restartComposer, MaterialTheme.$stable));
            Modifier modifier1 = androidx.compose.foundation.b_2.d(modifier, bodyTextcolor, null, 2, null);
            Modifier modifier2 = androidx.compose.foundation.layout.q_2.k(modifier1, space.getS24(), 0.0F, 2, null);
            // The box aligns its child at the top start and does not pass its minimum constraints
            // on to it.
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            // The key hash, the current locals and the materialized modifier are captured before
            // the node starts, because they describe this position in the composition.
            final int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(restartComposer, 0);
            CompositionLocalMap localMap = restartComposer.getCurrentCompositionLocalMap();
            final Modifier modifier3 = ComposedModifierKt.materializeModifier(restartComposer, modifier2);
            ComposeUiNode.Companion uiNode = ComposeUiNode.Companion;
            final Function0 nodeFactory = uiNode.getConstructor();
            if (!(restartComposer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }

            restartComposer.startReusableNode();
            // On first composition the node is created from the factory; on later runs the
            // existing node is reused.
            if (restartComposer.getInserting()) {
                restartComposer.createNode(nodeFactory);
            } else {
                restartComposer.useNode();
            }

            final Composer updater = e4_2.a(restartComposer);
            e4_2.c(updater, measurePolicy, uiNode.getSetMeasurePolicy());
            e4_2.c(updater, localMap, uiNode.getSetResolvedCompositionLocals());
            final Function2 setCompositeKeyHash = uiNode.getSetCompositeKeyHash();
            // The key hash is written to the node only while inserting or when it differs from the
            // remembered hash, so it is not reset on every run.
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), currentCompositeKeyHash)) {
                updater.updateRememberedValue(currentCompositeKeyHash);
                updater.apply(currentCompositeKeyHash, setCompositeKeyHash);
            }

            e4_2.c(updater, modifier3, uiNode.getSetModifier());
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;

            // Always hands back the text view built above
            final class TextViewFactory extends Lambda implements Function1 {
                TextViewFactory() {
                    super(1);
                }

                /**
                 * Ignores the given context and returns the view already styled during this
                 * composition.
                 */
                public final BodyTextView invoke(Context it) {
                    return textView;
                }

                @Override
                public Object invoke(Object o) {
                    return invoke((Context) o);
                }
            }
            TextViewFactory reusable = new TextViewFactory();
            restartComposer.startReplaceGroup(559521896);
            // True only when rowText was compared as changed (slot value 4). A flag of 6 or 2
            // doesn't count, since 6 & 14 is 6 and 2 & 14 is 2.
            boolean textChanged = (dirty & 14) == 4;
            // Both colors are compared on every run so a theme switch rebuilds the update block.
            boolean colorsChanged = restartComposer.changed(textColor) | restartComposer.changed(linkColor);
            Object updateValue = restartComposer.rememberedValue();
            // The update lambda is rebuilt only when rowText or the colors changed or nothing is
            // remembered yet. Otherwise the same instance is passed, so AndroidView sees no new
            // update block.
            if (textChanged || colorsChanged || updateValue == Composer.Companion.getEmpty()) {
                // Reapplies typeface, both colors and the formatted text to whichever view
                // AndroidView holds. Since the typeface follows rowText, the rowText check above
                // already covers it.
                final class TextUpdate extends Lambda implements Function1 {
                    TextUpdate() {
                        super(1);
                    }

                    public final void invoke(BodyTextView it) {
                        it.setTypeface(typeface);
                        it.setTextColor(textColor);
                        it.setLinkTextColor(linkColor);
                        // formatHtml runs inside the block, so the markup is converted only when
                        // AndroidView applies this block, not on every composition.
                        it.setText(BodyTextKt.formatHtml(rowText));
                    }

                    @Override
                    public Object invoke(Object o) {
                        invoke((BodyTextView) o);
                        return Unit.INSTANCE;
                    }
                }
                updateValue = new TextUpdate();
                restartComposer.updateRememberedValue(updateValue);
            }

            final Function1 updateBlock = (Function1) updateValue;
            restartComposer.endReplaceGroup();
            // Keeps only the modifier slot (mask 112), which lines up with AndroidView's second
            // parameter, modifier.
            int androidViewFlags = dirty & 112;
            AndroidView_androidKt.AndroidView(reusable, modifier, updateBlock, restartComposer, androidViewFlags, 0);
            // Closes the box node opened by startReusableNode, after its AndroidView child has
            // been emitted.
            restartComposer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        // A non-null scope means this group can be recomposed on its own, so it is given a lambda
        // that reruns BodyText.
        final ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            // The resolved modifier is kept, so a rerun after a defaulted call passes
            // Modifier.Companion.
            final Modifier recomposeModifier = modifier;
            final class Recompose extends Lambda implements Function2 {
                Recompose() {
                    super(2);
                }

                @Override
                public Object invoke(Object o, Object o2) {
                    invoke((Composer) o, ((Number) o2).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer nextComposer, int force) {
                    // Sets the lowest bit of changed and runs it through updateChangedFlags, then
                    // calls BodyText again with the original defaults.
                    BodyTextKt.BodyText(rowText, recomposeModifier, nextComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                }
            }
            scope.updateScope(new Recompose());
        }
    }

    /**
     * Rewrites the markup in a fixed order, then parses it with HtmlCompat in legacy mode (flag
     * 0). For "<p>a</p>\n": the newline becomes <br>, <p> is removed and </p> becomes <br>, giving
     * "a<br><br>". That parses to "a\n\n" and is trimmed below to "a\n". Empty input parses to an
     * empty result and is returned unchanged.
     */
    public static final CharSequence formatHtml(String content) {
        // Span tags are renamed so that fromHtml no longer sees them as span elements. Closing
        // tags need their own pass because "</span>" does not contain "<span".
        String spanOpened = new Regex("<span").replace(content, "<span-tag-handler");
        String spanClosed = new Regex("</span>").replace(spanOpened, "</span-tag-handler>");
        // Existing <br> tags are deleted before newlines become <br>, so a break written both ways
        // yields one break: "a<br>\nb" becomes "a\nb" and then "a<br>b".
        String lineBreaks = StringsKt.replace(StringsKt.replace(spanClosed, "<br>", "", false), "\n", "<br>", false);
        String withoutParagraphStart = new Regex("<p>").replace(lineBreaks, "");
        String paragraphBreaks = new Regex("</p>").replace(withoutParagraphStart, "<br>");
        // Each tab becomes four non-breaking spaces, which fromHtml keeps rather than collapsing.
        String tabs = StringsKt.replace(paragraphBreaks, "\t", "&nbsp;&nbsp;&nbsp;&nbsp;", false);
        CharSequence html = HtmlCompat.fromHtml(tabs, 0);
        // Drops one of two trailing line breaks
        if (html.length() > 1 && html.charAt(html.length() - 1) == '\n' && html.charAt(html.length() - 2) == '\n') {
            ((SpannableStringBuilder) html).replace(html.length() - 2, html.length() - 1, "");
        }

        return html;
    }
}
