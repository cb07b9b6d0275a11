/*
 * Hilt base class for ChangeEsimBadgeDialogFragment. The first onAttach wraps the host context,
 * builds the fragment component lazily and injects the fragment once. getContext and
 * onGetLayoutInflater then hand out that wrapper so that lookups reach the component, and view
 * models come from Hilt's factory. Injection casts this to ChangeEsimBadgeDialogFragment, so only
 * that subclass may extend it.
 */
package com.velrato.feature_change_esim_badge;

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

public abstract class Hilt_ChangeEsimBadgeDialogFragment extends DialogFragment implements GeneratedComponentManagerHolder {
  public ContextWrapper contextWrapper;

  /**
   * Lets injection run only once, even when both onAttach overloads are called for the same
   * attach.
   */
  public boolean injected;

  /**
   * Read when the wrapper is built. While it is false, getContext returns null whenever the host
   * context is null.
   */
  public boolean contextFixApplied;

  /**
   * Volatile, so that the unlocked null check in generatedComponent sees a fully built manager
   * that another thread published.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public Hilt_ChangeEsimBadgeDialogFragment() {
    this.injected = false;
    this.contextFixApplied = false;
  }

  // The argument is not used; the dialog always gets its own layout.
  public Hilt_ChangeEsimBadgeDialogFragment(int contentLayoutId) {
    super(2131624004);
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
    // Double-checked locking: the second check, made under componentLock, stops two threads from
    // each creating a manager.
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
    // Fails with this message when a wrapper already exists for a different activity, for example
    // when a retained fragment is reattached to a recreated activity.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ChangeEsimBadgeDialogFragment_GeneratedInjector injector = ((ChangeEsimBadgeDialogFragment_GeneratedInjector) generatedComponent());
      injector.injectChangeEsimBadgeDialogFragment((ChangeEsimBadgeDialogFragment)this);
    }
  }

  @Override
  public final Context getContext() {
    // Example: if the fragment was never attached, the wrapper is null and the flag is false, so
    // this returns null. After a detach, the old wrapper is returned only if the flag is true.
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
      ChangeEsimBadgeDialogFragment_GeneratedInjector injector = ((ChangeEsimBadgeDialogFragment_GeneratedInjector) generatedComponent());
      injector.injectChangeEsimBadgeDialogFragment((ChangeEsimBadgeDialogFragment)this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
