/*
 * Base class a fragment extends so that Hilt can serve it on top of BaseComposeFragment. It
 * creates a single FragmentComponentManager lazily under a lock. It wraps the host context in a
 * FragmentContextWrapper, which getContext() and onGetLayoutInflater() return in place of the raw
 * context. Both onAttach overloads build that wrapper after super.onAttach and, on the first
 * attach only, fetch the component through the injector interface. The default ViewModel factory
 * is routed through DefaultViewModelFactories.
 */
package com.velrato.feature.second_phone.supported_platforms.presentation;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.velrato.lib_android_base.BaseComposeFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_SupportedPlatformsFragment extends BaseComposeFragment
    implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that the unlocked null check in generatedComponent() observes a manager that
   * another thread has fully built.
   */
  public volatile FragmentComponentManager componentManager;

  /**
   * Built once by initContextWrapper() around super.getContext(). From then on getContext()
   * returns this wrapper instead of the host context.
   */
  public ContextWrapper contextWrapper;

  /**
   * Stores the result of FragmentGetContextFix.isFragmentGetContextFixDisabled, taken when the
   * wrapper is built. getContext() consults it once super.getContext() is null.
   */
  public boolean contextFixApplied = false;

  /**
   * Dedicated monitor used only by generatedComponent() to create the manager.
   */
  public final Object componentLock = new Object();

  /**
   * Set on the first call to either onAttach overload, so the injection step runs at most once per
   * instance, even across repeated attaches.
   */
  public boolean injectionDone = false;

  /**
   * Lazily creates the component manager and returns its component.
   */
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
    // Double-checked creation: the outer test avoids the lock once the manager exists, and the
    // inner test stops two threads that both saw null from each creating a manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final Context getContext() {
    // With no host context, before attach or after detach, null is returned. If contextFixApplied
    // was set, the check passes and the wrapper built earlier is still returned.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  /**
   * Only the first call builds anything. Later calls, including those from getContext(), keep the
   * existing wrapper and contextFixApplied untouched.
   */
  public final void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @CallSuper
  @MainThread
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // The condition given to Preconditions.checkState holds on a first attach, when no wrapper
    // exists yet, or when FragmentComponentManager.findActivity of the existing wrapper equals this
    // activity.
    ContextWrapper instance = contextWrapper;
    Preconditions.checkState(instance == null || FragmentComponentManager.findActivity(instance) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    // The flag is set before the component is fetched, so any later attach skips this block even
    // if a cast below throws.
    if (!injectionDone) {
      injectionDone = true;
      // The injector declares no members; the casts only check the types.
      SupportedPlatformsFragment_GeneratedInjector injector = (SupportedPlatformsFragment_GeneratedInjector) generatedComponent();
      SupportedPlatformsFragment fragment = (SupportedPlatformsFragment) this;
    }
  }

  /**
   * Performs the same wrapper and one-time injection steps as onAttach(Activity), but without its
   * same-activity check.
   */
  @CallSuper
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    if (!injectionDone) {
      injectionDone = true;
      // The injector declares no members; the casts only check the types.
      SupportedPlatformsFragment_GeneratedInjector injector = (SupportedPlatformsFragment_GeneratedInjector) generatedComponent();
      SupportedPlatformsFragment fragment = (SupportedPlatformsFragment) this;
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // Every call clones the inflater around a new wrapper, so views inflated for this fragment get
    // the wrapped context.
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is fed to DefaultViewModelFactories.getFragmentFactory, and the result
    // becomes the default ViewModelProvider factory for this fragment.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
