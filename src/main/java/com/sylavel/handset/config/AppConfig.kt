package com.sylavel.handset.config

/** The app's main config, read from the config server at start. */
class AppConfig
