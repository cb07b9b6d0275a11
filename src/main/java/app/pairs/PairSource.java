/*
 * Holds an optional pair of a long and a string that can be read or replaced.
 */
package app.pairs;

import kotlin.Pair;

import org.jetbrains.annotations.Nullable;

public interface PairSource {
   @Nullable
   Pair<Long, String> getPair();

   void setPair(@Nullable Pair<Long, String> pair);
}
