/*
 * Base class for WebViewFragment that ties it into Hilt's fragment-level dependency graph. When
 * the fragment attaches, it builds one context wrapper, creates the component manager lazily, and
 * injects the fragment once through the WebViewFragment_GeneratedInjector entry point. getContext
 * and the layout inflater both return wrappers tied to this fragment, and the ViewModel factory
 * goes through Hilt's defaults. The wrapper stays bound to the first activity seen, so a later
 * attach to a different activity is rejected.
 */
package com.velrato.feature_payment.web_view.presentation;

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

public abstract class Hilt_WebViewFragment extends BaseFragment implements GeneratedComponentManagerHolder {
   /**
    * Created once by initContextWrapper and never replaced; getContext returns this instead of the
    * host context.
    */
   public ContextWrapper contextWrapper;
   /**
    * Holds the result of isFragmentGetContextFixDisabled. When it is true, getContext keeps
    * returning the wrapper even after the superclass context has become null.
    */
   public boolean contextFixApplied = false;
   /**
    * Volatile so that a thread reading it outside the lock in generatedComponent sees a fully
    * built manager.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock = new Object();
   /**
    * Shared by both onAttach overloads, so injection runs only once even when both are called for
    * one attach.
    */
   public boolean injected = false;

   public Hilt_WebViewFragment(Integer fragmentId) {
      // Passed unchanged to BaseFragment.
      super(fragmentId);
   }

   @Override
   public final Object generatedComponent() {
      // Double-checked lazy creation of the component manager.
      if (this.componentManager == null) {
         synchronized (this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }
      return this.componentManager.generatedComponent();
   }

   @Override
   @CallSuper
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.initContextWrapper();
      // The component is cast to the entry point and this is cast to WebViewFragment, so any other
      // subclass fails here with ClassCastException.
      if (!this.injected) {
         this.injected = true;
         ((WebViewFragment_GeneratedInjector)this.generatedComponent()).injectWebViewFragment((WebViewFragment)this);
      }
   }

   public final void initContextWrapper() {
      if (this.contextWrapper == null) {
         this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   public final Context getContext() {
      // The superclass context is null before attach and after detach. In that case null is
      // returned, unless the flag above is true.
      if (super.getContext() == null && !this.contextFixApplied) {
         return null;
      } else {
         this.initContextWrapper();
         return this.contextWrapper;
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // A new wrapper is made on every call, so views inflated with this inflater resolve against
      // the fragment and not only the activity.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Wraps the superclass factory so that Hilt can supply its own ViewModels and pass other
      // ViewModel classes on to the superclass factory.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   @MainThread
   @CallSuper
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.contextWrapper;
      // Checked only once a wrapper exists. If this fragment is re-attached to a different
      // activity, checkState throws IllegalStateException, because the wrapper still refers to the
      // old activity.
      Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initContextWrapper();
      if (!this.injected) {
         this.injected = true;
         ((WebViewFragment_GeneratedInjector)this.generatedComponent()).injectWebViewFragment((WebViewFragment)this);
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
