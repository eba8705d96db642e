package app.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import e30.c_2;

import y20.a_2;

/**
 * Base fragment that sets up its component and injects dependencies when attached.
 */
public abstract class HiltBaseFragment extends Fragment implements c_2 {
  /** A {@link ContextWrapper} that is used to retrieve the parent context lazily. */
  private ContextWrapper componentContext;

  /**
   * True if context fallback should be used. Otherwise, only rely on the parent context in
   * {@code componentContext}.
   */
  private boolean contextFallback;

  /**
   * Volatile so that the double-checked read below sees a fully built manager from any thread.
   */
  private volatile c30.f_2 componentManager;

  private final Object componentLock = new Object();

  /**
   * Both onAttach overloads call inject(), and one attach can run both. This flag limits injection
   * to once per instance.
   */
  private boolean injected = false;

  HiltBaseFragment() {}

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Empty branch: on the first attach there is no earlier context to compare against.
    if (componentContext == null) {
    } else {
      e30.d_2.c(
          c30.f_2.d(componentContext) == activity,
          "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    }
    initializeComponentContext();
    inject();
  }

  private void initializeComponentContext() {
    // Built once only. A later attach reuses this context, which is why it is compared above
    // rather than rebuilt.
    if (componentContext == null) {
      componentContext = c30.f_2.b(super.getContext(), this);
      contextFallback = a_2.a(super.getContext());
    }
  }

  /** Accesses this component manager. */
  public final c30.f_2 componentManager() {
    // Double checked locking.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /** Creates a new component manager for this Fragment. */
  protected c30.f_2 createComponentManager() {
    return new c30.f_2(this);
  }

  /**
   * Accesses the generated component.
   */
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Returns the component context, or null when there is no parent context and fallback is off.
   */
  @Override
  public Context getContext() {
    // Returns null while detached unless fallback was recorded when the context was first
    // initialized.
    if (super.getContext() == null && !contextFallback) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // cloneInContext returns a new inflater, so the one from super is left unchanged.
    return inflater.cloneInContext(c30.f_2.c(inflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return b30.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      // The flag is set before the call so that re-entry during injection cannot inject twice.
      injected = true;
      ((EntryPointFragmentInjector) generatedComponent()).inject((EntryPointFragment) e30.e_2.a(this));
    }
  }
}
