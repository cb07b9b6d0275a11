/*
 * Declares a marker callback type with one shared, stateless implementation exposed as INSTANCE.
 */
package callbacks;

import org.jetbrains.annotations.NotNull;

public interface EmptyCallback {
  final class EmptyCallbackImpl implements EmptyCallback {
    @NotNull public static final EmptyCallbackImpl INSTANCE = new EmptyCallbackImpl();
  }
}
