/*
 * Composable content that draws one navigation icon: it passes the stored icon id through l2.d_2.c
 * and hands the result, with the stored description and tint, to a1_2.a. NavigationIconContent in
 * TopAppBarKt builds one instance from the values it captured.
 */
package app.cricket;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import r0.a1_2;

final class TopAppBarIconContent extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    /**
     * Icon id, taken from the Integer that NavigationIconContent has already checked is non-null.
     */
    final int $navigationIcon;
    final String $navigationIconContentDescription;
    final long $navigationIconTint;

    TopAppBarIconContent(int i, String str, long j) {
        super(2);
        this.$navigationIcon = i;
        this.$navigationIconContentDescription = str;
        this.$navigationIconTint = j;
    }

    @Override
    public Unit invoke(Composer composer, Integer num) {
        invoke(composer, num.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Skips only when the flags masked by 11 read 2 and the composer allows skipping; the
        // fields are fixed for this instance.
        if ((i & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1661634848, i, -1, "com.example.designsystem.core.components.NCCentralAlignTopAppBarWithText.<anonymous>.<anonymous>.<anonymous> (TopAppBar.kt:89)");
        }
        a1_2.a(l2.d_2.c(this.$navigationIcon, composer, 0), this.$navigationIconContentDescription, null, this.$navigationIconTint, composer, 8, 4);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
