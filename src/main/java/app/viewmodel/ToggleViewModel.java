/*
 * Holds a loading flag that starts true. Callers read it through a LiveData view and change it
 * through setLoading.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class ToggleViewModel extends ViewModel {
	private final MutableLiveData<Boolean> isLoading = new MutableLiveData<>(Boolean.TRUE);
	/**
	 * This is the same object as isLoading, typed as LiveData so that getLoadingState callers can
	 * observe it but not set it.
	 */
	private final LiveData<Boolean> loadingState = this.isLoading;

	public final LiveData<Boolean> getLoadingState() {
		return this.loadingState;
	}

	public final void setLoading(boolean loading) {
		this.isLoading.setValue(Boolean.valueOf(loading));
	}
}
