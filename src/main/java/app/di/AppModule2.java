/*
 * Singleton factory for the networking and parsing stack: the base domain, a Gson that picks
 * Content subtypes by a type label, a 20 MiB disk cache, an OkHttp client over that cache,
 * Retrofit on a domain URL, and the TcogAPI proxy. The pieces chain in order: createCache feeds
 * createHttpClient, which with createGson feeds createRetrofit, whose result feeds createTcogApi.
 * No state is held beyond the constant key array.
 */
package app.di;

import android.content.Context;

import com.google.gson.Gson;
import com.sylavel.api.content.json.Animation;
import com.sylavel.api.content.json.ContentTypeAdapter;
import com.sylavel.api.content.model.Advertisement;
import com.sylavel.api.content.model.Blob;
import com.sylavel.api.content.model.CollectionType;
import com.sylavel.api.content.model.Content;
import com.sylavel.api.content.model.ContentType;
import com.sylavel.api.content.model.Custom;
import com.sylavel.api.content.model.Empty;
import com.sylavel.api.content.model.HTMLText;
import com.sylavel.api.content.model.Image;
import com.sylavel.api.content.model.ImageGallery;
import com.sylavel.api.content.model.NewsStory;
import com.sylavel.api.content.model.Promo;
import com.sylavel.api.content.model.Video;
import com.sylavel.api.content.model.VideoStory;
import com.sylavel.api.content.model.tcog.RuntimeTypeAdapterFactory;
import com.sylavel.api.content.service.tcog.TcogAPI;
import com.sylavel.couriermail.R;
import com.sylavel.handset.utils.AppPreferences;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public final class AppModule2 {
  public static final AppModule2 instance = new AppModule2();

  /**
   * Field names handed to RuntimeTypeAdapterFactory in createGson as the places to look for the
   * subtype label.
   */
  private static final String[] contentTypeKeys = {"contentType", "content_type", "type"};

  private AppModule2() {
  }


  public final String getBaseDomain(Context applicationContext) {
    // The base_domain string is a format pattern and the suffix index comes from preferences, so
    // index 1 inserts the second suffix, and an index past the array end throws.
    String baseDomain = String.format(applicationContext.getString(R.string.base_domain), applicationContext.getResources().getStringArray(R.array.base_domain_suffix)[AppPreferences.getBaseDomainIndex(applicationContext)]);
    u60.t_2.g(baseDomain, "format(...)");
    return baseDomain;
  }

  public final String getDeviceToken(Context context) {
    u60.t_2.h(context, "context");
    return com.sylavel.handset.utils.DefaultDomainProvider.getDefaultDomain(context);
  }

  public final Gson createGson() {
    // Labels are registered per case: lower-case "video" maps to Video while "VIDEO" maps to
    // VideoStory, so changing a label's case changes the class chosen.
    RuntimeTypeAdapterFactory factory = RuntimeTypeAdapterFactory.of(Content.class, contentTypeKeys).registerSubtype(Image.class, "image").registerSubtype(HTMLText.class, "html").registerSubtype(Advertisement.class, "AD").registerSubtype(NewsStory.class, "NEWS_STORY").registerSubtype(ImageGallery.class, "IMAGE_GALLERY").registerSubtype(Empty.class, "EMPTY").registerSubtype(Blob.class, "BLOB").registerSubtype(CollectionType.class, "collection").registerSubtype(Custom.class, "custom").registerSubtype(Promo.class, "PROMO").registerSubtype(Video.class, "video").registerSubtype(VideoStory.class, "VIDEO").registerSubtype(Animation.class, "animation");
    // Dates must carry a numeric zone offset after the seconds to match the Z pattern.
    Gson gson = new com.google.gson.GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").registerTypeAdapterFactory(factory).registerTypeAdapter(ContentType.class, new ContentTypeAdapter()).create();
    u60.t_2.g(gson, "create(...)");
    return gson;
  }

  public final OkHttpClient createHttpClient(Cache cache) {
    u60.t_2.h(cache, "cache");
    HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
    // BODY level logs full request and response bodies; as a network interceptor it sees each
    // request after RequestInterceptor, added as an application interceptor, has run.
    httpLoggingInterceptor.level(HttpLoggingInterceptor.Level.BODY);
    OkHttpClient builder = new OkHttpClient.Builder().connectTimeout(20L, TimeUnit.SECONDS).readTimeout(20L, TimeUnit.SECONDS).addNetworkInterceptor(httpLoggingInterceptor).addInterceptor(new app.network.RequestInterceptor()).cache(cache).build();
    return builder;
  }

  public final Cache createCache(Context context) {
    u60.t_2.h(context, "context");
    File file = new File(context.getCacheDir(), context.getPackageName() + "_cache");
    if (!file.exists()) {
      file.mkdir();
    }
    // 20971520 bytes is 20 × 1024 × 1024, a 20 MiB limit.
    return new Cache(file, 20971520L);
  }

  public final TcogAPI createTcogApi(Retrofit retrofit) {
    u60.t_2.h(retrofit, "retrofit");
    Object api = retrofit.create(TcogAPI.class);
    u60.t_2.g(api, "create(...)");
    return (TcogAPI)api;
  }

  /**
   * Returns the same DefaultDomainProvider value as getDeviceToken.
   */
  public final String getDeviceIdentifier(Context context) {
    u60.t_2.h(context, "context");
    return com.sylavel.handset.utils.DefaultDomainProvider.getDefaultDomain(context);
  }

  public final Retrofit createRetrofit(String domainUrl, Gson gson, OkHttpClient okHttpClient) {
    u60.t_2.h(domainUrl, "domainUrl");
    u60.t_2.h(gson, "gson");
    u60.t_2.h(okHttpClient, "okHttpClient");
    // Retrofit asks converter factories in order, so scalars handle String and primitive bodies
    // before Gson sees them.
    Retrofit retrofit = new Retrofit.Builder().baseUrl(domainUrl).addConverterFactory(ScalarsConverterFactory.create()).addConverterFactory(GsonConverterFactory.create(gson)).client(okHttpClient).build();
    u60.t_2.g(retrofit, "build(...)");
    return retrofit;
  }

}
