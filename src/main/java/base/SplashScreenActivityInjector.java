package base;

import com.sylavel.handset.SplashScreenActivity;

/** Implemented by the activity component: fills the splash screen's injected fields. */
public interface SplashScreenActivityInjector {
    void injectSplashScreenActivity(SplashScreenActivity activity);
}
