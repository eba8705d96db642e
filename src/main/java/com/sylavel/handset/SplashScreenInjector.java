/*
 * Static setters that assign a logger, a content repository and a config repository to
 * SplashScreenActivity fields. The class is abstract and has no state, so each field is written
 * only when the matching method is called.
 */
package com.sylavel.handset;

import com.sylavel.handset.utils.FirebaseCustomLogger;

import appconfig.AppConfigRepository;

import app.melratia.MelraTiaRepository;

public abstract class SplashScreenInjector implements dagger.MembersInjector {

    public static void injectLogger(SplashScreenActivity activity, FirebaseCustomLogger logger) {
        activity.logger = logger;
    }

    public static void injectContentRepository(SplashScreenActivity activity, MelraTiaRepository contentRepository) {
        activity.contentRepository = contentRepository;
    }

    public static void injectConfigRepository(SplashScreenActivity activity, AppConfigRepository configRepository) {
        activity.configRepository = configRepository;
    }
}
