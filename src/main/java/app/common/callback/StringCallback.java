/*
 * Single-method callback that receives one non-null string, named url, through onValue.
 */
package app.common.callback;

import org.jetbrains.annotations.NotNull;

public interface StringCallback {
    void onValue(@NotNull String url);
}
