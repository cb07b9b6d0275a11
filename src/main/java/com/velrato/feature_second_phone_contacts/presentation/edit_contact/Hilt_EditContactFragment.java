/*
 * Abstract Hilt base of the Compose edit-contact fragment (BaseComposeFragment). Attaching wraps the host context in a FragmentContextWrapper and lazily builds
 * a FragmentComponentManager. getContext returns that wrapper, onGetLayoutInflater clones the inflater around a
 * fresh wrapper, and the default ViewModel factory is replaced by Hilt's. componentContext,
 * componentManager and injected are set during attach and read by the other methods, so the attach
 * callbacks must run before them.
 */
package com.velrato.feature_second_phone_contacts.presentation.edit_contact;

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

public abstract class Hilt_EditContactFragment extends BaseComposeFragment implements GeneratedComponentManagerHolder {
  public ContextWrapper componentContext;

  public boolean disableGetContextFix = false;

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_EditContactFragment() {
    super();
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the volatile read skips the lock once the manager exists, and the
    // second check under componentLock stops two threads from each building one.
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
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Context getContext() {
    // A null host context yields null unless disableGetContextFix is set; then the code falls
    // through and returns componentContext as built by initializeComponentContext.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  public final void initializeComponentContext() {
    // Built only once; both onAttach overloads call super first, so super.getContext() is the host
    // context here, and the fix flag is read from that same context.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @CallSuper
  @MainThread
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // Rejects re-attachment to a different activity: a wrapper kept from an earlier attach must
    // resolve to this same activity.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initializeComponentContext();
    // Runs once per instance even if both overloads fire; the component is cast to the injector
    // interface and this to EditContactFragment, and either cast throws ClassCastException on a
    // mismatch.
    if (!injected) {
      injected = true;
      EditContactFragment_GeneratedInjector injector = (EditContactFragment_GeneratedInjector) generatedComponent();
      EditContactFragment fragment = (EditContactFragment) this;
      injector.getClass();
    }
  }

  @CallSuper
  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    if (!injected) {
      injected = true;
      EditContactFragment_GeneratedInjector injector = (EditContactFragment_GeneratedInjector) generatedComponent();
      EditContactFragment fragment = (EditContactFragment) this;
      injector.getClass();
    }
  }

  /**
   * Clones the inflater so views it inflates see a wrapper tied to this fragment.
   */
  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater local = super.onGetLayoutInflater(savedInstanceState);
    return local.cloneInContext(FragmentComponentManager.createContextWrapper(local, this));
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
