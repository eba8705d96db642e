/*
 * Creates the Id5Service from the URL in AppConfig, or returns null when the config is null or the
 * URL is missing or empty.
 */
package app.di;

import com.sylavel.api.content.service.Id5Service;
import com.sylavel.handset.config.AppConfig;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class Id5ServiceProvider {
  public final Id5Service createId5Service(AppConfig appConfig) {
    String id5Url;
    if (appConfig != null) {
      id5Url = appConfig.getId5URL();
    } else {
      id5Url = null;
    }
    // The condition is true for a null or empty URL, so an empty string from getId5URL becomes
    // null and the method returns null.
    if ((true ^ (id5Url == null || id5Url.length() == 0)) == false)
      id5Url = null; 
    if (id5Url != null) {
      // No OkHttp client is set, so the shared cache and interceptors do not apply here.
      Retrofit retrofit = new Retrofit.Builder().baseUrl(id5Url).addConverterFactory(GsonConverterFactory.create()).build();
      return (Id5Service)retrofit.create(Id5Service.class);
    } 
    return null;
  }

}
