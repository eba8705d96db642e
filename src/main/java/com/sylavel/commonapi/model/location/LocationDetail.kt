package com.sylavel.commonapi.model.location

/** A suburb with its postcode and the local news sections that cover it: one class with the locations config's. */
typealias LocationDetail = Location
