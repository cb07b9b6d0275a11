/*
 * Exposes a Sink and a Source together with a way to cancel the exchange.
 */
package app.io;

import org.jetbrains.annotations.NotNull;

public interface Exchange {
   @NotNull
   Sink sink();

   @NotNull
   Source source();

   void cancel();
}
