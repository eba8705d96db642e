package core;

import com.sylavel.handset.v2.MainActivityV2;

/** Implemented by the activity component: fills the main shell's injected fields. */
public interface MainActivityV2Injector {
    void injectMainActivityV2(MainActivityV2 activity);
}
