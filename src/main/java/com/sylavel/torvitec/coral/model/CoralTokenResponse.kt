/*
 * Response body of the token call; result may be null.
 */
package com.sylavel.torvitec.coral.model

data class CoralTokenResponse (
    val result: Result?
)
