/*
 * Shows a Material3 Button whose label is the shared content lambda from CommentButtonSingletons
 * and whose click runs the caller's onCommentButtonClick. The callback is wrapped in a remembered
 * lambda, rebuilt only when the caller passes a different instance. The function also registers
 * itself so Compose can rerun it with the same callback.
 */
package app.article.components;

import androidx.compose.foundation.b_2;
import androidx.compose.foundation.layout.q_2;
import androidx.compose.foundation.layout.t_2;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import colorscheme.ColorSchemeColors;
import d0.g_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import layout.IconTokenProvider;
import layout.Space2;

public abstract class CommentButtonKt {

    /**
     * changed holds the caller's flags for the single callback parameter. Both the skip check and
     * the remembered click wrapper read its slot.
     */
    public static final void CommentButton(final Function0 onCommentButtonClick, Composer composer, final int changed) {
        int dirty = changed;
        Composer restartComposer = composer.startRestartGroup(-168384420);
        if ((changed & 14) == 0) {
            // changedInstance compares the callback by reference: a new instance gives 4, the same
            // one gives 2.
            dirty = (restartComposer.changedInstance(onCommentButtonClick) ? 4 : 2) | changed;
        }

        // A value of 2 under mask 11 means the callback is unchanged and no forced run is asked
        // for, so with skipping allowed the button is not rebuilt.
        if ((dirty & 11) == 2 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-168384420, dirty, -1, "com.sylavel.taldatia.article.ui.components.CommentButton (CommentButton.kt:21)");
            }

            CompositionLocal localSpace = IconTokenProvider.getLocalSpace();
            Space2 space = (Space2) restartComposer.consume(localSpace);
            // The S24 spacing from the consumed Space2 and the theme background color are fed into
            // the modifier chain passed to Button.
            Modifier modifier = b_2.d(q_2.m(t_2.z(t_2.h(Modifier.Companion, 0.0F, 1, null), null, false, 3, null), 0.0F, space.getS24(), 0.0F, 0.0F, 13, null), ColorSchemeColors.background(MaterialTheme.INSTANCE.getColorScheme(restartComposer, MaterialTheme.$stable)), null, 2, null);
            // g_2.c gives the RoundedCornerShape built from 2.0F that Button uses as its shape.
            RoundedCornerShape shape = g_2.c(2.0F);
            restartComposer.startReplaceGroup(-1520022245);
            // True only when the callback slot was compared as a new instance.
            boolean callbackChanged = (dirty & 14) == 4;
            Object onClickValue = restartComposer.rememberedValue();
            // ClickHandler holds the callback it was built with, so it must be rebuilt when the
            // instance changes. Otherwise a click would still run the old callback.
            if (callbackChanged || onClickValue == Composer.Companion.getEmpty()) {
                final class ClickHandler extends Lambda implements Function0 {
                    ClickHandler() {
                        super(0);
                    }

                    @Override
                    public Object invoke() {
                        invokeCallback();
                        return Unit.INSTANCE;
                    }

                    public final void invokeCallback() {
                        onCommentButtonClick.invoke();
                    }
                }
                onClickValue = new ClickHandler();
                restartComposer.updateRememberedValue(onClickValue);
            }

            Function0 onClick = (Function0) onClickValue;
            restartComposer.endReplaceGroup();
            // Button receives the remembered click wrapper and the label lambda from
            // CommentButtonSingletons.
            ButtonKt.Button(onClick, modifier, false, shape, null, null, null, null, null, CommentButtonSingletons.INSTANCE.getCommentButtonContent(), restartComposer, 805306368, 500);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        // When the group can be recomposed on its own, it gets a lambda that calls CommentButton
        // again with the same callback and the lowest bit of changed set.
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            final class Recompose extends Lambda implements Function2 {
                Recompose() {
                    super(2);
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    invoke((Composer) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer nextComposer, int force) {
                    CommentButtonKt.CommentButton(onCommentButtonClick, nextComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                }
            }
            scope.updateScope(new Recompose());
        }
    }

}
