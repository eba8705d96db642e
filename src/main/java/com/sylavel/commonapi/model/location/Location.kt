package com.sylavel.commonapi.model.location

/** A suburb My Local can follow, with its postcode. */
data class Location(
    val postcode: String? = null,
    val suburb: String? = null,
    val state: String? = null,
    /** The local news sections that cover the suburb. */
    val sections: List<LocationSection>? = null,
)

/** The suburbs My Local offers (the locations config). */
data class Locations(val locations: List<Location>? = null)
