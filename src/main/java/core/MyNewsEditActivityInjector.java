package core;

import com.sylavel.handset.MyNewsEditActivity;

/** Implemented by the activity component: injects the My News edit screen (it takes nothing from the graph itself). */
public interface MyNewsEditActivityInjector {
    void injectMyNewsEditActivity(MyNewsEditActivity activity);
}
