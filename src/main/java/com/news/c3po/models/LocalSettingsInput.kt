package com.news.c3po.models

/** My Local's suburb as it is sent to the preferences server (or kept on the device). */
data class LocalSettingsInput(
    val postcode: String,
    val suburb: String,
)
