/*
 * Listener the activity's constructor registers so that, once the context is available, the
 * activity's generated component injects it; the owner's injected flag keeps a repeated callback
 * from injecting twice.
 */
package com.velrato;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_MainActivity$1 implements OnContextAvailableListener {
    public final Hilt_MainActivity owner;

    public Hilt_MainActivity$1(Hilt_MainActivity hilt_MainActivity) {
        this.owner = hilt_MainActivity;
    }

    // Injects the activity once, when its context first becomes available
    @Override
    public final void onContextAvailable(Context context) {
        Hilt_MainActivity owner = this.owner;
        if (owner.injected) {
            return;
        }
        owner.injected = true;
        ((MainActivity_GeneratedInjector) owner.generatedComponent()).injectMainActivity((MainActivity) owner);
    }
}
