package com.sylavel.taldatia.repo.model.config

/** Whether the home feed shows the recipe carousels. */
data class RecipeCarouselConfig(val enabled: Boolean = false)
