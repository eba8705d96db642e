/*
 * Holds the selected onboarding screen. selectScreen writes it to a MutableLiveData, and observers
 * read it through getScreen as read-only LiveData.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import u60.t_2;

public final class ScreenViewModel extends ViewModel {

    private final MutableLiveData mutableScreen = new MutableLiveData();
    /**
     * Same object as mutableScreen, exposed only as LiveData.
     */
    private final LiveData screen = mutableScreen;

    public final LiveData getScreen() {
        return screen;
    }

    public final void selectScreen(OnboardingScreen screen) {
        t_2.h(screen, "screen");
        // Uses setValue, which LiveData requires to be called on the main thread.
        mutableScreen.setValue(screen);
    }
}
