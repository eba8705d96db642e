package app.article.ui

// Default no-op lambdas for optional callbacks
internal val NoOpAction: () -> Unit = {}
