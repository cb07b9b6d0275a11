/*
 * This is a contract for items that expose a non-null string key.
 */
package app.hilt.fragment;

import org.jetbrains.annotations.NotNull;

public interface KeyedItem {
    @NotNull
    String getKey();
}
