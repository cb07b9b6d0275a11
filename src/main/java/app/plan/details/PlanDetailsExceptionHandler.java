/*
 * A coroutine context element that, acting as a RenewalIdleState, receives exceptions and hands
 * each one to Logger2.instance.d.
 */
package app.plan.details;

import coroutine.RenewalIdleState;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import logging.Logger2;

public final class PlanDetailsExceptionHandler extends AbstractCoroutineContextElement implements RenewalIdleState {
    @Override // coroutine.RenewalIdleState
    public final void handleException(CoroutineContext context, Throwable e) {
        // The context argument is unused and nothing is rethrown.
        Logger2.instance.d(e);
    }

    public PlanDetailsExceptionHandler(CoroutineContext.Key key) {
        super(key);
    }
}
