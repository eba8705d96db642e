package core;

import com.sylavel.handset.BaseApplication;

/** Implemented by the application component: injects the application once at start. */
public interface BaseApplicationInjector {
    void injectBaseApplication(BaseApplication application);
}
