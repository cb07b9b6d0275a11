package app.repository2;

import org.jetbrains.annotations.NotNull;

import qn.q_2;

/**
 * getForeground and getBackground must never return null, even before start or initialize.
 */
public interface LifecycleController {
    void start();

    @NotNull
    q_2 getForeground();

    @NotNull
    q_2 getBackground();

    void initialize();
}
