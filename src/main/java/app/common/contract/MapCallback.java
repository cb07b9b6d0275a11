/*
 * Single-method callback that receives a map of event parameters, declared non-null.
 */
package app.common.contract;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public interface MapCallback {
  void onResult(@NotNull Map eventParams);
}
