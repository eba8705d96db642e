/*
 * A singleton that Carousel passes to d1.b_2.c; it yields the MutableIntState built by d3_2.a(0)
 * for the selected index shared by all cards.
 */
package taste.ui.gallery;

import androidx.compose.runtime.d3_2;
import androidx.compose.runtime.MutableIntState;

import kotlin.jvm.functions.Function0;

import u60.Lambda;

// Initial state for the remembered selected index.
final class IntStateFactory extends Lambda implements Function0 {
    public static final IntStateFactory INSTANCE = new IntStateFactory();

    IntStateFactory() {
        super(0);
    }

    @Override
    public final MutableIntState invoke() {
        return d3_2.a(0);
    }
}
