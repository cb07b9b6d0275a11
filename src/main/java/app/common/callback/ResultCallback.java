/*
 * Single-method callback that receives one non-null MappedDeeplink through onResult.
 */
package app.common.callback;

import org.jetbrains.annotations.NotNull;

public interface ResultCallback {
    void onResult(@NotNull MappedDeeplink mappedDeeplink);
}
