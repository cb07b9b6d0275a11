package app.secondphone.compose;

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

import app.onboarding.XChaCha20Poly1305ProtoSerialization;
import app.ui3.ComposeFragment;

import com.velrato.feature.second_phone.api.ui.SecondPhoneMainFragment;

/**
 * The Hilt component is built lazily and the context is wrapped. Injection casts this to
 * SecondPhoneMainFragment, so any other subclass fails with a ClassCastException.
 */
public abstract class HiltFragment extends ComposeFragment implements GeneratedComponentManagerHolder {

    /** Composant Hilt associé à ce Fragment. */
    public volatile FragmentComponentManager componentHolder;

    /** Contexte Hilt. */
    public ContextWrapper componentManager;

    /**
     * Copied from FragmentGetContextFix.isFragmentGetContextFixDisabled. When it is true, getContext keeps returning
     * the wrapper even after super.getContext() becomes null.
     */
    public boolean contextReady = false;

    /** Moniteur pour double-checked locking. */
    public final Object lock = new Object();

    /** Indique si l’injection a déjà été effectuée pour ce Fragment. */
    public boolean injected = false;

    /**
     * Retourne le composant Hilt associé au Fragment.
     */
    @Override
    public final FragmentComponentManager componentManager() {
        if (componentHolder == null) {
            synchronized (lock) {
                if (componentHolder == null) {
                    componentHolder = new FragmentComponentManager(this);
                }
            }
        }
        return componentHolder;
    }

    @Override
    public final Object generatedComponent() {
        // The field is volatile, so a thread that sees it non-null also sees a fully built
        // FragmentComponentManager.
        if (componentHolder == null) {
            synchronized (lock) {
                if (componentHolder == null) {
                    componentHolder = new FragmentComponentManager(this);
                }
            }
        }
        return componentHolder.generatedComponent();
    }

    public final void initComponentManager() {
        // Runs only once. Later calls keep the first wrapper and the first value of contextReady.
        if (componentManager == null) {
            // This uses super.getContext() because calling the overridden getContext would
            // re-enter initComponentManager.
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * The framework checks that the super call ran after onAttach. The state check rejects a
     * reattach to a different Activity.
     */
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        // Contrôle que si componentManager est défini, il l’a été avec la même Activity.
        Preconditions.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        initComponentManager();

        // The flag is set before inject runs, so injection happens at most once even if inject
        // throws. This matters because both onAttach overloads reach this point.
        if (!injected) {
            injected = true;
            // The component must implement FragmentInjector, or this cast fails.
            FragmentInjector fragmentInjector = (FragmentInjector) generatedComponent();
            fragmentInjector.inject((SecondPhoneMainFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        // The androidx onAttach(Context) calls onAttach(Activity) when there is a host activity,
        // so injection usually happens inside this call and the check below is skipped.
        super.onAttach(context);
        initComponentManager();

        if (!injected) {
            injected = true;
            FragmentInjector fragmentInjector = (FragmentInjector) generatedComponent();
            fragmentInjector.inject((SecondPhoneMainFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries the Hilt wrapper, so inflated views see the Hilt context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    /**
     * Fabrique de ViewModel fournie par Hilt pour ce Fragment.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so Hilt view models can be resolved, and passes the original
        // factory as the fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Renvoie le contexte enveloppé par Hilt, ou null si le Fragment n’a pas de contexte.
     */
    @Override
    public final Context getContext() {
        // Returns null only when there is no base context and contextReady is false.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        initComponentManager();
        return componentManager;
    }

}
