package app.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import com.sylavel.handset.utils.AccessHolder;

public final class LiveStateViewModel extends ViewModel {
    /**
     * Built once per view model from AccessHolder's access state; every caller gets this same
     * instance.
     */
    private final LiveData networkState = androidx.lifecycle.m_2.c(AccessHolder.INSTANCE.getAccessState(), null, 0L, 3, null);

    public final LiveData getNetworkState() {
        return this.networkState;
    }
}
