package core;

import com.sylavel.handset.OnboardingActivity;

/** Implemented by the activity component: fills the onboarding screen's injected fields. */
public interface OnboardingActivityInjector {
    void injectOnboardingActivity(OnboardingActivity activity);
}
