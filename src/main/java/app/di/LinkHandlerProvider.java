/*
 * Returns AppModule.INSTANCE.createLinkHandler's result, after f30.b_2.c, as ShareNavigator.
 */
package app.di;

import share.ShareNavigator;

public abstract class LinkHandlerProvider implements f30.c_2{
    public static ShareNavigator provide() {
        return (ShareNavigator) f30.b_2.c(AppModule.INSTANCE.createLinkHandler());
    }

}
