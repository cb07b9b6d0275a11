/*
 * Maps a ProviderType to a string; the result is annotated as possibly null.
 */
package app.common.contract;

import app.model3.ProviderType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface StringResolver {
  @Nullable
  String resolve(@NotNull ProviderType providerType);
}
