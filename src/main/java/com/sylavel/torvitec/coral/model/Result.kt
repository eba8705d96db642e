/*
 * Token payload; every field is nullable, so each needs a null check.
 */
package com.sylavel.torvitec.coral.model

data class Result (
    val coralId: String?,
    val email: String?,
    val lastUpdatedTimestamp: Long?,
    val requestId: String?,
    val token: String?,
    val username: String?
)
