package com.sylavel.taldatia.article.viewmodels

internal fun ArticleViewModel.updateSavedState(isSaved: Boolean) {
    // Only isSaved changes; copy carries the other annotation fields over unchanged.
    _annotationState.value = _annotationState.value.copy(isSaved = isSaved)
}
