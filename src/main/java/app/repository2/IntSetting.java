package app.repository2;

import org.jetbrains.annotations.NotNull;

import qn.r_2;

/**
 * setValue accepts any int; this interface enforces no range.
 */
public interface IntSetting {
    void setValue(int i);

    @NotNull
    r_2 getFlow();
}
