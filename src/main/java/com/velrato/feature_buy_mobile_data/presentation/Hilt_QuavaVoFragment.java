/*
 * Base fragment that ties QuavaVoFragment to Hilt's fragment component. The component manager is
 * created lazily on first use. onAttach creates one FragmentContextWrapper around the host
 * context, which getContext then returns. onGetLayoutInflater clones the inflater with a wrapper
 * of its own, so inflated views see a context tied to this fragment. ViewModels come from Hilt's
 * default factory layered over the base one.
 */
package com.velrato.feature_buy_mobile_data.presentation;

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

public abstract class Hilt_QuavaVoFragment extends BaseFragment implements GeneratedComponentManagerHolder {
  public ContextWrapper contextWrapper;

  /**
   * Volatile so that a thread reading it outside the lock in generatedComponent sees a fully built
   * manager, which makes the double-checked locking there correct.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_QuavaVoFragment(Integer layoutRes) {
    super(layoutRes);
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
    // Checked once without the lock for speed and again under componentLock, so racing callers
    // still create only one manager.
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
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public boolean onGetLayoutInflaterCalled = false;

  @Override
  public final Context getContext() {
    // Before a host context exists, this returns null unless initializeComponentContext earlier
    // set onGetLayoutInflaterCalled to true. In that case the wrapper created earlier keeps being
    // returned.
    if (super.getContext() == null && !onGetLayoutInflaterCalled) {
      return null;
    }
    initializeComponentContext();
    return contextWrapper;
  }

  public final void initializeComponentContext() {
    // Runs its body only once. Later calls from onAttach or getContext reuse the same wrapper and
    // flag.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      onGetLayoutInflaterCalled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @CallSuper
  @MainThread
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // A second attach is allowed only when the existing wrapper resolves to the same activity.
    // Attaching to a different activity fails this check with an IllegalStateException.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    // Both onAttach overloads share this flag, so the injection step runs once per fragment
    // instance, however many times attach is called.
    if (!injected) {
      injected = true;
      // No members are injected; the casts check the component and fragment types.
      QuavaVoFragment_GeneratedInjector injector = (QuavaVoFragment_GeneratedInjector) generatedComponent();
      QuavaVoFragment fragment = (QuavaVoFragment) this;
    }
  }

  @CallSuper
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    if (!injected) {
      injected = true;
      // No members are injected; the casts check the component and fragment types.
      QuavaVoFragment_GeneratedInjector injector = (QuavaVoFragment_GeneratedInjector) generatedComponent();
      QuavaVoFragment fragment = (QuavaVoFragment) this;
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
