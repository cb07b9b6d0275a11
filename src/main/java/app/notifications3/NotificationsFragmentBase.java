/*
 * Hilt base for the notifications screen fragment. It lazily creates one FragmentComponentManager
 * under a lock and wraps the fragment's context in a ViewComponentManager.FragmentContextWrapper.
 * On the first of either onAttach overload it casts generatedComponent() to
 * NotificationsScreenInjector and injects this fragment. getContext() and onGetLayoutInflater hand
 * out wrapped contexts, and the view-model factory goes through DefaultViewModelFactories.
 */
package app.notifications3;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.velrato.feature_notifications.presentation.NotificationsScreenFragment;



import app.ui3.ComposeFragment;

public abstract class NotificationsFragmentBase extends ComposeFragment implements GeneratedComponentManagerHolder {
  /**
   * Declared volatile so the first, unlocked check in generatedComponent() never sees a half-built FragmentComponentManager.
   */
  public volatile FragmentComponentManager _generatedComponentManager;

  /**
   * Shared by componentManager() and generatedComponent(), so the two create at most one
   * FragmentComponentManager between them.
   */
  public final Object _componentManagerLock = new Object();

  /**
   * Captured on the first initializeComponentManager call; getContext() reads it to decide whether
   * a detached fragment still returns the wrapper.
   */
  public boolean _contextChecked = false;

  /**
   * Both onAttach overloads check and set this, so injection runs once per instance.
   */
  public boolean _injected = false;

  /** Lazily creates the component manager, guarded by double-checked locking. */
  @Override
  public final FragmentComponentManager componentManager() {
    if (_generatedComponentManager == null) {
      synchronized (_componentManagerLock) {
        if (_generatedComponentManager == null) {
          _generatedComponentManager = new FragmentComponentManager(this);
        }
      }
    }
    return _generatedComponentManager;
  }

  @Override
  public final Object generatedComponent() {
    if (_generatedComponentManager == null) {
      synchronized (_componentManagerLock) {
        if (_generatedComponentManager == null) {
          _generatedComponentManager = new FragmentComponentManager(this);
        }
      }
    }
    return _generatedComponentManager.generatedComponent();
  }

  /**
   * Only the first call builds ViewComponentManager.FragmentContextWrapper and reads _contextChecked; later calls change nothing.
   */
  public final void initializeComponentManager() {
    if (_componentManager == null) {
      _componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      _contextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentManager();
    // The cast throws ClassCastException if the component does not implement
    // NotificationsScreenInjector or this instance is not a NotificationsScreenFragment.
    if (!_injected) {
      _injected = true;
      ((NotificationsScreenInjector) generatedComponent()).injectNotificationsScreenFragment(
          (NotificationsScreenFragment) this);
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // The condition is false only when an ViewComponentManager.FragmentContextWrapper exists and FragmentComponentManager.b of it is another activity.
    Preconditions.checkState(_componentManager == null
        || FragmentComponentManager.findActivity(_componentManager) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentManager();
    if (!_injected) {
      _injected = true;
      ((NotificationsScreenInjector) generatedComponent()).injectNotificationsScreenFragment(
          (NotificationsScreenFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater carries a wrapper built from the base inflater and this fragment, so
    // views it inflates get a context tied to the fragment.
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  /** Returns the wrapped context, or null while detached unless the context flag is set. */
  @Override
  public final Context getContext() {
    if (super.getContext() == null && !_contextChecked) {
      return null;
    }
    initializeComponentManager();
    // Returns the same wrapper on every call once it is built; a reattach to a different activity
    // is rejected by the check in onAttach(Activity) instead.
    return _componentManager;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public ContextWrapper _componentManager;
}
