/*
 * Base bottom sheet dialog fragment that injects its dependencies when it is attached. Both
 * onAttach overloads first wrap the host context in a component context, once, and then call
 * inject. inject runs a single time: it takes the component from the lazily created manager, casts
 * it to FragmentInjector and hands over this fragment as a GiftingBottomSheetFragment. getContext
 * returns the wrapped context, and the layout inflater and default ViewModel factory are also
 * obtained with this fragment passed in.
 */
package app.gifting;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import c30.f_2;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import e30.c_2;
import e30.d_2;
import e30.e_2;

public abstract class HiltBottomSheetFragment extends BottomSheetDialogFragment
        implements c_2 {
    /**
     * volatile lets the double-checked creation in componentManager() publish the manager to other
     * threads safely.
     */
    private volatile f_2 componentManager;

    private final Object componentLock = new Object();

    /**
     * Stops a second injection when both onAttach overloads run for the same attach.
     */
    private boolean injected = false;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        d_2.c(componentContext == null || f_2.d(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    /**
     * The package-private constructor means only classes in app.gifting can extend this base.
     */
    HiltBottomSheetFragment() {}

    private ContextWrapper componentContext;
    private boolean contextAvailable;
    /**
     * Wraps only when no wrapper exists yet, so later attaches keep the first one.
     */
    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = f_2.b(super.getContext(), this);
            contextAvailable = y20.a_2.a(super.getContext());
        }
    }

    /**
     * Returns the component manager of this fragment. It is created lazily on the first call.
     */
    public final f_2 componentManager() {
        // The first check avoids locking once the manager exists; the second, under componentLock,
        // stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates a new component manager. Subclasses can override this.
     */
    protected f_2 createComponentManager() {
        return new f_2(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns null only while there is no host context and contextAvailable is false;
        // otherwise it wraps the context on demand.
        if (super.getContext() == null && !contextAvailable) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return b30.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        // The flag is set before injecting. The component must implement FragmentInjector and the
        // passed value must be a GiftingBottomSheetFragment, or the casts throw
        // ClassCastException.
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).inject((GiftingBottomSheetFragment) e_2.a(this));
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(f_2.c(inflater, this));
    }
}
