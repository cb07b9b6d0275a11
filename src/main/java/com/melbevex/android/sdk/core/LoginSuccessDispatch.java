/*
 * Runs one of two deferred actions, chosen by kind. Kind 0 passes a LoginSuccess result to
 * ClientCore.notifyLoginSuccess with its callback. Any other kind attaches a WrappedComposition to
 * a Lifecycle unless the composition's flag c is already set.
 */
package com.melbevex.android.sdk.core;

import androidx.compose.ui.platform.WrappedComposition;
import androidx.lifecycle.Lifecycle;

public final class LoginSuccessDispatch implements Runnable {
    // Selects which call run() performs.
    public final int kind;
    public final Object first;
    public final Object second;

    public LoginSuccessDispatch(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        Object first = this.first;
        Object second = this.second;
        switch (kind) {
            case 0:
                ClientCore.notifyLoginSuccess((LoginCallback) first, (AuthenticatorResult.LoginSuccess) second);
                break;
            default:
                WrappedComposition wrappedComposition = (WrappedComposition) first;
                Lifecycle lifecycle = (Lifecycle) second;
                // When c is true, the lifecycle is neither stored in d nor given the composition,
                // so this branch does nothing.
                if (!wrappedComposition.c) {
                    wrappedComposition.d = lifecycle;
                    lifecycle.a(wrappedComposition);
                }
                break;
        }
    }
}
