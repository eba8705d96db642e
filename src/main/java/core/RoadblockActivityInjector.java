package core;

import com.sylavel.handset.RoadblockActivity;

/** Implemented by the activity component: fills the roadblock screen's injected fields. */
public interface RoadblockActivityInjector {
    void injectRoadblockActivity(RoadblockActivity activity);
}
