/*
 * Helpers for Compose screens: finding the activity behind a context, judging whether the window
 * counts as a tablet, turning HTML into plain text, and checking where a lazy list's last visible
 * item sits. isTablet depends on findActivity, because the window size class is computed from the
 * activity reached through the composition's local context.
 */
package selritia;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.compose.foundation.lazy.LazyListItemInfo;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material3.windowsizeclass.AndroidWindowSizeClass_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.n_2;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.core.text.HtmlCompat;

import g60.s_2;

import java.util.List;

import u0.d_2;

import u60.Intrinsics;


public abstract class ContextExtensionsKt {
    /**
     * Unwraps base contexts until one is an Activity; Activity itself extends ContextWrapper, so
     * it is caught inside the loop, and a context that is not a wrapper ends the chain with
     * IllegalStateException.
     */
    public static final Activity findActivity(Context context) {
        Intrinsics.h(context, "<this>");
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            ContextWrapper wrapper = (ContextWrapper) context;
            Context baseContext = wrapper.getBaseContext();
            Intrinsics.g(baseContext, "getBaseContext(...)");
            context = baseContext;
        }
        throw new IllegalStateException("no activity");
    }

    public static final boolean isTablet(Composer composer, int changed) {
        composer.startReplaceGroup(1036738838);
        if (n_2.H()) {
            n_2.P(1036738838, changed, -1, "com.sylavel.selritia.isTablet (Extensions.kt:30)");
        }
        boolean tablet = false;
        // Width size class of the window hosting the current activity
        int widthClass = d_2.b(AndroidWindowSizeClass_androidKt.calculateWindowSizeClass(findActivity((Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext())), composer, 8));
        d_2.Values widthClasses = d_2.e;
        // Only the two width classes compared here give true; any other leaves tablet false.
        if (d_2.q(widthClass, widthClasses.g())) {
            tablet = true;
        } else if (d_2.q(widthClass, widthClasses.f())) {
            tablet = true;
        }
        if (n_2.H()) {
            n_2.O();
        }
        composer.endReplaceGroup();
        return tablet;
    }

    public static final String stripHtml(String html) {
        Intrinsics.h(html, "<this>");
        // Mode 0 is legacy HTML parsing; the returned text has tags removed and entities decoded.
        return HtmlCompat.fromHtml(html, 0).toString();
    }

    public static final boolean isLastVisiblePage(LazyListState listState, int offset) {
        Intrinsics.h(listState, "<this>");
        List visibleItems = listState.getLayoutInfo().getVisibleItemsInfo();
        LazyListItemInfo lastVisible = (LazyListItemInfo) s_2.A0(visibleItems);
        // An index of 0 returns false; with 1 item and offset 1 it would otherwise match 1 - 1 =
        // 0.
        if (lastVisible != null && lastVisible.getIndex() == 0) {
            return false;
        }
        // True when the last visible index equals total minus offset; with 20 items and offset 1
        // that is index 19.
        return lastVisible != null && lastVisible.getIndex() == listState.getLayoutInfo().getTotalItemsCount() - offset;
    }

    public static boolean isLastVisiblePage$default(LazyListState listState, int offset, int mask, Object handler) {
        boolean isLastVisiblePage;
        // The 1 bit of mask means offset was omitted, so it defaults to 1.
        if ((mask & 1) != 0) {
            offset = 1;
        }
        isLastVisiblePage = isLastVisiblePage(listState, offset);
        return isLastVisiblePage;
    }
}
