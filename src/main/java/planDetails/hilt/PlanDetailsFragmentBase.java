package planDetails.hilt;

import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.velrato.feature.mobile_data.api.ui.plan_details.PlanDetailsFragment;

import app.ui3.SlideAnimFragment;

/**
 * Every context this fragment returns from getContext() is one lazily built ContextWrapper; see
 * initializeComponentManager.
 */
public abstract class PlanDetailsFragmentBase extends SlideAnimFragment implements GeneratedComponentManager<Object> {
  /**
   * volatile lets the unlocked check in generatedComponent() see only a fully built FragmentComponentManager.
   */
  public volatile FragmentComponentManager _generatedComponentManager;

  public final Object _componentManagerLock = new Object();

  public boolean _contextChecked = false;

  public boolean _injected = false;

  public PlanDetailsFragmentBase() {
    super(null);
  }

  /** Lazily creates the component manager, guarded by double-checked locking. */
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
   * Only the first call builds ContextWrapper and sets _contextChecked; later calls keep both, even if
   * super.getContext() changes.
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
    if (!_injected) {
      // Set before the lookup, so C and B together inject at most once.
      _injected = true;
      // The injector has nothing to inject; only the casts and the null check remain.
      PlanDetailsFragmentInjector injector = (PlanDetailsFragmentInjector) generatedComponent();
      PlanDetailsFragment fragment = (PlanDetailsFragment) this;
      injector.getClass();
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Holds only when no ContextWrapper exists yet or FragmentComponentManager.b of it returns this same activity.
    Preconditions.checkState(_componentManager == null
        || FragmentComponentManager.findActivity(_componentManager) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentManager();
    if (!_injected) {
      _injected = true;
      PlanDetailsFragmentInjector injector = (PlanDetailsFragmentInjector) generatedComponent();
      PlanDetailsFragment fragment = (PlanDetailsFragment) this;
      injector.getClass();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // cloneInContext gives a new inflater; the one from super.J stays unchanged.
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  /** Returns the wrapped context, or null while detached unless the context flag is set. */
  @Override
  public final Context getContext() {
    // _contextChecked is false until the first initialization, so a null super.getContext() returns null
    // until then.
    if (super.getContext() == null && !_contextChecked) {
      return null;
    }
    initializeComponentManager();
    return _componentManager;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public ContextWrapper _componentManager;
}
