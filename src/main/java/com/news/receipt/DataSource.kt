package com.news.receipt

/** The receipt and commerce services' environment. */
enum class DataSource { SIT, UAT, PROD }

/** The log tag of a receipt-service class. */
fun getTAG(owner: Any): String = owner.javaClass.simpleName
