/*
 * Base activity that builds its component holder lazily and runs a one-time injection through
 * ContextAvailableListener once a context exists. f(), the view-model factory, onCreate and
 * onDestroy all work through the same holder.
 */
package app.call.ui;

import android.os.Bundle;
import androidx.lifecycle.Z_2;

import java.util.Objects;

public abstract class InjectableActivity extends k.d_2 implements kk.c_2 {
    public volatile hk.a_2 holder;
    public final Object lock = new Object();
    public boolean injected = false;

    public InjectableActivity() {
        addOnContextAvailableListener(new ContextAvailableListener(this));
    }

    @Override
    public final Object f() {
        return componentHolder().f();
    }

    @Override
    public final Z_2.c_2 getDefaultViewModelProviderFactory() {
        Z_2.c_2 defaultViewModelProviderFactory = super.getDefaultViewModelProviderFactory();
        gk.a_2.c_2 factoryFactory = ((gk.a_2.a_3) Fg.V_2.b(gk.a_2.a_3.class, this)).a();
        // requireNonNull rejects a null default factory, which is wrapped together with the two
        // parts read from this activity's entry point.
        return new gk.b_2(factoryFactory.a, Objects.requireNonNull(defaultViewModelProviderFactory), factoryFactory.b);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        componentHolder().b();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        hk.f_2 stateHolder = componentHolder().e;
        if (stateHolder != null) {
            // Clears a only when the holder's e exists.
            stateHolder.a = null;
        }
    }

    public final hk.a_2 componentHolder() {
        // Double-checked locking: holder is volatile, and the second check inside lock stops two
        // threads from each creating a holder.
        if (this.holder == null) {
            synchronized (this.lock) {
                if (this.holder == null) {
                    this.holder = new hk.a_2(this);
                }
            }
        }
        return this.holder;
    }
}
