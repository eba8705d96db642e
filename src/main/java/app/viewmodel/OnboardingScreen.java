/*
 * Steps of the onboarding screen, with entries built once from values() and then reused.
 */
package app.viewmodel;

import m60.a_2;
import m60.b_2;

public enum OnboardingScreen {
    WELCOME,
    SUBSCRIPTION_FEATURE,
    NOTIFICATION;

    private static final a_2 entries = b_2.a(values());
    
    public static a_2 getEntries() {
        return entries;
    }
}
