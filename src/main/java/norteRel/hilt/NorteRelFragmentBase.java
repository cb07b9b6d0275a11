package norteRel.hilt;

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

import com.velrato.feature.second_phone.api.ui.platform_country.NorteRelForPlatformFragment;

import app.ui3.ComposeFragment;

public abstract class NorteRelFragmentBase extends ComposeFragment implements GeneratedComponentManager<Object> {
  /**
   * volatile keeps the unlocked read in generatedComponent() from seeing a partly built FragmentComponentManager.
   */
  public volatile FragmentComponentManager _generatedComponentManager;

  public final Object _componentManagerLock = new Object();

  public boolean _contextChecked = false;

  public boolean _injected = false;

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
   * Builds ContextWrapper only while _componentManager is null; the first super.getContext() and its _contextChecked
   * result are kept from then on.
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
      // The flag is set before the lookup, so only the first of C and B injects.
      _injected = true;
      // The injector has nothing to inject; only the casts and the null check remain.
      NorteRelFragmentInjector injector = (NorteRelFragmentInjector) generatedComponent();
      NorteRelForPlatformFragment fragment = (NorteRelForPlatformFragment) this;
      injector.getClass();
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Passes only if no ContextWrapper exists yet or FragmentComponentManager.b of it is this same activity.
    Preconditions.checkState(_componentManager == null
        || FragmentComponentManager.findActivity(_componentManager) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentManager();
    if (!_injected) {
      _injected = true;
      NorteRelFragmentInjector injector = (NorteRelFragmentInjector) generatedComponent();
      NorteRelForPlatformFragment fragment = (NorteRelForPlatformFragment) this;
      injector.getClass();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // Each call wraps a fresh clone; super's inflater is not modified.
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  /** Returns the wrapped context, or null while detached unless the context flag is set. */
  @Override
  public final Context getContext() {
    // Once _contextChecked is true, this returns _componentManager even while super.getContext() is null.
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
