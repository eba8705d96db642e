package com.sylavel.videos.ui.models

/** The caption language a video offers, as its settings show it. */
data class ClosedCaptionTextLanguage(val code: String, val label: String)
