/*
 * Gives its fragments a Hilt fragment component: on attach it wraps the host context with the
 * component and injects the fields through the injector interface matching the fragment's class.
 * The same component backs getContext, the layout inflater and the view-model factory, so views
 * and view models a subclass creates reach the graph too. The component manager is built lazily
 * and once, and injection runs once per instance.
 */
package app.fragments;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Base of the fragments whose fields the app's component fills when they attach: it gives them
 * the fragment component, a context from it and the view-model factory of the graph.
 */
public abstract class BaseFragment extends Fragment implements GeneratedComponentManagerHolder {
    /**
     * Created on first attach and kept, so later attaches reuse the same wrapper.
     */
    private ContextWrapper componentContext;

    /**
     * Volatile so the double-checked creation in componentManager publishes a fully built manager
     * to other threads.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Set before the injector call, so a fragment attaching again is not injected twice.
     */
    private boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
        // Injection follows super.onAttach and the context wrapper, so injected fields are ready
        // before onCreate runs.
        inject();
    }

    @Override
    public Context getContext() {
        // Returns null while the fragment is detached, as the framework's context would, rather
        // than the kept wrapper.
        return super.getContext() == null ? null : componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater into a component wrapper lets views inflated by the fragment reach
        // the component too.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /** Fills the fragment's fields once, through the injector the component has for its class. */
    protected void inject() {
        if (!injected) {
            injected = true;
            // The first class that matches wins, so any class checked earlier takes precedence
            // over a superclass further down; a fragment of none of these classes gets no fields
            // filled.
            if (this instanceof CustomFontSettingFragment) {
                ((CustomFontSettingInjector) generatedComponent()).inject((CustomFontSettingFragment) this);
            } else if (this instanceof DeleteAccountFragment) {
                ((DeleteAccountInjector) generatedComponent()).inject((DeleteAccountFragment) this);
            } else if (this instanceof IndexFragment2) {
                ((IndexFragment2Injector) generatedComponent()).inject((IndexFragment2) this);
            } else if (this instanceof IndexFragment) {
                ((IndexFragmentInjector) generatedComponent()).inject((IndexFragment) this);
            } else if (this instanceof SectionIndexFragment) {
                ((PageInjector) generatedComponent()).inject((SectionIndexFragment) this);
            } else if (this instanceof com.sylavel.handset.fragment.HomeFragment) {
                ((HomeFragmentInjector) generatedComponent()).inject((com.sylavel.handset.fragment.HomeFragment) this);
            } else if (this instanceof HomeSectionsFragment) {
                ((HomeSectionsFragmentInjector) generatedComponent()).inject((HomeSectionsFragment) this);
            } else if (this instanceof SubNavFragment) {
                ((FragmentMembersInjector) generatedComponent()).inject((SubNavFragment) this);
            } else if (this instanceof TabletHomeContentFragment) {
                ((TabletHomeContentFragmentInjector) generatedComponent()).inject((TabletHomeContentFragment) this);
            }
        }
    }
}
