package appconfig

import com.sylavel.handset.config.AppConfig

/** Holds the app config that the splash loaded, for the screens after it. */
class AppConfigRepository {
    var appConfig: AppConfig? = null
}
