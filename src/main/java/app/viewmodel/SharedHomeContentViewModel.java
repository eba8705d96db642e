/*
 * Holds UI state shared across home content: a scroll direction that starts at DEFAULT, a
 * content-visibility value with no initial value, and a scroll-enabled flag that starts true.
 * Scroll direction changes go through setScrollDirection, which drops repeats, or through
 * resetScrollDirection.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class SharedHomeContentViewModel extends ViewModel {
    private final MutableLiveData<ScrollDirection> scrollDirection = new MutableLiveData<>(ScrollDirection.DEFAULT);
    private final MutableLiveData contentVisibility = new MutableLiveData();
    private final MutableLiveData<Boolean> scrollEnabled = new MutableLiveData<>(Boolean.TRUE);

    public final MutableLiveData getContentVisibility() {
        return this.contentVisibility;
    }

    public final void resetScrollDirection() {
        // Sets DEFAULT unconditionally, so observers are notified even when the value is already
        // DEFAULT.
        this.scrollDirection.setValue(ScrollDirection.DEFAULT);
    }

    public final void setScrollDirection(ScrollDirection scrollDirection) {
        // Compares by reference with ==. An equal repeat only calls ac0.a_2.a and returns, so
        // observers are not notified a second time.
        if (this.scrollDirection.getValue() == scrollDirection) {
            ac0.a_2.a.k("SharedHomeContentViewModel").a("Scroll direction is already set to " + scrollDirection);
            return;
        }
        ac0.a_2.a.k("SharedHomeContentViewModel").a("Scroll direction is Not set to " + scrollDirection);
        this.scrollDirection.setValue(scrollDirection);
    }
}
