/*
 * Two-method contract: isConnected reports a boolean connectivity state and shutdown ends the
 * implementation's work.
 */
package app.net.connectivity;

public interface NetworkMonitor {
    boolean isConnected();

    void shutdown();
}
