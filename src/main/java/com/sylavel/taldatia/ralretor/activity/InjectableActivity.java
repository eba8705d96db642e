/*
 * Base activity that hooks Hilt injection into AppCompatActivity. The constructor registers a
 * context-available listener, and ComponentActivity fires it inside super.onCreate, so inject()
 * runs before the rest of any subclass onCreate. inject() gets the component from a lazily built
 * ActivityComponentManager and hands this activity to it once. onCreate then takes the saved-state
 * holder from the same manager, and onDestroy clears it.
 */
package com.sylavel.taldatia.ralretor.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import injectors.ActivityComponent;

public abstract class InjectableActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {

    /**
     * Stays null unless the application implements GeneratedComponentManager, which is why
     * onDestroy checks it before clearing.
     */
    private SavedStateHandleHolder retainedComponentHolder;

    // Generated instance of the component manager.
    private volatile ActivityComponentManager componentManagerInstance;
    // Lock used to guard the lazy creation of the component manager.
    private final Object componentManagerLock = new Object();

    /**
     * Set before the first injection, so any later inject() call does nothing and members are
     * injected at most once per instance.
     */
    private boolean injected = false;

    /**
     * Package-private, so only subclasses in this package can extend the activity.
     */
    InjectableActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    private void initRetainedComponent() {
        if (getApplication() instanceof GeneratedComponentManager) {
            retainedComponentHolder = componentManager().getSavedStateHandleHolder();
            // Only a holder that reports itself invalid is given this activity's default ViewModel
            // creation extras.
            if (retainedComponentHolder.isInvalid()) {
                retainedComponentHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initRetainedComponent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (retainedComponentHolder != null) {
            retainedComponentHolder.clear();
        }
    }

    /**
     * Framework specific access to the component manager.
     **/
    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the volatile read skips the lock once the manager exists, and
        // the second check inside the lock stops two racing threads from each creating one.
        if (componentManagerInstance == null) {
            synchronized (componentManagerLock) {
                if (componentManagerInstance == null) {
                    componentManagerInstance = createComponentManager();
                }
            }
        }
        return componentManagerInstance;
    }

    /**
     * Creates the component manager. This method can be overridden to return a different component manager if needed.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the superclass factory to Hilt's activity factory as its delegate.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((ActivityComponent) generatedComponent()).inject(UnsafeCasts.<BrightcovePlayerActivity>unsafeCast(this));
        }
    }
}
