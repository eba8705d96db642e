/*
 * Wraps the TrendingTopicsAPI in a TrendingTopicsRepository via
 * AppModule.INSTANCE.createTrendingTopicsRepository, casting the f30.b_2.c result.
 */
package app.di;

import com.sylavel.commonapi.service.TrendingTopicsAPI;

import trending.TrendingTopicsRepository;

public abstract class TrendingTopicsProvider implements f30.c_2{
    public static TrendingTopicsRepository provide(TrendingTopicsAPI api) {
        return (TrendingTopicsRepository) f30.b_2.c(AppModule.INSTANCE.createTrendingTopicsRepository(api));
    }

}
