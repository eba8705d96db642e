package com.news.receipt

/** The log tag of the preference and receipt services. */
const val TAG = "NewsServices"
