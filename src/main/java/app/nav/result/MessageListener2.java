/*
 * Single-method callback that receives a message string, which may be null.
 */
package app.nav.result;

import org.jetbrains.annotations.Nullable;

public interface MessageListener2 {
    void onMessage(@Nullable String message);
}
