package com.sylavel.handset.config

/** An index widget of the app config (score card, teams carousel, advertisement...): one class with the remote config's. */
typealias Widget = com.sylavel.taldatia.repo.model.config.Widget
