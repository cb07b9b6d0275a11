package app.repository2;

import org.jetbrains.annotations.NotNull;

import qn.r_2;

/**
 * getFlow must never return null, even before setEnabled is first called.
 */
public interface BooleanSetting {
    void setEnabled(boolean z);

    @NotNull
    r_2 getFlow();
}
