package supportchat;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui3.ComposeFragment;

import com.velrato.feature_support_chat.api.SupportChatFragment;

import hk.e_2;

/**
 * Subclasses must be SupportChatFragment, because B and C cast this to it and throw otherwise.
 */
public abstract class SupportChatBaseFragment extends ComposeFragment implements kk.c_2 {

    public hk.h_2 componentContext;

    public boolean contextCreated = false;

    /**
     * volatile pairs with the lock in f() so other threads never see a half-built manager.
     */
    public volatile e_2 componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public final void B(Activity activity) {
        this.G = true;
        hk.h_2 context = this.componentContext;
        // This accepts a first attach, or a repeat attach with the same activity behind the
        // wrapped context.
        B9.g_2.a(context == null || e_2.b(context) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        if (!this.injected) {
            this.injected = true;
            SupportChatInjector injector = (SupportChatInjector)f();
            SupportChatFragment fragment = (SupportChatFragment)this;
            // getClass throws a NullPointerException if f() returned null.
            injector.getClass();
        }
    }

    public final void C(Context context) {
        super.C(context);
        ensureContext();
        // Sharing the flag with B keeps this injector step to a single run per instance.
        if (!this.injected) {
            this.injected = true;
            SupportChatInjector injector = (SupportChatInjector)f();
            SupportChatFragment fragment = (SupportChatFragment)this;
            injector.getClass();
        }
    }

    public final LayoutInflater J(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.J(savedInstanceState);
        return layoutInflater.cloneInContext(new hk.h_2(layoutInflater, this));
    }

    public final Object f() {
        if (this.componentManager == null)
            synchronized (this.componentLock) {
                // Rechecked inside the lock so concurrent first calls create only one manager.
                if (this.componentManager == null) {
                    e_2 componentManager = new e_2(this);
                    this.componentManager = componentManager;
                }
            }
        return this.componentManager.f();
    }

    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return gk.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContext() {
        if (this.componentContext == null) {
            Context context = super.n();
            this.componentContext = new hk.h_2(context, this);
            // contextCreated is set only here, together with componentContext.
            this.contextCreated = ek.a_2.a(super.n());
        }
    }

    public final Context n() {
        // With no superclass context and no earlier wrapper, returns null instead of building one.
        if (super.n() == null && !this.contextCreated) {
            return null;
        }
        ensureContext();
        return this.componentContext;
    }
}
