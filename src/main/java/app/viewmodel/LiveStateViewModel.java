/*
 * Turns the access-state flow held by AccessHolder into LiveData, mapping each emitted value
 * through UserState::from. The mapping is created once for each view model instance.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import com.sylavel.handset.utils.AccessHolder;

import userstate.UserState;

public final class LiveStateViewModel extends ViewModel {
    private final LiveData<UserState> userState = Transformations.map(
            androidx.lifecycle.FlowLiveDataConversions.asLiveData(AccessHolder.INSTANCE.getAccessState()), UserState::from);

    public final LiveData<UserState> getUserState() {
        return this.userState;
    }
}
