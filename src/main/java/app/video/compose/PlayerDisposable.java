/*
 * On dispose, passes the captured observer to d on the owner's Lifecycle and then calls release on
 * the player, in that order; all three objects are fixed at construction.
 */
package app.video.compose;

import androidx.lifecycle.LifecycleOwner;

import com.google.android.exoplayer2.i_2;

import l0.F_2;

public final class PlayerDisposable implements F_2 {
    public final LifecycleOwner lifecycleOwner;
    public final PlayerLifecycleObserver observer;
    public final i_2 player;

    public PlayerDisposable(LifecycleOwner lifecycleOwner, PlayerLifecycleObserver observer, i_2 player) {
        this.lifecycleOwner = lifecycleOwner;
        this.observer = observer;
        this.player = player;
    }

    @Override
    public final void dispose() {
        this.lifecycleOwner.getLifecycle().d(this.observer);
        this.player.release();
    }
}
