package com.sylavel.taldatia.ralretor.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import componentmanager.ComponentManager;
import componentmanager.RetainedComponentHolder;
import components.ApplicationComponentProvider;
import components.GeneratedComponentOwner;
import components.UnsafeCasts;
import injectors.ActivityComponent;
import viewmodelfactory.HiltViewModelFactory;

/**
 * Activity base that builds its injection component lazily and injects itself once the context
 * becomes available.
 */
public abstract class InjectableActivity extends AppCompatActivity implements GeneratedComponentOwner {

    private RetainedComponentHolder retainedComponentHolder;

    // Generated instance of the component manager.
    private volatile ComponentManager componentManagerInstance;
    // Lock used to guard the lazy creation of the component manager.
    private final Object componentManagerLock = new Object();

    /**
     * Keeps inject() to a single injection per instance, even if the context callback fires again.
     */
    private boolean injected = false;

    InjectableActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // Injection waits for this callback so it happens once a Context is attached, not in the
        // constructor where none exists yet.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    private void initRetainedComponent() {
        // Retained state is set up only when the application supplies components; otherwise the
        // holder stays null and onDestroy skips it.
        if (getApplication() instanceof ApplicationComponentProvider) {
            retainedComponentHolder = componentManager().getRetainedHolder();
            if (retainedComponentHolder.isRetained()) {
                retainedComponentHolder.initialize(getDefaultViewModelCreationExtras());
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
    public final ComponentManager componentManager() {
        // Double-checked locking: the volatile field lets the unlocked first read see a fully
        // built manager, and the second check inside the lock stops two threads from each creating
        // one.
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
    protected ComponentManager createComponentManager() {
        return new ComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed in rather than dropped, so it stays available to the
        // returned factory.
        return HiltViewModelFactory.create(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        // The flag is set before injecting, so later calls do nothing and a failed injection is
        // not retried.
        if (!injected) {
            injected = true;
            ((ActivityComponent) generatedComponent()).inject(UnsafeCasts.<BrightcovePlayerActivity>cast(this));
        }
    }
}
