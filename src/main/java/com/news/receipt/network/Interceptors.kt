package com.news.receipt.network

import android.content.Context
import com.news.receipt.datasource.Auth0TokenGeneratorDataSource
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response

/** Signs each request with the service token, fetched anew when the service refuses it (401). */
class AuthTokenRefreshInterceptor(private val tokens: Auth0TokenGeneratorDataSource) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(signed(chain, tokens.token(refresh = false)))
        if (response.code != 401) return response
        response.close()
        return chain.proceed(signed(chain, tokens.token(refresh = true)))
    }

    private fun signed(chain: Interceptor.Chain, token: String?) =
        if (token == null) chain.request() else chain.request().newBuilder().header("Authorization", "Bearer $token").build()
}

/** Adds the commerce API key and the app's package to each request. */
class CommerceApiInterceptor(private val context: Context, private val apiKey: String) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(
        chain.request().newBuilder().header("x-api-key", apiKey).header("x-package-name", context.packageName).build()
    )
}

/** The receipt services' timeouts. */
fun setNewsTimeout(builder: OkHttpClient.Builder): OkHttpClient.Builder =
    builder.connectTimeout(30, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).writeTimeout(30, TimeUnit.SECONDS)
