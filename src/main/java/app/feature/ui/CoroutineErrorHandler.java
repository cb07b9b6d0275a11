/*
 * handleException ignores the context and hands the throwable to Logger2.report without rethrowing
 * it. The constructor's key decides under which key this element sits in a coroutine context.
 */
package app.feature.ui;

import kotlinx.coroutines.CoroutineExceptionHandler;
import logging.Logger2;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

/** Reports uncaught coroutine exceptions to the logger. */
public final class CoroutineErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
   @Override
   public final void handleException(CoroutineContext context, Throwable exception) {
      Logger2.report(exception);
   }

   public CoroutineErrorHandler(CoroutineContext.Key key) {
      super(key);
   }
}
