/*
 * Runnable that chooses one of six actions by kind and applies it to target. The actions are
 * setting an AtomicBoolean, calling static helpers for SurfaceTextureHelper, Call, Authenticator
 * and q2_2, or a lifecycle-dependent step for an e_2 instance.
 */
package app.work;

import androidx.lifecycle.G_2;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.w_2;

import app.network2.IntroBodyLambda;

import com.mixpanel.android.mpmetrics.e_2;
import com.meldarex.webrtc.lib.SurfaceTextureHelper;
import com.melbevex.android.sdk.calls.Call;
import com.melbevex.android.sdk.calls.Call$onMessage$15;
import com.melbevex.android.sdk.core.Authenticator;
import com.melbevex.android.sdk.core.Authenticator$connectionListener$1;

import io.appmetrica.analytics.impl.q2_2;

import java.util.concurrent.atomic.AtomicBoolean;

public final class TaskDispatcher implements Runnable {
    public final int kind;
    public final Object target;

    /**
     * kind selects the branch in run, and target must have the type that branch casts to, or run
     * throws ClassCastException.
     */
    public TaskDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((AtomicBoolean) this.target).set(true);
                return;
            case 1:
                SurfaceTextureHelper.a((SurfaceTextureHelper) this.target);
                return;
            case 2:
                Call$onMessage$15.a((Call) this.target);
                return;
            case 3:
                Authenticator$connectionListener$1.d((Authenticator) this.target);
                return;
            case 4:
                q2_2.a((q2_2) this.target);
                return;
            // Kinds 5 and above, and any negative kind, all arrive here.
            default:
                e_2 mixpanel = (e_2) this.target;
                w_2 lifecycle = G_2.i.f;
                // When lifecycle.d.a returns true for STARTED, the n flag on the e_2 target is set
                // at once; otherwise an IntroBodyLambda built from both objects is passed to
                // lifecycle.a instead.
                if (lifecycle.d.a(Lifecycle.State.STARTED)) {
                    mixpanel.n.set(true);
                    // getClass only dereferences k, so it throws if k is null.
                    mixpanel.k.getClass();
                    return;
                }
                lifecycle.a(new IntroBodyLambda(mixpanel, lifecycle));
                return;
        }
    }
}
