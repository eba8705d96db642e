package com.sylavel.api.article.views

/** What a subscriber-only video shows a reader who may not watch it: its title, length and ways in. */
class PremiumBlockerConfig(
    val title: String?,
    val duration: String?,
    val onLogin: () -> Unit,
    val onSubscribe: () -> Unit
)
