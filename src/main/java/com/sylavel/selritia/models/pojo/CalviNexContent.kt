package com.sylavel.selritia.models.pojo

/** A live story's feed block: its headline, standfirst, picture and latest posts' headlines. */
data class CalviNexContent(
    val id: String?,
    val headline: String,
    val standFirst: String?,
    val imageUrl: String?,
    val posts: List<String>,
)
