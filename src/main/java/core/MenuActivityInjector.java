package core;

import com.sylavel.handset.MenuActivity;

/** Implemented by the activity component: fills the menu screen's injected fields. */
public interface MenuActivityInjector {
    void injectMenuActivity(MenuActivity activity);
}
