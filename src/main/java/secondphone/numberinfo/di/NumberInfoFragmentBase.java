package secondphone.numberinfo.di;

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

import com.velrato.feature.second_phone.api.ui.number_info.SecondPhoneNumberInfoFragment;

import app.ui3.ComposeFragment;

/**
 * Base for SecondPhoneNumberInfoFragment: creates its component and injects it on attach.
 */
public abstract class NumberInfoFragmentBase extends ComposeFragment implements GeneratedComponentManager<Object> {

    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public ContextWrapper componentContext;

    public boolean usesHiltContext = false;

    @Override
    public final void onAttach(Activity activity) {
        // The check passes on the first call, with no wrapper yet, or when FragmentComponentManager.b of the
        // existing wrapper is this same activity.
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        Preconditions.checkState(
                        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // B and C share initComponentContext and the injected flag, so only the first of them
        // injects.
        initComponentContext();
        if (!injected) {
            injected = true;
            ((NumberInfoInjector) generatedComponent()).injectSecondPhoneNumberInfo((SecondPhoneNumberInfoFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        if (!injected) {
            injected = true;
            ((NumberInfoInjector) generatedComponent()).injectSecondPhoneNumberInfo((SecondPhoneNumberInfoFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The returned inflater is a clone bound to an ContextWrapper wrapping the original inflater and
        // this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Lazily creates one manager per fragment using double-checked locking on the volatile
        // field.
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

    @Override
    public final Context getContext() {
        // Null only when super.getContext() is null and usesHiltContext is false. Otherwise the wrapper is
        // created if needed and returned.
        if (super.getContext() == null && !usesHiltContext) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    public final void initComponentContext() {
        // Created once and reused. usesHiltContext reflects super.getContext() at creation time only.
        if (componentContext == null) {
            componentContext =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            usesHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
