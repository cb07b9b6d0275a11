/*
 * Runs one of three single-target actions, chosen by kind. Kind 0 fails an unregister for an
 * invalid token through a RegisterPushTokenCallback. Kind 1 asks a TextureViewRenderer to
 * re-layout. Every other kind starts a chat item's animation and schedules its delayed action.
 */
package com.melbevex.android.sdk.core;

import chat.ChatItemActions;

import com.melbevex.webrtc.TextureViewRenderer;

public final class PushManagerDispatch implements Runnable {
    // Selects which call run() performs.
    public final int kind;
    public final Object target;

    public PushManagerDispatch(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                PushManager.failUnregisterInvalidToken((RegisterPushTokenCallback) target);
                break;
            case 1:
                ((TextureViewRenderer) target).requestLayout();
                break;
            default:
                ChatItemActions chatItemActions = (ChatItemActions) target;
                chatItemActions.animation.start();
                // The delayed action is scheduled right after the animation starts, with a delay
                // argument of 2000.
                chatItemActions.schedule(2000L, chatItemActions.delayedAction);
                break;
        }
    }
}
