package com.sylavel.taldatia.repo.model.config

/** The home feed's own config on tablets: its widget list. */
data class HomeConfig(val tablet: Config? = null)
