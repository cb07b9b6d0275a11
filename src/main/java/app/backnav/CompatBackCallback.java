/*
 * Back callback that registers itself with an OnBackInvokedDispatcher when enabled and unregisters
 * when disabled. It records this in registered, so each transition happens once and repeated calls
 * with the same value do nothing.
 */
package app.backnav;

import android.os.Build;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import org.jetbrains.annotations.NotNull;

public abstract class CompatBackCallback extends BackCallback {
  @NotNull public final OnBackInvokedDispatcher dispatcher;
  public final int priority;
  @NotNull public final OnBackInvokedCallback callback;
  public boolean registered;

  public CompatBackCallback(OnBackInvokedDispatcher dispatcher, int priority) {
    this.dispatcher = dispatcher;
    this.priority = priority;
    // On API 33 the callback is a method reference to onBackInvoked; on every other level it is a
    // CompatCallbackAdapter wrapping this. Keeping one instance lets unregister remove exactly
    // what was registered.
    this.callback =
        (Build.VERSION.SDK_INT == 33)
            ? this::onBackInvoked // method reference
            : new CompatCallbackAdapter(this);
  }

  @Override
  public final void setEnabled(final boolean value) {
    if (value && !this.registered) {
      this.dispatcher.registerOnBackInvokedCallback(this.priority, this.callback);
      this.registered = true;
    } else if (!value && this.registered) {
      this.dispatcher.unregisterOnBackInvokedCallback(this.callback);
      this.registered = false;
    }
  }
}
