/*
 * Hilt base class for ChangeSPNameDialogFragment. On the first attach it wraps the host context,
 * builds the fragment component on demand and injects the fragment once. getContext and
 * onGetLayoutInflater expose that wrapper so that lookups find the component, and view models are
 * created through Hilt's factory. The cast during injection means only ChangeSPNameDialogFragment
 * may extend this class.
 */
package com.velrato.feature_change_sp_name;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_ChangeSPNameDialogFragment extends DialogFragment implements GeneratedComponentManagerHolder {
  public ContextWrapper contextWrapper;

  /**
   * Set before injectFragment runs, so a second onAttach call, through either overload, skips
   * injection.
   */
  public boolean injected;

  public boolean contextFixApplied;

  /**
   * Volatile, so that a reader outside the lock never sees a partly built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public Hilt_ChangeSPNameDialogFragment() {
    this.injected = false;
    this.contextFixApplied = false;
  }

  // The argument is not used; the dialog always gets its own layout.
  public Hilt_ChangeSPNameDialogFragment(int contentLayoutId) {
    super(2131624005);
    this.injected = false;
    this.contextFixApplied = false;
  }
  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }


  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized(componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory creates the view models it knows and hands every other request to the default
    // factory passed in.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  @CallSuper
  @MainThread
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Fails with this message if an existing wrapper belongs to another activity, which happens
    // when a retained fragment is attached to a new activity.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ChangeSPNameDialogFragment_GeneratedInjector injector = ((ChangeSPNameDialogFragment_GeneratedInjector) generatedComponent());
      injector.injectChangeSPNameDialogFragment((ChangeSPNameDialogFragment)this);
    }
  }

  @Override
  public final Context getContext() {
    // Example: before any attach, the wrapper is null and the flag is false, so null comes back.
    // After a detach, the earlier wrapper comes back only when the flag is true.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  @CallSuper
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ChangeSPNameDialogFragment_GeneratedInjector injector = ((ChangeSPNameDialogFragment_GeneratedInjector) generatedComponent());
      injector.injectChangeSPNameDialogFragment((ChangeSPNameDialogFragment)this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater with a wrapper built on it lets views inflated by this fragment reach
    // its component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
