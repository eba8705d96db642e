package core;

import com.sylavel.taldatia.dttv.screen.onboarding.DTTVOnboardingActivityV2;

/** Implemented by the activity component: fills the DTTV onboarding screen's injected fields. */
public interface DTTVOnboardingActivityV2Injector {
    void injectDTTVOnboardingActivityV2(DTTVOnboardingActivityV2 activity);
}
