/*
 * When dispatched to a listener, this event casts the stored player to the ExoPlayer type j_2 and
 * passes its M value to the listener's f method.
 */
package app.hilt.fragment;

import com.google.android.exoplayer2.v_2;

import app.credentials.StateHolder;

public final class PlayerStateNotifier implements StateHolder.Event {
    public final Object player;

    public PlayerStateNotifier(Object player) {
        this.player = player;
    }

    @Override
    public void invoke(Object listener) {
        // The player is held as Object, so a wrong type fails here with a ClassCastException.
        com.google.android.exoplayer2.j_2 exoPlayer = (com.google.android.exoplayer2.j_2) player;
        ((v_2.c_2) listener).f(exoPlayer.M);
    }
}
