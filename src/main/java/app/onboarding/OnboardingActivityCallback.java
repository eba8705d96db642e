/*
 * Declares a single callback that is handed the onboarding activity instance.
 */
package app.onboarding;

import com.sylavel.taldatia.dttv.screen.onboarding.DTTVOnboardingActivityV2;

public interface OnboardingActivityCallback {
    void attachActivity(DTTVOnboardingActivityV2 activity);
}
