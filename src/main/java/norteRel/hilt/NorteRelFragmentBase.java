package norteRel.hilt;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.velrato.feature.second_phone.api.ui.platform_country.NorteRelForPlatformFragment;

import hk.e_2;
import hk.h_2;

import kk.c_2;

import app.ui3.ComposeFragment;

public abstract class NorteRelFragmentBase extends ComposeFragment implements c_2 {
  /**
   * volatile keeps the unlocked read in f() from seeing a partly built e_2.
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
   * Builds h_2 only while _componentManager is null; the first super.n() and its _contextChecked
   * result are kept from then on.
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
      // The flag is set before the lookup, so only the first of C and B injects.
      _injected = true;
      // The injector has nothing to inject; only the casts and the null check remain.
      NorteRelFragmentInjector injector = (NorteRelFragmentInjector) f();
      NorteRelForPlatformFragment fragment = (NorteRelForPlatformFragment) this;
      injector.getClass();
    }
  }

  @Override
  public final void B(Activity activity) {
    G = true;
    // Passes only if no h_2 exists yet or e_2.b of it is this same activity.
    B9.g_2.a(_componentManager == null
        || e_2.b(_componentManager) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentManager();
    if (!_injected) {
      _injected = true;
      NorteRelFragmentInjector injector = (NorteRelFragmentInjector) f();
      NorteRelForPlatformFragment fragment = (NorteRelForPlatformFragment) this;
      injector.getClass();
    }
  }

  @Override
  public final LayoutInflater J(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.J(savedInstanceState);
    // Each call wraps a fresh clone; super's inflater is not modified.
    return localInflater.cloneInContext(new h_2(localInflater, this));
  }

  /** Returns the wrapped context, or null while detached unless the context flag is set. */
  @Override
  public final Context n() {
    // Once _contextChecked is true, this returns _componentManager even while super.n() is null.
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
