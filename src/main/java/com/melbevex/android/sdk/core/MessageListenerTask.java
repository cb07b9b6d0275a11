/*
 * Captures a message and an int code so that ClientCore$messageListener$1.dispatchMessage can run
 * later with them. Note that the call takes the code first and the message second.
 */
package com.melbevex.android.sdk.core;

public final class MessageListenerTask implements Runnable {
    public final String message;
    public final int code;

    public MessageListenerTask(String message, int code) {
        this.message = message;
        this.code = code;
    }

    @Override // java.lang.Runnable
    public final void run() {
        String message = this.message;
        ClientCore$messageListener$1.dispatchMessage(this.code, message);
    }
}
