/*
 * Hilt base class that sits between BaseFragment and SpPlatformsFragment, with a fixed layout. It
 * builds one FragmentComponentManager per fragment on first use, wraps the host context and
 * inflater in FragmentContextWrapper objects tied to this fragment, and sends the default
 * ViewModel factory through Hilt. Injection runs on the first onAttach call only, after
 * ensureContextWrapper has created the wrapper that getContext then returns.
 */
package com.velrato.feature_second_phone.sp_platforms.presentation;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.velrato.lib_android_base.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_SpPlatformsFragment extends BaseFragment implements GeneratedComponentManagerHolder {
  /**
   * Created once from the first host context and reused afterwards; getContext returns this object
   * instead of the raw host context.
   */
  public ContextWrapper contextWrapper;

  /**
   * Set before the component lookup, so injection runs at most once per instance, whichever
   * onAttach overload arrives first.
   */
  public boolean injected = false;

  /**
   * Volatile together with componentLock gives double-checked creation: concurrent first calls
   * build at most one manager, and other threads see it fully built.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Takes no arguments and always passes the same layout resource to BaseFragment.
   */
  public Hilt_SpPlatformsFragment() {
    // Layout resource of the platforms screen
    super(2131624099);
  }

  @Override
  public final Object generatedComponent() {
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
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass default factory in Hilt's fragment factory, so ViewModels from the
    // default provider resolve through Hilt, which is also given the superclass factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public boolean contextFixed = false;

  @Override
  public final Context getContext() {
    // With no super context (before attach or after detach), null is returned unless contextFixed
    // was set, in which case the earlier wrapper is returned.
    if (super.getContext() == null && !contextFixed) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Each call makes a new wrapper, so inflated views get a context bound to this fragment, not
    // just the activity.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // contextFixed is read only when the wrapper is first created and never recomputed, since
      // this block runs only while contextWrapper is null.
      contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @CallSuper
  @MainThread
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // The condition holds on a first attach, or on a re-attach to the activity the wrapper already
    // resolves to; a different activity makes it false.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      // The injector has nothing to inject; only the component and fragment types are checked.
      SpPlatformsFragment_GeneratedInjector injector = (SpPlatformsFragment_GeneratedInjector) generatedComponent();
      SpPlatformsFragment fragment = (SpPlatformsFragment) this;
      // getClass() dereferences the injector, so a null component fails here with a
      // NullPointerException.
      injector.getClass();
    }
  }

  @CallSuper
  @Override
  public final void onAttach(Context context) {
    // If super reaches androidx Fragment.onAttach(Context), that calls onAttach(Activity) when a
    // host activity exists, so injection has usually already run before this check.
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      // The injector has nothing to inject; only the component and fragment types are checked.
      SpPlatformsFragment_GeneratedInjector injector = (SpPlatformsFragment_GeneratedInjector) generatedComponent();
      SpPlatformsFragment fragment = (SpPlatformsFragment) this;
      injector.getClass();
    }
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
}
