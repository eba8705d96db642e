/*
 * Returns SubComponent.INSTANCE.createConfig's result, passed through f30.b_2.c, as Config.
 */
package app.di;

import app.video.Config;

public abstract class ConfigProvider implements f30.c_2{
    public static Config provide() {
        return (Config) f30.b_2.c(SubComponent.INSTANCE.createConfig());
    }

}
