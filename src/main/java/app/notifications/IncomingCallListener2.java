/*
 * Callback pair for incoming-call UI events and their dismissal.
 */
package app.notifications;

import org.jetbrains.annotations.NotNull;

public interface IncomingCallListener2 {
    void onEvent(@NotNull IncomingCallUi event);

    void onDismiss();
}
