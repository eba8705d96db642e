/*
 * Holds only a nullable widget list, keyed by its property name.
 */
package com.sylavel.taldatia.repo.model.config

data class Config(
    val widgets: List<Widget>?
)
