/*
 * CompatBackCallback that only passes its dispatcher and priority to the parent constructor,
 * adding no behaviour.
 */
package app.backnav;

import android.window.OnBackInvokedDispatcher;

public final class FallbackBackCallback extends CompatBackCallback {
  public FallbackBackCallback(OnBackInvokedDispatcher dispatcher, int priority) {
    super(dispatcher, priority);
  }
}
