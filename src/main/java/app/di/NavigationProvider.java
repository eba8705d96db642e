/*
 * Wraps the NavigationApi in a TopStoriesRepository via
 * AppModule.INSTANCE.createNavigationRepository, cast after f30.b_2.c.
 */
package app.di;

import com.sylavel.commonapi.service.NavigationApi;

import repository.TopStoriesRepository;

public abstract class NavigationProvider implements f30.c_2{
    public static TopStoriesRepository provide(NavigationApi api) {
        return (TopStoriesRepository) f30.b_2.c(AppModule.INSTANCE.createNavigationRepository(api));
    }

}
