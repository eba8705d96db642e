/*
 * Declares the dependency graph as an application component with nested subcomponents:
 * RetainedComponent under the application, ActivityC and ViewModelC under RetainedComponent, and
 * FragmentC under ActivityC. Each subcomponent is reached through a builder bound to the matching
 * Hilt builder interface. Bindings holds the application-wide objects, most of them singletons
 * built on one OkHttpClient and on string resources. ViewModelKeys lists the view-model classes,
 * and ViewModels builds each one inside its own view-model component. ActivityC and FragmentC fill
 * activity and fragment fields by hand from abstract provision methods, which Dagger implements
 * from the bindings above them.
 */
package com.sylavel.handset;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.sylavel.api.content.service.tcog.TcogAPI;
import com.sylavel.commonapi.service.LocationAPI;
import com.sylavel.couriermail.R;
import com.sylavel.handset.weather.WeatherActivity;
import com.sylavel.handset.weather.WeatherActivityInjector;
import com.sylavel.handset.marketingcloud.MelraTiaService;
import com.sylavel.handset.utils.FirebaseCustomLogImpl;
import com.sylavel.handset.utils.FirebaseCustomLogger;
import com.sylavel.handset.utils.MenuStorage;
import com.sylavel.handset.v2.ArticlePagerActivityV2;
import com.sylavel.handset.v2.viewmodels.MainActivityViewModelV2;
import com.sylavel.handset.viewmodel.ArticlePagerV2ViewModel;
import com.sylavel.handset.viewmodel.LoginActivityViewModel;
import com.sylavel.handset.viewmodel.TrendingTopicsViewModel;
import com.sylavel.handset.viewmodel.MyNewsViewModel;
import com.sylavel.handset.viewmodel.EditMyNewsViewModel;
import com.sylavel.handset.viewmodel.EditMyLocalViewModel;
import mynews.MyNewsFeedViewModel;
import com.sylavel.handset.viewmodel.FollowUnFollowViewModel;
import com.sylavel.handset.viewmodel.IndexViewModel;
import com.sylavel.handset.viewmodel.HomeViewModel;
import com.sylavel.handset.videohub.viewmodels.VideoHubSubIndexViewModel;
import categories.NewsCategoryBuilder;
import com.sylavel.handset.viewmodel.SearchViewModel;
import com.sylavel.handset.feature.gifting.viewmodel.GiftingViewModel;
import app.di.AlgoliaModule;
import com.news.c3po.api.model.C3poHost;
import c3po.C3poRepository;
import com.sylavel.commonapi.service.TrendingTopicsAPI;
import trending.TrendingTopicsRepository;
import com.sylavel.handset.viewmodel.SectionActivityViewModel;
import com.sylavel.handset.viewmodel.SectionHolderViewModel;
import com.sylavel.handset.viewmodel.MenuViewModel;
import com.sylavel.handset.viewmodel.SplashViewModel;
import com.sylavel.taldatia.games.viewmodel.GamesViewModel;
import com.sylavel.taldatia.ralretor.viewmodel.RalreTorViewModel;
import com.sylavel.taldatia.ralretor.activity.BrightcovePlayerActivity;
import com.sylavel.taldatia.ralretor.activity.CustomReaderActivity;
import util.TodaysPaperUtil;
import com.sylavel.taldatia.topstories.viewmodel.TopStoriesTabViewModel;
import com.sylavel.taldatia.breachpage.viewmodel.BreachPageViewModel;
import com.sylavel.taldatia.dttv.viewmodel.DTTVHomeScreenViewModel;
import com.sylavel.taldatia.dttv.viewmodel.DTTVIndexScreenViewModel;
import com.sylavel.videos.util.StringEncoderDecoder;
import content.ContentRepository;
import com.sylavel.taldatia.topstories.viewmodel.TopStoriesTabViewModel_Factory;
import com.sylavel.taldatia.topstories.viewmodel.TopStoriesHomeViewModel;
import com.sylavel.taldatia.topstories.viewmodel.TopStoriesHomeViewModel_Factory;
import com.sylavel.taldatia.topstories.viewmodel.VideoSnippetViewModel;
import app.garderio.GardeRio;
import app.resources.SelriTiaConfig;
import com.sylavel.commonapi.service.NavigationApi;
import repository.TopStoriesRepository;
import com.sylavel.torvitec.interfaces.TorviTecAnalytics;
import com.sylavel.torvitec.RecipeIndexActivity;
import com.sylavel.torvitec.RecipesActivity;
import com.sylavel.torvitec.RecipeSearchResultActivity;
import com.sylavel.torvitec.RecipeSearchResultActivityInjector;
import com.sylavel.torvitec.viewmodel.SearchResultViewModel;
import com.sylavel.handset.utils.CommunicatorImpl;
import com.sylavel.torvitec.RecipesActivityInjector;
import com.sylavel.torvitec.coral.service.CoralService;
import com.sylavel.torvitec.interfaces.AuthRepository;
import com.sylavel.torvitec.viewmodel.RecipeReviewsWebViewModel;
import com.sylavel.torvitec.viewmodel.RecipeRecentSearchViewModel;
import com.sylavel.torvitec.viewmodel.RecipeViewModel;
import common.SharedPreferencesManager;
import f10.RecipeWebViewManager;
import kotlinx.coroutines.Dispatchers;
import n00.CoralRepository;
import sharedauth.SharedAuthRepository;
import com.sylavel.torvitec.RecipeIndexActivityInjector;
import com.sylavel.torvitec.interfaces.FapiRepo;
import com.sylavel.torvitec.viewmodel.RecipeIndexViewModel;
import com.sylavel.handset.utils.FapiRepoImpl;
import com.sylavel.handset.config.AppConfig;
import com.fenbevik.fapi.service.ApiService;
import app.feed.AppConfigHelper;
import app.palette.TorviTecDesignToken;
import app.palette.TorviTecFontSizes;
import app.palette.TorviTecPadding;
import recipe.RecipeRepository;
import recipes.BatchRecipesRepository;
import recipes.RecipeCollectionGalleryRepository;
import recipes.RecipesRepository;
import trendingrecipes.TrendingRecipeRepository;
import torvitec.common.AppInfo;
import common.PreferenceManager;
import com.sylavel.taldatia.article.viewmodels.ArticleViewModel;
import com.sylavel.taldatia.article.viewmodels.ArticleCustomWebViewModel;
import com.sylavel.taldatia.article.viewmodels.ArticleTwitterWebViewModel;
import com.sylavel.taldatia.common.viewmodel.ArticleMrecAdsViewModel;
import webview.ArticleCustomWebViewManager;
import webview.ArticleTwitterWebViewManager;
import bridge.RequestHandler;
import core.ArticlePagerActivityV2Injector;
import app.garderio.CommentsEnabledFlag;
import app.garderio.CommentsNavigatorImpl;
import com.sylavel.comments.CommentsPageViewModel;
import decoder.StringDecoder;
import design.CommentDesignToken;
import repository.CommentRepository;
import services.AuthenticationRepository;
import app.resources.FeatureFlag;
import app.subscription.MESubscribeActivityCallback;
import app.subscription.MESubscribeActivityInjector;
import audio.AudioAnalyticsTracker;
import com.news.receipt.DataSource;
import com.news.receipt.ReceiptService;
import com.sylavel.handset.subscription.MESubscribeActivity;
import subscription.SubscriptionRepository;

import java.util.Map;

import javax.inject.Named;
import javax.inject.Singleton;

import app.di.AppModule;
import app.di.AlgoliaClientProvider;
import app.di.AlgoliaIndexProvider;
import app.di.AnalyticsProvider;
import app.di.ApiRetrofitProvider;
import app.di.ArticleTrackerProvider;
import app.di.AuthApiProvider;
import app.di.AuthRepositoryProvider;
import app.di.C3poRepositoryProvider;
import app.di.CoroutineScopeProvider;
import app.di.IntegerStringProvider;
import app.di.LocationApiProvider;
import app.di.LocationInfoApiProvider;
import app.di.LocationRepositoryProvider;
import app.di.MelraTiaRepositoryProvider;
import app.di.MelraTiaServiceProvider;
import app.di.NavigationProvider;
import app.di.ReceiptBuilderProvider;
import app.di.ReceiptServiceProvider;
import app.di.RetrofitProvider;
import app.di.SelriTiaConfigProvider;
import app.di.ShareLauncherProvider;
import app.di.TorviTecAnalyticsProvider;
import app.di.TrendingTopicsProvider;
import app.di.BaseDomainProvider;
import app.di.CacheProvider;
import app.di.GsonProvider;
import app.di.OkHttpClientProvider;
import app.di.RetrofitProvider2;
import app.di.TcogApiProvider;
import app.fragments.CustomFontSettingFragment;
import app.fragments.CustomFontSettingInjector;
import app.fragments.CustomFontSettingMembersInjector;
import app.melratia.MelraTiaRepository;
import appconfig.AppConfigRepository;
import auth.ProfileHelper;
import bridge.LocalConfigDataStorage;
import bridge.StreamBridge;
import configrepo.ConfigApi;
import configrepo.ConfigService;
import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Provides;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelAssistedMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.internal.GeneratedComponent;
import com.sylavel.taldatia.common.sharedpref.AppPreferenceManager;

import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import dagger.multibindings.Multibinds;
import okhttp3.Cache;
import okhttp3.OkHttpClient;
import preferences.BannerPreferenceManager;
import preferences.RenderPreferenceManager;
import repository.LocationRepository;
import repository.TrackingContext;
import repository.WeatherRepository;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import snackbarstate.SnackbarStateManager;
import tasteanalytics.TorviTecAnalyticsImpl;
import tracking.TrackingContextV2;
import weather.WeatherSharedPreferences;

/**
 * The application's dependency graph, in the shape that the Hilt component managers expect:
 * application, activity-retained, activity and view-model components. dagger-compiler generates
 * DaggerAppComponent from it.
 */
@Singleton
@Component(modules = {ApplicationContextModule.class, AppComponent.Bindings.class, AppComponent.RetainedBuilder.class,
        dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class})
public interface AppComponent extends GeneratedComponent, core.BaseApplicationInjector,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint {

    /** The analytics tracking context, for the classes the graph does not build (the video list's player). */
    TrackingContextV2 trackingContextV2();

    /** The audio analytics tracker, for the podcast player's service (PodcastService). */
    AudioAnalyticsTracker audioAnalyticsTracker();

    // Lives for an activity across configuration changes, as Hilt's retained component does. Its
    // modules make ActivityC and ViewModelC its children and place the view-model key set here,
    // where the activity and fragment factory entry points below can read it.
    @ActivityRetainedScoped
    @Subcomponent(modules = {HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
            ActivityBuilder.class, ViewModelBuilder.class, ViewModelKeys.class})
    interface RetainedComponent extends GeneratedComponent, ActivityRetainedComponent,
            ActivityComponentManager.ActivityComponentBuilderEntryPoint,
            HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
        // Hilt's retained-component manager creates this subcomponent through
        // ActivityRetainedComponentBuilder, which RetainedBuilder binds to this builder.
        @Subcomponent.Builder
        interface Builder extends ActivityRetainedComponentBuilder {
        }
    }

    // An abstract class, not an interface, so the inject methods below can have bodies while
    // Dagger implements only the abstract provision methods. Each implemented interface is an
    // injector that activity or view code calls through this component. FragmentBuilder makes
    // FragmentC its child.
    @ActivityScoped
    @Subcomponent(modules = FragmentBuilder.class)
    abstract class ActivityC implements GeneratedComponent, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint,
            FragmentComponentManager.FragmentComponentBuilderEntryPoint, base.SplashScreenActivityInjector,
            WeatherActivityInjector, ArticlePagerActivityV2Injector,
            HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, core.LoginActivityInjector,
            MESubscribeActivityCallback, core.RoadblockActivityInjector, RecipeIndexActivityInjector,
            RecipesActivityInjector, RecipeSearchResultActivityInjector, injectors.ActivityComponent,
            core.MainActivityV2Injector, core.OnboardingActivityInjector,
            core.MatchCenterActivityInjector, base.SportsActivityInjector,
            core.MyNewsEditActivityInjector, core.MyLocalEditActivityInjector,
            core.SearchActivityInjector, app.onboarding.OnboardingActivityCallback,
            core.SavedArticlesActivityInjector,
            core.MenuActivityInjector, base.SettingsActivityInjector, app.subscription.MEConnectActivityCallback,
            core.PodcastBaseActivityInjector, app.podcast.ui.MiniPlayerViewInjector, app.podcast.ui.DownloadButtonInjector,
            com.sylavel.handset.podcast.ui.fragment.PodcastBaseFragment.Injector,
            base.SectionActivityInjector,
            core.ArticleMainActivityInjector,
            core.DeepLinkedArticleActivityInjector {
        /**
         * ActivityBuilder binds this to Hilt's ActivityComponentBuilder, so Hilt's activity
         * component manager can create this component.
         */
        @Subcomponent.Builder
        interface Builder extends ActivityComponentBuilder {
        }

        abstract TrackingContextV2 trackingContext();

        @Override
        public void onSubscribeActivity(MESubscribeActivity activity) {
            // MESubscribeActivityInjector does the work with the activity; this method only
            // supplies the shared tracking context.
            MESubscribeActivityInjector.injectViewModel(activity, trackingContext());
        }

        /**
         * The singleton from Bindings, the same object that the application component's
         * audioAnalyticsTracker() returns.
         */
        abstract AudioAnalyticsTracker audioAnalyticsTracker();

        @Override
        public void injectRoadblockActivity(RoadblockActivity activity) {
            // Only the tracker is set; RoadblockActivity gets nothing else from this component.
            activity.audioAnalyticsTracker = audioAnalyticsTracker();
        }

        @Override
        public void injectPodcastBaseActivity(com.sylavel.handset.PodcastBaseActivity activity) {
            // Both values are the singletons that other activities receive, so podcast screens and
            // the rest of the app share them.
            activity.trackingContext = trackingContext();
            activity.audioAnalyticsTracker = audioAnalyticsTracker();
        }

        @Override
        public void injectMiniPlayerView(com.sylavel.handset.podcast.ui.view.MiniPlayerView view) {
            // A view, not an activity, is injected here. The binder takes the view and the shared
            // tracker.
            app.podcast.ui.MiniPlayerViewBinder.setPlayerModel(view, audioAnalyticsTracker());
        }

        @Override
        public void injectDownloadButton(com.sylavel.handset.podcast.ui.view.DownloadButton button) {
            // Same pattern as the mini player: DownloadButtonBinder receives the view and the
            // tracker.
            app.podcast.ui.DownloadButtonBinder.setButtonModel(button, audioAnalyticsTracker());
        }

        @Override
        public void injectPodcastBaseFragment(com.sylavel.handset.podcast.ui.fragment.PodcastBaseFragment fragment) {
            // Only ChannelFragment gets a tracker; any other PodcastBaseFragment passes through
            // unchanged. The instanceof check keeps the cast below from throwing
            // ClassCastException.
            if (fragment instanceof com.sylavel.handset.podcast.ui.fragment.ChannelFragment) {
                ((com.sylavel.handset.podcast.ui.fragment.ChannelFragment) fragment).audioAnalyticsTracker = audioAnalyticsTracker();
            }
        }

        /**
         * The singleton that Bindings.logger builds.
         */
        abstract FirebaseCustomLogger logger();

        /**
         * Resolves to Bindings.melraTiaRepository, built once per application component.
         */
        abstract MelraTiaRepository melraTiaRepository();

        /**
         * A singleton in Bindings, so the splash screen shares the instance with any other reader
         * in this component.
         */
        abstract AppConfigRepository appConfigRepository();

        /** Fills the fields through the project's members injector. */
        @Override
        public void injectSplashScreenActivity(SplashScreenActivity activity) {
            // Three separate static injector calls: MelraTiaRepository goes in through
            // injectContentRepository and AppConfigRepository through injectConfigRepository.
            SplashScreenInjector.injectLogger(activity, logger());
            SplashScreenInjector.injectContentRepository(activity, melraTiaRepository());
            SplashScreenInjector.injectConfigRepository(activity, appConfigRepository());
        }

        abstract WeatherRepository weatherRepository();

        /**
         * Unscoped in Bindings, so each call builds a new WeatherSharedPreferences.
         */
        abstract WeatherSharedPreferences weatherSharedPreferences();

        @Override
        public void injectWeatherActivity(WeatherActivity activity) {
            // Set through setters. The repository is shared across the app, while the preferences
            // object is new for this activity.
            activity.setWeatherRepo(weatherRepository());
            activity.setWeatherSharedPreferences(weatherSharedPreferences());
        }

        /**
         * Resolved from the graph's binding for TodaysPaperUtil; both reader activities below
         * receive it in their ralreTorUtil fields.
         */
        abstract TodaysPaperUtil todaysPaperUtil();

        @Override
        public void inject(BrightcovePlayerActivity activity) {
            // The CustomReaderActivity overload below fills the same field name the same way.
            activity.ralreTorUtil = todaysPaperUtil();
        }

        @Override
        public void inject(CustomReaderActivity activity) {
            activity.ralreTorUtil = todaysPaperUtil();
        }

        @Override
        public void injectRecipeIndexActivity(RecipeIndexActivity activity) {
            // Each injection makes fresh padding, design-token and font-size objects with new, so
            // none of them is shared with another activity.
            activity.setTorviTecPadding(new TorviTecPadding());
            activity.setTorviTecDesignToken(new TorviTecDesignToken());
            activity.setTorviTecFontSizes(new TorviTecFontSizes());
        }

        /**
         * Unscoped in Bindings: each call builds a new AppInfo from the app_name and
         * analytics_brand_name strings.
         */
        abstract AppInfo appInfo();

        @Override
        public void injectRecipeSearchResultActivity(RecipeSearchResultActivity activity) {
            activity.setTorviTecPadding(new TorviTecPadding());
            activity.setTorviTecDesignToken(new TorviTecDesignToken());
            activity.setTorviTecFontSizes(new TorviTecFontSizes());
            // Unlike RecipeIndexActivity, this activity also gets AppInfo and a communicator, and
            // createCommunicator runs once per injection.
            activity.setLocalAppInfo(appInfo());
            activity.setCommunicator(AppModule.INSTANCE.createCommunicator());
        }

        @Override
        public void injectSearchActivity(SearchActivity activity) {
            // Search gets the same three freshly built style objects as the recipe activities.
            activity.setTorviTecPadding(new TorviTecPadding());
            activity.setTorviTecDesignToken(new TorviTecDesignToken());
            activity.setTorviTecFontSizes(new TorviTecFontSizes());
        }

        @Override
        public void injectRecipesActivity(RecipesActivity activity) {
            // Same three new style objects as the other recipe screens; no other field is filled.
            activity.setTorviTecPadding(new TorviTecPadding());
            activity.setTorviTecDesignToken(new TorviTecDesignToken());
            activity.setTorviTecFontSizes(new TorviTecFontSizes());
        }

        /**
         * Unscoped in Bindings, so each call runs SelriTiaConfigProvider.provide(app) again and
         * returns a new instance.
         */
        abstract SelriTiaConfig selriTiaConfig();

        /**
         * Typed as RequestHandler. Bindings binds that type to the singleton
         * SubscriptionRepository.
         */
        abstract RequestHandler subscriptionRepository();

        @Override
        public void injectArticlePagerActivityV2(ArticlePagerActivityV2 activity) {
            activity.appResourceProvider = selriTiaConfig();
            activity.subscriptionRepository = subscriptionRepository();
            // The share launcher comes straight from ShareLauncherProvider, not from a graph
            // binding.
            activity.appCommunicator = ShareLauncherProvider.provide();
            // The provision method is declared further down; the order of declarations makes no
            // difference.
            activity.articleEventTracker = articleTracker();
        }

        /**
         * The singleton from Bindings.articleTracker, built with the profile helper and the shared
         * tracking context.
         */
        abstract app.news.tracking.ArticleTracker articleTracker();

        /**
         * A second provision method for TrackingContextV2. It returns the same singleton as
         * trackingContext().
         */
        abstract TrackingContextV2 trackingContextV2();

        @Override
        public void injectLoginActivity(LoginActivity activity) {
            // Only the tracking context is injected, through a setter.
            activity.setTrackingContextV2(trackingContextV2());
        }

        /**
         * Resolved from the graph's binding for RalreTorBroadcast.
         */
        abstract ralretor.RalreTorBroadcast ralreTorBroadcast();

        @Override
        public void injectMainActivityV2(com.sylavel.handset.v2.MainActivityV2 activity) {
            // These are direct field writes, so the fields have to stay visible to this class.
            activity.ralreTorAnalyticsBroadCast = ralreTorBroadcast();
            activity.trackingContextV2 = trackingContext();
        }

        /**
         * Nothing is injected into OnboardingActivity; the method only satisfies its injector
         * interface.
         */
        @Override
        public void injectOnboardingActivity(com.sylavel.handset.OnboardingActivity activity) {
        }

        @Override
        public void injectMatchCenterActivity(com.sylavel.handset.MatchCenterActivity activity) {
            // Setter injection of the shared tracking context only.
            activity.setTrackingContextV2(trackingContext());
        }

        /**
         * SportsActivity gets nothing from this component.
         */
        @Override
        public void injectSportsActivity(com.sylavel.handset.SportsActivity activity) {
        }

        /**
         * Supplied by ApplicationContextModule from the application the component was built with.
         */
        abstract Application application();

        /**
         * Empty: the edit activity receives no fields here.
         */
        @Override
        public void injectMyNewsEditActivity(MyNewsEditActivity activity) {
        }

        /**
         * Empty, like the MyNewsEditActivity method.
         */
        @Override
        public void injectMyLocalEditActivity(MyLocalEditActivity activity) {
        }

        @Override
        public void attachActivity(com.sylavel.taldatia.dttv.screen.onboarding.DTTVOnboardingActivityV2 activity) {
            // Builds a new AppPreferenceManager on the application for every injection, not one
            // shared through the graph.
            app.onboarding.OnboardingActivityInjector.injectAppPreferenceManager(activity, new AppPreferenceManager(application()));
        }

        @Override
        public void injectSavedArticlesActivity(SavedArticlesActivity activity) {
            // Only the shared tracking context.
            activity.trackingContextV2 = trackingContext();
        }

        /**
         * Resolved from the graph's binding for VideoTracker; MenuActivity receives it below.
         */
        abstract com.sylavel.videos.util.VideoTracker videoTracker();

        /**
         * The singleton ProfileHelper from Bindings. The article activities below take it under
         * different field names.
         */
        abstract ProfileHelper articlePagerProfileHelper();

        /** SectionActivity has no fields to fill; its view models come from the view-model map. */
        @Override
        public void injectSectionActivity(com.sylavel.handset.SectionActivity activity) {
        }

        @Override
        public void injectArticleMainActivity(com.sylavel.handset.ArticleMainActivity activity) {
            activity.firebaseCustomLogger = logger();
            activity.authApiHelper = articlePagerProfileHelper();
            activity.trackingContext = trackingContext();
            // Both fields receive the same TrackingContextV2 singleton, because trackingContext()
            // resolves to that one binding.
            activity.trackingContextV2 = trackingContext();
        }

        @Override
        public void injectDeepLinkedArticleActivity(com.sylavel.handset.DeepLinkedArticleActivity activity) {
            activity.trackingContextV2 = trackingContext();
            // The profile helper goes into authenticationApiHelper here and into authApiHelper in
            // ArticleMainActivity; it is the same singleton in both.
            activity.authenticationApiHelper = articlePagerProfileHelper();
        }

        @Override
        public void injectMenuActivity(MenuActivity activity) {
            activity.trackingContextV2 = trackingContext();
            activity.videoTracker = videoTracker();
        }

        /**
         * Empty: SettingsActivity takes nothing from this component.
         */
        @Override
        public void injectSettingsActivity(SettingsActivity activity) {
        }

        @Override
        public void onConnectActivity(com.sylavel.handset.subscription.MEConnectActivity activity) {
            // Mirrors onSubscribeActivity, with the connect screen's injector.
            app.subscription.MEConnectActivityInjector.injectViewModel(activity, trackingContext());
        }
    }

    // Has no modules of its own, so every binding its methods need comes from ActivityC,
    // RetainedComponent or the application component. It is abstract for the same reason as
    // ActivityC: concrete inject bodies alongside abstract provision methods.
    @FragmentScoped
    @Subcomponent
    abstract class FragmentC implements GeneratedComponent, FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint,
            CustomFontSettingInjector,
            app.gifting.FragmentInjector, app.fragments.DeleteAccountInjector,
            app.fragments.IndexFragment2Injector, app.fragments.IndexFragmentInjector, app.fragments.PageInjector,
            com.sylavel.handset.videohub.ui.fragment.BaseVideoHubFragment.Injector,
            app.fragments.HomeFragmentInjector, app.fragments.HomeSectionsFragmentInjector,
            app.fragments.FragmentMembersInjector, app.fragments.TabletHomeContentFragmentInjector,
            com.sylavel.videos.ui.dialog.Hilt_SettingsBottomSheetFragment.Injector, com.sylavel.videos.ui.dialog.Hilt_SettingsDialog.Injector {
        /**
         * FragmentBuilder, installed in ActivityC, binds this to Hilt's FragmentComponentBuilder.
         */
        @Subcomponent.Builder
        interface Builder extends FragmentComponentBuilder {
        }

        /** The video settings sheet's tracker of the switches. */
        @Override
        public void inject(com.sylavel.videos.ui.dialog.SettingsBottomSheetFragment fragment) {
            // A new VideoEventTracker wraps the shared tracking context for each fragment
            // instance.
            fragment.eventTracker = new tracking.VideoEventTracker(trackingContext());
        }

        /** The video settings dialog has no fields to fill; its view model comes from the view-model map. */
        @Override
        public void inject(com.sylavel.videos.ui.dialog.SettingsDialog fragment) {
        }

        /** The gift sheet has no fields to fill; its view model comes from the view-model map. */
        @Override
        public void inject(app.gifting.GiftingBottomSheetFragment fragment) {
        }

        /**
         * The same TrackingContextV2 singleton the activities receive.
         */
        abstract TrackingContextV2 trackingContext();

        @Override
        public void inject(CustomFontSettingFragment fragment) {
            // The members injector writes the field; this component only supplies the tracker.
            CustomFontSettingMembersInjector.injectAnalyticsTracker(fragment, trackingContext());
        }

        /**
         * The ProfileHelper singleton, resolved through the parent components.
         */
        abstract ProfileHelper profileHelper();

        @Override
        public void inject(app.fragments.DeleteAccountFragment fragment) {
            // The profile helper is the object passed as the fragment's account repository.
            app.fragments.DeleteAccountMembersInjector.injectAccountRepository(fragment, profileHelper());
        }

        @Override
        public void inject(app.fragments.IndexFragment2 fragment) {
            // IndexFragment2 takes only the tracking context, unlike IndexFragment below.
            fragment.trackingContextV2 = trackingContext();
        }

        @Override
        public void inject(app.fragments.IndexFragment fragment) {
            fragment.trackingContextV2 = trackingContext();
            // A new CalviNexDesignToken per fragment instance, built with new rather than taken
            // from the graph.
            fragment.calviNexLargeValsaRaDesignToken = new calvinex.CalviNexDesignToken();
        }

        /**
         * The logger singleton from Bindings.logger, the same object that ActivityC's logger()
         * returns.
         */
        abstract com.sylavel.handset.utils.FirebaseCustomLogger firebaseCustomLogger();

        @Override
        public void inject(app.fragments.SectionIndexFragment fragment) {
            // SectionIndexFragment is filled by PageMembersInjector.injectPreferences, which
            // receives the logger.
            app.fragments.PageMembersInjector.injectPreferences(fragment, firebaseCustomLogger());
        }

        /** The older shell's home: the logger, the sections' tracking, each section page's menu entry and tracking. */
        @Override
        public void inject(com.sylavel.handset.fragment.HomeFragment fragment) {
            // The logger goes in through HomeFragmentMembersInjector.injectHelper; nothing else is
            // set here.
            app.fragments.HomeFragmentMembersInjector.injectHelper(fragment, firebaseCustomLogger());
        }

        @Override
        public void inject(app.fragments.HomeSectionsFragment fragment) {
            fragment.firebaseCustomLogger = firebaseCustomLogger();
            // Direct field writes of the shared logger and tracking context.
            fragment.trackingContextV2 = trackingContext();
        }

        /**
         * The MenuCache singleton, the same instance that HomeSectionHolderViewModel is built
         * with.
         */
        abstract com.sylavel.handset.utils.MenuCache menuCache();

        @Override
        public void inject(app.fragments.SubNavFragment fragment) {
            // Three injector calls fill the logger, the menu cache and the tracking context in
            // turn.
            app.fragments.ArticleMembersInjector.injectPreferences(fragment, firebaseCustomLogger());
            app.fragments.ArticleMembersInjector.injectConfig(fragment, menuCache());
            app.fragments.ArticleMembersInjector.injectAnalytics(fragment, trackingContext());
        }

        @Override
        public void inject(app.fragments.TabletHomeContentFragment fragment) {
            fragment.trackingContextV2 = trackingContext();
            // Both design tokens are built new for each fragment; only the tracking context is
            // shared.
            fragment.calviNexLargeValsaRaDesignToken = new calvinex.CalviNexDesignToken();
            fragment.torviTecDesignToken = new TorviTecDesignToken();
        }

        @Override
        public void injectTVHubSubIndexFragment(com.sylavel.handset.videohub.ui.fragment.TVHubSubIndexFragment fragment) {
            // The video hub sub-index fragment takes only the shared tracking context.
            fragment.trackingContextV2 = trackingContext();
        }
    }

    // One instance per view model. Hilt builds it with that view model's SavedStateHandle, which
    // is why providers in ViewModels can ask for SavedStateHandle. An object scoped here would be
    // shared only within one view model.
    @ViewModelScoped
    @Subcomponent(modules = ViewModels.class)
    interface ViewModelC extends GeneratedComponent, ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint {
        /**
         * ViewModelBuilder binds this to Hilt's ViewModelComponentBuilder.
         */
        @Subcomponent.Builder
        interface Builder extends ViewModelComponentBuilder {
        }
    }

    // Installed in the application component. Declaring RetainedComponent as a subcomponent here
    // makes its builder injectable, and the binding exposes that builder under Hilt's interface.
    @Module(subcomponents = RetainedComponent.class)
    abstract class RetainedBuilder {
        @Binds
        abstract ActivityRetainedComponentBuilder bind(RetainedComponent.Builder builder);
    }

    // Installed in RetainedComponent, so ActivityC is a child of the retained component and sees
    // its bindings.
    @Module(subcomponents = ActivityC.class)
    abstract class ActivityBuilder {
        @Binds
        abstract ActivityComponentBuilder bind(ActivityC.Builder builder);
    }

    // Installed in ActivityC, which makes FragmentC a grandchild of RetainedComponent.
    @Module(subcomponents = FragmentC.class)
    abstract class FragmentBuilder {
        @Binds
        abstract FragmentComponentBuilder bind(FragmentC.Builder builder);
    }

    // Installed in RetainedComponent next to ActivityBuilder, so view models and activities share
    // the retained parent.
    @Module(subcomponents = ViewModelC.class)
    abstract class ViewModelBuilder {
        @Binds
        abstract ViewModelComponentBuilder bind(ViewModelC.Builder builder);
    }

    /** The view models that HiltViewModelFactory may create. */
    @Module
    abstract class ViewModelKeys {
        /**
         * Every entry returns true; the class key is what counts. HiltViewModelFactory consults
         * these keys to decide whether to create a view model from ViewModelC or hand it to the
         * default factory, so a listed class also needs a provider in ViewModels under the same
         * key.
         */
        @Provides
        @IntoMap
        @ClassKey(SplashViewModel.class)
        @HiltViewModelMap.KeySet
        static Boolean splashViewModel() {
            return true;
        }

        @Provides
        @IntoMap
        @ClassKey(ArticlePagerV2ViewModel.class)
        @HiltViewModelMap.KeySet
        static Boolean articlePagerV2ViewModel() {
            return true;
        }

        @Provides
        @IntoMap
        @ClassKey(SectionActivityViewModel.class)
        @HiltViewModelMap.KeySet
        static Boolean sectionActivityViewModel() {
            return true;
        }

        @Provides
        @IntoMap
        @ClassKey(SectionHolderViewModel.class)
        @HiltViewModelMap.KeySet
        static Boolean sectionHolderViewModel() {
            return true;
        }

        @Provides
        @IntoMap
        @ClassKey(MainActivityViewModelV2.class)
        @HiltViewModelMap.KeySet
        static Boolean mainActivityViewModelV2() {
            return true;
        }

        @Provides
        @IntoMap
        @ClassKey(VideoSnippetViewModel.class)
        @HiltViewModelMap.KeySet
        static Boolean videoSnippetViewModel() {
            return true;
        }

        /**
         * The remaining keys use the same pattern in one-line form.
         */
        @Provides @IntoMap @ClassKey(RecipeIndexViewModel.class) @HiltViewModelMap.KeySet
        static Boolean recipeIndexViewModel() { return true; }

        @Provides @IntoMap @ClassKey(SearchResultViewModel.class) @HiltViewModelMap.KeySet
        static Boolean searchResultViewModel() { return true; }

        @Provides @IntoMap @ClassKey(RecipeViewModel.class) @HiltViewModelMap.KeySet
        static Boolean recipeViewModel() { return true; }

        @Provides @IntoMap @ClassKey(RecipeReviewsWebViewModel.class) @HiltViewModelMap.KeySet
        static Boolean recipeReviewsWebViewModel() { return true; }

        @Provides @IntoMap @ClassKey(ArticleViewModel.class) @HiltViewModelMap.KeySet
        static Boolean articleViewModel() { return true; }

        @Provides @IntoMap @ClassKey(ArticleCustomWebViewModel.class) @HiltViewModelMap.KeySet
        static Boolean articleCustomWebViewModel() { return true; }

        @Provides @IntoMap @ClassKey(ArticleTwitterWebViewModel.class) @HiltViewModelMap.KeySet
        static Boolean articleTwitterWebViewModel() { return true; }

        @Provides @IntoMap @ClassKey(ArticleMrecAdsViewModel.class) @HiltViewModelMap.KeySet
        static Boolean articleMrecAdsViewModel() { return true; }

        /**
         * The two top-stories view models are keyed here; their ViewModels providers go through
         * the _Factory classes' newInstance.
         */
        @Provides @IntoMap @ClassKey(TopStoriesTabViewModel.class) @HiltViewModelMap.KeySet
        static Boolean topStoriesTabViewModel() { return true; }

        @Provides @IntoMap @ClassKey(TopStoriesHomeViewModel.class) @HiltViewModelMap.KeySet
        static Boolean topStoriesHomeViewModel() { return true; }

        /**
         * The two DTTV screens are keyed separately, and each has its own ViewModels entry.
         */
        @Provides @IntoMap @ClassKey(DTTVHomeScreenViewModel.class) @HiltViewModelMap.KeySet
        static Boolean dttvHomeScreenViewModel() { return true; }

        @Provides @IntoMap @ClassKey(BreachPageViewModel.class) @HiltViewModelMap.KeySet
        static Boolean breachPageViewModel() { return true; }

        @Provides @IntoMap @ClassKey(DTTVIndexScreenViewModel.class) @HiltViewModelMap.KeySet
        static Boolean dttvIndexScreenViewModel() { return true; }

        @Provides @IntoMap @ClassKey(GamesViewModel.class) @HiltViewModelMap.KeySet
        static Boolean gamesViewModel() { return true; }

        @Provides @IntoMap @ClassKey(CommentsPageViewModel.class) @HiltViewModelMap.KeySet
        static Boolean commentsPageViewModel() { return true; }

        @Provides @IntoMap @ClassKey(RalreTorViewModel.class) @HiltViewModelMap.KeySet
        static Boolean ralreTorViewModel() { return true; }
        @Provides @IntoMap @ClassKey(LoginActivityViewModel.class) @HiltViewModelMap.KeySet
        static Boolean loginActivityViewModel() { return true; }

        @Provides @IntoMap @ClassKey(TrendingTopicsViewModel.class) @HiltViewModelMap.KeySet
        static Boolean trendingTopicsViewModel() { return true; }

        /**
         * MyNews, EditMyNews, EditMyLocal and FollowUnFollow, keyed in this block, are all built
         * on the C3poRepository singleton.
         */
        @Provides @IntoMap @ClassKey(MyNewsViewModel.class) @HiltViewModelMap.KeySet
        static Boolean myNewsViewModel() { return true; }

        @Provides @IntoMap @ClassKey(MyNewsFeedViewModel.class) @HiltViewModelMap.KeySet
        static Boolean myNewsFeedViewModel() { return true; }

        @Provides @IntoMap @ClassKey(EditMyNewsViewModel.class) @HiltViewModelMap.KeySet
        static Boolean editMyNewsViewModel() { return true; }

        @Provides @IntoMap @ClassKey(EditMyLocalViewModel.class) @HiltViewModelMap.KeySet
        static Boolean editMyLocalViewModel() { return true; }

        @Provides @IntoMap @ClassKey(SearchViewModel.class) @HiltViewModelMap.KeySet
        static Boolean searchViewModel() { return true; }

        @Provides @IntoMap @ClassKey(RecipeRecentSearchViewModel.class) @HiltViewModelMap.KeySet
        static Boolean recipeRecentSearchViewModel() { return true; }

        @Provides @IntoMap @ClassKey(FollowUnFollowViewModel.class) @HiltViewModelMap.KeySet
        static Boolean followUnFollowViewModel() { return true; }

        @Provides @IntoMap @ClassKey(IndexViewModel.class) @HiltViewModelMap.KeySet
        static Boolean indexViewModel() { return true; }

        @Provides @IntoMap @ClassKey(HomeViewModel.class) @HiltViewModelMap.KeySet
        static Boolean homeViewModel() { return true; }

        @Provides @IntoMap @ClassKey(com.sylavel.handset.viewmodel.HomeSectionHolderViewModel.class) @HiltViewModelMap.KeySet
        static Boolean homeSectionHolderViewModel() { return true; }

        @Provides @IntoMap @ClassKey(com.sylavel.handset.viewmodel.UtilityViewModel.class) @HiltViewModelMap.KeySet
        static Boolean utilityViewModel() { return true; }

        @Provides @IntoMap @ClassKey(com.sylavel.handset.viewmodel.WeatherViewModel.class) @HiltViewModelMap.KeySet
        static Boolean weatherViewModel() { return true; }

        @Provides @IntoMap @ClassKey(com.sylavel.handset.viewmodel.ExploreTopicsConfigViewModel.class) @HiltViewModelMap.KeySet
        static Boolean exploreTopicsConfigViewModel() { return true; }

        @Provides @IntoMap @ClassKey(VideoHubSubIndexViewModel.class) @HiltViewModelMap.KeySet
        static Boolean videoHubSubIndexViewModel() { return true; }

        @Provides @IntoMap @ClassKey(com.sylavel.handset.videohub.viewmodels.WatchScreenViewModel.class) @HiltViewModelMap.KeySet
        static Boolean watchScreenViewModel() { return true; }

        /**
         * Gifting's ViewModels entry returns a GiftingViewModel that Dagger constructs itself.
         */
        @Provides @IntoMap @ClassKey(GiftingViewModel.class) @HiltViewModelMap.KeySet
        static Boolean giftingViewModel() { return true; }
        @Provides @IntoMap @ClassKey(MenuViewModel.class) @HiltViewModelMap.KeySet
        static Boolean menuViewModel() { return true; }
        @Provides @IntoMap @ClassKey(com.sylavel.handset.viewmodel.ArticlePagerViewModel.class) @HiltViewModelMap.KeySet
        static Boolean articlePagerViewModel() { return true; }
        @Provides @IntoMap @ClassKey(com.sylavel.handset.viewmodel.CommentsViewModel.class) @HiltViewModelMap.KeySet
        static Boolean commentsViewModel() { return true; }
        @Provides @IntoMap @ClassKey(com.sylavel.videos.viewmodels.SingleVideoPlayerConfigViewModel.class) @HiltViewModelMap.KeySet
        static Boolean singleVideoPlayerConfigViewModel() { return true; }
        @Provides @IntoMap @ClassKey(com.sylavel.videos.viewmodels.VideoSettingsViewModel.class) @HiltViewModelMap.KeySet
        static Boolean videoSettingsViewModel() { return true; }

        @Provides @IntoMap @ClassKey(com.sylavel.commonui.viewmodels.CustomWebViewViewModel.class) @HiltViewModelMap.KeySet
        static Boolean customWebViewViewModel() { return true; }
        @Provides @IntoMap @ClassKey(com.sylavel.handset.viewmodel.CalviNexViewModel.class) @HiltViewModelMap.KeySet
        static Boolean calviNexViewModel() { return true; }
        @Provides @IntoMap @ClassKey(com.sylavel.handset.viewmodel.AppConfigFeaturedCarouselViewModel.class) @HiltViewModelMap.KeySet
        static Boolean appConfigFeaturedCarouselViewModel() { return true; }
    }

    // Installed only in ViewModelC, so each provider runs when Hilt creates a view model of its
    // key, and each object made with new inside belongs to that view model alone.
    @Module
    abstract class ViewModels {
        /**
         * Declares the assisted view-model map even though nothing here contributes to it, so
         * Hilt's factory can inject an empty map instead of failing on a missing binding.
         */
        @Multibinds
        @HiltViewModelAssistedMap
        abstract Map<Class<?>, Object> assistedViewModels();

        @Provides
        @IntoMap
        @ClassKey(SplashViewModel.class)
        @HiltViewModelMap
        static ViewModel splashViewModel(ConfigApi configApi, LocationRepository locationRepository,
                Application app, TrackingContext whatsNewRepository, ProfileHelper profileHelper,
                MelraTiaRepository melraTiaRepository, StreamBridge localConfigDataStorage) {
            // StreamBridge resolves to the LocalConfigDataStorage singleton, and the
            // whatsNewRepository parameter is the TrackingContext singleton.
            return new SplashViewModel(configApi, locationRepository, app, whatsNewRepository,
                    profileHelper, melraTiaRepository, localConfigDataStorage);
        }

        @Provides
        @IntoMap
        @ClassKey(ArticlePagerV2ViewModel.class)
        @HiltViewModelMap
        static ViewModel articlePagerV2ViewModel(RenderPreferenceManager renderPreferenceManager) {
            // The RenderPreferenceManager singleton is shared with MainActivityViewModelV2.
            return new ArticlePagerV2ViewModel(renderPreferenceManager);
        }

        @Provides
        @IntoMap
        @ClassKey(SectionActivityViewModel.class)
        @HiltViewModelMap
        static ViewModel sectionActivityViewModel(SavedStateHandle savedState) {
            // The SavedStateHandle is the one that Hilt supplies to ViewModelC for this view
            // model.
            return new SectionActivityViewModel(savedState);
        }

        @Provides
        @IntoMap
        @ClassKey(SectionHolderViewModel.class)
        @HiltViewModelMap
        static ViewModel sectionHolderViewModel(MenuStorage menuStorage) {
            // MenuStorage is an application singleton, so every SectionHolderViewModel shares it.
            return new SectionHolderViewModel(menuStorage);
        }

        @Provides
        @IntoMap
        @ClassKey(MainActivityViewModelV2.class)
        @HiltViewModelMap
        static ViewModel mainActivityViewModelV2(RenderPreferenceManager renderPreferenceManager,
                TrackingContextV2 trackingContextV2, Application app) {
            // One AppPreferenceManager serves both the banner manager and the view model, so they
            // work on the same preferences object. The SnackbarStateManager is new for each view
            // model.
            AppPreferenceManager preferences = new AppPreferenceManager(app);
            return new MainActivityViewModelV2(renderPreferenceManager, new BannerPreferenceManager(preferences),
                    trackingContextV2, new SnackbarStateManager(), preferences, app);
        }

        @Provides
        @IntoMap
        @ClassKey(VideoSnippetViewModel.class)
        @HiltViewModelMap
        static ViewModel videoSnippetViewModel(Application app) {
            // Built through the factory's newInstance, which receives only the application.
            return com.sylavel.taldatia.topstories.viewmodel.VideoSnippetViewModel_Factory.newInstance(app);
        }

        @Provides @IntoMap @ClassKey(TopStoriesTabViewModel.class) @HiltViewModelMap
        static ViewModel topStoriesTabViewModel(SelriTiaConfig appResource, TopStoriesRepository repo,
                TrackingContextV2 trackingContextV2, StreamBridge localConfigDataStorage) {
            // Four arguments in the factory's order. SelriTiaConfig here is a fresh instance from
            // the unscoped binding.
            return TopStoriesTabViewModel_Factory.newInstance(appResource, repo, trackingContextV2, localConfigDataStorage);
        }

        /** The section feeds: content, weather, comment counts, scores, trending topics, recipes and the app config. */
        @Provides @IntoMap @ClassKey(TopStoriesHomeViewModel.class) @HiltViewModelMap
        static ViewModel topStoriesHomeViewModel(Application app, RequestHandler subscriptionRepository, ContentRepository contentRepo,
                WeatherRepository weatherRepo, WeatherSharedPreferences weatherSharedPreferences, ProfileHelper profileHelper,
                OkHttpClient client, sports.SportsRepository sportsRepo, FapiRepo fapiRepo, AppInfo appInfo,
                StreamBridge localConfigDataStorage, StringEncoderDecoder encoder, TorviTecAnalytics torviTecAnalytics,
                TrackingContextV2 trackingContextV2, SelriTiaConfig appResource, ConfigApi configApi) {
            // Everything built with new or Bindings.retrofit here belongs to this view model
            // alone: a CommentRepository and AuthenticationRepository on comments_base_url, a
            // separate Retrofit for trending topics on config_base_url, and an
            // AppPreferenceManager. Shared singletons arrive as parameters. content_api_key, the
            // author query and the integer string are read from resources and AppModule when the
            // view model is created.
            return TopStoriesHomeViewModel_Factory.newInstance(app, subscriptionRepository, contentRepo, app.getString(R.string.content_api_key),
                    weatherRepo, weatherSharedPreferences, new CommentRepository(app.getString(R.string.comments_base_url), client,
                            new AuthenticationRepository(app, profileHelper)), sportsRepo,
                    TrendingTopicsProvider.provide(Bindings.retrofit(app, R.string.config_base_url, client)
                            .addConverterFactory(GsonConverterFactory.create()).build().create(TrendingTopicsAPI.class)),
                    fapiRepo, appInfo, localConfigDataStorage, encoder, new AppPreferenceManager(app),
                    AppModule.INSTANCE.getTorviTecAuthorQuery(app), torviTecAnalytics, trackingContextV2, appResource,
                    IntegerStringProvider.provide(app), configApi);
        }

        /**
         * Dagger builds ArticleViewModel itself, so the class needs a constructor the graph can
         * satisfy; this provider only returns it.
         */
        @Provides @IntoMap @ClassKey(ArticleViewModel.class) @HiltViewModelMap
        static ViewModel articleViewModel(ArticleViewModel model) { return model; }

        /**
         * Each view model gets its own web-view manager.
         */
        @Provides @IntoMap @ClassKey(ArticleCustomWebViewModel.class) @HiltViewModelMap
        static ViewModel articleCustomWebViewModel() { return new ArticleCustomWebViewModel(new ArticleCustomWebViewManager()); }

        @Provides @IntoMap @ClassKey(ArticleTwitterWebViewModel.class) @HiltViewModelMap
        static ViewModel articleTwitterWebViewModel() { return new ArticleTwitterWebViewModel(new ArticleTwitterWebViewManager()); }

        /**
         * No dependencies; a plain new instance.
         */
        @Provides @IntoMap @ClassKey(ArticleMrecAdsViewModel.class) @HiltViewModelMap
        static ViewModel articleMrecAdsViewModel() { return new ArticleMrecAdsViewModel(); }

        @Provides @IntoMap @ClassKey(com.sylavel.handset.viewmodel.ArticlePagerViewModel.class) @HiltViewModelMap
        static ViewModel articlePagerViewModel(Application app, SavedStateHandle savedState, ProfileHelper profileHelper,
                TrackingContextV2 trackingContextV2) {
            // SavedStateHandle again comes from the view-model component.
            return new com.sylavel.handset.viewmodel.ArticlePagerViewModel(app, savedState, profileHelper, trackingContextV2);
        }

        /** The article's inline players: the video account (brightcove_* settings), the reader's video preferences, the tracker. */
        @Provides @IntoMap @ClassKey(com.sylavel.videos.viewmodels.SingleVideoPlayerConfigViewModel.class) @HiltViewModelMap
        static ViewModel singleVideoPlayerConfigViewModel(Application app, OkHttpClient client, TrackingContextV2 trackingContextV2) {
            // Reads the brightcove_* string resources when the view model is created. The account
            // object reuses the shared client, while the preference manager is new and
            // createTrackingRepository is called for each view model.
            return new com.sylavel.videos.viewmodels.SingleVideoPlayerConfigViewModel(
                    new playback.BrightcoveConfig(app.getString(R.string.brightcove_account_id), app.getString(R.string.brightcove_policy_key)),
                    new playback.BrightcoveAccount(app.getString(R.string.brightcove_playback_url), client),
                    new preferences.VideoPreferenceManager(app), AppModule.INSTANCE.createTrackingRepository(app, trackingContextV2));
        }

        /** The video settings (mute, captions): the viewer's video preferences. */
        @Provides @IntoMap @ClassKey(com.sylavel.videos.viewmodels.VideoSettingsViewModel.class) @HiltViewModelMap
        static ViewModel videoSettingsViewModel(Application app) {
            // A new VideoPreferenceManager per view model, separate from the one built for
            // SingleVideoPlayerConfigViewModel.
            return new com.sylavel.videos.viewmodels.VideoSettingsViewModel(new preferences.VideoPreferenceManager(app));
        }

        /**
         * A new AdsWebViewManager for each view model.
         */
        @Provides @IntoMap @ClassKey(com.sylavel.commonui.viewmodels.CustomWebViewViewModel.class) @HiltViewModelMap
        static ViewModel customWebViewViewModel() { return new com.sylavel.commonui.viewmodels.CustomWebViewViewModel(new ads.AdsWebViewManager()); }

        /** The comments server (comments_base_url) of a story's count: the article pager's comments button and the article's bar. */
        @Provides
        static coralrepository.CommentRepository coralCommentRepository(Application app, OkHttpClient client) {
            // Unscoped and without a map key, so it is an ordinary binding in ViewModelC: every
            // request builds a new service and repository from comments_base_url and the shared
            // client.
            return new coralrepository.CommentRepository(new coralservice.CoralServiceBuilder(app.getString(R.string.comments_base_url)).build(client));
        }

        @Provides @IntoMap @ClassKey(com.sylavel.handset.viewmodel.CommentsViewModel.class) @HiltViewModelMap
        static ViewModel commentsViewModel(coralrepository.CommentRepository repository) {
            // Takes the repository from coralCommentRepository above, so each CommentsViewModel
            // gets a new one.
            return new com.sylavel.handset.viewmodel.CommentsViewModel(repository);
        }

        /**
         * Like articleViewModel, this returns an instance that Dagger constructs itself.
         */
        @Provides @IntoMap @ClassKey(GiftingViewModel.class) @HiltViewModelMap
        static ViewModel giftingViewModel(GiftingViewModel model) { return model; }

        @Provides @IntoMap @ClassKey(DTTVHomeScreenViewModel.class) @HiltViewModelMap
        static ViewModel dttvHomeScreenViewModel(Application app, ContentRepository contentRepository,
                StreamBridge localConfigDataStorage, StringEncoderDecoder encoder, TrackingContextV2 trackingContextV2,
                SelriTiaConfig resources, RequestHandler subscriptionRepository) {
            // The content key is read from resources here, and a new AppPreferenceManager wraps
            // the application for this view model.
            return new DTTVHomeScreenViewModel(contentRepository, localConfigDataStorage, app.getString(R.string.content_api_key),
                    new AppPreferenceManager(app), encoder, trackingContextV2, resources, subscriptionRepository);
        }

        /**
         * Dagger-built, like ArticleViewModel.
         */
        @Provides @IntoMap @ClassKey(DTTVIndexScreenViewModel.class) @HiltViewModelMap
        static ViewModel dttvIndexScreenViewModel(DTTVIndexScreenViewModel model) { return model; }

        @Provides @IntoMap @ClassKey(BreachPageViewModel.class) @HiltViewModelMap
        static ViewModel breachPageViewModel(SelriTiaConfig appResourceProvider, FeatureFlag appBuildConfigUtil,
                RequestHandler subscriptionRepository, TrackingContextV2 trackingContextV2,
                AudioAnalyticsTracker audioAnalyticsTracker, ReceiptService receiptService) {
            // FeatureFlag comes from the unscoped featureFlag binding; ReceiptService is the
            // singleton that SubscriptionRepository is also built with.
            return new BreachPageViewModel(appResourceProvider, appBuildConfigUtil, subscriptionRepository,
                    trackingContextV2, audioAnalyticsTracker, receiptService);
        }

        /** The author query from the app config. */
        @Provides @IntoMap @ClassKey(RecipeIndexViewModel.class) @HiltViewModelMap
        static ViewModel recipeIndexViewModel(FapiRepo fapiRepo, AppInfo appInfo, Application app,
                TorviTecAnalytics torviTecAnalytics) {
            // A new PreferenceManager per view model; getTorviTecAuthorQuery runs when the view
            // model is created.
            return new RecipeIndexViewModel(fapiRepo, appInfo, new PreferenceManager(app), app,
                    AppModule.INSTANCE.getTorviTecAuthorQuery(app), torviTecAnalytics);
        }

        @Provides @IntoMap @ClassKey(SearchResultViewModel.class) @HiltViewModelMap
        static ViewModel searchResultViewModel(FapiRepo fapiRepo, Application app, AppInfo appInfo,
                TorviTecAnalytics torviTecAnalytics) {
            // Same dependencies as RecipeIndexViewModel minus the application and author query, in
            // this constructor's order.
            return new SearchResultViewModel(fapiRepo, new PreferenceManager(app), appInfo, torviTecAnalytics);
        }

        @Provides @IntoMap @ClassKey(RecipeRecentSearchViewModel.class) @HiltViewModelMap
        static ViewModel recipeRecentSearchViewModel(FapiRepo fapiRepo, Application app, AppInfo appInfo,
                TorviTecAnalytics torviTecAnalytics) {
            // Argument order differs from SearchResultViewModel: the preference manager comes
            // first.
            return new RecipeRecentSearchViewModel(new PreferenceManager(app), fapiRepo, appInfo, torviTecAnalytics);
        }

        @Provides @IntoMap @ClassKey(RecipeViewModel.class) @HiltViewModelMap
        static ViewModel recipeViewModel(FapiRepo fapiRepo, Application app, TorviTecAnalytics torviTecAnalytics,
                AppInfo appInfo) {
            // Another new PreferenceManager; the recipe view models do not share one.
            return new RecipeViewModel(fapiRepo, new PreferenceManager(app), torviTecAnalytics, appInfo);
        }

        @Provides @IntoMap @ClassKey(RecipeReviewsWebViewModel.class) @HiltViewModelMap
        static ViewModel recipeReviewsWebViewModel(Application app, SharedPreferencesManager preferences,
                AuthRepository authRepository, OkHttpClient client) {
            // Passes AppModule.getPreferenceInt(app), the value receiptService also reads, into
            // createCoralService; here it is read for each view model.
            CoralService coralService = AppModule.INSTANCE.createCoralService(client, AppModule.INSTANCE.getPreferenceInt(app));
            // The SharedPreferencesManager singleton goes to both the web-view manager and the
            // view model, and the AuthRepository singleton goes to both the CoralRepository and
            // the view model.
            return new RecipeReviewsWebViewModel(new RecipeWebViewManager(app.getString(R.string.recipe_reviews_url), preferences),
                    new CoralRepository(coralService, authRepository), preferences, authRepository);
        }

        /** The comments server (comments_base_url) for the signed-in user of the app's login. */
        @Provides @IntoMap @ClassKey(CommentsPageViewModel.class) @HiltViewModelMap
        static ViewModel commentsPageViewModel(Application app, ProfileHelper profileHelper, OkHttpClient client,
                ReceiptService receiptService, SavedStateHandle savedState, TrackingContextV2 trackingContext) {
            // One AuthenticationRepository serves both the view model and its CommentRepository,
            // so both use the same instance.
            AuthenticationRepository authentication = new AuthenticationRepository(app, profileHelper);
            return new CommentsPageViewModel(authentication, new CommentRepository(app.getString(R.string.comments_base_url), client, authentication),
                    receiptService, savedState, new StringDecoder(), trackingContext, new CommentDesignToken(), app);
        }

        @Provides @IntoMap @ClassKey(GamesViewModel.class) @HiltViewModelMap
        static ViewModel gamesViewModel(Application app, TrackingContextV2 trackingContext,
                StreamBridge localConfigDataStorage, RequestHandler subscriptionRepository) {
            // Two singletons plus the shared tracking context; nothing is built here.
            return new GamesViewModel(app, trackingContext, localConfigDataStorage, subscriptionRepository);
        }

        @Provides @IntoMap @ClassKey(RalreTorViewModel.class) @HiltViewModelMap
        static ViewModel ralreTorViewModel(Application app, TrackingContextV2 trackingContext,
                RequestHandler subscriptionRepository) {
            return new RalreTorViewModel(app, trackingContext, subscriptionRepository);
        }

        @Provides @IntoMap @ClassKey(LoginActivityViewModel.class) @HiltViewModelMap
        static ViewModel loginActivityViewModel(Application app, ProfileHelper profileHelper, MelraTiaRepository melraTiaRepository) {
            return new LoginActivityViewModel(app, profileHelper, melraTiaRepository);
        }

        @Provides @IntoMap @ClassKey(TrendingTopicsViewModel.class) @HiltViewModelMap
        static ViewModel trendingTopicsViewModel(Application app, OkHttpClient client) {
            // Builds its own Retrofit on config_base_url for each view model, as
            // TopStoriesHomeViewModel and HomeViewModel do.
            return new TrendingTopicsViewModel(app, TrendingTopicsProvider.provide(Bindings.retrofit(app, R.string.config_base_url, client)
                    .addConverterFactory(GsonConverterFactory.create()).build().create(TrendingTopicsAPI.class)));
        }

        @Provides @IntoMap @ClassKey(MyNewsViewModel.class) @HiltViewModelMap
        static ViewModel myNewsViewModel(Application app, ProfileHelper profileHelper, C3poRepository c3poRepository) {
            // The C3poRepository singleton is shared by this view model and the three below that
            // take it.
            return new MyNewsViewModel(app, profileHelper, c3poRepository);
        }

        @Provides @IntoMap @ClassKey(MyNewsFeedViewModel.class) @HiltViewModelMap
        static ViewModel myNewsFeedViewModel(Application app, ContentRepository contentRepository) {
            // Only the repository and the content key; the application is used just to read that
            // key.
            return new MyNewsFeedViewModel(contentRepository, app.getString(R.string.content_api_key));
        }

        @Provides @IntoMap @ClassKey(EditMyNewsViewModel.class) @HiltViewModelMap
        static ViewModel editMyNewsViewModel(Application app, C3poRepository c3poRepository, ProfileHelper profileHelper) {
            // Argument order is app, repository, helper, unlike MyNewsViewModel's app, helper,
            // repository.
            return new EditMyNewsViewModel(app, c3poRepository, profileHelper);
        }

        @Provides @IntoMap @ClassKey(EditMyLocalViewModel.class) @HiltViewModelMap
        static ViewModel editMyLocalViewModel(Application app, C3poRepository c3poRepository, ProfileHelper profileHelper) {
            return new EditMyLocalViewModel(app, c3poRepository, profileHelper);
        }

        @Provides @IntoMap @ClassKey(FollowUnFollowViewModel.class) @HiltViewModelMap
        static ViewModel followUnFollowViewModel(Application app, C3poRepository c3poRepository, ProfileHelper profileHelper) {
            return new FollowUnFollowViewModel(app, c3poRepository, profileHelper);
        }

        /** The app config's utilities that are enabled. */
        @Provides @IntoMap @ClassKey(com.sylavel.handset.viewmodel.UtilityViewModel.class) @HiltViewModelMap
        static ViewModel utilityViewModel(Application app) {
            // Takes only the application and has no graph dependencies.
            return new com.sylavel.handset.viewmodel.UtilityViewModel(app);
        }

        @Provides @IntoMap @ClassKey(com.sylavel.handset.viewmodel.WeatherViewModel.class) @HiltViewModelMap
        static ViewModel weatherViewModel(WeatherRepository weatherRepo, WeatherSharedPreferences weatherSharedPreferences) {
            // Shares the WeatherRepository singleton; the preferences object is new per request.
            return new com.sylavel.handset.viewmodel.WeatherViewModel(weatherRepo, weatherSharedPreferences);
        }

        /** The explore topics' config, from the config server. */
        @Provides @IntoMap @ClassKey(com.sylavel.handset.viewmodel.ExploreTopicsConfigViewModel.class) @HiltViewModelMap
        static ViewModel exploreTopicsConfigViewModel(Application app, ConfigApi configApi) {
            // ConfigApi is the singleton built on config_base_url.
            return new com.sylavel.handset.viewmodel.ExploreTopicsConfigViewModel(app, configApi);
        }

        /** A section's index: its stories, score cards, carousels and widgets. */
        @Provides @IntoMap @ClassKey(IndexViewModel.class) @HiltViewModelMap
        static ViewModel indexViewModel(Application app, ContentRepository contentRepo, ProfileHelper profileHelper, OkHttpClient client,
                sports.SportsRepository sportsRepo, StringEncoderDecoder encoder, TrackingContextV2 trackingContextV2) {
            // location.LocationRepository is built here for each view model and is a different
            // type from the repository.LocationRepository singleton. The NewsCategoryBuilder,
            // CommentRepository and AuthenticationRepository are new as well.
            return new IndexViewModel(app.getString(R.string.content_api_key), contentRepo, new NewsCategoryBuilder(), new location.LocationRepository(app),
                    new CommentRepository(app.getString(R.string.comments_base_url), client, new AuthenticationRepository(app, profileHelper)),
                    sportsRepo, encoder, app, trackingContextV2);
        }

        /** A video carousel's own list, from the encoded arguments it was opened with. */
        /** The older shell's home: its stories, carousels, videos, trending topics and recipes. */
        @Provides @IntoMap @ClassKey(HomeViewModel.class) @HiltViewModelMap
        static ViewModel homeViewModel(Application app, ContentRepository contentRepo, WeatherRepository weatherRepo,
                WeatherSharedPreferences weatherSharedPreferences, ProfileHelper profileHelper, OkHttpClient client, FapiRepo fapiRepo,
                AppInfo appInfo, StringEncoderDecoder encoder, TorviTecAnalytics torviTecAnalytics, TrackingContextV2 trackingContextV2) {
            // Builds the same per-view-model pieces as TopStoriesHomeViewModel, including its own
            // Retrofit for trending topics. Weather, content and recipe data come from the shared
            // singletons.
            return new HomeViewModel(app, new newscategory.MobileNewsCategoryBuilder(null), contentRepo, app.getString(R.string.content_api_key),
                    weatherRepo, weatherSharedPreferences, new CommentRepository(app.getString(R.string.comments_base_url), client,
                            new AuthenticationRepository(app, profileHelper)),
                    TrendingTopicsProvider.provide(Bindings.retrofit(app, R.string.config_base_url, client)
                            .addConverterFactory(GsonConverterFactory.create()).build().create(TrendingTopicsAPI.class)),
                    encoder, fapiRepo, appInfo, new AppPreferenceManager(app), AppModule.INSTANCE.getTorviTecAuthorQuery(app),
                    torviTecAnalytics, trackingContextV2);
        }

        /** The older home's sections: the brand's menu, kept in the menu cache for the sections' pages. */
        @Provides @IntoMap @ClassKey(com.sylavel.handset.viewmodel.HomeSectionHolderViewModel.class) @HiltViewModelMap
        static ViewModel homeSectionHolderViewModel(Application app, TopStoriesRepository repo, com.sylavel.handset.utils.MenuCache menuCache) {
            // The MenuCache here is the singleton that SubNavFragment is also injected with.
            return new com.sylavel.handset.viewmodel.HomeSectionHolderViewModel(app, repo, menuCache);
        }

        @Provides @IntoMap @ClassKey(VideoHubSubIndexViewModel.class) @HiltViewModelMap
        static ViewModel videoHubSubIndexViewModel(Application app, SavedStateHandle savedState, StringEncoderDecoder encoder,
                TrackingContextV2 trackingContextV2) {
            // The one StringEncoderDecoder fills two constructor positions.
            return new VideoHubSubIndexViewModel(app, savedState, encoder, encoder, trackingContextV2);
        }

        /** The older shell's video hub: the app config's hub sections, each with its mosaic rows and carousel. */
        @Provides @IntoMap @ClassKey(com.sylavel.handset.videohub.viewmodels.WatchScreenViewModel.class) @HiltViewModelMap
        static ViewModel watchScreenViewModel(Application app, StringEncoderDecoder encoder, TrackingContextV2 trackingContextV2) {
            return new com.sylavel.handset.videohub.viewmodels.WatchScreenViewModel(app, encoder, trackingContextV2);
        }

        /** News search: the suggestions and content indexes of one search client. */
        @Provides @IntoMap @ClassKey(SearchViewModel.class) @HiltViewModelMap
        static ViewModel searchViewModel(Application app) {
            // AlgoliaClientProvider.provide() is called once here, and the same client object
            // feeds both index factories below.
            ec.a_2 client = AlgoliaClientProvider.provide();
            return new SearchViewModel(app, AlgoliaModule.instance.createSuggestionsIndex(client),
                    AlgoliaIndexProvider.provide(client));
        }

        @Provides @IntoMap @ClassKey(MenuViewModel.class) @HiltViewModelMap
        static ViewModel menuViewModel(Application app, AppInfo appInfo, TorviTecAnalytics torviTecAnalytics,
                ProfileHelper profileHelper) {
            // A new PreferenceManager per view model, as in the recipe view models.
            return new MenuViewModel(app, appInfo, new PreferenceManager(app), torviTecAnalytics, profileHelper);
        }

        /** The comment counts of a list's live stories. */
        @Provides @IntoMap @ClassKey(com.sylavel.handset.viewmodel.CalviNexViewModel.class) @HiltViewModelMap
        static ViewModel calviNexViewModel(Application app, ProfileHelper profileHelper, OkHttpClient client) {
            // Its CommentRepository and AuthenticationRepository are new for this view model.
            return new com.sylavel.handset.viewmodel.CalviNexViewModel(new CommentRepository(app.getString(R.string.comments_base_url),
                    client, new AuthenticationRepository(app, profileHelper)));
        }

        /** The app config's featured carousels, each with its route's stories. */
        @Provides @IntoMap @ClassKey(com.sylavel.handset.viewmodel.AppConfigFeaturedCarouselViewModel.class) @HiltViewModelMap
        static ViewModel appConfigFeaturedCarouselViewModel(Application app, ContentRepository contentRepo) {
            // Only the content repository and the content key read from resources.
            return new com.sylavel.handset.viewmodel.AppConfigFeaturedCarouselViewModel(app, contentRepo, app.getString(R.string.content_api_key));
        }
    }

    /** Application-wide objects; every base URL is a string setting. */
    @Module
    abstract class Bindings {
        @Provides
        @Singleton
        static Cache cache(Application app) {
            return CacheProvider.provide(app);
        }

        /**
         * The one OkHttpClient behind each Retrofit built in this file, so they share its cache
         * and connection pool.
         */
        @Provides
        @Singleton
        static OkHttpClient httpClient(Cache cache) {
            return OkHttpClientProvider.provide(cache);
        }

        /**
         * Shared by tcogApi and weatherRepository. GsonConverterFactory.create() elsewhere makes
         * its own Gson instead of using this one.
         */
        @Provides
        @Singleton
        static Gson gson() {
            return GsonProvider.provide();
        }

        @Provides
        @Named("baseDomain")
        static String baseDomain(Application app) {
            return BaseDomainProvider.provide(app);
        }

        @Provides
        @Singleton
        static TcogAPI tcogApi(@Named("baseDomain") String domainUrl, Gson gson, OkHttpClient client) {
            // RetrofitProvider2 builds a Retrofit from the domain, Gson and client, and
            // TcogApiProvider creates the API from it once.
            return TcogApiProvider.provide(RetrofitProvider2.provide(domainUrl, gson, client));
        }

        /**
         * A plain helper, not a binding: it returns a builder with base URL and client set but no
         * converter, so each caller adds GsonConverterFactory before build(). Retrofit throws
         * IllegalArgumentException for a base URL whose path does not end in a slash, and
         * getString throws Resources.NotFoundException for an unknown id.
         */
        static Retrofit.Builder retrofit(Application app, int baseUrl, OkHttpClient client) {
            return new Retrofit.Builder().baseUrl(app.getString(baseUrl)).client(client);
        }

        @Provides
        @Singleton
        static ConfigApi configApi(Application app, OkHttpClient client) {
            // ConfigService is created from a Retrofit on config_base_url and wrapped in ConfigApi
            // once per component.
            return new ConfigApi(retrofit(app, R.string.config_base_url, client)
                    .addConverterFactory(GsonConverterFactory.create()).build().create(ConfigService.class));
        }

        /** The navigation menu, from the config server (its address is the menu's full URL). */
        @Provides
        @Singleton
        static TopStoriesRepository topStoriesRepository(Application app, OkHttpClient client) {
            // A separate Retrofit on the same config_base_url as configApi; NavigationProvider
            // turns the NavigationApi into the repository.
            return NavigationProvider.provide(retrofit(app, R.string.config_base_url, client)
                    .addConverterFactory(GsonConverterFactory.create()).build().create(NavigationApi.class));
        }

        /** The brand's settings and factories (GardeRio). */
        @Provides
        static SelriTiaConfig selriTiaConfig(Application app) {
            // Unscoped, so each injection point, including ActivityC.selriTiaConfig() and each
            // view model, gets a new instance.
            return SelriTiaConfigProvider.provide(app);
        }

        @Provides
        @Singleton
        static LocationRepository locationRepository(Application app, OkHttpClient client) {
            // Two Retrofits on the shared client: one from ApiRetrofitProvider for the location
            // API and one from RetrofitProvider for the location-info API.
            return LocationRepositoryProvider.provide(LocationApiProvider.provide(ApiRetrofitProvider.provide(client, app)),
                    LocationInfoApiProvider.provide(RetrofitProvider.provide(client, app)));
        }

        @Provides
        @Singleton
        static MelraTiaRepository melraTiaRepository(Application app) {
            // The service is built from the application and handed to the repository provider,
            // once per component.
            return MelraTiaRepositoryProvider.provide(MelraTiaServiceProvider.provide(app));
        }

        @Provides
        @Singleton
        static WeatherRepository weatherRepository(Application app, OkHttpClient client, Gson gson) {
            // Base URL from weather_base_url, with the shared client and Gson.
            return new WeatherRepository(client, app.getString(R.string.weather_base_url), gson);
        }

        /** The scores API's series (the feed's score cards, the scores list), on scores_base_url. */
        @Provides
        @Singleton
        static sports.SportsRepository sportsRepository(Application application, OkHttpClient client) {
            // A throwaway SportsApiModule instance supplies both the Retrofit and the API and is
            // used only inside this method.
            app.sports.SportsApiModule module = new app.sports.SportsApiModule();
            return new sports.SportsRepository(app.sports.SportsApiProvider.provideSportsApi(module,
                    app.sports.RetrofitProvider.provideRetrofit(module, client, application)));
        }

        @Provides
        static WeatherSharedPreferences weatherSharedPreferences(Application app) {
            // Unscoped: each injection creates a new WeatherSharedPreferences on the application.
            return new WeatherSharedPreferences(app);
        }

        @Provides
        @Singleton
        static TrackingContext whatsNewRepository(Application app, OkHttpClient client) {
            // Bound as TrackingContext; SplashViewModel receives it under the parameter name
            // whatsNewRepository.
            return new TrackingContext(app, client);
        }

        /** The preferences server is the content API's domain; the product is the app's sign-in client. */
        @Provides
        @Singleton
        static C3poRepository c3poRepository(Application app, auth.AuthApi authApi) {
            // Depends on authApi, so on first request Dagger builds ProfileHelper, then AuthApi,
            // then this repository.
            return C3poRepositoryProvider.provide(app, authApi);
        }

        @Provides
        @Singleton
        static auth.AuthApi authApi(Application app, ProfileHelper profileHelper) {
            // Shares the ProfileHelper singleton with the rest of the graph.
            return AuthApiProvider.provide(app, profileHelper);
        }

        @Provides
        @Singleton
        static ProfileHelper profileHelper(Application app) {
            // The authentication config is created first and passed into the helper, once per
            // component.
            return AppModule.INSTANCE.createAuthenticationApiHelper(app, AppModule.INSTANCE.createAuthenticationConfig(app));
        }

        @Provides
        @Singleton
        static StreamBridge localConfigDataStorage() {
            // Bound under the StreamBridge type, so every StreamBridge parameter in the view
            // models receives this LocalConfigDataStorage.
            return new LocalConfigDataStorage();
        }

        @Provides
        @Singleton
        static RequestHandler subscriptionRepository(Application app, ReceiptService receiptService) {
            // Bound as RequestHandler. It shares the ReceiptService singleton with
            // BreachPageViewModel and CommentsPageViewModel.
            return new SubscriptionRepository(app, receiptService);
        }

        /** The store's receipts for the chosen environment (AppPreferences' index). */
        @Provides
        @Singleton
        static ReceiptService receiptService(Application app) {
            // getPreferenceInt is read only when this singleton is first built, so a later change
            // to that preference does not reach the service until a new component is created.
            return ReceiptServiceProvider.provide(ReceiptBuilderProvider.provide(app, AppModule.INSTANCE.getPreferenceInt(app)));
        }

        /** AppModule.createFeatureFlag's FeatureFlagImpl: the one FeatureFlag, CommentsEnabledFlag. */
        @Provides
        static FeatureFlag featureFlag() {
            // Unscoped: each FeatureFlag injection calls AnalyticsProvider.provide() again.
            return AnalyticsProvider.provide();
        }

        @Provides
        @Singleton
        static AudioAnalyticsTracker audioAnalyticsTracker(Application app, TrackingContextV2 trackingContext) {
            // A singleton built with the shared tracking context. ActivityC's and the application
            // component's audioAnalyticsTracker() both return it.
            return AppModule.INSTANCE.createSubscriptionRepository(app, trackingContext);
        }

        @Provides
        @Singleton
        static FirebaseCustomLogger logger(ProfileHelper profileHelper) {
            // The created logger is cast to FirebaseCustomLogger, so any other type from
            // createCustomLogger throws ClassCastException when the graph first builds it.
            return (FirebaseCustomLogger) AppModule.INSTANCE.createCustomLogger(AppModule.INSTANCE.createFirebaseCustomLog(), profileHelper);
        }

        @Provides
        @Singleton
        static RenderPreferenceManager renderPreferenceManager(Application app) {
            // One RenderPreferenceManager for ArticlePagerV2ViewModel and MainActivityViewModelV2.
            return new RenderPreferenceManager(app);
        }

        @Provides
        @Singleton
        static com.sylavel.handset.utils.MenuCache menuCache() {
            // A singleton, so HomeSectionHolderViewModel and SubNavFragment work on the same cache
            // instance.
            return new com.sylavel.handset.utils.MenuCache();
        }

        @Provides
        @Singleton
        static MenuStorage menuStorage(Application app) {
            // One MenuStorage for every SectionHolderViewModel.
            return new MenuStorage(app);
        }

        @Provides
        @Singleton
        static TrackingContextV2 trackingContext() {
            // Takes no dependencies. This single instance answers every TrackingContextV2 request
            // in all components.
            return new TrackingContextV2();
        }

        @Provides
        @Singleton
        static TorviTecAnalytics torviTecAnalytics(Application app, TrackingContextV2 trackingContext) {
            // Built once with the shared tracking context and passed to the recipe, home and menu
            // view models.
            return TorviTecAnalyticsProvider.provide(app, trackingContext);
        }

        /** The recipe API (recipes_base_url) through its repositories. */
        @Provides
        @Singleton
        static FapiRepo fapiRepo(Application app, OkHttpClient client) {
            // One ApiService on recipes_base_url is shared by the five repositories built next.
            ApiService api = retrofit(app, R.string.recipes_base_url, client)
                    .addConverterFactory(GsonConverterFactory.create()).build().create(ApiService.class);
            // createFapiRepo receives the repositories in this order plus the application, and the
            // result is built once.
            return AppModule.INSTANCE.createFapiRepo(new RecipeCollectionGalleryRepository(api), new RecipeRepository(api),
                    new BatchRecipesRepository(api), new TrendingRecipeRepository(api), new RecipesRepository(api), app);
        }

        @Provides
        @Singleton
        static SharedPreferencesManager sharedPreferencesManager(Application app) {
            // Shared by authRepository and RecipeReviewsWebViewModel.
            return new SharedPreferencesManager(app);
        }

        @Provides
        @Singleton
        static AuthRepository authRepository(Application app, SharedPreferencesManager preferences, ProfileHelper profileHelper) {
            // CoroutineScopeProvider.provide() is called once, when this singleton is first built.
            return AuthRepositoryProvider.provide(app, CoroutineScopeProvider.provide(), preferences, profileHelper);
        }

        @Provides
        @Singleton
        static app.news.tracking.ArticleTracker articleTracker(Application app, ProfileHelper profileHelper, TrackingContextV2 trackingContext) {
            // Built from the profile helper and the shared tracking context;
            // ArticlePagerActivityV2 gets it through ActivityC.articleTracker().
            return ArticleTrackerProvider.provide(app, profileHelper, trackingContext);
        }

        @Provides
        static AppInfo appInfo(Application app) {
            // Unscoped: every injection reads app_name and analytics_brand_name again into a new
            // AppInfo.
            return new AppInfo(app.getString(R.string.app_name), app.getString(R.string.analytics_brand_name));
        }

        @Provides
        @Singleton
        static AppConfigRepository appConfigRepository() {
            // No dependencies; one instance serves the splash screen and any other reader in this
            // component.
            return new AppConfigRepository();
        }
    }
}
