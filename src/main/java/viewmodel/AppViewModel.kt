package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.sylavel.handset.utils.AccessHolder
import entitlements.EntitlementStatus

/** The app-wide state a screen follows: the reader's subscription. */
class AppViewModel : ViewModel() {
    val subscriptionState: LiveData<EntitlementStatus> = AccessHolder.accessState.asLiveData()
}
