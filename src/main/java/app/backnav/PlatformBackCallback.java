/*
 * CompatBackCallback that only forwards its dispatcher and priority to the parent constructor and
 * adds no behaviour of its own.
 */
package app.backnav;

import android.window.OnBackInvokedDispatcher;

public final class PlatformBackCallback extends CompatBackCallback {
  public PlatformBackCallback(
      OnBackInvokedDispatcher onBackInvokedDispatcher, int priority) {
    super(onBackInvokedDispatcher, priority);
  }
}
