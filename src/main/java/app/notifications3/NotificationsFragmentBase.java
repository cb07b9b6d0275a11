package app.notifications3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.velrato.feature_notifications.presentation.NotificationsScreenFragment;

import hk.e_2;
import hk.h_2;

import kk.c_2;

import app.ui3.ComposeFragment;

public abstract class NotificationsFragmentBase extends ComposeFragment implements c_2 {
  /**
   * Declared volatile so the first, unlocked check in f() never sees a half-built e_2.
   */
  public volatile e_2 _generatedComponentManager;

  public final Object _componentManagerLock = new Object();

  public boolean _contextChecked = false;

  public boolean _injected = false;

  /** Lazily creates the component manager, guarded by double-checked locking. */
  @Override
  public final Object f() {
    if (_generatedComponentManager == null) {
      synchronized (_componentManagerLock) {
        if (_generatedComponentManager == null) {
          _generatedComponentManager = new e_2(this);
        }
      }
    }
    return _generatedComponentManager.f();
  }

  /**
   * Only the first call builds h_2 and reads _contextChecked; later calls change nothing.
   */
  public final void initializeComponentManager() {
    if (_componentManager == null) {
      _componentManager = new h_2(super.n(), this);
      _contextChecked = ek.a_2.a(super.n());
    }
  }

  @Override
  public final void C(Context context) {
    super.C(context);
    initializeComponentManager();
    if (!_injected) {
      // Set before the inject call, so a later C or B, or a re-entrant call, never injects twice.
      _injected = true;
      ((NotificationsScreenInjector) f()).injectNotificationsScreenFragment(
          (NotificationsScreenFragment) this);
    }
  }

  @Override
  public final void B(Activity activity) {
    G = true;
    // The condition is false only when an h_2 exists and e_2.b of it is another activity.
    B9.g_2.a(_componentManager == null
        || e_2.b(_componentManager) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentManager();
    if (!_injected) {
      _injected = true;
      ((NotificationsScreenInjector) f()).injectNotificationsScreenFragment(
          (NotificationsScreenFragment) this);
    }
  }

  @Override
  public final LayoutInflater J(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.J(savedInstanceState);
    // Returns a new inflater per call, leaving the one from super.J as it was.
    return localInflater.cloneInContext(new h_2(localInflater, this));
  }

  /** Returns the wrapped context, or null while detached unless the context flag is set. */
  @Override
  public final Context n() {
    if (super.n() == null && !_contextChecked) {
      return null;
    }
    initializeComponentManager();
    return _componentManager;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return gk.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  public h_2 _componentManager;
}
