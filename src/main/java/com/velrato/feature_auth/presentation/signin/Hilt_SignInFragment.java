/*
 * Abstract Hilt base for SignInFragment, layered on SocialsLoginFragment, that wraps the fragment's
 * context and runs a one-time injector lookup on attach. Both attach paths, onAttach(Activity) and
 * onAttach(Context), build the context wrapper once and perform the lookup once, sharing the
 * injected flag. generatedComponent() lazily creates a single FragmentComponentManager under
 * componentLock and forwards to it. getContext() and onGetLayoutInflater supply contexts wrapped
 * around this fragment, and getDefaultViewModelProviderFactory() routes the inherited ViewModel
 * factory through DefaultViewModelFactories.getFragmentFactory.
 */
package com.velrato.feature_auth.presentation.signin;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.velrato.feature_auth.presentation.base.SocialsLoginFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_SignInFragment extends SocialsLoginFragment implements GeneratedComponentManagerHolder {
  /**
   * Built lazily by ensureContextWrapper and reused afterwards; onAttach(Activity) passes it to
   * FragmentComponentManager.findActivity and compares the result with the incoming activity.
   */
  public ContextWrapper componentContext;

  /**
   * Volatile so generatedComponent()'s unlocked first read sees a manager fully published by
   * another thread's locked write.
   */
  public volatile FragmentComponentManager componentManager;

  /**
   * Holds the FragmentGetContextFix.isFragmentGetContextFixDisabled result captured when the
   * wrapper is built; getContext() reads it when super.getContext() is null.
   */
  public boolean contextFixApplied = false;

  /**
   * Monitor used only while creating componentManager; final so all threads lock one object.
   */
  public final Object componentLock = new Object();

  // This is set to true after injecting the fragment.
  public boolean injected = false;

  /**
   * Hands the layout resource id to SocialsLoginFragment; no wrapper or manager exists until
   * attach.
   */
  public Hilt_SignInFragment(@LayoutRes int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * Idempotent: only the first call, while componentContext is null, wraps super.getContext() and records
   * the flag, so later calls keep that first wrapper.
   */
  public final void ensureContextWrapper() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Creates the single shared FragmentComponentManager under componentLock on first use and
   * returns it; the attach paths cast its generatedComponent() result to
   * SignInFragment_GeneratedInjector.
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
    // Lazily creates the component manager with double-checked locking.
    if (componentManager == null) {
      synchronized (componentLock) {
        // Rechecking inside the lock stops two threads that both saw null from each creating a
        // manager.
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  @CallSuper
  @MainThread
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper fragmentContextWrapper = componentContext;
    // Starts true so a first attach, with no wrapper yet, always passes.
    boolean sameActivity = true;
    if (fragmentContextWrapper != null && FragmentComponentManager.findActivity(fragmentContextWrapper) != activity) {
      sameActivity = false;
    }
    // Runs before ensureContextWrapper, so only a wrapper from an earlier attach is compared.
    Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      // Set before the lookup so any later attach through onAttach(Activity) or onAttach(Context)
      // skips it.
      injected = true;
      // The casts check the injector and fragment types.
      SignInFragment_GeneratedInjector injector = (SignInFragment_GeneratedInjector) generatedComponent();
      SignInFragment signInFragment = (SignInFragment) this;
      injector.getClass();
    }
  }

  @Override
  @CallSuper
  public final void onAttach(@NonNull Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      SignInFragment_GeneratedInjector injector = (SignInFragment_GeneratedInjector) generatedComponent();
      SignInFragment signInFragment = (SignInFragment) this;
      injector.getClass();
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @NonNull
  @Override
  public final LayoutInflater onGetLayoutInflater(@Nullable Bundle bundle) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Nullable
  @Override
  public final Context getContext() {
    if (super.getContext() == null && !this.contextFixApplied) {
      return null;
    }
    ensureContextWrapper();
    return this.componentContext;
  }
}
