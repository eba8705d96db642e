package base;

import com.sylavel.handset.SettingsActivity;

/** Implemented by the activity component: fills the settings screen's injected fields. */
public interface SettingsActivityInjector {
    void injectSettingsActivity(SettingsActivity activity);
}
