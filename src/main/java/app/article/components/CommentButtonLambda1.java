/*
 * Draws the button label: the join_the_conversation string resource rendered by NewsText.Text in
 * the theme's labelLarge style, with the onPrimary color and bold weight. CommentButtonSingletons
 * wraps the single INSTANCE once, and CommentButton uses it as its Button content. The label
 * follows theme changes because each run reads MaterialTheme again.
 */
package app.article.components;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyles;
import colorscheme.ColorSchemeColors;
import androidx.compose.ui.text.font.FontWeight;

import com.sylavel.taldatia.article.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

import app.cricket.NewsText;

final class CommentButtonLambda1 extends Lambda implements Function3 {

    public static final CommentButtonLambda1 INSTANCE = new CommentButtonLambda1();

    CommentButtonLambda1() {
        super(3);
    }

    public final void invoke(RowScope $this$Button, Composer composer, int changed) {
        // A masked value of 16 under mask 81 marks an unchanged call; with skipping allowed, the
        // label group is skipped.
        if ((changed & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1972048972, changed, -1, "com.sylavel.taldatia.article.ui.components.ComposableSingletons$CommentButtonKt.lambda-1.<anonymous> (CommentButton.kt:27)");
            }

            // The string is resolved through the composer, so it follows the current
            // configuration's resources.
            String str = StringResources_androidKt.stringResource(R.string.join_the_conversation, composer, 0);
            // Only the color and font weight of labelLarge are replaced in the copy; the other
            // copy and Text arguments are left as zero, null or false.
            NewsText.Text(str, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TextStyles.copy(MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getLabelLarge(), ColorSchemeColors.onPrimary(MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable)), 0L, FontWeight.Companion.getBold(), null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777210, null), composer, 0, 0, 65534);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    @Override
    public Object invoke(Object receiver, Object composer, Object changed) {
        // Generic entry used by Button: it unboxes the flags, draws the label and returns Unit.
        this.invoke((RowScope) receiver, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

}
