/*
 * Injects a preference manager into the onboarding activity by assigning its appPreferenceManager
 * field directly, with no check on either argument.
 */
package app.onboarding;

import com.sylavel.taldatia.common.sharedpref.AppPreferenceManager;
import com.sylavel.taldatia.dttv.screen.onboarding.DTTVOnboardingActivityV2;

public abstract class OnboardingActivityInjector implements u20.a_2 {
    public static void injectAppPreferenceManager(DTTVOnboardingActivityV2 activity, AppPreferenceManager appPreferenceManager) {
        activity.appPreferenceManager = appPreferenceManager;
    }
}
