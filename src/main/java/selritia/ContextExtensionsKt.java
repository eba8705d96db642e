package selritia;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.compose.runtime.k_2;
import androidx.compose.runtime.n_2;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.core.text.b_2;

import g60.s_2;

import java.util.List;

import u0.d_2;

import u60.Intrinsics;

import y.a0_2;
import y.i_2;

public abstract class ContextExtensionsKt {
    /**
     * Walks down the chain of ContextWrapper base contexts until it reaches an Activity. A context
     * that is neither an Activity nor a wrapper ends the loop and throws IllegalStateException, so
     * this never returns null.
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

    /**
     * Returns true only when the width size class of the hosting activity equals g() or f() of
     * d_2.e. Any other class gives false.
     */
    public static final boolean isTablet(k_2 composer, int changed) {
        composer.X(1036738838);
        if (n_2.H()) {
            n_2.P(1036738838, changed, -1, "com.sylavel.selritia.isTablet (Extensions.kt:30)");
        }
        boolean tablet = false;
        // Width size class of the window hosting the current activity
        int widthClass = u0.a_2.a(findActivity((Context) composer.p(AndroidCompositionLocals_androidKt.g())), composer, 8).b();
        d_2.a_2 widthClasses = d_2.e;
        if (d_2.q(widthClass, widthClasses.g())) {
            tablet = true;
        } else if (d_2.q(widthClass, widthClasses.f())) {
            tablet = true;
        }
        if (n_2.H()) {
            n_2.O();
        }
        composer.R();
        return tablet;
    }

    public static final String stripHtml(String html) {
        Intrinsics.h(html, "<this>");
        return b_2.a(html, 0).toString();
    }

    /**
     * Returns false when nothing is visible or the last visible item has index 0. Otherwise the
     * last visible index must equal x().f() minus offset. For example, with f() at 20 and offset
     * 1, only index 19 matches.
     */
    public static final boolean isLastVisiblePage(a0_2 listState, int offset) {
        Intrinsics.h(listState, "<this>");
        List visibleItems = listState.x().h();
        i_2 lastVisible = (i_2) s_2.A0(visibleItems);
        if (lastVisible != null && lastVisible.getIndex() == 0) {
            return false;
        }
        return lastVisible != null && lastVisible.getIndex() == listState.x().f() - offset;
    }

    /**
     * Bit 0 of mask means offset was omitted, and it then becomes 1.
     */
    public static boolean isLastVisiblePage$default(a0_2 listState, int offset, int mask, Object handler) {
        boolean isLastVisiblePage;
        if ((mask & 1) != 0) {
            offset = 1;
        }
        isLastVisiblePage = isLastVisiblePage(listState, offset);
        return isLastVisiblePage;
    }
}
