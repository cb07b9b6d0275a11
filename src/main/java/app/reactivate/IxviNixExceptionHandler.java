/*
 * Coroutine context element stored under RenewalIdleState.Key. On handleException it first logs
 * the throwable, then calls onNotLoading on its view model with NotLoadingMapper.instance.
 */
package app.reactivate;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import logging.Logger2;

import renewal.RenewalIdleState;

import com.velrato.feature.mobile_data.internal.ui.reactivate_plan.IxviNixViewModel;

public final class IxviNixExceptionHandler extends AbstractCoroutineContextElement implements RenewalIdleState {
  public final IxviNixViewModel viewModel;

  public IxviNixExceptionHandler(IxviNixViewModel viewModel) {
    // Passing this key lets context lookups by RenewalIdleState.Key find this element.
    super(RenewalIdleState.Key.INSTANCE);
    this.viewModel = viewModel;
  }

  @Override
  public final void handleException(CoroutineContext context, Throwable exception) {
    Logger2.INSTANCE.logError(exception);
    this.viewModel.onNotLoading(NotLoadingMapper.instance);
  }
}
