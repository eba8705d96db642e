/*
 * Builds the objects the app wires together: OkHttp clients and Retrofit services, repositories,
 * trackers, a Firebase analytics listener, and the typography, spacing and padding specs used by
 * the Compose UI. Every factory is a function on one singleton object with no fields, so callers
 * pass dependencies in and must create them in order, for example an OkHttpClient before a
 * Retrofit and a Retrofit before the API interfaces made from it. An integer build environment
 * selects credentials, endpoints and receipt-service keys, and the is_tablet boolean resource
 * selects sizes. The base-domain suffix comes from the integer stored in AppPreferences.
 */
package app.di

import analyticsactions.ActionEvent
import analyticsevents.AnalyticsEventListener
import analyticspageviews.PageViewEvent
import analyticsstate.AnalyticsStateStore
import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.util.Base64
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import app.resources.ShareLauncher
import appconfig.CustomLogger
import app.resources.FeatureFlag
import app.resources.SelriTiaConfig
import app.garderio.GardeRio
import app.garderio.CommentsNavigatorImpl
import app.garderio.CommentsEnabledFlag as FeatureFlagImpl
import articletheme.ContentPadding
import articletheme.Typography
import articletheme.TypographyBundle
import articletheme.albumSectionBackgroundColor
import articletheme.articleBodyColor
import articletheme.articleHeadlineTextColor
import articletheme.articleKickerTextColor
import articletheme.articleSubHeadlineTextColor
import articletheme.byLineTextColor
import articletheme.decorativeImageCaptionTextColor
import articletheme.playerTextDurationColor
import articletheme.quoteAccentBarColor
import articletheme.quoteContentTypeColor
import articletheme.quoteDefaultColor
import articletheme.textHighEmphasisColor
import articletheme.textMediumEmphasisColor
import articletheme.topicButtonBackgroundColor
import articletheme.topicButtonStrokeColor
import articletheme.topicButtonTextColor
import articletheme.topicsChannelHeadingTextColor
import app.news.tracking.ArticleTracker
import audio.AudioAnalyticsTracker
import audioanalytics.AudioAnalyticsTrackerImpl
import auth.AuthApi
import brandtheme.BrandPalette
import bundles.BundleProvider
import bwplayer.BwPlayerStyle
import c3po.C3poRepository
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.logEvent
import com.news.c3po.api.model.C3poHost
import com.news.receipt.DataSource
import com.news.receipt.ReceiptService
import com.sylavel.api.config.ConfigRegistry
import com.sylavel.api.config.service.ExploreTopicConfigAPI
import com.sylavel.api.config.service.SectionConfigAPI
import com.sylavel.au.newsauthapi.auth.model.AuthenticationConfig
import com.sylavel.commonapi.service.LocationAPI
import com.sylavel.commonapi.service.LocationInfoAPI
import com.sylavel.commonapi.service.NavigationApi
import com.sylavel.commonapi.service.TrendingTopicsAPI
import com.sylavel.couriermail.R
import com.sylavel.handset.BaseApplication
import com.sylavel.handset.config.AppConfig
import com.sylavel.handset.marketingcloud.MelraTiaService
import com.sylavel.handset.utils.AppPreferences
import com.sylavel.handset.utils.ArticleTrackerImpl
import com.sylavel.handset.utils.AuthConfigHelper
import com.sylavel.handset.utils.BundleProviderImpl
import com.sylavel.handset.utils.CommunicatorImpl
import com.sylavel.handset.utils.ConfigStrings
import com.sylavel.handset.utils.FapiRepoImpl
import com.sylavel.handset.utils.FirebaseCustomLog
import com.sylavel.handset.utils.FirebaseCustomLogImpl
import com.sylavel.handset.utils.FirebaseCustomLogger
import com.sylavel.handset.utils.SelriTiaRowPositionImpl
import com.sylavel.handset.utils.PaddingProviderImpl
import com.sylavel.handset.utils.ReaderContextProviderImpl
import com.sylavel.handset.utils.VideoUtilImpl
import com.sylavel.selritia.ui.rowtypes.SelriTiaRowPosition
import com.sylavel.torvitec.coral.service.CoralService
import com.sylavel.torvitec.interfaces.AuthRepository
import com.sylavel.torvitec.interfaces.Communicator
import com.sylavel.torvitec.interfaces.FapiRepo
import com.sylavel.torvitec.interfaces.TorviTecAnalytics
import com.sylavel.videos.util.VideoUtil
import comments.CommentRepository
import common.AnalyticsConfig
import common.SharedPreferencesManager
import coral.CoralTypography
import coral.Dimensions
import coral.Spacing
import coralcolors.coralLinkColor
import device.DeviceInfoProvider
import eventlog.EventLogger
import eventlogimpl.EventLoggerImpl
import fapi.FapiAuthRepository
import fapi.PurchaseRepository
import fapi.ReceiptRepository
import fapiimpl.FapiAuthRepositoryImpl
import fapiimpl.PurchaseRepositoryImpl
import fapiimpl.ReceiptRepositoryImpl
import app.auth.AuthInterceptor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import layout.PaddingProvider
import linktracking.LinkTracker
import repository.LocationRepository
import app.melratia.MelraTiaRepository
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import auth.ProfileHelper
import reader.ReaderContextProvider
import reader.ReaderDelegate
import recipe.RecipeRepository
import recipes.BatchRecipesRepository
import recipes.RecipeCollectionGalleryRepository
import recipes.RecipesRepository
import recipetheme.GridSpec
import recipetheme.LayoutSpacing
import recipetheme.PaddingSpec
import recipetheme.RecipeTypography
import recipetheme.SpacingSpec
import recipetheme.paddingLarge
import recipetheme.paddingMedium
import recipetheme.paddingSmall
import recipetheme.sansFontFamily
import recipetheme.serifFontFamily
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import share.ShareNavigator
import sharedauth.SharedAuthRepository
import storage.LocalStorage
import tasteanalytics.TorviTecAnalyticsImpl
import tastecomments.CommentsClient
import repository.TopStoriesRepository
import trending.TrendingTopicsRepository
import trackers.CommentTracker
import tracking.VideoEventTracker
import trackersimpl.CommentTrackerImpl
import trackersimpl.LinkTrackerImpl
import trackersimpl.VideoEventTrackerImpl
import tracking.TrackingContextV2
import trackinghelper.TrackingHelper
import trendingrecipes.TrendingRecipeRepository
import java.io.IOException

object AppModule {

    // Environment 0 uses the production credentials, any other value the non-production ones.
    fun createBasicAuthHeader(buildEnvInt: Int): String {
        // The username and password are joined by a colon into one string and Base64-encoded
        // below; this is the form HTTP Basic authentication expects.
        val userNamePasswordText = if (buildEnvInt == 0) {
            "<username>:<prod-password>"
        } else {
            "<username>:<non-prod-password>"
        }
        // NO_WRAP keeps the output on one line, because the default flags insert a line break that
        // would split the header value. For example, the text "a:b" encodes to "YTpi", so the
        // method returns "Basic YTpi".
        val encodedText = Base64.encodeToString(
            userNamePasswordText.toByteArray(),
            Base64.NO_WRAP
        )
        return "Basic $encodedText"
    }

    /**
     * Wraps the Retrofit service from createMelraTiaService, so that service has to be created
     * first.
     */
    fun createMelraTiaRepository(
            service: MelraTiaService
    ): MelraTiaRepository {
        return MelraTiaRepository(service)
    }

    fun createMelraTiaService(
            context: Context
    ): MelraTiaService {
        // The logging interceptor is set to Level.NONE, so it records nothing; raising the level
        // here is the only change needed to see this client's traffic.
        val httpClient = OkHttpClient.Builder()
                .addInterceptor(
                        HttpLoggingInterceptor()
                                .setLevel(HttpLoggingInterceptor.Level.NONE)
                ).build()
        // ScalarsConverterFactory is the only converter, so service methods can read and write
        // only raw strings and primitive types, not JSON-mapped objects. As with every Retrofit
        // base URL in this object, the resource string must end in "/" or build() throws
        // IllegalArgumentException.
        return Retrofit.Builder()
                .baseUrl(context.getString(R.string.marketing_cloud_content_base_url))
                .client(httpClient)
                .addConverterFactory(ScalarsConverterFactory.create())
                .build()
                .create(MelraTiaService::class.java)
    }

    /**
     * Picks an entry of base_domain_suffix by the index stored in AppPreferences and puts it into
     * the base_domain format string. For example, a stored 1 selects the second suffix. An index
     * at or past the end of the array throws ArrayIndexOutOfBoundsException. createBaseDomainHost
     * repeats this same calculation, so the two must be changed together.
     */
    fun getBaseDomain(app: Application): String {
        val baseDomainSuffix =
                app.resources.getStringArray(R.array.base_domain_suffix)[AppPreferences.getInt(app)]
        return String.format(app.getString(R.string.base_domain), baseDomainSuffix)
    }

    fun createNavigationRepository(navigationApi: NavigationApi): TopStoriesRepository =
            TopStoriesRepository(navigationApi)

    fun createSectionConfigApi(retrofit: Retrofit): SectionConfigAPI =
            retrofit.create(SectionConfigAPI::class.java)

    fun createExploreTopicConfigApi(retrofit: Retrofit): ExploreTopicConfigAPI =
            retrofit.create(ExploreTopicConfigAPI::class.java)

    /**
     * Builds a Gson-backed Retrofit on resources_base_url. createSectionConfigApi and
     * createExploreTopicConfigApi expect a Retrofit like this one.
     */
    fun createResourcesRetrofit(httpClient: OkHttpClient, app: Application): Retrofit =
            Retrofit.Builder()
                    .baseUrl(app.getString(R.string.resources_base_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(httpClient)
                    .build()

    /**
     * Same as createResourcesRetrofit, but the caller supplies the endpoint. It must be a full URL
     * ending in "/".
     */
    fun createRetrofit(endPoint: String, httpClient: OkHttpClient): Retrofit =
            Retrofit.Builder()
                    .baseUrl(endPoint)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(httpClient)
                    .build()

    /**
     * Returns a constant, so nothing that reads this value can turn comments off at runtime.
     */
    fun getCommentsEnabled(): Boolean {
        return true
    }

    fun createTrendingTopicsRepository(trendingTopicsAPI: TrendingTopicsAPI): TrendingTopicsRepository =
            TrendingTopicsRepository(trendingTopicsAPI)

    /**
     * Kept separate from createReceiptServiceBuilder so a caller can still adjust the builder
     * before build() fixes its settings.
     */
    fun buildReceiptService(receiptServiceBuilder: ReceiptService.Builder): ReceiptService
    {
        return receiptServiceBuilder.build()
    }

    // 1 selects SIT, 2 selects UAT, any other value production.
    fun createReceiptServiceBuilder(context: Context, buildEnvInt: Int): ReceiptService.Builder
    {
        // The app id, SKU list, site id and Play Store public key are the same for all three
        // environments. Only the Mosaic, Auth0 and commerce keys and the DataSource change between
        // branches.
        val appId = context.getString(R.string.receipt_service_app_id_prod)
        val auth0Url = context.getString(R.string.auth_api_param_site)
        val subscriptionSkus = context.resources.getStringArray(R.array.sku_product_ids)
        // An unrecognised value such as 0 or 7 falls to the else branch and gets production keys
        // and DataSource.PROD.
        val receiptServiceBuilder = when(buildEnvInt) {
            // SIT keys. The commerce key resource is the one shared with UAT.
            1 -> {
                ReceiptService.Builder(context)
                        .setOriginApplicationName(appId)
                        .setSourceApplicationName(appId)
                        .setAppId(appId)
                        .setAllSubscriptionSkus(subscriptionSkus)
                        .setBase64EncodedPublicKey(context.getString(R.string.play_store_monetisation_key))
                        .setMosaicClientId(context.getString(R.string.receipt_service_mosaic_client_id_sit))
                        .setMosaicClientSecret(context.getString(R.string.receipt_service_mosaic_client_secret_sit))
                        .setMosaicApiKey(context.getString(R.string.receipt_service_mosaic_api_key_sit))
                        .setAuth0ClientId(context.getString(R.string.receipt_service_auth0_client_id_sit))
                        .setAuth0ClientSecret(context.getString(R.string.receipt_service_auth0_client_secret_sit))
                        .setCommerceApiKey(context.getString(R.string.receipt_service_commerce_api_key_sit_uat))
                        .setSiteId(auth0Url)
                        .setDatasource(DataSource.SIT)

            }
            // UAT keys. These differ from SIT in the Mosaic and Auth0 resources and the
            // DataSource, but use the same shared commerce key.
            2 -> {
                ReceiptService.Builder(context)
                        .setOriginApplicationName(appId)
                        .setSourceApplicationName(appId)
                        .setAppId(appId)
                        .setAllSubscriptionSkus(subscriptionSkus)
                        .setBase64EncodedPublicKey(context.getString(R.string.play_store_monetisation_key))
                        .setMosaicClientId(context.getString(R.string.receipt_service_mosaic_client_id_uat))
                        .setMosaicClientSecret(context.getString(R.string.receipt_service_mosaic_client_secret_uat))
                        .setMosaicApiKey(context.getString(R.string.receipt_service_mosaic_api_key_uat))
                        .setAuth0ClientId(context.getString(R.string.receipt_service_auth0_client_id_uat))
                        .setAuth0ClientSecret(context.getString(R.string.receipt_service_auth0_client_secret_uat))
                        .setCommerceApiKey(context.getString(R.string.receipt_service_commerce_api_key_sit_uat))
                        .setSiteId(auth0Url)
                        .setDatasource(DataSource.UAT)
            }
            else -> {
                // Production keys, including the only commerce key that is not shared with another
                // environment.
                ReceiptService.Builder(context)
                        .setOriginApplicationName(appId)
                        .setSourceApplicationName(appId)
                        .setAppId(appId)
                        .setAllSubscriptionSkus(subscriptionSkus)
                        .setBase64EncodedPublicKey(context.getString(R.string.play_store_monetisation_key))
                        .setMosaicClientId(context.getString(R.string.receipt_service_mosaic_client_id_prod))
                        .setMosaicClientSecret(context.getString(R.string.receipt_service_mosaic_client_secret_prod))
                        .setMosaicApiKey(context.getString(R.string.receipt_service_mosaic_api_key_prod))
                        .setAuth0ClientId(context.getString(R.string.receipt_service_auth0_client_id_prod))
                        .setAuth0ClientSecret(context.getString(R.string.receipt_service_auth0_client_secret_prod))
                        .setCommerceApiKey(context.getString(R.string.receipt_service_commerce_api_key_prod))
                        .setSiteId(auth0Url)
                        .setDatasource(DataSource.PROD)
            }
        }

        return receiptServiceBuilder
    }

    /**
     * Gson Retrofit for locations_base_url, the source for createLocationApi.
     */
    fun createLocationsRetrofit(httpClient: OkHttpClient, app: Application): Retrofit =
            Retrofit.Builder()
                    .baseUrl(app.getString(R.string.locations_base_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(httpClient)
                    .build()

    /**
     * Gson Retrofit for location_info_base_url, the source for createLocationInfoApi. It is kept
     * apart from the locations Retrofit because each has its own base URL.
     */
    fun createLocationInfoRetrofit(httpClient: OkHttpClient, app: Application): Retrofit =
            Retrofit.Builder()
                    .baseUrl(app.getString(R.string.location_info_base_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(httpClient)
                    .build()

    fun createLocationApi(retrofit: Retrofit): LocationAPI =
            retrofit.create(LocationAPI::class.java)

    fun createLocationInfoApi(retrofit: Retrofit): LocationInfoAPI =
            retrofit.create(LocationInfoAPI::class.java)

    /**
     * Combines the two location APIs, so both Retrofits and both API interfaces must be built
     * first.
     */
    fun createLocationRepository(
            locationAPI: LocationAPI,
            locationInfoAPI: LocationInfoAPI
    ): LocationRepository {
        return LocationRepository(
                locationAPI,
                locationInfoAPI
        )
    }

    /**
     * Passes each request on unchanged and returns the response from the rest of the chain. An
     * IOException from the network propagates to the caller of the OkHttp call.
     */
    fun createInterceptor(): AuthInterceptor = object : AuthInterceptor {
        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            return chain.proceed(chain.request())
        }
    }

    /**
     * SupervisorJob means one failing child coroutine does not cancel its siblings or the scope.
     * No dispatcher is set, so coroutines launched without one run on Dispatchers.Default. The
     * scope is never cancelled here; whoever holds it owns its lifetime.
     */
    fun createCoroutineScope(): CoroutineScope =
            CoroutineScope(SupervisorJob())

    fun getEmptyString(buildEnvInt: Int): String {
        return ""
    }

    fun getDefaultString(): String {
        return ConfigStrings.defaultString
    }

    /**
     * This method and the next three pass the build environment straight to ConfigStrings, so the
     * mapping from environment number to string lives there, not here.
     */
    fun getStringByIndex(buildEnvInt: Int): String {
        return ConfigStrings.stringByIndex(buildEnvInt)
    }

    fun getStringForEnvironment(buildEnvInt: Int): String {
        return ConfigStrings.environmentString(buildEnvInt)
    }

    fun getEnvironmentEndpoint(buildEnvInt: Int): String {
        return ConfigStrings.environmentEndpoint(buildEnvInt)
    }

    fun getEnvironmentName(buildEnvInt: Int): String {
        return ConfigStrings.environmentName(buildEnvInt)
    }

    /**
     * Unlike the other Retrofit builders, the base URL here depends on the build environment. The
     * service is created straight away, so the Retrofit instance is not kept.
     */
    fun createCoralService(httpClient: OkHttpClient, buildEnvInt: Int): CoralService =
            Retrofit.Builder()
                    .baseUrl(ConfigStrings.coralBaseUrl(buildEnvInt))
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(httpClient)
                    .build()
                    .create(CoralService::class.java)

    fun createBundleProvider(): BundleProvider {
        return BundleProviderImpl()
    }

    /**
     * Fonts are resource ids, and colors are read from the articletheme values at call time.
     * playerDefaultArtworkTextColor gets the same value as albumSectionBackgroundColor, so
     * changing that theme value changes both.
     */
    fun createTypographyBundle(): TypographyBundle {
        return TypographyBundle(
                headlineFont = R.font.charter_bold,
                bodyFont = R.font.charter_roman,
                labelFont = R.font.source_sans_pro_semi_bold,
                captionFont = R.font.source_sans_pro_regular,
                serifFontFamily = serifFontFamily,
                sansFontFamily = sansFontFamily,
                textHighEmphasisColor = textHighEmphasisColor,
                textMediumEmphasisColor = textMediumEmphasisColor,
                topicButtonBackgroundColor = topicButtonBackgroundColor,
                topicButtonStrokeColor = topicButtonStrokeColor,
                topicButtonTextColor = topicButtonTextColor,
                topicsChannelHeadingTextColor = topicsChannelHeadingTextColor,
                playerTextDurationColor = playerTextDurationColor,
                quoteDefaultColor = quoteDefaultColor,
                quoteAccentBarColor = quoteAccentBarColor,
                quoteContentTypeColor = quoteContentTypeColor,
                articleBodyColor = articleBodyColor,
                articleKickerTextColor = articleKickerTextColor,
                albumSectionBackgroundColor = albumSectionBackgroundColor,
                playerDefaultArtworkTextColor = albumSectionBackgroundColor,
                articleHeadlineTextColor = articleHeadlineTextColor,
                articleSubHeadlineTextColor = articleSubHeadlineTextColor,
                decorativeImageCaptionTextColor = decorativeImageCaptionTextColor,
                byLineTextColor = byLineTextColor,
                useBrandColors = true
        )
    }

    /**
     * The tablet and phone sets differ only in the fourth argument (18 vs 16 sp) and the seventh
     * (32 vs 28 sp). The values are positional, so their order must match the Typography
     * constructor.
     */
    fun createTypography(app: Application): Typography {
        return if (app.resources.getBoolean(R.bool.is_tablet)) {
            Typography(24.sp, 16.sp, 12.sp, 18.sp, 12.sp, 12.sp, 32.sp, 16.sp)
        } else {
            Typography(24.sp, 16.sp, 12.sp, 16.sp, 12.sp, 12.sp, 28.sp, 16.sp)
        }
    }

    // Tablets in portrait get narrow side padding, in landscape wide side padding.
    fun createContentPadding(app: Application): ContentPadding {
        // Phones get 16, 16 and 8 dp whatever the orientation. Orientation is read once, when this
        // is called, so the result does not follow later rotations unless it is created again.
        return if (app.resources.getBoolean(R.bool.is_tablet)) {
            val isPortrait = app.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
            ContentPadding(
                    (if (isPortrait) 64 else 244).dp,
                    16.dp,
                    (if (isPortrait) 64 else 244).dp
            )
        } else {
            ContentPadding(16.dp, 16.dp, 8.dp)
        }
    }

    /**
     * Unlike TypographyBundle, playerTextDurationColor is passed as a color resource id, not a
     * Compose Color. isDarkTheme is fixed to false.
     */
    fun createPlayerStyle(): BwPlayerStyle {
        return BwPlayerStyle(
                fontProgressSemiBold = R.font.source_sans_pro_semi_bold,
                fontBody = R.font.source_sans_pro_regular,
                playerTextDurationColor = R.color.bw_player_slider_active_color,
                playerBgImage = R.drawable.bw_player_background,
                playerPlayIconIntro = R.drawable.bw_player_intro_play_icon,
                playerPlayIconExpanded = R.drawable.bw_player_expanded_play_icon,
                sliderThumbImage = R.drawable.bw_player_slider_thumb,
                isDarkTheme = false
        )
    }

    /**
     * Each color is copied from the matching BrandPalette property. Body and headline both use
     * FontWeight.SemiBold, and the quote font reuses charter_roman.
     */
    fun createRecipeTypography(app: Application): RecipeTypography {
        val palette = BrandPalette
        return RecipeTypography(
                headlineFontWeight = FontWeight.SemiBold,
                bodyFontWeight = FontWeight.SemiBold,
                headlineFont = R.font.charter_bold,
                bodyFont = R.font.charter_roman,
                labelFont = R.font.source_sans_pro_semi_bold,
                captionFont = R.font.source_sans_pro_regular,
                serifFontFamily = serifFontFamily,
                sansFontFamily = sansFontFamily,
                primaryColor = palette.primary,
                secondaryColor = palette.secondary,
                tertiaryColor = palette.tertiary,
                headlineColor = palette.headline,
                bodyTextColor = palette.bodyText,
                labelColor = palette.label,
                captionColor = palette.caption,
                linkColor = palette.link,
                quoteColor = palette.quote,
                quoteAccentColor = palette.quoteAccent,
                bylineColor = palette.byline,
                dividerColor = palette.divider,
                kickerColor = palette.kicker,
                sectionColor = palette.section,
                timestampColor = palette.timestamp,
                iconColor = palette.icon,
                backgroundColor = palette.background,
                surfaceColor = palette.surface,
                highlightColor = palette.highlight,
                errorColor = palette.error,
                buttonColor = palette.button,
                buttonTextColor = palette.buttonText,
                tagColor = palette.tag,
                tagTextColor = palette.tagText,
                borderColor = palette.border,
                shadowColor = palette.shadow,
                quoteFont = R.font.charter_roman,
                disabledColor = palette.disabled,
                placeholderColor = palette.placeholder,
                useBrandColors = true
        )
    }

    /**
     * Returns the shared-auth implementation typed as AuthRepository. Its dispatcher normally
     * comes from createIoDispatcher.
     */
    fun createSharedAuthRepository(
            context: Context,
            ioDispatcher: CoroutineDispatcher,
            sharedPreferencesManager: SharedPreferencesManager,
            authenticationApiHelper: ProfileHelper
    ): AuthRepository {
        return SharedAuthRepository(
                context,
                ioDispatcher,
                sharedPreferencesManager,
                authenticationApiHelper
        )
    }

    /**
     * Returns the shared Dispatchers.IO instance; no new thread pool is made.
     */
    fun createIoDispatcher(): CoroutineDispatcher = Dispatchers.IO

    /**
     * Tablet and phone differ in paddingHorizontal (16 vs 12), paddingVertical (14 vs 12),
     * contentSpacing (32 vs 28), columnSpacing (18 vs 16), cornerRadius (32 vs 18) and labelWidth
     * (28 vs 24). All other fields are equal. Every value is in sp, so they scale with the user's
     * font size.
     */
    fun createCardDimens(app: Application): SpacingSpec {
        return if (app.resources.getBoolean(R.bool.is_tablet)) {
            SpacingSpec(
                    paddingHorizontal = 16.sp,
                    paddingVertical = 14.sp,
                    contentSpacing = 32.sp,
                    imageHeight = 18.sp,
                    columnSpacing = 18.sp,
                    paddingLarge = 12.sp,
                    paddingMedium = 14.sp,
                    paddingSmall = 16.sp,
                    imageSize = 18.sp,
                    horizontalSpacingMedium = 12.sp,
                    cornerRadius = 32.sp,
                    cardSpacing = 12.sp,
                    dividerThickness = 14.sp,
                    labelWidth = 28.sp,
                    videoTitleSpacing = 14.sp,
            )
        } else {
            SpacingSpec(
                    paddingHorizontal = 12.sp,
                    paddingVertical = 12.sp,
                    contentSpacing = 28.sp,
                    imageHeight = 18.sp,
                    columnSpacing = 16.sp,
                    paddingLarge = 12.sp,
                    paddingMedium = 14.sp,
                    paddingSmall = 16.sp,
                    imageSize = 18.sp,
                    horizontalSpacingMedium = 12.sp,
                    cornerRadius = 18.sp,
                    cardSpacing = 12.sp,
                    dividerThickness = 14.sp,
                    labelWidth = 24.sp,
                    videoTitleSpacing = 14.sp,
            )
        }
        }

    fun createPaddingProvider(): PaddingProvider {
        return PaddingProviderImpl()
    }

    /**
     * The same grid is returned on tablets and phones.
     */
    fun createGridSpec(): GridSpec {
        return GridSpec(4)
    }

    fun createDefaultSpacing(): Dimensions {
        return Dimensions()
    }

    /**
     * On tablets the two paddings come from paddingLarge and paddingMedium. On phones both come
     * from paddingSmall. safeBarHeight is 12 dp on tablets and 8 dp on phones.
     */
    fun createAppModuleSpacing(app: Application): LayoutSpacing {
        return LayoutSpacing(
                paddingVertical = if (app.resources.getBoolean(R.bool.is_tablet)) {
                    paddingLarge
                } else {
                    paddingSmall
                },
                paddingMedium = if (app.resources.getBoolean(R.bool.is_tablet)) {
                    paddingMedium
                } else {
                    paddingSmall
                },
                safeBarHeight = (if (app.resources.getBoolean(R.bool.is_tablet)) 12 else 8).dp
        )
    }

    /**
     * This and the trackers below share the same TrackingContextV2 argument, so passing one
     * instance keeps their tracking context in step.
     */
    fun createTorviTecAnalytics(
            context: Context,
            trackingContextV2: TrackingContextV2
    ): TorviTecAnalytics {
        return TorviTecAnalyticsImpl(context, trackingContextV2)
    }

    /**
     * Returns a VideoEventTracker despite the method's name.
     */
    fun createTrackingRepository(
            app: Application,
            trackingContextV2: TrackingContextV2
    ): VideoEventTracker {
        return VideoEventTrackerImpl(app, trackingContextV2)
    }

    fun getPreferenceInt(app: Application): Int {
        return AppPreferences.getInt(app)
    }

    /**
     * Brand name first, page-name prefix second; the order must match the AnalyticsConfig
     * constructor.
     */
    fun createAnalyticsConfig(context: Context): AnalyticsConfig = AnalyticsConfig(
            context.getString(R.string.analytics_brand_name),
            context.getString(R.string.analytics_page_name_prefix)
    )

    fun createTrackingHelper(
            trackingContext: TrackingContextV2
    ): TrackingHelper {
        return TrackingHelper(
                trackingContext,
        )
    }

    /**
     * createAuthenticationApiHelper needs this config, so build it first.
     */
    fun createAuthenticationConfig(application: Application): AuthenticationConfig =
            AuthConfigHelper.getAuthConfig(application)

    fun createAuthenticationApiHelper(
            application: Application,
            config: AuthenticationConfig
    ): ProfileHelper {
        return ProfileHelper(config, application)
    }

    /**
     * Calls init(context) on the AuthApi before returning it, so callers get an object that has
     * already been initialised.
     */
    fun createAuthApi(
        context: Context,
        authenticationApiHelper: ProfileHelper
    ): AuthApi {
        return authenticationApiHelper.getAuthApi().apply {
            init(context)
        }
    }

    /**
     * Needs both the Firebase log from createFirebaseCustomLog and the ProfileHelper from
     * createAuthenticationApiHelper.
     */
    fun createCustomLogger (
            firebaseCustomLog: FirebaseCustomLog,
            authenticationApiHelper: ProfileHelper
    ) : CustomLogger {
        return FirebaseCustomLogger(firebaseCustomLog, authenticationApiHelper)
    }

    fun createFirebaseCustomLog () : FirebaseCustomLog {
        return FirebaseCustomLogImpl()
    }

    fun createArticleTracker(
            app: Application,
            authenticationApiHelper: ProfileHelper,
            trackingContextV2: TrackingContextV2
    ): ArticleTracker {
        return ArticleTrackerImpl(app, authenticationApiHelper, trackingContextV2)
    }

    /**
     * Both callbacks send one Firebase event per analytics event and add optional parameters only
     * when the matching state value exists. The app must be a BaseApplication, or the cast inside
     * throws ClassCastException.
     */
    fun createAnalyticsListener(app: Application) : AnalyticsEventListener {
        return object : AnalyticsEventListener {
            override fun onAction(action: ActionEvent) {

                // The state is resolved twice, once for page variables and once for customer
                // variables. Either can be null when there is no snapshot, and each null skips the
                // parameters that depend on it.
                val pageVariables = AnalyticsStateStore.resolve(action.trackingKey, app).snapshot?.pageVariables
                val customerVariables = AnalyticsStateStore.resolve(action.trackingKey, app).snapshot?.customer?.variables

                val analytics = Firebase.analytics
                analytics.logEvent("AEP_Action_Event") {
                    // Uses the text after the last dot of the class name. For example,
                    // "a.b.Outer$Click" becomes "Outer$Click"; nested classes keep the "$" part.
                    param("action_name", action::class.java.name.split(".").last())
                    param("is_playstore_subscriber", (app as BaseApplication).subscriptionManager.isPlayStoreSubscribed().toString())
                    pageVariables?.let {
                        pageVariables["loginStatus"]?.let { param("loginStatus", it.toString()) }
                    }
                    customerVariables?.let {
                        customerVariables["type"]?.let { param("loginType", it.toString()) }
                    }
                    customerVariables?.let {
                        // Only reports whether pcsid is present, never its value. A blank value
                        // gives "false" and any other value gives "true". A missing key adds no
                        // parameter at all.
                        customerVariables["pcsid"]?.let { param("pcsid", if (it.toString().isBlank()) "false" else "true") }
                    }
                }
            }

            /**
             * Works the same way as onAction, but logs AEP_Page_View_Event and names the event
             * class under page_view_name.
             */
            override fun onPageView(event: PageViewEvent) {

                val pageVariables = AnalyticsStateStore.resolve(event.trackingKey, app).snapshot?.pageVariables
                val customerVariables = AnalyticsStateStore.resolve(event.trackingKey, app).snapshot?.customer?.variables

                val analytics = Firebase.analytics
                analytics.logEvent("AEP_Page_View_Event") {
                    param("page_view_name", event::class.java.name.split(".").last())
                    param("is_playstore_subscriber", (app as BaseApplication).subscriptionManager.isPlayStoreSubscribed().toString())
                    pageVariables?.let {
                        pageVariables["loginStatus"]?.let { param("loginStatus", it.toString()) }
                    }
                    customerVariables?.let {
                        customerVariables["type"]?.let { param("loginType", it.toString()) }
                    }
                    customerVariables?.let {
                        customerVariables["pcsid"]?.let { param("pcsid", if (it.toString().isBlank()) "false" else "true") }
                    }
                }
            }
        }
    }

    /**
     * Combines the shared AuthRepository with the initialised AuthApi from createAuthApi.
     */
    fun createAuthRepository(authenticationRepository: AuthRepository, authAPI: AuthApi): FapiAuthRepository =
            FapiAuthRepositoryImpl(authenticationRepository, authAPI)

    fun createReceiptRepository(receiptService: ReceiptService): ReceiptRepository =
            ReceiptRepositoryImpl(receiptService)

    fun createPurchaseRepository(app: Application, trackingContextV2: TrackingContextV2): PurchaseRepository {
        return PurchaseRepositoryImpl(
                app,
                trackingContextV2 )
    }

    /**
     * Returns an AudioAnalyticsTracker despite the method's name.
     */
    fun createSubscriptionRepository(app: Application, trackingContextV2: TrackingContextV2): AudioAnalyticsTracker {
        return AudioAnalyticsTrackerImpl(
                app,
                trackingContextV2)
    }

    /**
     * The safe cast returns null when the registry has no config or holds one of another type, so
     * callers must handle null.
     */
    fun getAppConfig(application: Application): AppConfig? {
        return ConfigRegistry.getInstance(application).getConfig(AppConfig::class.java) as? AppConfig
    }

    /**
     * Computes the same base domain as getBaseDomain, with the same index rule, and pairs it with
     * the AuthApi's appId and a fixed platform string to build the C3po host.
     */
    fun createBaseDomainHost(app: Application, authAPI: AuthApi): C3poRepository {
        val baseDomainSuffix = app.resources.getStringArray(
            R.array.base_domain_suffix
        )[AppPreferences.getInt(app)]
        val baseDomain = String.format(app.getString(R.string.base_domain), baseDomainSuffix)
        val host = C3poHost(
            baseDomain,
            null,
            authAPI.appId,
            "android.cm"
        )
        return C3poRepository(
            host,
            app,
            app.getString(R.string.label_website)
        )
    }

    /**
     * An anonymous object with an empty body compiles only if every ShareNavigator member has a
     * default, so this handler has only the interface's default behaviour.
     */
    fun createLinkHandler(): ShareNavigator {
        return object : ShareNavigator {}
    }

    fun createLinkTracker(): LinkTracker {
        return LinkTrackerImpl()
    }

    /**
     * Returns a CommentTracker built on the comment repository, the AuthApi and the C3po
     * repository. The C3po repository from createBaseDomainHost must exist first.
     */
    fun createCommentRepository(
        app: Application,
        commentRepository: CommentRepository,
        authAPI: AuthApi,
        c3poRepo: C3poRepository
    ): CommentTracker {
        return CommentTrackerImpl(
            app,
            commentRepository,
            authAPI,
            c3poRepo,
            true
        )
    }

    /**
     * Both base URLs come from the caller; no resource or environment lookup happens here.
     */
    fun createCommentsClient(
        context: Context,
        commentsBaseUrl: String,
        tasteBaseUrl: String,
        sharedPreferencesManager: SharedPreferencesManager,
        authRepository: AuthRepository
    ): CommentsClient {
        return CommentsClient(context, commentsBaseUrl, tasteBaseUrl, sharedPreferencesManager, authRepository)
    }

    fun createSpacing(app: Application): Spacing {
        return if (app.resources.getBoolean(R.bool.is_tablet)) {
            Spacing(16.sp)
        } else {
            Spacing(14.sp)
        }
    }

    /**
     * On phones the second value is 0 dp; on tablets both values are 16 dp.
     */
    fun createPaddingSpec(app: Application): PaddingSpec {
        return if (app.resources.getBoolean(R.bool.is_tablet)) {
            PaddingSpec(16.dp, 16.dp)
        } else {
            PaddingSpec(16.dp, 0.dp)
        }
    }

    /**
     * As with createLinkHandler, this delegate has only the interface's default behaviour.
     */
    fun createReaderDelegate(): ReaderDelegate = object : ReaderDelegate {

    }

    fun createReaderContextProvider(context: Context): ReaderContextProvider {
        return ReaderContextProviderImpl(context)
    }

    fun createVideoUtil(): VideoUtil {
        return VideoUtilImpl()
    }

    fun createSelriTiaRowPosition(): SelriTiaRowPosition {
        return SelriTiaRowPositionImpl()
    }

    fun createCommunicator(): Communicator {
        return CommunicatorImpl()
    }

    fun createFapiRepo(
        recipeCollectionGalleryRepository: RecipeCollectionGalleryRepository,
        recipeRepository: RecipeRepository,
        batchRecipesRepository: BatchRecipesRepository,
        trendingRecipeRepository: TrendingRecipeRepository,
        recipesRepository: RecipesRepository,
        application: Application
    ): FapiRepo {
        // The argument order differs from this method's parameters: application comes before
        // recipesRepository. It must keep matching the FapiRepoImpl constructor.
        return FapiRepoImpl(
            recipeCollectionGalleryRepository,
            recipeRepository,
            batchRecipesRepository,
            trendingRecipeRepository,
            application,
            recipesRepository
        )
    }

    fun createDeviceInfoProvider(context: Context): DeviceInfoProvider {
        return DeviceInfoProvider(context)
    }

    fun createLocalStorage(context: Context): LocalStorage {
        return LocalStorage(context)
    }

    fun createEventLogger(): EventLogger {
        return EventLoggerImpl()
    }

    /**
     * Returns null when AppConfig is missing, is of another type, or has no author query.
     */
    fun getTorviTecAuthorQuery(application: Application): String? =
            (ConfigRegistry.getInstance(application).getConfig(AppConfig::class.java) as? AppConfig)?.torviTecAuthorQuery

    /**
     * When any link in the AppConfig chain is null, the endpoint falls back to resources_base_url
     * plus a fixed path. That base string therefore needs its trailing "/" for the joined path to
     * be well formed.
     */
    fun getExploreTopicEndpoint(application: Application): String =
        (ConfigRegistry.getInstance(application).getConfig(AppConfig::class.java) as? AppConfig)?.commonIndexConfig?.exploreTopicConfig?.endpoint
                ?: (application.getString(R.string.resources_base_url) + "cs/dna_apps/m_and_r/")

    fun createTypographyCoral(app: Application): CoralTypography {
        val palette = BrandPalette
        val primary = palette.primary
        val accent = palette.accent
        val tertiary = palette.tertiary
        // ContextCompat resolves the color resource to an ARGB int through the app context, and
        // Color(Int) converts it for Compose.
        val primaryLightColor = Color(ContextCompat.getColor(app, R.color.theme_color_primary))
        val primaryDarkColor = Color(ContextCompat.getColor(app, R.color.theme_color_primary_2))
        // The header and body families are built from the same regular font, so only the button
        // family uses a different (semi-bold) face.
        val serif = FontFamily(Font(R.font.source_sans_pro_regular))
        val sans = FontFamily(Font(R.font.source_sans_pro_regular))
        val semiBold = FontFamily(Font(R.font.source_sans_pro_semi_bold))
        // The background is a fixed black, not a palette value. The divider reuses the palette
        // accent, which is also the secondary text color.
        val background = Color.Black
        val headline = palette.headline
        val label = palette.label
        val divider = palette.accent
        val link = coralLinkColor
        return CoralTypography(
                headerFontFamily = serif,
                bodyFontFamily = sans,
                buttonFontFamily = semiBold,
                primaryTextColor = primary,
                secondaryTextColor = accent,
                tertiaryTextColor = tertiary,
                linkColor = link,
                primaryButtonColor = primaryLightColor,
                secondaryButtonColor = primaryDarkColor,
                headlineColor = headline,
                labelColor = label,
                backgroundColor = background,
                dividerColor = divider,
                useBrandColors = true
        )
    }

    /**
     * Reads the key from string resources on each call; nothing is cached.
     */
    fun createScoresApiKey(context: Context): String {
        return context.getString(R.string.scores_apikey)
    }

    /**
     * CommentsNavigatorImpl is returned as a ShareLauncher.
     */
    fun createCommentsNavigator(): ShareLauncher = CommentsNavigatorImpl()

    /**
     * FeatureFlagImpl is an import alias for app.garderio.CommentsEnabledFlag, so this returns
     * that class as a FeatureFlag.
     */
    fun createFeatureFlag(): FeatureFlag = FeatureFlagImpl()

    /**
     * Returns a GardeRio built on the given context, typed as SelriTiaConfig.
     */
    fun createLogger(context: Context): SelriTiaConfig = GardeRio(context)
}
