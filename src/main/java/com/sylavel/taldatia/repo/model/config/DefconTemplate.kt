package com.sylavel.taldatia.repo.model.config

import no.c_2

/**
 * collectionId has no default and is non-null, so callers must supply it.
 */
data class DefconTemplate(
        @c_2("collection_id") val collectionId: String
)
