package app.di;

import app.links.LinkHandler;

public abstract class LinkHandlerProvider implements f30.c_2{
    public static LinkHandler provide() {
        return (LinkHandler) f30.b_2.c(AppModule.INSTANCE.createLinkHandler());
    }

}
