package app.di;

import app.quasarel.QuasaRelDesignToken;

public abstract class QuasaRelDesignTokenProvider implements f30.c_2{
    public static QuasaRelDesignToken provide() {
        // Returns AppModule's createPlayerStyle result cast to QuasaRelDesignToken.
        return (QuasaRelDesignToken) f30.b_2.c(AppModule.INSTANCE.createPlayerStyle());
    }

}
