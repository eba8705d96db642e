package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.g0_2;
import androidx.lifecycle.l0_2;
import u60.t_2;

public final class ScreenViewModel extends ViewModel {

    private final l0_2 mutableScreen = new l0_2();
    /**
     * Same object as mutableScreen, exposed only under the g0_2 type.
     */
    private final g0_2 screen = mutableScreen;

    public final g0_2 getScreen() {
        return screen;
    }

    /**
     * Every selection is pushed through mutableScreen, which getScreen also returns.
     */
    public final void selectScreen(OnboardingScreen screen) {
        t_2.h(screen, "screen");
        mutableScreen.r(screen);
    }
}
