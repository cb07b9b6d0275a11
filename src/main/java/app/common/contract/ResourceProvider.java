/*
 * Lookup of resources by id: plain, styled, array, formatted and plural strings, each declared
 * non-null, plus an integer count.
 */
package app.common.contract;

import org.jetbrains.annotations.NotNull;

public interface ResourceProvider {
  @NotNull
  String getString(int stringId);

  @NotNull
  CharSequence getCharSequence(int resId);

  @NotNull
  String[] getStringArray(int resId);

  @NotNull
  String getFormattedString(int stringId, @NotNull Object... formatArgs);

  int getCount();

  @NotNull
  String getQuantityString(int stringId, int quantity, @NotNull Object... formatArgs);
}
