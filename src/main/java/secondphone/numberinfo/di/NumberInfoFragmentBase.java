package secondphone.numberinfo.di;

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
public abstract class NumberInfoFragmentBase extends ComposeFragment implements kk.c_2 {

    public volatile hk.e_2 componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public hk.h_2 componentContext;

    public boolean usesHiltContext = false;

    @Override
    public final void B(Activity activity) {
        // The check passes on the first call, with no wrapper yet, or when hk.e_2.b of the
        // existing wrapper is this same activity.
        G = true;
        hk.h_2 wrapper = componentContext;
        B9.g_2.a(
                        wrapper == null || hk.e_2.b(wrapper) == activity,
                        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // B and C share initComponentContext and the injected flag, so only the first of them
        // injects.
        initComponentContext();
        if (!injected) {
            injected = true;
            ((NumberInfoInjector) f()).injectSecondPhoneNumberInfo((SecondPhoneNumberInfoFragment) this);
        }
    }

    @Override
    public final void C(Context context) {
        super.C(context);
        initComponentContext();
        if (!injected) {
            injected = true;
            ((NumberInfoInjector) f()).injectSecondPhoneNumberInfo((SecondPhoneNumberInfoFragment) this);
        }
    }

    @Override
    public final LayoutInflater J(Bundle savedInstanceState) {
        LayoutInflater inflater = super.J(savedInstanceState);
        // The returned inflater is a clone bound to an hk.h_2 wrapping the original inflater and
        // this fragment.
        return inflater.cloneInContext(new hk.h_2(inflater, this));
    }

    @Override
    public final Object f() {
        // Lazily creates one manager per fragment using double-checked locking on the volatile
        // field.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new hk.e_2(this);
                }
            }
        }
        return componentManager.f();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return gk.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context n() {
        // Null only when super.n() is null and usesHiltContext is false. Otherwise the wrapper is
        // created if needed and returned.
        if (super.n() == null && !usesHiltContext) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    public final void initComponentContext() {
        // Created once and reused. usesHiltContext reflects super.n() at creation time only.
        if (componentContext == null) {
            componentContext =
                    new hk.h_2(super.n(), this);
            usesHiltContext = ek.a_2.a(super.n());
        }
    }
}
