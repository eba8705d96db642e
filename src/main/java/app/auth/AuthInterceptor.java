/*
 * OkHttp interceptor type for authentication; it adds nothing beyond Interceptor's own method.
 */
package app.auth;

import okhttp3.Interceptor;

public interface AuthInterceptor extends Interceptor {
}
