/*
 * Base DialogFragment for DaysPickerDialog that supplies its Hilt component and wraps its context.
 * generatedComponent lazily builds one FragmentComponentManager shared across threads. Either
 * onAttach overload installs a FragmentContextWrapper around the host context and resolves the
 * component once, guarded by injected. getContext and onGetLayoutInflater then hand out wrapped
 * contexts, and view models come through Hilt's fragment factory.
 */
package com.velrato.feature_buy_mobile_data.days_picker.presentation;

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

public abstract class Hilt_DaysPickerDialog extends DialogFragment implements GeneratedComponentManagerHolder {
  /**
   * Built on first need by ensureContextWrapper around super.getContext() and never reset here, so
   * later calls reuse the first wrapper.
   */
  public ContextWrapper contextWrapper;

  /**
   * Read from FragmentGetContextFix when the wrapper is made; while false, getContext returns null
   * whenever the fragment has no host context instead of the stored wrapper.
   */
  public boolean contextFixed;

  /**
   * volatile so the unsynchronized first check in generatedComponent sees a fully published
   * manager written by another thread.
   */
  public volatile FragmentComponentManager componentManager;

  /**
   * Final lock object for the double-checked creation in generatedComponent, so every thread
   * synchronizes on the same monitor.
   */
  public final Object componentManagerLock = new Object();

  /**
   * Shared by both onAttach overloads so the component is resolved only on the first attach, even
   * when both overloads run.
   */
  public boolean injected = false;

  public Hilt_DaysPickerDialog() {
    super();
    contextFixed = false;
  }

  public Hilt_DaysPickerDialog(int contentLayoutId) {
    super(contentLayoutId);
    contextFixed = false;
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
    // Double-checked lazy creation of the component manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes the framework's default factory into Hilt's fragment factory, which ViewModelProvider
    // then uses for this dialog's view models.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // The flag is read from the unwrapped host context only when the wrapper is first created,
      // so later changes to it have no effect.
      contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // With no host context and the fix off, null is returned rather than building a wrapper around
    // a null context.
    if (super.getContext() == null && !contextFixed) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  @CallSuper
  @MainThread
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // If a wrapper already exists, the activity it resolves to must be the one passed now;
    // re-attaching to a different activity makes checkState throw with this message.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    // Flipped before generatedComponent is called, so a second attach callback skips this block.
    if (!injected) {
      injected = true;
      // The dialog has no members to inject; only the entry point is resolved.
      DaysPickerDialog_GeneratedInjector injector = (DaysPickerDialog_GeneratedInjector) generatedComponent();
      DaysPickerDialog dialog = (DaysPickerDialog) this;
      injector.getClass();
    }
  }

  @Override
  @CallSuper
  public final void onAttach(Context context) {
    super.onAttach(context);
    // Creates the wrapper before the component is resolved, so getContext already returns the
    // wrapped context during injection.
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      // The dialog has no members to inject; only the entry point is resolved.
      DaysPickerDialog_GeneratedInjector injector = (DaysPickerDialog_GeneratedInjector) generatedComponent();
      DaysPickerDialog dialog = (DaysPickerDialog) this;
      injector.getClass();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the framework inflater with a new FragmentContextWrapper on every call, so views
    // inflated through it get a context tied to this fragment rather than the bare host context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
