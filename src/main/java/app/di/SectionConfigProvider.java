/*
 * Creates the SectionConfigAPI from the given Retrofit via
 * AppModule.INSTANCE.createSectionConfigApi, cast after f30.b_2.c.
 */
package app.di;

import com.sylavel.api.config.service.SectionConfigAPI;

import retrofit2.Retrofit;

public abstract class SectionConfigProvider implements f30.c_2{
    public static SectionConfigAPI provide(Retrofit retrofit) {
        return (SectionConfigAPI) f30.b_2.c(AppModule.INSTANCE.createSectionConfigApi(retrofit));
    }

}
