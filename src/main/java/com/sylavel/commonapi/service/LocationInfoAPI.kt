package com.sylavel.commonapi.service

/** The location info service (location_info_base_url); the app calls none of its requests yet. */
interface LocationInfoAPI
