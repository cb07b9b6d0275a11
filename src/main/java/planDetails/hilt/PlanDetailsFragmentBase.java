package planDetails.hilt;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.velrato.feature.mobile_data.api.ui.plan_details.PlanDetailsFragment;

import hk.e_2;
import hk.h_2;

import kk.c_2;

import app.ui3.SlideAnimFragment;

/**
 * Every context this fragment returns from n() is one lazily built h_2; see
 * initializeComponentManager.
 */
public abstract class PlanDetailsFragmentBase extends SlideAnimFragment implements c_2 {
  /**
   * volatile lets the unlocked check in f() see only a fully built e_2.
   */
  public volatile e_2 _generatedComponentManager;

  public final Object _componentManagerLock = new Object();

  public boolean _contextChecked = false;

  public boolean _injected = false;

  public PlanDetailsFragmentBase() {
    super(null);
  }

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
   * Only the first call builds h_2 and sets _contextChecked; later calls keep both, even if
   * super.n() changes.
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
      // Set before the lookup, so C and B together inject at most once.
      _injected = true;
      // The injector has nothing to inject; only the casts and the null check remain.
      PlanDetailsFragmentInjector injector = (PlanDetailsFragmentInjector) f();
      PlanDetailsFragment fragment = (PlanDetailsFragment) this;
      injector.getClass();
    }
  }

  @Override
  public final void B(Activity activity) {
    G = true;
    // Holds only when no h_2 exists yet or e_2.b of it returns this same activity.
    B9.g_2.a(_componentManager == null
        || e_2.b(_componentManager) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentManager();
    if (!_injected) {
      _injected = true;
      PlanDetailsFragmentInjector injector = (PlanDetailsFragmentInjector) f();
      PlanDetailsFragment fragment = (PlanDetailsFragment) this;
      injector.getClass();
    }
  }

  @Override
  public final LayoutInflater J(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.J(savedInstanceState);
    // cloneInContext gives a new inflater; the one from super.J stays unchanged.
    return localInflater.cloneInContext(new h_2(localInflater, this));
  }

  /** Returns the wrapped context, or null while detached unless the context flag is set. */
  @Override
  public final Context n() {
    // _contextChecked is false until the first initialization, so a null super.n() returns null
    // until then.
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
