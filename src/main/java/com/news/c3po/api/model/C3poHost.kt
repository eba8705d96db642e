package com.news.c3po.api.model

/** The preferences server: its domain, the API key or user token it takes, the product and the platform. */
data class C3poHost(
    val domain: String,
    val apiKey: String?,
    val productId: String,
    val platform: String,
    var token: String? = null,
)
