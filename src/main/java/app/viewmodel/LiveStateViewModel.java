package app.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import com.sylavel.handset.utils.AccessHolder;

public final class LiveStateViewModel extends ViewModel {
    /**
     * Built once per view model from AccessHolder's access state; every caller gets this same
     * instance.
     */
    private final LiveData networkState = androidx.lifecycle.FlowLiveDataConversions.asLiveData(AccessHolder.INSTANCE.getAccessState());

    public final LiveData getNetworkState() {
        return this.networkState;
    }
}
