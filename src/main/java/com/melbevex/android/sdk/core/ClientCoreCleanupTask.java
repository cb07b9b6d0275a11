/*
 * Runnable that performs ClientCore.runDisconnect on whichever thread executes it.
 */
package com.melbevex.android.sdk.core;

public final class ClientCoreCleanupTask implements Runnable {
    @Override // java.lang.Runnable
    public final void run() {
        ClientCore.runDisconnect();
    }
}
