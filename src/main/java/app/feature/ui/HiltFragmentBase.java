/*
 * Hilt plumbing for a ComposeFragment: it lazily creates one FragmentComponentManager, wraps the
 * fragment's context in a Hilt context wrapper, and runs injection once from onAttach. Either
 * onAttach overload first builds the wrapper and then injects, and getContext and
 * onGetLayoutInflater hand out the wrapped context instead of the raw one. Injection casts this to
 * SplashFragment, so a subclass of any other type fails on attach.
 */
package app.feature.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import android.content.ContextWrapper;

import androidx.lifecycle.ViewModelProvider;

import app.ui3.ComposeFragment;

import com.velrato.feature_splash.presentation.SplashFragment;
import com.velrato.feature_splash.presentation.SplashFragment_GeneratedInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltFragmentBase extends ComposeFragment implements GeneratedComponentManager<Object> {
   /**
    * Volatile so that the double-checked creation in generatedComponent publishes a fully built
    * manager to other threads.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock = new Object();
   public ContextWrapper componentContext;
   public boolean contextReady = false;
   public boolean injected = false;

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper hiltContextWrapper = componentContext;
      // A second attach is accepted only when the existing wrapper resolves to the same activity.
      Preconditions.checkState(
         hiltContextWrapper == null || FragmentComponentManager.findActivity(hiltContextWrapper) == activity,
         "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
      );
      ensureComponentContext();
      inject();
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      ensureComponentContext();
      inject();
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
      // Inflaters cloned here carry the Hilt context wrapper, so views inflated through them see
      // the component context.
      return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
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
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public final void ensureComponentContext() {
      if (componentContext == null) {
         Context context = super.getContext();

         componentContext = FragmentComponentManager.createContextWrapper(context, this);

         // contextReady stays false unless Hilt's get-context fix is disabled for the host context.
         // getContext then returns null while super has no context.
         contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   public final Context getContext() {
      // Returns null while detached unless the get-context fix is disabled, in which case the
      // wrapper built earlier is returned.
      if (super.getContext() == null && !contextReady) {
         return null;
      }
      ensureComponentContext();
      return componentContext;
   }

   private void inject() {
      if (!injected) {
         // Set before injecting so that repeated attach calls, from either overload, inject only
         // once.
         injected = true;

         SplashFragment_GeneratedInjector component = (SplashFragment_GeneratedInjector) generatedComponent();
         SplashFragment fragment = (SplashFragment) this;
         // getClass() here only forces a null check on the component.
         component.getClass();
      }
   }
}
