/*
 * Declares the call that fills an OnboardingWelcomeFragment's injected fields.
 */
package app.fragments;

public interface OnboardingWelcomeInjector {

    void inject(OnboardingWelcomeFragment fragment);

}
