package app.di;

import app.resources.ShareLauncher;

public abstract class ShareLauncherProvider implements f30.c_2{
    public static ShareLauncher provide() {
        // Returns AppModule's createCommentsNavigator result cast to ShareLauncher.
        return (ShareLauncher) f30.b_2.c(AppModule.INSTANCE.createCommentsNavigator());
    }

}
