package app.di;

import bwplayer.BwPlayerStyle;

public abstract class QuasaRelDesignTokenProvider implements f30.c_2{
    public static BwPlayerStyle provide() {
        // Returns AppModule's createPlayerStyle result cast to BwPlayerStyle.
        return (BwPlayerStyle) f30.b_2.c(AppModule.INSTANCE.createPlayerStyle());
    }

}
