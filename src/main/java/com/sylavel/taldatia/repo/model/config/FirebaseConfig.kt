package com.sylavel.taldatia.repo.model.config

/** Remote config values that the screens read; stored at start through StreamBridge. */
class FirebaseConfig
