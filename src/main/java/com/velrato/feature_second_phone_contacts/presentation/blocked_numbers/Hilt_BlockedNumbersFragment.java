/*
 * Abstract Hilt base of the Compose fragment BlockedNumbersFragment (BaseComposeFragment). It keeps a lazily
 * created FragmentComponentManager, a context wrapper pointing lookups at the fragment component,
 * and a flag so the component is fetched only once across both onAttach overloads. getContext,
 * ensureContextWrapper and onAttach share the wrapper and its contextFixApplied flag, both written
 * only on the first wrap.
 */
package com.velrato.feature_second_phone_contacts.presentation.blocked_numbers;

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

public abstract class Hilt_BlockedNumbersFragment extends BaseComposeFragment implements GeneratedComponentManagerHolder {
  public ContextWrapper fragmentContextWrapper;

  /**
   * Written at most once, under componentLock; volatile makes the unlocked null check in
   * generatedComponent see a fully built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public boolean contextFixApplied = false;

  public final Object componentLock = new Object();

  public boolean injectorInjected = false;

  public Hilt_BlockedNumbersFragment() {
    super();
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(/* fragment = */ this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Gives Hilt the fragment's ordinary factory as the delegate, which view models Hilt does not
    // build fall back to.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void ensureContextWrapper() {
    if (fragmentContextWrapper == null) {
      fragmentContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);

      // Read from the same base context at the same moment the wrapper is built, and never
      // rewritten afterwards.
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Returns null only when there is no base context and the flag is false, which always holds
    // before the first wrap.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    ensureContextWrapper();
    return fragmentContextWrapper;
  }

  @CallSuper
  @Override
  @MainThread
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = fragmentContextWrapper;
    // Hands Preconditions.checkState the check that any wrapper built earlier belongs to this same
    // activity, with a message about re-attaching to a different context.
    Preconditions.checkState(contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
        + " should not be retained.");
    ensureContextWrapper();
    if (!injectorInjected) {
      injectorInjected = true;
      // The entry point declares no members to inject.
      BlockedNumbersFragment_GeneratedInjector injector = (BlockedNumbersFragment_GeneratedInjector) generatedComponent();
    }
  }

  @Override
  @CallSuper
  public final void onAttach(Context context) {
    // The base class handles the attach before the wrapper is built from super.getContext().
    super.onAttach(context);
    ensureContextWrapper();
    if (!injectorInjected) {
      injectorInjected = true;
      // The entry point declares no members to inject.
      BlockedNumbersFragment_GeneratedInjector injector = (BlockedNumbersFragment_GeneratedInjector) generatedComponent();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // cloneInContext returns a copy of the inflater from super.onGetLayoutInflater whose context is a
    // FragmentContextWrapper around this fragment, so views it inflates see that wrapper.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(/* fragment = */ this);
        }
      }
    }
    return componentManager;
  }
}
