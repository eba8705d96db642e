package core;

import com.sylavel.handset.MyLocalEditActivity;

/** Implemented by the activity component: injects the My Local edit screen (it takes nothing from the graph itself). */
public interface MyLocalEditActivityInjector {
    void injectMyLocalEditActivity(MyLocalEditActivity activity);
}
