/*
 * Shared zero-length StackTraceElement array that callers can reuse instead of allocating a new
 * empty one.
 */
package util;

import org.jetbrains.annotations.NotNull;

public final class EmptyStackTraces {
  @NotNull
  public static final StackTraceElement[] EMPTY_STACK_TRACE = new StackTraceElement[0];
}
