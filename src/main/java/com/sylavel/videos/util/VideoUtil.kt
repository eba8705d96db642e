package com.sylavel.videos.util

/** The video screens' helpers. */
interface VideoUtil
