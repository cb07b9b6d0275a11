/*
 * Holds a lifecycle owner and a SupportChatLifecycleObserver, so that dispose can pass that
 * observer to d on the owner's current lifecycle.
 */
package app.support.ui;

import androidx.lifecycle.LifecycleOwner;

import l0.F_2;

public final class LifecycleObserverDisposable implements F_2 {
    public final SupportChatLifecycleObserver observer;
    public final LifecycleOwner owner;

    public LifecycleObserverDisposable(LifecycleOwner owner, SupportChatLifecycleObserver observer) {
        this.owner = owner;
        this.observer = observer;
    }

    @Override // l0.F_2
    public final void dispose() {
        this.owner.getLifecycle().d(this.observer);
    }
}
