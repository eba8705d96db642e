package com.sylavel.selritia.ui.rowtypes

/** Where the article's rows stand. */
interface SelriTiaRowPosition
