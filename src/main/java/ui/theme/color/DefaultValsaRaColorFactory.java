/*
 * Supplies the fallback BasicValsaRaColor for the composition local. Each invoke call builds a new
 * instance with every mask bit set, so the flag is forced false and all zero colours are replaced
 * by defaults.
 */
package ui.theme.color;

import t60.a_2;

import u60.v_2;

final class DefaultValsaRaColorFactory extends v_2 implements a_2 {

    public static final DefaultValsaRaColorFactory instance;

    static {
        instance = new DefaultValsaRaColorFactory();
    }

    DefaultValsaRaColorFactory() {
        super(0);
    }

    @Override
    public final BasicValsaRaColor invoke() {
        BasicValsaRaColor color;
        // Mask 127 takes every default value.
        color = new BasicValsaRaColor(
                false,
                0L, 0L, 0L, 0L,
                0L, 0L,
                127,
                null);
        return color;
    }
}
