/*
 * Lazily builds one e_2 under a lock and one h_2 context around the fragment's own context, and
 * runs a one-time injection step from whichever of C or B comes first. n() and J hand out h_2
 * wrappers, and every path that reads _componentManager calls initializeComponentManager first.
 */
package app.callhistory;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.velrato.feature_second_phone_history.presentation.SpHistoryFragment;

import hk.e_2;
import hk.h_2;

import kk.c_2;

import app.ui3.ComposeFragment;

public abstract class SpHistoryFragmentBase extends ComposeFragment implements c_2 {
  /**
   * Volatile so the unlocked null check in f() sees either null or a fully built e_2.
   */
  public volatile e_2 _generatedComponentManager;

  public final Object _componentManagerLock = new Object();

  /**
   * Set once from ek.a_2.a; while it is true, n() returns the h_2 even when super.n() is null.
   */
  public boolean _contextChecked = false;

  /**
   * Shared by C and B, so the injection step runs once per instance whichever callback arrives
   * first.
   */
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
      _injected = true;
      // The injector has nothing to inject; only the casts and the null check remain.
      SpHistoryFragmentInjector injector = (SpHistoryFragmentInjector) f();
      SpHistoryFragment fragment = (SpHistoryFragment) this;
      injector.getClass();
    }
  }

  @Override
  public final void B(Activity activity) {
    G = true;
    // Fails unless no h_2 exists yet or e_2.b of it is this same activity.
    B9.g_2.a(_componentManager == null
        || e_2.b(_componentManager) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentManager();
    if (!_injected) {
      _injected = true;
      SpHistoryFragmentInjector injector = (SpHistoryFragmentInjector) f();
      SpHistoryFragment fragment = (SpHistoryFragment) this;
      injector.getClass();
    }
  }

  @Override
  public final LayoutInflater J(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.J(savedInstanceState);
    // The clone inflates with an h_2 wrapping the base inflater, so inflated views get the wrapped
    // context.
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

  /**
   * Null until initializeComponentManager first runs and never reset here, so the first context
   * wrapped stays in use.
   */
  public h_2 _componentManager;
}
