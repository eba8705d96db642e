/*
 * The result of AppModule.INSTANCE.createSelriTiaRowPosition passes through f30.b_2.c before the
 * cast, so a different returned type fails only at runtime.
 */
package app.di;

import com.sylavel.selritia.ui.rowtypes.SelriTiaRowPosition;

public abstract class SelriTiaRowPositionProvider implements f30.c_2{
    /**
     * Takes no arguments; returns AppModule's createSelriTiaRowPosition result.
     */
    public static SelriTiaRowPosition provide() {
        return (SelriTiaRowPosition) f30.b_2.c(AppModule.INSTANCE.createSelriTiaRowPosition());
    }

}
