/*
 * Creates the ExploreTopicConfigAPI from the given Retrofit via
 * AppModule.INSTANCE.createExploreTopicConfigApi, cast after f30.b_2.c.
 */
package app.di;

import com.sylavel.api.config.service.ExploreTopicConfigAPI;

import retrofit2.Retrofit;

public abstract class ExploreTopicConfigProvider implements f30.c_2{
    public static ExploreTopicConfigAPI provide(Retrofit retrofit) {
        return (ExploreTopicConfigAPI) f30.b_2.c(AppModule.INSTANCE.createExploreTopicConfigApi(retrofit));
    }

}
