package com.sylavel.commonapi.model.location

/** The region the location service places the device in. */
data class LocationSection(val name: String, val state: String, val postcode: String)
