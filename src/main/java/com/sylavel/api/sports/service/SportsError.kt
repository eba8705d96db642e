package com.sylavel.api.sports.service

/** Why a scores request failed: the HTTP status (0 when there was no answer) and the message. */
data class SportsError(val code: Int, override val message: String?) : Exception(message)
