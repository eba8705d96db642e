package core;

import com.sylavel.handset.LoginActivity;

/** Implemented by the activity component: fills the login screen's injected fields. */
public interface LoginActivityInjector {
    void injectLoginActivity(LoginActivity activity);
}
