/*
 * Hilt base for FirstChoiceFragment that wraps the fragment's context, builds its Dagger component
 * on demand and runs injection once on first attach. Both onAttach overloads create the context
 * wrapper before fetching the component. getContext and onGetLayoutInflater then hand that wrapper
 * to callers and inflated views.
 */
package com.velrato.feature_onboarding.first_choice;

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

public abstract class Hilt_FirstChoiceFragment extends BaseComposeFragment implements GeneratedComponentManagerHolder {
  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();
  public ContextWrapper contextWrapper;

  public Hilt_FirstChoiceFragment() {
    super();
  }

  /**
   * Only the first call builds the wrapper, so it keeps the context from the first attach; the
   * get-context flag is read from that same context.
   */
  public final void initContextWrapper() {
    if (contextWrapper == null) {
      Context context = super.getContext();
      contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public boolean contextFixApplied = false;

  @Override
  public final Context getContext() {
    // Before attach the base context is null, so this returns null unless the flag read at wrapper
    // creation reports the fix disabled.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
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
    // Double-checked locking: the unlocked read skips the lock once the manager exists, and the
    // locked re-check stops two threads building two managers.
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
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater around a fresh wrapper so views inflated here get a context tied to this
    // fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @MainThread
  @CallSuper
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Checked before initContextWrapper, which never replaces an existing wrapper, so attaching
    // again to a different activity fails here.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      FirstChoiceFragment_GeneratedInjector injector = (FirstChoiceFragment_GeneratedInjector)generatedComponent();
      // The entry point declares no members; only the cast and the null check remain.
      FirstChoiceFragment fragment = (FirstChoiceFragment) this;
      injector.getClass();
    }
  }

  /**
   * Called when the fragment is attached to the {@link Context} of the hosting Activity or
   * Fragment.
   */
  @CallSuper
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    // super.onAttach(context) may already have run the Activity overload, which set this flag, so
    // injection runs once per instance.
    if (!injected) {
      injected = true;
      FirstChoiceFragment_GeneratedInjector injector = (FirstChoiceFragment_GeneratedInjector)generatedComponent();
      FirstChoiceFragment fragment = (FirstChoiceFragment) this;
      injector.getClass();
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the platform default factory so Hilt can supply view models for this fragment.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public boolean injected = false;
}
