/*
 * Retrofit endpoints for the site map, teams, authors and locations, each a suspend call whose
 * JSON body is parsed into its model. Site map, teams and authors also have an overload taking a
 * @Url, which replaces the fixed relative path for that one request.
 */
package com.sylavel.api.config.service

import com.sylavel.api.config.model.authors.Authors
import com.sylavel.api.config.model.sitemap.SiteMap
import com.sylavel.api.config.model.teams.Teams
import com.sylavel.commonapi.model.location.Locations
import retrofit2.http.GET
import retrofit2.http.Url

interface SectionConfigAPI {
    @GET("sitemap.json")
    suspend fun getSiteMap(): SiteMap

    @GET
    suspend fun getSiteMap(@Url url: String): SiteMap

    @GET("teams.json")
    suspend fun getTeams(): Teams

    @GET
    suspend fun getTeams(@Url url: String): Teams

    @GET("authors.json")
    suspend fun getAuthors(): Authors

    @GET
    suspend fun getAuthors(@Url url: String): Authors

    /** The suburbs My Local offers. */
    @GET("locations.json")
    suspend fun getLocations(): Locations

    /**
     * Falls back to a fixed absolute address when no URL is given, and expects the body to be a
     * JSON array of strings.
     */
    @GET
    suspend fun getDeliciousSearchTerm(@Url url: String = "https://www.recipes.example/search/terms"): List<String>
}
