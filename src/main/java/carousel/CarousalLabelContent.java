/*
 * Draws the small label attached to a carousel item. The label is lower-cased with Locale.ROOT and
 * matched exactly against a fixed set of names. Five of them get their own colours: live uses
 * LiveLabel, and opinion, updated, breaking and exclusive use LabelBlock. Nine other known names
 * share one common block. Any other text, and a missing label, goes to a fallback that shows the
 * text with its first character converted. Each variant except the fallback upper-cases the text.
 * Control leaves through break labelShown once a variant has drawn, or through break otherLabel to
 * reach the fallback.
 */
package carousel;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.text.TextStyle;

import com.sylavel.commonui.R;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import model.CarouselItem;

import r0.c1_2;

final class CarousalLabelContent extends Lambda implements Function2 {
    final CarouselItem item;
    final TextStyle labelStyle;

    @Override
    public Object invoke(Object p1, Object p2) {
        this.invoke((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int $changed) {
        // 0xb is bits 0, 1 and 3. Drawing is skipped only when these read exactly 2 and the
        // composer allows skipping, so a set bit 0 always forces a redraw.
        if ((($changed & 0xb) == 2) && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(568626640, $changed, -1, "com.sylavel.commonui.composables.CarousalNews.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CarousalNews.kt:78)");
            }

            String label = item.getLabel();
            String labelText;
            if (label != null) {
                labelText = label.toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(labelText, "toLowerCase(...)");
            } else {
                labelText = null;
            }

            labelShown:
            {
                otherLabel:
                {
                    // This null check must come first, because a Java switch on a null String
                    // throws NullPointerException. A missing label skips the switch and reaches
                    // the fallback with labelText still null.
                    if (labelText != null) {
                        // Matching is exact on the lower-cased text. "Breaking" matches, but
                        // "breaking news" or a label with a trailing space goes to default.
                        switch (labelText) {
                            // Cases that only break leave the switch and land in the shared block
                            // after it. Since every case string is distinct, the order of the
                            // cases does not change the outcome.
                            case "full list":
                                break;
                            // Each coloured case upper-cases the label, so "opinion" becomes
                            // "OPINION". It then leaves through break labelShown, so neither the
                            // shared block nor the fallback draws as well. Each branch calls
                            // composer.X with its own key and calls composer.R before leaving.
                            case "opinion": {
                                composer.X(1775750851);
                                String upper = labelText.toUpperCase(Locale.ROOT);
                                Intrinsics.checkNotNullExpressionValue(upper, "toUpperCase(...)");
                                long textColor = c1_2.a.a(composer, c1_2.b).N();
                                long blockColor = Color.Companion.h();
                                LabelBlockKt.LabelBlock(upper, labelStyle, blockColor, textColor, 0.0F, composer, 384, 16);
                                composer.R();
                                break labelShown;
                            }
                            case "your say":
                                break;
                            case "podcast":
                                break;
                            case "updated": {
                                composer.X(1776103817);
                                String upper = labelText.toUpperCase(Locale.ROOT);
                                Intrinsics.checkNotNullExpressionValue(upper, "toUpperCase(...)");
                                long textColor = Color.Companion.j();
                                long blockColor = c1_2.a.a(composer, c1_2.b).N();
                                LabelBlockKt.LabelBlock(upper, labelStyle, blockColor, textColor, 0.0F, composer, 3072, 16);
                                composer.R();
                                break labelShown;
                            }
                            case "gallery":
                                break;
                            case "live": {
                                composer.X(1776449188);
                                String upper = labelText.toUpperCase(Locale.ROOT);
                                Intrinsics.checkNotNullExpressionValue(upper, "toUpperCase(...)");
                                TextStyle style = labelStyle;
                                Color.Companion colors = Color.Companion;
                                // 16777214 is 0xFFFFFE, every bit but bit 0. Under the Kotlin
                                // default-argument mask, only the first value after style,
                                // colors.j(), is given explicitly, and all the other arguments
                                // take their default values.
                                TextStyle liveStyle = TextStyle.c(style, colors.j(), 0L, null, null, null, null, null, 0L, null, null,
                                        null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null,
                                        16777214, null);
                                LiveLabelKt.LiveLabel(upper, null, l2.a_2.a(R.color.live_block_red, composer, 0), colors.j(), liveStyle, 0.0F, composer,
                                        3072, 34);
                                composer.R();
                                break labelShown;
                            }
                            case "poll":
                                break;
                            case "breaking": {
                                composer.X(1775422685);
                                String upper = labelText.toUpperCase(Locale.ROOT);
                                Intrinsics.checkNotNullExpressionValue(upper, "toUpperCase(...)");
                                Color.Companion colors = Color.Companion;
                                long textColor = colors.g();
                                long blockColor = colors.h();
                                LabelBlockKt.LabelBlock(upper, labelStyle, blockColor, textColor, 0.0F, composer, 3456, 16);
                                composer.R();
                                break labelShown;
                            }
                            case "video":
                                break;
                            case "blog post":
                                break;
                            case "comment":
                                break;
                            case "exclusive": {
                                composer.X(1775098177);
                                String upper = labelText.toUpperCase(Locale.ROOT);
                                Intrinsics.checkNotNullExpressionValue(upper, "toUpperCase(...)");
                                Color.Companion colors = Color.Companion;
                                long textColor = colors.j();
                                long blockColor = colors.a();
                                LabelBlockKt.LabelBlock(upper, labelStyle, blockColor, textColor, 0.0F, composer, 3456, 16);
                                composer.R();
                                break labelShown;
                            }
                            case "interactive":
                                break;
                            default:
                                // Any label outside the listed names leaves the whole otherLabel
                                // block, skipping the shared block.
                                break otherLabel;
                        }
                        // Shared block for the known labels without their own colours
                        composer.X(1776922744);
                        String upper = labelText.toUpperCase(Locale.ROOT);
                        Intrinsics.checkNotNullExpressionValue(upper, "toUpperCase(...)");
                        Color.Companion colors = Color.Companion;
                        long textColor = colors.c();
                        long blockColor = colors.h();
                        LabelBlockKt.LabelBlock(upper, labelStyle, blockColor, textColor, 0.0F, composer, 3456, 16);
                        composer.R();
                        break labelShown;
                    }
                }
                // Any other label, shown with its first character converted
                composer.X(1777265232);
                // With a null label nothing is drawn, but composer.R() below still runs. This
                // keeps one R for the X opened just above on this path as well.
                if (labelText != null) {
                    // An empty label skips the rewrite and is still passed to LabelBlock as an
                    // empty string.
                    if (labelText.length() > 0) {
                        StringBuilder builder = new StringBuilder();
                        char first = labelText.charAt(0);
                        String firstText;
                        // labelText is already lower-cased, so letters with case usually take this
                        // branch. A digit, symbol or caseless character goes to the else branch,
                        // where lower-casing leaves it as it is, so "9news" stays "9news".
                        if (Character.isLowerCase(first)) {
                            firstText = m90.a_2.f(first);
                        } else {
                            firstText = String.valueOf(first).toLowerCase(Locale.ROOT);
                            Intrinsics.checkNotNullExpressionValue(firstText, "toLowerCase(...)");
                        }
                        StringBuilder prefixed = builder.append((Object) firstText);
                        // substring(1) cannot fail here because the length is at least 1. For a
                        // one-character label it returns "".
                        String rest = labelText.substring(1);
                        Intrinsics.checkNotNullExpressionValue(rest, "substring(...)");
                        labelText = prefixed.append(rest).toString();
                    }
                    Color.Companion colors = Color.Companion;
                    long textColor = colors.d();
                    long blockColor = colors.h();
                    // Unlike every other variant, the fallback draws the text without upper-casing
                    // it.
                    LabelBlockKt.LabelBlock(labelText, labelStyle, blockColor, textColor, 0.0F, composer, 3456, 16);
                }
                composer.R();
            }

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    CarousalLabelContent(CarouselItem item, TextStyle labelStyle) {
        super(2);
        this.item = item;
        this.labelStyle = labelStyle;
    }
}
