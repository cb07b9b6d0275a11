/*
 * Hilt base class that sits between BaseFragment and SpCountriesForPlatformFragment. It builds one
 * FragmentComponentManager per fragment on first use, wraps the host context and layout inflater
 * in FragmentContextWrapper objects tied to this fragment, and sends the default ViewModel factory
 * through Hilt. Injection runs on the first onAttach call only, after ensureContextWrapper has
 * created the wrapper. From then on, getContext hands out that wrapper.
 */
package com.velrato.feature_second_phone.sp_platform_countries.presentation;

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

public abstract class Hilt_SpCountriesForPlatformFragment extends BaseFragment implements GeneratedComponentManagerHolder {
  /**
   * Created once from the first host context and reused afterwards; getContext returns this object
   * rather than the raw host context.
   */
  public ContextWrapper contextWrapper;

  /**
   * Set before the component lookup, so the injection step runs at most once per instance,
   * whichever onAttach overload arrives first.
   */
  public boolean injected = false;

  /**
   * Volatile together with componentLock gives double-checked creation: concurrent first calls
   * build at most one manager, and other threads see it fully constructed.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * layoutId goes to BaseFragment unchanged, so the subclass chooses the layout.
   */
  public Hilt_SpCountriesForPlatformFragment(Integer layoutId) {
    super(layoutId);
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
    // Wraps the superclass default factory in Hilt's fragment factory for this fragment, so
    // ViewModels from the default provider resolve through Hilt, which is also handed the
    // superclass factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public boolean contextFixed = false;

  @Override
  public final Context getContext() {
    // Before attach, or after detach, the super context is null; then null comes back unless
    // contextFixed was set, in which case the earlier wrapper is still returned.
    if (super.getContext() == null && !contextFixed) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // A fresh wrapper is made on each call, so views inflated for this fragment get a context
    // bound to the fragment rather than only to the activity.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // contextFixed is read from the host context only at the moment the wrapper is created and
      // is not recomputed later, because this block runs only while contextWrapper is null.
      contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @CallSuper
  @MainThread
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // The condition holds on a first attach, or on a re-attach to the same activity the wrapper
    // already resolves to; attaching to a different activity makes it false.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      // The injector has nothing to inject; only the component and fragment types are checked.
      SpCountriesForPlatformFragment_GeneratedInjector injector = (SpCountriesForPlatformFragment_GeneratedInjector) generatedComponent();
      SpCountriesForPlatformFragment fragment = (SpCountriesForPlatformFragment) this;
      // getClass() dereferences the injector, so a null component fails here with a
      // NullPointerException.
      injector.getClass();
    }
  }

  @CallSuper
  @Override
  public final void onAttach(Context context) {
    // If super reaches androidx Fragment.onAttach(Context), that calls onAttach(Activity) when a
    // host activity exists, so injection has usually already happened before this check.
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      // The injector has nothing to inject; only the component and fragment types are checked.
      SpCountriesForPlatformFragment_GeneratedInjector injector = (SpCountriesForPlatformFragment_GeneratedInjector) generatedComponent();
      SpCountriesForPlatformFragment fragment = (SpCountriesForPlatformFragment) this;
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
